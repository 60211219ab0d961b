/*
 * Shows gift tags as colored chips, and at most one tag carries the isSelected flag and a stroke.
 * selectedPosition tracks the flagged row. submitList sets it from the incoming list, a tap moves
 * it inside the holder, and the public selectTag moves it by uuid. The flags live on the GiftTagUi
 * objects themselves, so the adapter shares that state with whoever holds the list.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewGiftsTagBinding
import com.jalmevel.android.ui.gifting.data.GiftTagUi

class GiftTagsAdapter(
    private val clickListener: ((GiftTagUi) -> Unit)? = null
) : ListAdapter<GiftTagUi, GiftTagsAdapter.GiftTagViewHolder>(DiffCallback()) {

    /**
     * Index into currentList of the flagged tag, which the holder reads before it handles any tap.
     */
    private var selectedPosition: Int = 0

    inner class GiftTagViewHolder(private val binding: ViewGiftsTagBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun selectTag(data: GiftTagUi) {
            val previousTag = getItem(selectedPosition)

            // Tapping the tag that is already flagged causes no redraw, although the click
            // listener still runs afterwards.
            if (previousTag == data) {
                return
            }

            previousTag.isSelected = false
            // The old row is redrawn before selectedPosition is replaced. Reversing these steps
            // would redraw only the new row and leave the old stroke visible.
            notifyItemChanged(selectedPosition)

            selectedPosition = absoluteAdapterPosition
            data.isSelected = true
            notifyItemChanged(selectedPosition)
        }

        fun bind(data: GiftTagUi) {
            binding.tagName.text = data.text
            // Color.parseColor throws IllegalArgumentException on any string it cannot parse.
            binding.tagName.setTextColor(Color.parseColor(data.textColor))
            binding.tagContainer.setCardBackgroundColor(Color.parseColor(data.bgColor))

            // The stroke width is in pixels: 4 for the flagged tag and 0 for all others.
            binding.tagContainer.strokeWidth = if (data.isSelected) 4 else 0

            binding.root.setOnClickListener {
                // The selection changes before the listener runs, so the callback sees the tapped
                // tag already flagged.
                selectTag(data)
                clickListener?.invoke(data)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GiftTagUi>() {
        override fun areItemsTheSame(oldItem: GiftTagUi, newItem: GiftTagUi): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: GiftTagUi, newItem: GiftTagUi): Boolean {
            return false
        }
    }

    fun selectTag(tag: GiftTagUi) {
        // Matches by flag and uuid, moves selectedPosition to the new tag and redraws every row.
        val previousTag = currentList.firstOrNull { it.isSelected }

        previousTag?.isSelected = false

        // If no uuid matches, the old flag is still cleared and selectedPosition keeps its old
        // index.
        val newTag = currentList.firstOrNull { it.uuid == tag.uuid  }

        newTag?.isSelected = true
        if (newTag != null) {
            selectedPosition = currentList.indexOf(newTag)
        }
        notifyDataSetChanged()
    }

    override fun submitList(list: List<GiftTagUi>?) {
        // The flagged item's index is taken from every submitted list, or 0 when none is flagged.
        if (list != null) {
            val item = list.firstOrNull{ it.isSelected }

            // For example, a list that flags its third tag sets the index to 2, while a null list
            // leaves the index unchanged.
            selectedPosition = if (item != null) list.indexOf(item) else 0
        }
        super.submitList(list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftTagViewHolder {
        return GiftTagViewHolder(
            ViewGiftsTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GiftTagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
