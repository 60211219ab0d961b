/*
 * Handles a pick in the borders list. The border is posted as an OnLayoutSelected action with its
 * position, and the fragment's onImageSelectedListener is then called through postDelayed with
 * 200L.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewAction
import com.jalmevel.android.utils.kotlin.postDelayed

internal class PhotoPickerFragmentPagedBordersListener(
    private val fragment: PhotoPickerFragment
) : (DesignImageUi, Int) -> Unit {
    override fun invoke(layout: DesignImageUi, position: Int) {
        fragment.postAction(PhotoPickerViewAction.OnLayoutSelected(position, layout))
        // The notification runs after the action is posted; a null listener turns the delayed call
        // into a no-op.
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
