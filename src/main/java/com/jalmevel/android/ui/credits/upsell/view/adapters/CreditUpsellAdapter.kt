/*
 * Shows credit bundle offers in a list where a tap marks one row as selected. Selection state
 * lives on the CreditUpsellUiData items themselves. A row tap clears the old flag, sets its own,
 * redraws every row and reports the item's uuid to the optional clickListener.
 */
package com.jalmevel.android.ui.credits.upsell.view.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ItemCreditUpsellBinding
import com.jalmevel.android.ui.credits.upsell.view.data.CreditUpsellUiData
import com.jalmevel.android.utils.toSpanned

class CreditUpsellAdapter(val clickListener: ((String) -> Unit)? = null)
    : RecyclerView.Adapter<CreditUpsellAdapter.CreditUpsellViewHolder>() {

    private val mData: MutableList<CreditUpsellUiData> = mutableListOf()

    /**
     * Copies the given items into the adapter's own list and redraws everything. The item objects
     * themselves are shared with the caller, so later selection changes show on them too.
     */
    fun setData(data: List<CreditUpsellUiData>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditUpsellViewHolder {
        val binding = ItemCreditUpsellBinding.inflate(LayoutInflater.from(parent.context), parent,
            false)
        return CreditUpsellViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CreditUpsellViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Declared inner so that click handling can reach mData and notifyDataSetChanged on the
     * enclosing adapter.
     */
    inner class CreditUpsellViewHolder(val binding: ItemCreditUpsellBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: CreditUpsellUiData) {
            binding.icon.setImageResource(data.icon)
            binding.title.text = data.title.toSpanned()
            binding.subtitle.text = data.subtitle.toSpanned()
            binding.saving.text = data.saving.toSpanned()
            // Set invisible rather than gone, so rows keep the same height with or without an
            // intro offer.
            binding.introOffer.isInvisible = !data.introOffer

            // The handler clears the first selected item and then flags this one, which leaves a
            // single selection. The full notify rebinds all rows so the old highlight is removed.
            binding.root.setOnClickListener {
                // Only one item can be selected at a time
                mData.find { it.isSelected }?.let {
                    it.isSelected = false
                }

                data.isSelected = true
                notifyDataSetChanged()

                clickListener?.invoke(data.uuid)
            }

            // Applied on every bind because recycled holders still carry the previous item's
            // styling.
            setSelected(data.isSelected, binding.root.context.resources)
        }

        private fun setSelected(selected: Boolean, resources: Resources) {
            binding.bundle.elevation = if (selected) 5f else 0f
            binding.introOffer.elevation = if (selected) 6f else 1f
            binding.saveBg.elevation = if (selected) 6f else 1f
            binding.saving.elevation = if (selected) 6f else 1f

            binding.bundle.strokeWidth = if (selected) 5 else 1
            binding.bundle.strokeColor = if (selected) resources.getColor(R.color.tn_teal)
            else resources.getColor(R.color.tn_grey)
        }
    }
}
