/*
 * Draws one filter preview tile: the filter name, a selection highlight, and the selected image
 * with that filter applied. bind reloads the image through Picasso only when the model's uri has
 * changed or no filtered bitmap is cached. After a load succeeds, applyFilter filters the loaded
 * bitmap and caches the result on the model. Taps are passed to the adapter's listener along with
 * the bound model.
 */
package com.jalmevel.android.ui.controls.photoFilters

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel
import com.jalmevel.android.utils.TnPhotoFilterProvider

class ApplyPhotoFilterViewHolder(val view: View,
                                 val tnPhotoFilterProvider: TnPhotoFilterProvider)
    : RecyclerView.ViewHolder(view) {

    /**
     * Reads the bitmap Picasso has just placed in the ImageView, so it expects a BitmapDrawable
     * and runs only from the load callback.
     */
    private fun applyFilter(photoFilterModel :PhotoFilterModel) {
        val bitmap: Bitmap = (itemView.findViewById<ImageView>(R.id.iv_apply_photo_filter)
            .drawable as BitmapDrawable).bitmap
        try {
            val photoFilterHandle = photoFilterModel.filterHandle!!
            photoFilterModel.selectedImageBitmap = tnPhotoFilterProvider.setTnPhotoFilterByHandleOnBitmap(
                bitmap, photoFilterHandle)
            itemView.findViewById<ImageView>(R.id.iv_apply_photo_filter)
                .setImageBitmap(photoFilterModel.selectedImageBitmap)
        } catch (e :NullPointerException) {
            itemView.findViewById<ImageView>(R.id.iv_apply_photo_filter)
                .setImageBitmap(bitmap)
        }
    }

    private fun selectAnimation(isSelected :Boolean) {
        view.findViewById<LinearLayout>(R.id.is_selected)
            .visibility = if (isSelected) View.VISIBLE else View.GONE

        if (isSelected) {
            // Selected tiles grow to 115% over 300 ms, while unselected ones snap back to normal
            // size without animation.
            view.animate().scaleX(1.15f).scaleY(1.15f).setDuration(300)
        } else {
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }

    private fun setBackgroundImage(photoFilterModel :PhotoFilterModel) {
        // The image starts transparent and fades in over one second; the fade begins at once, not
        // when loading finishes.
        view.findViewById<ImageView>(R.id.iv_apply_photo_filter)
            .alpha = 0F
        Picasso.get()
            .load(photoFilterModel.newSelectedImageUri)
            .centerCrop()
            .fit()
            .into(view.findViewById(R.id.iv_apply_photo_filter), object : Callback {
                override fun onSuccess() {
                    applyFilter(photoFilterModel)
                }
                override fun onError(e :Exception ?) {

                }
            })

        view.findViewById<ImageView>(R.id.iv_apply_photo_filter)
            .animate()
            .setDuration(1000)
            .alpha(1F)
            .start()
    }

    fun bind(photoFilterModel: PhotoFilterModel, clickListener: ApplyPhotoFilterViewHolderListener) {

        selectAnimation(photoFilterModel.isPhotoFilterSelected)

        val tvFilterNameTextView :TextView = view.findViewById(R.id.tv_filter_name)
        tvFilterNameTextView.text = photoFilterModel.displayName

        if (photoFilterModel.newSelectedImageUri != null) {
            // Recording the uri before loading lets a later bind with the same uri reuse
            // selectedImageBitmap. If that bind comes before onSuccess, the bitmap is still null
            // and the image is loaded again.
            if (photoFilterModel.oldSelectedImageUri != photoFilterModel.newSelectedImageUri) {
                photoFilterModel.oldSelectedImageUri = photoFilterModel.newSelectedImageUri
                setBackgroundImage(photoFilterModel)
            } else {
                if (photoFilterModel.selectedImageBitmap != null) {
                    itemView.findViewById<ImageView>(R.id.iv_apply_photo_filter)
                        .setImageBitmap(photoFilterModel.selectedImageBitmap)
                } else {
                    setBackgroundImage(photoFilterModel)
                }
            }
        }
        // Set on every bind because a recycled view must report the model now bound to it, not an
        // earlier one.
        view.findViewById<ImageView>(R.id.iv_apply_photo_filter)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    clickListener.onClick(photoFilterModel)
                }
            })


    }
}
