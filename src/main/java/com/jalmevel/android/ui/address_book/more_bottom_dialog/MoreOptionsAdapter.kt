/*
 * Keeps its own list of MoreOptionsItem entries and shows each one as a HistoryCtaRowBinding row
 * with the item's text and icon. Row taps are passed to onItemClick. setItems swaps in a whole new
 * list and redraws every row.
 */
package com.jalmevel.android.ui.address_book.more_bottom_dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.HistoryCtaRowBinding

/**
 * simple adapter to feed data into MoreOptions list
 */
class MoreOptionsAdapter : RecyclerView.Adapter<MoreOptionsAdapter.MoreOptionsVH>() {

    private val items = mutableListOf<MoreOptionsItem>()

    /**
     * Read when a row is tapped rather than when it is bound, so setting it after rows exist still
     * takes effect; while null, taps do nothing.
     */
    var onItemClick: ((MoreOptionsItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MoreOptionsVH(
        HistoryCtaRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: MoreOptionsVH, position: Int) = holder.bind(items[position])

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list only
     * appear after another setItems call.
     */
    fun setItems(items: List<MoreOptionsItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * @property binding View binding of the row
     */
    inner class MoreOptionsVH(val binding: HistoryCtaRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Uses the holder's current adapter position, so the tap maps to whatever item is
                // bound to this row now, not to one fixed when the holder was created.
                onItemClick?.invoke(items[adapterPosition])
            }
        }

        fun bind(item: MoreOptionsItem) = with(binding) {
            ctaText.text = root.context.getText(item.textRes)
            ctaIcon.setImageResource(item.iconRes)
        }
    }
}
