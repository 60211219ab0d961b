/*
 * Runs the deferred half of an image selection: it notifies the fragment's
 * onImageSelectedListener, if one is set.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi

class PhotoPickerFragmentInitialiseViewRunnable(
    private val image: DesignImageUi,
    private val fragment: PhotoPickerFragment
) : Runnable {
    override fun run() {
        // Sticker images never trigger the listener from here.
        if (image.type != DesignImageUi.ImageType.Sticker) {
            fragment.onImageSelectedListener?.onImageSelectedListener()
        }
    }
}
