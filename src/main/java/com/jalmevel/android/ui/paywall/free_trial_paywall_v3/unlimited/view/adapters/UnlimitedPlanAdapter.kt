/*
 * Shows a list of plan cards in a RecyclerView and keeps a single-selection state inside the list
 * items themselves. setData replaces the backing list and rebinds every row. bind copies an item's
 * text into its card and styles the card by the item's isSelected flag. A tap moves that flag to
 * the tapped item, rebinds all rows and passes the item's uuid to clickListener; the selection
 * lives in the shared mData items, so it survives rebinding and view recycling.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewUnlimitedPaywallPlanBinding
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model.UnlimitedPlanUiData
import com.jalmevel.android.utils.toSpanned

class UnlimitedPlanAdapter(
        val mData: MutableList<UnlimitedPlanUiData> = mutableListOf(),
        val clickListener: ((productId: String) -> Unit)? = null
) : RecyclerView.Adapter<UnlimitedPlanAdapter.UnlimitedPlanViewHolder>() {

    /**
     * When false, taps on cards are ignored entirely: the selection stays put and clickListener is
     * not called.
     */
    var isClickable = true

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Clears and refills mData in place, because mData is a val that the click handlers also read.
     */
    fun setData(data: List<UnlimitedPlanUiData>) {
        this.mData.clear()
        this.mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UnlimitedPlanViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): UnlimitedPlanViewHolder {
        val binding = ViewUnlimitedPaywallPlanBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
        )

        return UnlimitedPlanViewHolder(binding)
    }

    inner class UnlimitedPlanViewHolder(val binding: ViewUnlimitedPaywallPlanBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: UnlimitedPlanUiData) {
            binding.title.text = data.title.toSpanned()
            binding.price.text = data.price.toSpanned()
            binding.period.text = data.period.toSpanned()
            binding.subtitle.text = data.subtitle.toSpanned()
            // INVISIBLE rather than GONE keeps the badge's space, so cards with and without the
            // popular badge keep the same layout.
            binding.popularBg.visibility = if (data.isPopular) View.VISIBLE else View.INVISIBLE

            setSelected(
                    isSelected = data.isSelected,
                    resources = binding.root.context.resources
            )

            binding.root.setOnClickListener {
                if (isClickable) {
                    // Only the first selected item is cleared, so at most one item should be
                    // selected; notifyDataSetChanged then repaints both the old and the new card.
                    val selectedItem = mData.firstOrNull { it.isSelected }
                    selectedItem?.isSelected = false

                    data.isSelected = true
                    notifyDataSetChanged()

                    clickListener?.invoke(data.uuid)
                }
            }
        }

        private fun setSelected(isSelected: Boolean, resources: Resources) {
            binding.plan.apply {
                // Selected cards get elevation 5, a badge elevation of 6 so the badge draws above
                // the card, and a teal stroke 5 wide; unselected cards get 0, 1 and a grey stroke
                // 1 wide.
                elevation = if (isSelected) 5.0f else 0.0f
                binding.popularBg.elevation = if (isSelected) 6.0f else 1.0f
                strokeWidth = if (isSelected) 5 else 1
                strokeColor = if (isSelected) {
                    resources.getColor(R.color.tn_teal)
                } else {
                    resources.getColor(R.color.tn_grey)
                }
            }
        }
    }
}
