/*
 * Shows relationship categories as rounded chips and keeps one selected. setData copies the list
 * into the adapter and redraws every row, and bind colours each chip from its item. A click moves
 * the selection flag from the previous item to the tapped one, redraws every row and then passes
 * the item to clickListener.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ItemRoundedChipBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.utils.kotlin.getColorResource

class RelationshipCategoriesAdapter(
    val clickListener: ((RelationshipCategoryUiData) -> Unit)? = null
) : RecyclerView.Adapter<RelationshipCategoriesAdapter.ChipViewHolder>() {

    private val data: MutableList<RelationshipCategoryUiData> = mutableListOf()

    /**
     * Last item picked by a click. It starts null, so the first click has no old flag to clear,
     * and setData does not reset it.
     */
    var selected: RelationshipCategoryUiData? = null

    override fun getItemCount(): Int = data.size

    fun setData(data: List<RelationshipCategoryUiData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(
            ItemRoundedChipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ChipViewHolder(val binding: ItemRoundedChipBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // A stroke width of 3 outlines the selected chip and 0 hides the outline; the colour is
        // set in both cases.
        private fun setSelected(select: Boolean = false) {
            binding.cardView.strokeColor = binding.root.resources.getColor(R.color.tn_teal)
            binding.cardView.strokeWidth = if (select) 3 else 0
        }

        fun bind(data: RelationshipCategoryUiData) {

            binding.cardView.setCardBackgroundColor(data.bgColor)
            binding.textviewTitle.text = data.title

            // Empty categories get grey text and no outline, and they cannot be clicked.
            if (data.isEmpty) {
                binding.textviewTitle.setTextColor(getColorResource(R.color.grey_60_transparent))
                setSelected(false)
                binding.root.isClickable = false
            } else {
                binding.textviewTitle.setTextColor(data.titleColor)
                setSelected(data.isSelected)
                binding.root.isClickable = true
                binding.root.setOnClickListener {
                    // Clearing the old flag first keeps at most one item flagged. For example,
                    // tapping B after A leaves A false and B true, and the full redraw updates
                    // both outlines.
                    selected?.isSelected = false
                    data.isSelected = true
                    selected = data
                    notifyDataSetChanged()
                    clickListener?.invoke(data)
                }
            }
        }
    }
}
