/*
 * Screen state for the tags list; Content holds tags, empty by default.
 */
package com.jalmevel.android.ui.blocks.tags_list

import com.jalmevel.android.ui.blocks.entities.ContentTagUi

sealed class TagsListState {
    data class Content(val tags: List<ContentTagUi> = emptyList()) : TagsListState()
}
