/*
 * Fills one tag search result row with the tag title and matched alias, and forwards row clicks to
 * the listener unless ClickGuard blocks them.
 */
package com.jalmevel.android.ui.blocks.tag_search

import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.TagSearchResultRowBinding
import com.jalmevel.android.ui.blocks.entities.ContentTagUi

class ContentTagViewHolder(
    private val binding: TagSearchResultRowBinding,
    private val selectedTagListener: (ContentTagUi) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(tag: ContentTagUi) {
        // The alias is shown only when it is non-blank and differs from the title: alias "xmas" on
        // title "Christmas" shows "(xmas)", while a null alias gives an empty string.
        val matchingAlias =
            tag.matchingSearchAlias
                .takeUnless { it.isNullOrBlank() || it == tag.title }
                ?.let { "($it)" }
                .orEmpty()
        binding.tagSearchMatchingAlias.text = matchingAlias
        binding.tagName.text = tag.title.toString()
        binding.root.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                selectedTagListener.invoke(tag)
            }
        }
    }
}
