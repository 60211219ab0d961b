/*
 * Fills one Instagram post cell. It hides the progress view, shows the selection mark and caption,
 * and loads the post's low-resolution image with Picasso.
 */
package com.jalmevel.android.ui.fragments.imagePicker.grid

import android.view.View

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ImagePickerInstagramGridItemBinding
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost

open class InstagramItemVH(private val binding: ImagePickerInstagramGridItemBinding,
                           var listener: (item: InstagramPost, position: Int) -> Unit) : BaseImagePickerItemVH(binding.root) {

    fun bind(item: InstagramPost, selected: Boolean) {
        // layoutPosition is read at click time, not at bind time.
        binding.root.setOnClickListener { listener.invoke(item, layoutPosition) }

        binding.progressContainer.visibility = View.GONE
        binding.selection.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // A post without a caption shows empty text, which also clears text left over from a
        // recycled cell.
        binding.caption.text = item.caption?.text ?: ""

        setImage(item)
    }

    internal fun setImage(item: InstagramPost) {
        val image = item.images.low_resolution
        // Resizes to the width and height the post gives for its low-resolution image, then center
        // crops.
        Picasso.get().load(image.url).resize(image.width, image.height).centerCrop().into(binding.thumb)
        binding.thumb.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
    }
}
