/*
 * Handles a picked image. The position and image are posted as an OnImageSelected action, and then
 * a delayed runnable notifies the fragment's listener.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewAction
import com.jalmevel.android.utils.kotlin.postDelayed

internal class PhotoPickerFragmentInitialiseViewListener(
    private val fragment: PhotoPickerFragment
) : (Int, DesignImageUi) -> Unit {
    override fun invoke(position: Int, image: DesignImageUi) {
        fragment.postAction(PhotoPickerViewAction.OnImageSelected(position, image))
        // The runnable skips the notification for Sticker images, so only other image types reach
        // the listener.
        postDelayed(200L, PhotoPickerFragmentInitialiseViewRunnable(image, fragment))
    }
}
