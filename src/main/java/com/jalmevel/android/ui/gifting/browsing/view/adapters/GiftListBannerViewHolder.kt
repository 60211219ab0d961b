/*
 * Binds one banner entry of the gift list. It sets the translated title and description and loads
 * the image with Glide using a cross-fade. When there is no image URL, it clears the image
 * instead. It also installs a root click handler that forwards to an optional callback.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.databinding.ViewGiftListBannerItemBinding
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.utils.translate

@StabilityInferred(parameters = 0)
class GiftListBannerViewHolder(
    override val binding: ViewGiftListBannerItemBinding,
    private val clickListener: (() -> Unit)? = null
) : GiftListItemViewHolder(binding) {

    private fun setImage(imageUrl: String) {
        Glide.with(binding.image)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)
    }

    /**
     * The cast throws ClassCastException for any item that is not a Banner, so only banner items
     * may be routed to this holder.
     */
    override fun bind(item: GiftListItemUi) = with(item as GiftListItemUi.Banner) {
        binding.title.setText(item.title.translate())
        binding.description.setText(item.description.translate())
        // A null URL cancels any pending load and clears the image view.
        item.imageUrl?.let { setImage(it) } ?: run {
            Glide.with(binding.image).clear(binding.image)
            binding.image.setImageDrawable(null)
        }
        // Set on every bind. With a null callback, a tap does nothing, although setOnClickListener
        // still makes the root clickable.
        binding.root.setOnClickListener { clickListener?.invoke() }
    }
}
