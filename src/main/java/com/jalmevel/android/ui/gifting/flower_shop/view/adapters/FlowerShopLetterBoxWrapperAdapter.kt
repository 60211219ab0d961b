/*
 * Turns one flower-shop letter-box block into a single tappable card. onCreateViewHolder inflates
 * the letter-box layout, and the inner view holder's bind fills in the title, description and
 * image from the adapter's data. Because the holder is an inner class, it reads data and
 * clickListener from the adapter itself, so replacing either one affects later binds and taps. A
 * tap anywhere on the card passes the block's tagToLaunch to the listener.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewFlowerShopHeaderBinding
import com.jalmevel.android.databinding.ViewFlowerShopLetterBoxBinding
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData
import com.jalmevel.android.utils.translate

class FlowerShopLetterBoxWrapperAdapter(
    override var data: FlowerShopUiBlockData.FlowerShopLetterBoxUiBlockData,
    var clickListener: ((String) -> Unit)? = null
) :
    BaseBlockWrapperAdapter<ViewFlowerShopHeaderBinding, FlowerShopLetterBoxWrapperAdapter.FlowerShopLetterBoxViewHolder, FlowerShopUiBlockData.FlowerShopLetterBoxUiBlockData>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FlowerShopLetterBoxViewHolder {
        // The view is not attached to parent here (false), because the RecyclerView attaches item
        // views itself.
        val binding = ViewFlowerShopLetterBoxBinding.inflate(inflater, parent, false)
        return FlowerShopLetterBoxViewHolder(binding)
    }


    inner class FlowerShopLetterBoxViewHolder(
        override val binding: ViewFlowerShopLetterBoxBinding
    ) :
        BaseBlockViewHolder(binding) {

        private fun setUpImage(url: String) {
            // Glide cancels any earlier load into the same ImageView, so a rebind does not briefly
            // show an older image.
            Glide.with(binding.image)
                .load(url)

                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }

        override fun bind() {
            binding.title.text = data.title.translate()
            binding.description.text = data.description.translate()
            // Debounced click: ignored while the click guard is blocking
            binding.root.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // If no listener is set, the tap does nothing. tagToLaunch is read from data
                    // when the tap happens, not when the card is bound.
                    clickListener?.invoke(data.tagToLaunch)
                }
            }
            setUpImage(data.imageUrl)
        }
    }

}
