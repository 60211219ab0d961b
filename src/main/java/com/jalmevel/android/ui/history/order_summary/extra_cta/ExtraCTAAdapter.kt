/*
 * Shows a list of history call-to-action rows. Each row's text is built from a string resource and
 * an optional product name, and the row can carry an icon. setItems replaces the whole list and
 * redraws every row. A tap looks up the item at the holder's current position and passes it to
 * onItemClick.
 */
package com.jalmevel.android.ui.history.order_summary.extra_cta

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.HistoryCtaRowBinding
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAItem
import com.jalmevel.android.utils.ProductNameHelper

class ExtraCTAAdapter : RecyclerView.Adapter<ExtraCTAAdapter.CTAItemVH>() {

    private var items: List<HistoryCTAItem> = emptyList()

    /**
     * This is read when a row is tapped, not when it is bound, so setting it after rows exist
     * still works; while it is null, taps do nothing.
     */
    var onItemClick: ((HistoryCTAItem) -> Unit)? = null

    inner class CTAItemVH(val binding: HistoryCtaRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                onItemClick?.invoke(items[adapterPosition])
            }
        }

        fun bindData(item: HistoryCTAItem) {
            // When productType is null the string's placeholder gets an empty string, so textRes
            // must still read sensibly with no product name.
            val productType = item.productType?.run {
                ProductNameHelper(binding.root.context).getProductName(toHandle()).capitalize()
            }.orEmpty()
            binding.ctaText.text = binding.root.context.getString(item.textRes, productType)
            // Zero or negative ids are skipped and the icon view is left unchanged.
            item.iconRes.takeIf { it > 0 }?.let {
                binding.ctaIcon.setImageResource(it)
            }
        }

    }

    fun setItems(items: List<HistoryCTAItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CTAItemVH, position: Int) {
        holder.bindData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CTAItemVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HistoryCtaRowBinding.inflate(inflater, parent, false)

        return CTAItemVH(binding)
    }
}
