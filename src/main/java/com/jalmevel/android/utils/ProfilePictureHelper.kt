package com.jalmevel.android.utils

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows a recipient's profile picture in place of their relationship avatar when they have one.
 */
object ProfilePictureHelper {

    /**
     * With a picture [url] (or, while it is on its way, a local [placeholder] path), [largePicture]
     * shows it, round, and [smallPicture] (the avatar) is hidden; with neither, the avatar shows
     * and the picture view is hidden.
     */
    @JvmStatic
    fun showProfilePictureOrHide(
        url: String?,
        placeholder: String? = "",
        largePicture: ImageView,
        smallPicture: ImageView
    ) {
        val source = url?.takeIf { it.isNotBlank() } ?: placeholder?.takeIf { it.isNotBlank() }
        if (source == null) {
            Glide.with(largePicture.context).clear(largePicture)
            largePicture.visibility = View.GONE
            smallPicture.visibility = View.VISIBLE
            return
        }
        largePicture.visibility = View.VISIBLE
        smallPicture.visibility = View.INVISIBLE
        Glide.with(largePicture.context)
            .load(source)
            .circleCrop()
            .into(largePicture)
    }
}
