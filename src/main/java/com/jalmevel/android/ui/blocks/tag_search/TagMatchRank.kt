/*
 * Bundles a tag with two integer ranks, one for its title and one for its aliases.
 */
package com.jalmevel.android.ui.blocks.tag_search

import com.jalmevel.android.ui.blocks.entities.ContentTagUi

data class TagMatchRank(
    val tag: ContentTagUi,
    val titleMatchRank: Int,
    val aliasesMaxMatchRank: Int,
)
