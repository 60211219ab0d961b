/*
 * Handles a tap in the filters list. The position and image are posted to the fragment as an
 * OnHorizontalItemSelected action, and the fragment's onImageSelectedListener is then called
 * through postDelayed with 200L.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewAction
import com.jalmevel.android.utils.kotlin.postDelayed

internal class PhotoPickerFragmentFiltersAdapterListener(
    private val fragment: PhotoPickerFragment
) : (Int, DesignImageUi) -> Unit {
    override fun invoke(position: Int, data: DesignImageUi) {
        fragment.postAction(PhotoPickerViewAction.OnHorizontalItemSelected(position, data))
        // The listener call is deferred, so it comes after the action is posted; if no listener is
        // set, the delayed call does nothing.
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
