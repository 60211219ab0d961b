/*
 * Does the same work as PhotoPickerFragmentInitialiseViewListener, but takes the image before the
 * position, so it fits callbacks typed (DesignImageUi, Int).
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewAction
import com.jalmevel.android.utils.kotlin.postDelayed

internal class PhotoPickerFragmentInitialiseViewReversedListener(
    private val fragment: PhotoPickerFragment
) : (DesignImageUi, Int) -> Unit {
    override fun invoke(image: DesignImageUi, position: Int) {
        fragment.postAction(PhotoPickerViewAction.OnImageSelected(position, image))
        // The runnable is built fresh for each call, carrying this image, so its sticker check
        // uses the image picked now.
        postDelayed(200L, PhotoPickerFragmentInitialiseViewRunnable(image, fragment))
    }
}
