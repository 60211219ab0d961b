/*
 * Backs a strip of gallery thumbnails as a ListAdapter keyed by image url. Each holder loads its
 * thumbnail with Glide and draws a 4-width stroke when the image is marked selected. On click, a
 * holder moves the selection and then passes the url to the optional callback. Selection is held
 * both in each image's isSelected flag and in selectedPosition, which the click path keeps in
 * step.
 */
package com.jalmevel.android.ui.gifting.details.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.databinding.ViewGiftGalleryItemBinding
import com.jalmevel.android.ui.gifting.data.GiftGalleryImage

class GiftGalleryImagesAdapter(
    private val onImageSelected: ((String) -> Unit)? = null,
) :
    ListAdapter<GiftGalleryImage, GiftGalleryImagesAdapter.GalleryImageViewHolder>(DiffCallback()) {

    /**
     * Position of the image whose flag was last set. It starts at 0, so the first click clears
     * item 0's flag.
     */
    private var selectedPosition = 0

    class DiffCallback : DiffUtil.ItemCallback<GiftGalleryImage>() {
        override fun areItemsTheSame(
            oldItem: GiftGalleryImage,
            newItem: GiftGalleryImage,
        ): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(
            oldItem: GiftGalleryImage,
            newItem: GiftGalleryImage,
        ): Boolean {
            // Returning false makes DiffUtil treat every kept item as changed, so each submitList
            // rebinds all rows whose urls match.
            return false
        }
    }

    inner class GalleryImageViewHolder(private val binding: ViewGiftGalleryItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

        /**
         * Clears the old flag and redraws that row, then takes this holder's position as the new
         * selection and redraws it. Example: with 0 selected, tapping row 2 rebinds rows 0 and 2,
         * and only row 2 gets the stroke.
         */
        private fun selectImage(data: GiftGalleryImage) {
            getItem(selectedPosition).isSelected = false
            notifyItemChanged(selectedPosition)
            selectedPosition = absoluteAdapterPosition
            data.isSelected = true
            notifyItemChanged(selectedPosition)
        }

        fun bind(data: GiftGalleryImage) {

            binding.root.strokeWidth = if (data.isSelected) 4 else 0

            Glide.with(binding.image)
                .load(data.url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)

            binding.root.setOnClickListener {
                selectImage(data)
                onImageSelected?.invoke(data.url)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImageViewHolder {
        val binding = ViewGiftGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
