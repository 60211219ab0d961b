/*
 * Shows month labels as chips in a list and keeps one chip selected. The adapter compares each
 * label with `selected` to pick the chip's colours. A tap changes `selected`, tells the optional
 * listener, and then redraws the old and new chips. Positions for these redraws are found in
 * `monthsList`, so that list must match the submitted list.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.DefaultDiffCallback
import com.jalmevel.android.databinding.ItemRoundedChipBinding
import com.jalmevel.android.utils.kotlin.getColorResource

class MonthsAdapter(val clickListener: ((String) -> Unit)? = null, var monthsList: List<String> = listOf()) :
    ListAdapter<String, MonthsAdapter.ChipViewHolder>(DefaultDiffCallback()) {

    /**
     * Holds the selected label, not its position. Setting it from outside does not redraw any
     * chip.
     */
    var selected: String? = null

    inner class ChipViewHolder(val binding: ItemRoundedChipBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) = with(binding) {
            textviewTitle.text = data
            setSelected(data == selected)
            root.isClickable = true
            root.setOnClickListener {
                val oldSelect = selected
                selected = data
                clickListener?.invoke(data)
                // `selected` is set before both notifications, so each rebind compares against the
                // new value. The chip that was selected turns grey, and the tapped chip turns
                // teal.
                notifyItemChanged(monthsList.indexOf(oldSelect))
                notifyItemChanged(monthsList.indexOf(selected))
            }
        }

        private fun setSelected(select: Boolean = false) {
            val (cardBackgroundColor, textColor) =
                if (select) Pair(R.color.tn_teal_dark2021, R.color.white)
                else Pair(R.color.tn_grey_light, R.color.tn_grey2021)
            binding.cardView.setCardBackgroundColor(getColorResource(cardBackgroundColor))
            binding.textviewTitle.setTextColor(getColorResource(textColor))
        }
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRoundedChipBinding.inflate(inflater, parent, false)
        return ChipViewHolder(binding)
    }

    /**
     * Updates `monthsList` and the diffed list together, so the index lookups done on a tap refer
     * to the rows that are shown.
     */
    fun setData(data: List<String>) {
        monthsList = data
        submitList(data)
    }
}
