/*
 * Shows a product's gallery as a list of pages, each rendering one GalleryImage into an image view
 * through Glide. The picture URL comes from the themeItemUi given at construction, not from the
 * gallery item. Each item's isLandscape flag picks the landscape or the portrait thumbnail, and
 * its imageResource feeds only the transformation. One BarcodeThemeImageProcessor is created per
 * adapter and shared by every page's transformation. Items arrive through ListAdapter, and
 * DiffCallback decides which pages get rebound.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.databinding.ViewProductGalleryPageBinding
import com.jalmevel.android.image.processing.BarcodeOverlayTransformation
import com.jalmevel.android.image.processing.BarcodeThemeImageProcessor
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.themes.entities.ThemeProductUi

class ProductGalleryAdapter(
    context: Context,
    private val themeItemUi: ThemeItemUi?
) : ListAdapter<ThemeProductUi.GalleryImage, ProductGalleryAdapter.ProductGalleryPageVH>(DiffCallback()) {

    /**
     * Built once from the constructor context and handed to every transformation, so all pages of
     * this adapter use the same processor instance.
     */
    private val processor = BarcodeThemeImageProcessor(context)

    override fun onBindViewHolder(holder: ProductGalleryPageVH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGalleryPageVH =
        ProductGalleryPageVH(
            ViewProductGalleryPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ProductGalleryPageVH(private val binding: ViewProductGalleryPageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(image: ThemeProductUi.GalleryImage) {
            // When themeItemUi is null, imageUrl is null for every page, whatever the orientation.
            val imageUrl = if (image.isLandscape)
                themeItemUi?.thumbnailLandscapeFullUrl
            else
                themeItemUi?.thumbnailFullUrl

            Glide
                .with(binding.viewProductGalleryImage)
                .asBitmap()
                .load(imageUrl)
                .transform(
                    BarcodeOverlayTransformation(
                        processor,
                        image.imageResource,
                        image.imageResource.toString()
                    )
                )
                .dontAnimate()
                .into(binding.viewProductGalleryImage)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ThemeProductUi.GalleryImage>() {
        /**
         * Items are matched by imageResource alone, so two gallery entries with the same resource
         * count as one item when diffing; only then does equals on the whole item decide whether
         * the page is rebound.
         */
        override fun areItemsTheSame(
            oldItem: ThemeProductUi.GalleryImage,
            newItem: ThemeProductUi.GalleryImage
        ): Boolean =
            oldItem.imageResource == newItem.imageResource

        override fun areContentsTheSame(
            oldItem: ThemeProductUi.GalleryImage,
            newItem: ThemeProductUi.GalleryImage
        ): Boolean =
            oldItem == newItem
    }
}
