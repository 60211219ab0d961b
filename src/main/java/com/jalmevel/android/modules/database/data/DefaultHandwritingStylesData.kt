package com.jalmevel.android.modules.database.data

import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity

/**
 * Bundled handwriting styles. For each one, uuid and serverId are set from the same id constant.
 */
object DefaultHandwritingStylesData {
    const val BAYSOIR_STYLE_ID = "baysoir"
    const val CHALK_STYLE_ID = "Chalkitup"
    const val BLUNT_STYLE_ID = "Blunt"
    const val KIDS_CRAYON_STYLE_ID = "kidscrayon"
    const val GREAT_ESCAPE_STYLE_ID = "the_great_escape"
    const val RUNWILD_STYLE_ID = "Runwild"
    const val LOUISIANA_STYLE_ID = "louisiana"

    /**
     * The typed style, which is also what mapOldFonts returns for any id it does not recognise.
     */
    const val DEFAULT_STYLE = "Montserrat_Light_TTF"
    const val DEFAULT_STYLE_FONT = "Montserrat-Light.otf"

    /**
     * A separate instance with the same fields as the first entry of defaultData; keep the two in
     * step when editing either.
     */
    val defaultStyle = HandwritingStyleEntity(
        uuid = DEFAULT_STYLE,
        serverId = DEFAULT_STYLE,
        name = "Typed",
        font = DEFAULT_STYLE_FONT,
        font_key = "font_typed",
        icon = "ic_font_typed",
        order = 10
    )

    /**
     * Mutable and process-wide, so adding or removing entries affects every caller. Order values
     * step by 10, which leaves room to insert a style between two others.
     */
    val defaultData: MutableList<HandwritingStyleEntity> = mutableListOf(
        HandwritingStyleEntity(
            uuid = DEFAULT_STYLE,
            serverId = DEFAULT_STYLE,
            name = "Typed",
            font = DEFAULT_STYLE_FONT,
            font_key = "font_typed",
            icon = "ic_font_typed",
            order = 10
        ),
        HandwritingStyleEntity(
            uuid = BLUNT_STYLE_ID,
            serverId = BLUNT_STYLE_ID,
            name = "Ballpoint",
            font = "Blunt.ttf",
            font_key = "font_ballpoint",
            icon = "ic_font_ballpoint",
            order = 20
        ),
        HandwritingStyleEntity(
            uuid = CHALK_STYLE_ID,
            serverId = CHALK_STYLE_ID,
            name = "DJB Chalk It Up",
            font = "Chalk_it_up.ttf",
            font_key = "font_chalk",
            icon = "ic_font_chalk",
            order = 30
        ),
        HandwritingStyleEntity(
            uuid = KIDS_CRAYON_STYLE_ID,
            serverId = KIDS_CRAYON_STYLE_ID,
            name = "Kids Crayon",
            font = "kidscrayon.ttf",
            font_key = "font_crayon",
            icon = "ic_font_crayon_png",
            order = 40
        ),
        HandwritingStyleEntity(
            uuid = BAYSOIR_STYLE_ID,
            serverId = BAYSOIR_STYLE_ID,
            name = "Baysoir",
            font = "Baysoir.otf",
            font_key = "font_quill",
            icon = "ic_font_quills",
            order = 50
        ),
        HandwritingStyleEntity(
            uuid = LOUISIANA_STYLE_ID,
            serverId = LOUISIANA_STYLE_ID,
            name = "Louisiana",
            font = "caveat.ttf",
            font_key = "font_rollerball",
            icon = "ic_font_rollerball",
            order = 60
        ),
        HandwritingStyleEntity(
            uuid = GREAT_ESCAPE_STYLE_ID,
            serverId =  GREAT_ESCAPE_STYLE_ID,
            name = "The Great Escape",
            font = "kaushan.ttf",
            font_key = "font_stylus",
            icon = "ic_font_stylus",
            order = 70
        ),
        HandwritingStyleEntity(
            uuid = RUNWILD_STYLE_ID,
            serverId = RUNWILD_STYLE_ID,
            name = "Oooh Baby",
            font = "OoohBaby-Regular.ttf",
            font_key = "font_fountain_pen",
            icon = "ic_fountain_pen",
            order = 80
        )
    )

    /**
     * Maps legacy style ids to current ones. Null and unknown ids both map to DEFAULT_STYLE, so
     * the result is never null despite the nullable return type.
     */
    @JvmStatic
    fun mapOldFonts(oldStyleId: String?): String? {
        return when (oldStyleId) {
            // Chalk
            "5WGWVXYR00WR" -> CHALK_STYLE_ID
            // Blunt
            "5WGWVYXR00X9" -> BLUNT_STYLE_ID
            "5WGWVW8800VV" -> BLUNT_STYLE_ID
            // Default
            else -> DEFAULT_STYLE
        }
    }

    /**
     * Must list exactly the ids that mapOldFonts maps to a specific style. An id added there but
     * not here would never be detected as old.
     */
    @JvmStatic
    fun isOldFont(styleId: String) : Boolean {
        return styleId == "5WGWVXYR00WR"
                || styleId == "5WGWVYXR00X9"
                || styleId == "5WGWVW8800VV"
    }
}
