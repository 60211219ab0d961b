/*
 * Displays the flower shop banner block. Each view holder inflates a ViewFlowerShopBannerBinding,
 * and bind reads the adapter's current data every time it runs, so reassigning data and rebinding
 * updates the title. The title key is passed through translate, and the result is converted with
 * toSpanned before it is set on the view.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewFlowerShopBannerBinding
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.translate

class FlowerShopBannerWrapperAdapter(
    override var data: FlowerShopUiBlockData.FlowerShopBannerUiBlockData
) : BaseBlockWrapperAdapter<ViewFlowerShopBannerBinding, FlowerShopBannerWrapperAdapter.FlowerShopBannerViewHolder, FlowerShopUiBlockData.FlowerShopBannerUiBlockData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FlowerShopBannerViewHolder {
        return FlowerShopBannerViewHolder(ViewFlowerShopBannerBinding.inflate(inflater, parent, false))
    }

    /**
     * This is an inner class so that bind can read the enclosing adapter's data field directly,
     * with no copy held in the holder.
     */
    inner class FlowerShopBannerViewHolder(override val binding: ViewFlowerShopBannerBinding) : BaseBlockViewHolder(binding) {

        override fun bind() {
            data.apply {
                binding.infoBannerTitle.text = translate(title).toSpanned()
            }
        }
    }
}
