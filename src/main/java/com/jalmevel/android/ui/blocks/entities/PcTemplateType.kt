/*
 * Maps a free-text template name to one of five template types by substring matching against
 * lowercased aliases, then to the portrait and landscape drawables for that type. The companion
 * builds one alias-to-type lookup from the enum entries, resolveType picks a type from it, and
 * getPcTemplateResource turns that type into a drawable pair through an exhaustive when. Input
 * that matches no alias, including null, falls back to GENERIC.
 */
package com.jalmevel.android.ui.blocks.entities

import com.jalmevel.android.R

/**
 * Helper class responsible for a list of resource images tied with P&C string templates
 */
enum class PcTemplateType(
    val label: String,
    val aliases: Set<String>,
) {
    BIRTHDAY(
        label = "Birthday",
        aliases = setOf("birthday"),
    ),
    THANK_YOU(
        label = "Thank You",
        aliases = setOf("thank you", "thanksgiving"),
    ),
    CHRISTMAS(
        label = "Christmas",
        aliases = setOf("christmas", "holiday"),
    ),
    LOVE(
        label = "Love",
        aliases =
            setOf(
                "anniversary",
                "wedding",
                "valentine",
                "new baby",
                "thinking of you",
                "love",
                "get well",
                "new year",
                "mother",
                "father",
                "easter",
                "galentines",
                "fiance",
                "engagement",
                "wife",
                "husband",
                "pride",
                "relationships",
                "miss you",
            ),
    ),
    /**
     * Has no aliases, so text never matches it; it is reached only as the fallback in resolveType.
     */
    GENERIC(
        label = "Generic",
        aliases = setOf(),
    ),
    ;

    companion object {
        // Lowercased aliases of all types, each mapped to its type
        private val LOOKUP =
            entries
                .flatMap { type -> type.aliases.map { it.lowercase() to type } }
                .toMap()

        /**
         * Null, empty or unmatched input yields GENERIC; trimming and lowercasing first lets "
         * BIRTHDAY " match the "birthday" alias.
         */
        private fun resolveType(value: String?): PcTemplateType {
            if (value == null) return GENERIC

            val normalized = value.trim().lowercase()
            // Matching is by substring, and the first hit in LOOKUP order wins, which follows enum
            // order: "Birthday for Mother" resolves to BIRTHDAY rather than LOVE, and
            // "grandmother" resolves to LOVE through "mother".
            return LOOKUP.entries.firstOrNull { normalized.contains(it.key) }?.value ?: GENERIC
        }

        /**
         * The when lists every entry without an else, so adding a type needs a new branch here.
         */
        fun getPcTemplateResource(value: String?): TemplateResources =
            when (resolveType(value)) {
                BIRTHDAY ->
                    TemplateResources(
                        portrait = R.drawable.pc_template_portrait_birthday,
                        landscape = R.drawable.pc_template_land_birthday,
                    )
                THANK_YOU ->
                    TemplateResources(
                        portrait = R.drawable.pc_template_portrait_thank_you,
                        landscape = R.drawable.pc_template_land_thank_you,
                    )
                CHRISTMAS ->
                    TemplateResources(
                        portrait = R.drawable.pc_template_portrait_christmas,
                        landscape = R.drawable.pc_template_land_christmas,
                    )
                LOVE ->
                    TemplateResources(
                        portrait = R.drawable.pc_template_portrait_love,
                        landscape = R.drawable.pc_template_land_love,
                    )
                GENERIC ->
                    TemplateResources(
                        portrait = R.drawable.pc_template_portrait_generic,
                        landscape = R.drawable.pc_template_land_generic,
                    )
            }
    }
}
