/*
 * Shows the top-pick block: one featured gift with its selected variant's name, brand, price and
 * thumbnail, plus a call-to-action button. Binding stops early and leaves the views untouched when
 * the block has no gift or the gift has no selected variant. Taps on the root go to clickListener
 * and taps on the CTA go to addToOrderListener. Both listeners read data.gift again at the moment
 * of the tap.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewFlowerShopHeaderBinding
import com.jalmevel.android.databinding.ViewFlowerShopTopPickBinding
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.translate

class FlowerShopTopPickWrapperAdapter(
    override var data: FlowerShopUiBlockData.FlowerShopTopPickUiBlockData,
    var clickListener: ((GiftUi) -> Unit)? = null,
    private var addToOrderListener: ((GiftUi) -> Unit)? = null
) : BaseBlockWrapperAdapter<ViewFlowerShopHeaderBinding, FlowerShopTopPickWrapperAdapter.FlowerShopTopPickViewHolder,
        FlowerShopUiBlockData.FlowerShopTopPickUiBlockData>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FlowerShopTopPickViewHolder {
        return FlowerShopTopPickViewHolder(ViewFlowerShopTopPickBinding.inflate(inflater, parent, false))
    }

    inner class FlowerShopTopPickViewHolder(
        override val binding: ViewFlowerShopTopPickBinding
    ) : BaseBlockViewHolder(binding) {

        private fun setUpImage(url: String) {
            Glide.with(binding.image)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }

        override fun bind() {
            // For example, if gift is set but selectedVariant is null, bind returns before any
            // text or listener is set, so a holder bound earlier keeps its old content and
            // listeners.
            val gift = data.gift ?: return
            val selectedVariant = gift.selectedVariant ?: return
            binding.apply {
                // The block title always comes from a fixed translation key, not from data.
                blockTitle.setText("FLOWER_SHOP_TOP_PICK_TITLE".translate())
                title.text = selectedVariant.name.translate().toSpanned()
                subtitle.text = selectedVariant.brandName.translate().toSpanned()
                cta.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        clickListener?.invoke(data.gift!!)
                    }
                }
                setUpImage(selectedVariant.thumbnail)
                // The price copy is converted with toSpanned but, unlike the name and brand, is
                // not translated.
                price.text= selectedVariant.priceCopy.toSpanned()
                // Replaces the debounced listener set above
                cta.setOnClickListener {
                    // data.gift must still be non-null when the button is tapped. data is a var
                    // and is read again here, while bind checked it only once.
                    addToOrderListener?.invoke(data.gift!!)
                }
                root.setOnClickListener {
                        // This root tap is not checked against ClickGuard, unlike the tap on the
                        // letter-box card.
                        clickListener?.invoke(data.gift!!)
                }
            }
        }

    }
}
