/*
 * Feeds gift variants to GiftVariantViewHolder and keeps a single selection among them. A tap
 * clears isSelected on every item in currentList, sets it on the tapped variant and redraws all
 * rows. It then forwards the variant to the optional listener.
 */
package com.jalmevel.android.ui.gifting.variants.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalmevel.android.databinding.ViewGiftVariantPickerItemBinding
import com.jalmevel.android.ui.gifting.data.GiftVariantUi

internal class GiftVariantsPickerAdapter(
    private val onClickListener: ((GiftVariantUi) -> Unit)? = null,
) : ListAdapter<GiftVariantUi, GiftVariantViewHolder>(DiffCallback()) {

    private var selectedItem: GiftVariantUi? = null

    /**
     * The selection is stored on the list items themselves, so this changes the objects passed in
     * through submitList. notifyDataSetChanged is needed because these in-place changes create no
     * new list for DiffUtil to compare.
     */
    private fun selectedItem(giftVariant: GiftVariantUi) {
        currentList.forEach {
            it.isSelected = false
        }
        giftVariant.isSelected = true
        selectedItem = giftVariant
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GiftVariantViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftVariantViewHolder {
        val binding = ViewGiftVariantPickerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return GiftVariantViewHolder(binding) { it ->
            selectedItem(it)
            onClickListener?.invoke(it)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GiftVariantUi>() {
        /**
         * Rows are matched by uuid, and contents are compared with GiftVariantUi's equals.
         */
        override fun areItemsTheSame(oldItem: GiftVariantUi, newItem: GiftVariantUi): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: GiftVariantUi, newItem: GiftVariantUi): Boolean {
            return oldItem == newItem
        }
    }
}
