/*
 * Defines the bundled handwriting styles and maps legacy style ids to current ones. The id
 * constants feed the style entities and the legacy mapping, so the defaultData entries,
 * defaultStyle and the values mapOldFonts returns stay consistent. mapOldFonts and isOldFont match
 * the same three legacy ids. mapOldFonts gives the typed default for any other input, null
 * included, so isOldFont is the way to tell a real legacy id from one that only falls back to the
 * default.
 */
package com.jalmevel.android.modules.database.data

import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity

/**
 * Bundled handwriting styles. For each one, uuid and id are set from the same id constant.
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
     * Id of the typed style, which mapOldFonts also returns for every unmatched id.
     */
    const val DEFAULT_STYLE = "Montserrat_Light_TTF"
    const val DEFAULT_STYLE_FONT = "Montserrat-Light.otf"

    /**
     * A separate object with the same field values as the first defaultData entry, so editing one
     * literal without the other makes them differ.
     */
    val defaultStyle = HandwritingStyleEntity(
        uuid = DEFAULT_STYLE,
        id = DEFAULT_STYLE,
        name = "Typed",
        fontName = DEFAULT_STYLE_FONT,
        thumbnailName = "font_typed",
        editorThumbnailName = "ic_font_typed",
        sortOrder = 10
    )

    /**
     * Entries are in ascending sortOrder, 10 to 80 in steps of 10; the list is mutable and held by
     * the object, so any change is seen by every caller for the life of the process.
     */
    val defaultData: MutableList<HandwritingStyleEntity> = mutableListOf(
        HandwritingStyleEntity(
            uuid = DEFAULT_STYLE,
            id = DEFAULT_STYLE,
            name = "Typed",
            fontName = DEFAULT_STYLE_FONT,
            thumbnailName = "font_typed",
            editorThumbnailName = "ic_font_typed",
            sortOrder = 10
        ),
        HandwritingStyleEntity(
            uuid = BLUNT_STYLE_ID,
            id = BLUNT_STYLE_ID,
            name = "Ballpoint",
            fontName = "Blunt.ttf",
            thumbnailName = "font_ballpoint",
            editorThumbnailName = "ic_font_ballpoint",
            sortOrder = 20
        ),
        HandwritingStyleEntity(
            uuid = CHALK_STYLE_ID,
            id = CHALK_STYLE_ID,
            name = "DJB Chalk It Up",
            fontName = "Chalk_it_up.ttf",
            thumbnailName = "font_chalk",
            editorThumbnailName = "ic_font_chalk",
            sortOrder = 30
        ),
        HandwritingStyleEntity(
            uuid = KIDS_CRAYON_STYLE_ID,
            id = KIDS_CRAYON_STYLE_ID,
            name = "Kids Crayon",
            fontName = "kidscrayon.ttf",
            thumbnailName = "font_crayon",
            editorThumbnailName = "ic_font_crayon_png",
            sortOrder = 40
        ),
        HandwritingStyleEntity(
            uuid = BAYSOIR_STYLE_ID,
            id = BAYSOIR_STYLE_ID,
            name = "Baysoir",
            fontName = "Baysoir.otf",
            thumbnailName = "font_quill",
            editorThumbnailName = "ic_font_quills",
            sortOrder = 50
        ),
        HandwritingStyleEntity(
            uuid = LOUISIANA_STYLE_ID,
            id = LOUISIANA_STYLE_ID,
            name = "Louisiana",
            fontName = "caveat.ttf",
            thumbnailName = "font_rollerball",
            editorThumbnailName = "ic_font_rollerball",
            sortOrder = 60
        ),
        HandwritingStyleEntity(
            uuid = GREAT_ESCAPE_STYLE_ID,
            id =  GREAT_ESCAPE_STYLE_ID,
            name = "The Great Escape",
            fontName = "kaushan.ttf",
            thumbnailName = "font_stylus",
            editorThumbnailName = "ic_font_stylus",
            sortOrder = 70
        ),
        HandwritingStyleEntity(
            uuid = RUNWILD_STYLE_ID,
            id = RUNWILD_STYLE_ID,
            name = "Oooh Baby",
            fontName = "OoohBaby-Regular.ttf",
            thumbnailName = "font_fountain_pen",
            editorThumbnailName = "ic_fountain_pen",
            sortOrder = 80
        )
    )

    @JvmStatic
    fun mapOldFonts(oldStyleId: String?): String? {
        // Example: "5WGWVW8800VV" gives "Blunt", while null or even the current id "Chalkitup"
        // falls to the else branch and gives "Montserrat_Light_TTF".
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

    @JvmStatic
    fun isOldFont(styleId: String) : Boolean {
        // Matches the same three ids as mapOldFonts, so a new legacy id must be added to both;
        // unlike mapOldFonts it takes a non-null String.
        return styleId == "5WGWVXYR00WR"
                || styleId == "5WGWVYXR00X9"
                || styleId == "5WGWVW8800VV"
    }
}
