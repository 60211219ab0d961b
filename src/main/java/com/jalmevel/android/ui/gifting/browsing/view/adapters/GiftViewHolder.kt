/*
 * Binds one gift row from the item's selected variant (thumbnail, name, brand, price and variant
 * count) and connects the row and its quick-add button to the caller's callbacks. The constructor
 * options stay fixed for the holder's life. bind runs again each time the row is recycled for
 * another item.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewGiftItemBinding
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.getStringResource
import timber.log.Timber

class GiftViewHolder(
    override val binding: ViewGiftItemBinding,
    private val showQuickAddButton: Boolean = false,
    private val matchParentHeight: Boolean = false,
    private val addToOrderListener: ((GiftUi, Int) -> Unit)? = null,
    private val clickListener: ((GiftUi, Int) -> Unit)? = null
) : GiftListItemViewHolder(binding) {
    /**
     * Resolved once per holder in init, so every bind and button state change reuses the same
     * colour ints.
     */
    private val darkTealColor: Int
    private val whiteColor: Int

    init {
        darkTealColor = ContextCompat.getColor(
            binding.root.context,
            R.color.tn_teal_dark2021
        )
        whiteColor = ContextCompat.getColor(binding.root.context, R.color.white)
        // The layout params exist because both adapters inflate with the parent and attachToRoot
        // false. Setting the height here overrides the row's XML height.
        if (matchParentHeight) {
            binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Swaps the two colours: a teal fill with white text once the gift is in the order, and white
     * with teal text otherwise. Both branches set the fill, text colour and label, so a recycled
     * button keeps nothing from the previous item.
     */
    private fun setGiftAddedButtonState(addedToOrder: Boolean) {
        if (addedToOrder) {
            binding.addToOrderButton.setBackgroundColor(darkTealColor)
            binding.addToOrderButton.setTextColor(whiteColor)
            binding.addToOrderButton.text = getStringResource(R.string.btn_gift_added_to_order)
        } else {
            binding.addToOrderButton.setBackgroundColor(whiteColor)
            binding.addToOrderButton.setTextColor(darkTealColor)
            binding.addToOrderButton.text = getStringResource(R.string.btn_add_to_order)
        }
    }

    override fun bind(item: GiftListItemUi) {
        // Smart-casts item for the rest of the method. Any other list item type throws here, so
        // only Gift items may reach this holder.
        item as GiftListItemUi.Gift
        val gift = item.gift
        val selectedVariant = gift.selectedVariant

        Timber.d("Debugging gifts list: ${selectedVariant.name}")
        Glide.with(binding.image)
            .load(selectedVariant.thumbnail)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)

        binding.title.text = selectedVariant.name.toSpanned()
        binding.subtitle.text = selectedVariant.brandName.toSpanned()
        binding.price.text = selectedVariant.priceCopy.toSpanned()
        binding.price.visible()
        binding.variants.text = gift.variantsTypeCountText
        // An empty count text hides the label.
        binding.variants.isVisible = gift.variantsTypeCountText.isNotEmpty()

        binding.addToOrderButton.visible(showQuickAddButton)
        binding.addToOrderButton.isHapticFeedbackEnabled = true
        // The listeners are replaced on every bind, so a click reports the gift from the latest
        // bind. absoluteAdapterPosition is read at click time, not bind time, and can be
        // NO_POSITION while the row is being removed.
        binding.addToOrderButton.setOnClickListener {
            // FLAG_IGNORE_GLOBAL_SETTING plays the feedback even when the system haptic setting is
            // off.
            it.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            addToOrderListener?.invoke(gift, absoluteAdapterPosition)
        }
        // The added or not-added styling is applied only while the button is shown.
        if (showQuickAddButton) {
            setGiftAddedButtonState(item.addedToOrder)
        }

        binding.root.isHapticFeedbackEnabled = true
        binding.root.setOnClickListener {
            it.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            clickListener?.invoke(gift, absoluteAdapterPosition)
        }
    }
}
