/*
 * Shows tags as cards in a RecyclerView. setData replaces the whole list and redraws it. Each card
 * is sized from the parent's current width when its holder is created. Binding hands the tag at a
 * position to the holder, which also gets the constructor's selection callback.
 */
package com.jalmevel.android.ui.blocks.tags_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.TagsListItemBinding
import com.jalmevel.android.ui.blocks.entities.ContentTagUi

class TagsListAdapter(private val selectedTagListener: (ContentTagUi) -> Unit)
    : RecyclerView.Adapter<ContentTagViewHolder>() {
    private var items: MutableList<ContentTagUi> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the tags into the adapter's own list, so the caller's list is not held, then rebinds
     * every row.
     */
    fun setData(tags: List<ContentTagUi>) {
        items.clear()
        items.addAll(tags)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentTagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tags_list_item, parent, false)
        // Card width is a fraction of the list width; height keeps a fixed aspect ratio
        val layoutParams = view.findViewById<CardView>(R.id.tag_container)!!.layoutParams
        // For example, a 1000 px parent gives a 420 px wide and 243 px high card, since 243.6 is
        // truncated. A parent with zero width gives a zero-size card.
        layoutParams.width = (parent.width * 0.42).toInt()
        layoutParams.height = (layoutParams.width * 0.58).toInt()
        // Assigning the params back makes the view lay out again at the new size.
        view.findViewById<CardView>(R.id.tag_container)!!.layoutParams = layoutParams
        return ContentTagViewHolder(TagsListItemBinding.bind(view), selectedTagListener)
    }

    override fun onBindViewHolder(holder: ContentTagViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
