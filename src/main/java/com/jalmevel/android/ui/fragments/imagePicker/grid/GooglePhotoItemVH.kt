/*
 * Binds one Google Photos media item into a square grid cell: bind sets the click callback, shows
 * the selection marker only when selected, hides the progress container and loads the thumbnail.
 */
package com.jalmevel.android.ui.fragments.imagePicker.grid

import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ImagePickerGridItemBinding
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse.MediaItem
import com.jalmevel.android.utils.gone

open class GooglePhotoItemVH(
        private val binding: ImagePickerGridItemBinding,
        private val gridSquareSize: Int = 0,
        var listener: ((MediaItem, adapterPosition: Int) -> Unit)? = null
) : BaseImagePickerItemVH(binding.root) {

    fun bind(item: MediaItem, selected: Boolean) {

        binding.root.setOnClickListener {
            // layoutPosition is read at click time, not bind time, so the callback gets where the
            // holder currently sits.
            listener?.invoke(item, layoutPosition)
        }
        binding.selection.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        binding.progressContainer.gone()
        setImage(item)
    }

    internal fun setImage(item: MediaItem) {
        // Size and crop parameters are appended to the base URL; with gridSquareSize 200 it ends
        // in "=w200-h200-c", and Picasso then resizes and center crops to that same square.
        Picasso.get().load(item.baseUrl+"=w${gridSquareSize}-h${gridSquareSize}-c")
                .resize(gridSquareSize, gridSquareSize).centerCrop()
                .into(binding.thumb)
        binding.thumb.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))

    }
}
