/*
 * Shows content tags as cards whose size comes from the parent's width, and passes the tap
 * listener on to each view holder it creates.
 */
package com.jalmevel.android.ui.blocks.tags_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.jalmevel.android.core.utils.DefaultDiffCallback
import com.jalmevel.android.databinding.TagsListItemBinding
import com.jalmevel.android.ui.blocks.entities.ContentTagUi

class TagsPanelAdapter(
    private val selectedTagListener: (ContentTagUi) -> Unit
) : ListAdapter<ContentTagUi, ContentTagViewHolder>(DefaultDiffCallback()) {
    override fun onBindViewHolder(holder: ContentTagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentTagViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TagsListItemBinding.inflate(inflater, parent, false)
        val params = binding.tagContainer.layoutParams
        // Uses measuredWidth when it is positive and otherwise falls back to width. A parent 1000
        // px wide gives a card 460 px wide and 266 px high, because 460 × 0.58 = 266.8 is
        // truncated.
        val width = ((if (parent.measuredWidth > 0) parent.measuredWidth else parent.width) * 0.46).toInt()
        params.width = width
        params.height = (width * 0.58).toInt()
        // The modified params are assigned back so the container picks up the new size.
        binding.tagContainer.layoutParams = params
        return ContentTagViewHolder(
            binding,
            selectedTagListener
        )
    }
}
