/*
 * Binds one image picker cell and handles its click. bind sets the click handler and, when the
 * holder has a square size, shows the selection mark and loads the image, while a size of -1 shows
 * the folder view instead. For regular images, a click first copies the EXIF date and GPS position
 * onto the item. It then forwards the item and its layout position to the adapter's listener.
 */
package com.jalmevel.android.ui.fragments.imagePicker.grid

import android.media.ExifInterface
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.squareup.picasso.Picasso
import com.jalmevel.android.databinding.ImagePickerGridItemBinding
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.utils.SystemUtils

import java.io.IOException

open class ImagePickerItemVH(private var binding: ImagePickerGridItemBinding, private val gridSquareSize: Int = 0, private val listener: ImagePickerGridAdapter.ImageAdapterInterface) : BaseImagePickerItemVH(binding.root) {

    protected fun onItemClick(item: ImagePickerItem) {

        if (item.type == ImagePickerItem.PICKER_INFO_TYPE.REGULAR_IMAGE) {
            try {
                // ExifInterface is given a file path here, so when no path resolves the item keeps
                // its old date and location and the click still goes through.
                val path = SystemUtils.getRealPathFromURI(binding.root.context, item.uri)
                if (path != null) {
                    binding.root.context.contentResolver.openInputStream(item.uri!!)?.close()
                    val exif = ExifInterface(path)
                    val time = exif.getAttribute(ExifInterface.TAG_DATETIME)
                    val location = FloatArray(2)
                    // If the file has no GPS tags, getLatLong returns false and leaves the array
                    // at 0, 0, which is then stored as the location.
                    exif.getLatLong(location)
                    item.location = location
                    item.dateTime = time
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // layoutPosition is read at click time, so the adapter gets the cell's current position.
        listener.onItemClicked(item, layoutPosition)
    }

    open fun bind(item: ImagePickerItem, selected: Boolean) {
        binding.root.setOnClickListener { onItemClick(item) }

        // -1 marks a folder cell, as set in onCreateViewHolder, and that cell gets no selection
        // mark or image load.
        if (gridSquareSize != -1) {
            binding.deviceFolder.visibility = View.GONE
            binding.illustrationView.visibility = View.VISIBLE
            binding.progressContainer.visibility = View.GONE
            binding.selection.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            setImage(item)
        } else {
            binding.deviceFolder.visibility = View.VISIBLE
            binding.illustrationView.visibility = View.GONE
        }
    }

    internal fun setImage(item: ImagePickerItem) {
        when (item.type) {
            ImagePickerItem.PICKER_INFO_TYPE.ILLUSTRATION,
            ImagePickerItem.PICKER_INFO_TYPE.STICKER,
            ImagePickerItem.PICKER_INFO_TYPE.STAMP -> {
                // Cancels any Picasso load still tied to this recycled view before Glide takes it
                // over.
                Picasso.get().cancelRequest(binding.thumb)
                Glide.with(binding.root.context).load(item.thumbnailUrl).transition(DrawableTransitionOptions.withCrossFade()).into(binding.thumb)
            }

            ImagePickerItem.PICKER_INFO_TYPE.REGULAR_IMAGE -> {
                // Cancels any pending Picasso load on this recycled view so an older photo cannot
                // land over the new one. A pending Glide load (illustration, sticker or stamp) is
                // not cleared, so it can still land over the photo.
                Picasso.get().cancelRequest(binding.thumb)
                Picasso.get().load(item.uri).resize(gridSquareSize, gridSquareSize).centerCrop().noFade().into(binding.thumb)
            }

            else -> {
                // Other types get no image load here, only a hidden selection mark.
                binding.selection.visibility = View.INVISIBLE
            }
        }
    }

}
