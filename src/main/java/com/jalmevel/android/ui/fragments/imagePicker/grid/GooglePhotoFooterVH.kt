package com.jalmevel.android.ui.fragments.imagePicker.grid

import com.jalmevel.android.databinding.ViewGooglePhotosProgressBinding
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible

/**
 * The row after the Google photos: a progress animation while more pages may come, hidden once the
 * last page is loaded.
 */
class GooglePhotoFooterVH(
        private val binding: ViewGooglePhotosProgressBinding
) : BaseImagePickerItemVH(binding.root) {

    fun bindData(reachedEndOfList: Boolean) {
        if (reachedEndOfList) binding.googlePhotosProgress.gone() else binding.googlePhotosProgress.visible()
    }
}
