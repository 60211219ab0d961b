/*
 * Sets images and text on views and hides a view when there is nothing to show, and also offers a
 * rotation animation helper. The text and resource helpers switch visibility through the visible
 * and gone extensions, so callers can pass raw data without checking it first.
 */
package com.jalmevel.android.core.utils

import android.text.Spannable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.toSpanned
import com.jalmevel.android.core.visible

class ViewUtils {

    companion object {
        /**
         * The angle is absolute, so calling twice with 180 leaves the view at 180 rather than 360,
         * and a null view does nothing.
         */
        fun animateRotation(rotationAngle: Float, view: ImageView?, animationDuration: Long = 200) {
            view?.animate()?.rotation(rotationAngle)?.setDuration(animationDuration)?.start()
        }

        /**
         * Load the image from imageUrl if it's not empty, otherwise fall back to imageResource or hide the ImageView
         */
        fun setImageOrHide(imageView: ImageView, imageUrl:String, imageResource: Int) {
            // The Picasso branch does not change visibility, so a view hidden earlier stays
            // hidden.
            if (imageUrl.isNotEmpty()) {
                Picasso.get().load(imageUrl).into(imageView)
            } else {
                setImageResourceOrHide(imageView, imageResource)
            }
        }

        fun setImageResourceOrHide(imageView: ImageView, imageResource: Int) {
            // A resource id of 0 means no image and hides the view.
            if (imageResource != 0){
                imageView.setImageResource(imageResource)
                imageView.visible()
            } else {
                imageView.gone()
            }
        }

        /**
         * Set text if it's not empty, otherwise hide the TextView
         */
        fun setSpannableTextOrHide(textView: TextView, text: Spannable, onClickListener: View.OnClickListener? = null) {
            if (!TextUtils.isEmpty(text)) {
                textView.text = text
                // A null listener skips the call, leaving any listener set earlier in place.
                if(onClickListener != null)
                    textView.setOnClickListener(onClickListener)

                textView.visible()
            } else {
                textView.gone()
            }
        }

        fun setTextOrHide(textView: TextView, text: String?, onClickListener: View.OnClickListener? = null, parentView: View?=null) {
            // TextUtils.isEmpty is true for both null and "", so either one hides the text view
            // and the optional parent.
            if (!TextUtils.isEmpty(text)) {
                textView.text = text?.toSpanned()
                if(onClickListener != null)
                    textView.setOnClickListener(onClickListener)

                textView.visible()
                if(parentView != null)
                    parentView.visible()
            } else {
                textView.gone()
                if(parentView != null)
                    parentView.gone()
            }
        }
    }
}
