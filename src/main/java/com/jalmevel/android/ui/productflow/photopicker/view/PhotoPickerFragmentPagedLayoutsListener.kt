/*
 * Handles a pick in the layouts list in the same way as the borders listener. It posts an
 * OnLayoutSelected action, then notifies the fragment's onImageSelectedListener through
 * postDelayed with 200L.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewAction
import com.jalmevel.android.utils.kotlin.postDelayed

internal class PhotoPickerFragmentPagedLayoutsListener(
    private val fragment: PhotoPickerFragment
) : (DesignImageUi, Int) -> Unit {
    override fun invoke(layout: DesignImageUi, position: Int) {
        fragment.postAction(PhotoPickerViewAction.OnLayoutSelected(position, layout))
        // A missing listener makes this delayed step do nothing; the action is still posted.
        postDelayed(200L) {
            notifyListener(fragment)
        }
    }

    companion object {
        private fun notifyListener(fragment: PhotoPickerFragment) {
            fragment.onImageSelectedListener?.onImageSelectedListener()
        }
    }
}
