/*
 * Sealed hierarchy of tag search actions, where SetResults carries a list of tags and a search
 * term that defaults to an empty string.
 */
package com.jalmevel.android.ui.blocks.tag_search

import com.jalmevel.android.ui.blocks.entities.ContentTagUi

sealed class TagSearchAction {
    class SetResults(
        val tags: List<ContentTagUi>,
        val searchTerm: String = "",
    ) : TagSearchAction()
}
