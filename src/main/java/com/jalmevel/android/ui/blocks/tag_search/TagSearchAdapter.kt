/*
 * Shows tags in a RecyclerView from its own list. It gives every row holder the same tap listener
 * from the constructor, so taps go straight back to the owner.
 */
package com.jalmevel.android.ui.blocks.tag_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.TagSearchResultRowBinding
import com.jalmevel.android.ui.blocks.entities.ContentTagUi

class TagSearchAdapter(
    private val selectedTagListener: (ContentTagUi) -> Unit
) : RecyclerView.Adapter<ContentTagViewHolder>() {

    private var items = mutableListOf<ContentTagUi>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentTagViewHolder {
        val binding = TagSearchResultRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentTagViewHolder(binding, selectedTagListener)
    }

    override fun onBindViewHolder(holder: ContentTagViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the given tags into its own list, so later edits to the caller's list are not seen.
     * It then redraws every row, not only the ones that changed.
     */
    fun setData(tags: List<ContentTagUi>) {
        items.clear()
        items.addAll(tags)
        notifyDataSetChanged()
    }
}
