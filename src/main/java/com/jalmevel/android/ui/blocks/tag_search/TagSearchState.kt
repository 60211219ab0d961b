/*
 * Single screen state: a tag list, empty by default, plus the results title.
 */
package com.jalmevel.android.ui.blocks.tag_search

import com.jalmevel.android.ui.blocks.entities.ContentTagUi

sealed class TagSearchState {
    data class Content(val tags: List<ContentTagUi> = emptyList(), val title: String) : TagSearchState()
}
