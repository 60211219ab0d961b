/*
 * Shows the gift gallery block as one row holding a large image and a horizontal thumbnail list.
 * On bind, the large image loads the first gallery url, or the block's mainImage when the list is
 * empty. A fresh GiftGalleryImagesAdapter is then built and fed the images, and Zoomy is
 * registered on the large image with the host activity. Tapping a thumbnail calls back into this
 * holder, which loads that url into the large image.
 */
package com.jalmevel.android.ui.gifting.details.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ablanco.zoomy.Zoomy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewGiftDetailsGalleryBinding
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData

class GiftGalleryWrapperAdapter(
    override var data: GiftDetailUiBlockData.GiftGalleryUiBlockData,
    private val activity: Activity
) :
    BaseBlockWrapperAdapter<ViewGiftDetailsGalleryBinding, GiftGalleryWrapperAdapter.GiftGalleryViewHolder, GiftDetailUiBlockData.GiftGalleryUiBlockData>() {

    inner class GiftGalleryViewHolder(override val binding: ViewGiftDetailsGalleryBinding) :
        BaseBlockViewHolder(binding) {

        private fun setUpImagesList() {
            // The callback closes over this holder, so a thumbnail tap swaps the large image of
            // the same row.
            val imagesAdapter = GiftGalleryImagesAdapter(
                onImageSelected = {
                    setUpInitialImage(it)
                }
            )
            binding.imagesList.apply {
                layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = imagesAdapter
            }
            imagesAdapter.submitList(data.images)
        }

        private fun setUpInitialImage(url: String) {

            Glide.with(binding.image)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }

        private fun setUpPinchZoom() {
            // Zoomy's builder takes the host Activity. Zooming is animated and immersive mode
            // stays off.
            val builder = Zoomy.Builder(activity)
                .target(binding.image)
                .enableImmersiveMode(false)
                .animateZooming(true)
            builder.register()
        }

        override fun bind() {
            // Example: with an empty image list, mainImage is shown; otherwise the first image's
            // url is shown.
            setUpInitialImage(data.images.firstOrNull()?.url ?: data.mainImage)
            setUpImagesList()
            setUpPinchZoom()
        }
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GiftGalleryViewHolder {
        val binding = ViewGiftDetailsGalleryBinding.inflate(inflater, parent, false)
        return GiftGalleryViewHolder(binding)
    }
}
