/*
 * Binds one gift variant row: the name and price text, a radio button and card styling that follow
 * isSelected, and a thumbnail loaded with Glide using a cross-fade. Taps on the radio button or on
 * the whole row go to the same callback, but only when ClickGuard.isClickBlocked() returns false.
 */
package com.jalmevel.android.ui.gifting.variants.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewGiftVariantPickerItemBinding
import com.jalmevel.android.ui.gifting.data.GiftVariantUi
import com.jalmevel.android.utils.toSpanned

internal class GiftVariantViewHolder(
    val binding: ViewGiftVariantPickerItemBinding,
    val onClickListener: ((GiftVariantUi) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: GiftVariantUi) {
        binding.variantDescription.text = data.name.toSpanned()
        binding.price.text = data.priceCopy.toSpanned()
        binding.radioButton.isChecked = data.isSelected
        // Both branches set elevation and stroke colour because holders are reused, so without the
        // else branch a recycled row could keep the selected look.
        if (data.isSelected) {
            binding.containerCard.elevation = 5f
            binding.containerCard.strokeColor =
                ContextCompat.getColor(itemView.context, R.color.tn_teal)
        } else {
            binding.containerCard.elevation = 0f
            binding.containerCard.strokeColor =
                ContextCompat.getColor(itemView.context, R.color.tn_grey_mid)
        }
        Glide.with(binding.image)
            .load(data.thumbnail)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)
        // The listeners are replaced on each bind, so the callback receives the variant now shown
        // rather than the one this holder was first bound to.
        binding.radioButton.setOnClickListener {
            if (ClickGuard.isClickBlocked().not())
                onClickListener?.invoke(data)
        }
        binding.root.setOnClickListener {
            if (ClickGuard.isClickBlocked().not())
                onClickListener?.invoke(data)
        }
    }
}
