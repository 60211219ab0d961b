/*
 * Displays the flower shop header block: a translated title, subtitle and call-to-action label,
 * plus a remote image loaded with Glide. bind fills the views from the adapter's current data and
 * wires the button, which passes the block's tagToLaunch to the optional click listener.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewFlowerShopHeaderBinding
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData
import com.jalmevel.android.utils.translate

class FlowerShopHeaderWrapperAdapter(
    override var data: FlowerShopUiBlockData.FlowerShopHeaderUiBlockData,
    private var clickListener: ((tagToLaunch: String) -> Unit)? = null
) : BaseBlockWrapperAdapter<ViewFlowerShopHeaderBinding, FlowerShopHeaderWrapperAdapter.FlowerShopHeaderViewHolder, FlowerShopUiBlockData.FlowerShopHeaderUiBlockData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FlowerShopHeaderViewHolder {
        return FlowerShopHeaderViewHolder(ViewFlowerShopHeaderBinding.inflate(inflater, parent, false))
    }

    inner class FlowerShopHeaderViewHolder(override val binding: ViewFlowerShopHeaderBinding) : BaseBlockViewHolder(binding) {

        override fun bind() {
            data.apply {
                binding.title.text = translate(title)
                binding.subtitle.text = translate(subtitle)
                binding.cta.text = translate(cta)
                binding.cta.setOnClickListener {
                    // When ClickGuard reports the click as blocked, it is dropped and the listener
                    // is not called.
                    if (!ClickGuard.isClickBlocked()) {
                        // data is read through the outer adapter at click time, so if data was
                        // reassigned after binding, the newest tagToLaunch is sent.
                        clickListener?.invoke(this@FlowerShopHeaderWrapperAdapter.data.tagToLaunch)
                    }
                }

                setUpImage(image)
            }
        }

        private fun setUpImage(url: String){
            // The Glide request is scoped to the image view, and the loaded drawable cross-fades
            // in over what the view already shows.
            Glide.with(binding.image)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }
    }
}
