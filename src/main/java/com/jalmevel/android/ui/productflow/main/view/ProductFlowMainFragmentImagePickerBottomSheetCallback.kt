/*
 * Watches the image picker bottom sheet: sliding asks the held fragment to close its tooltip when
 * it is a PhotoPickerFragment, and hiding posts an editor-mode reset to the main fragment.
 */
package com.jalmevel.android.ui.productflow.main.view

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewAction
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment

class ProductFlowMainFragmentImagePickerBottomSheetCallback(
    private val fragment: Fragment?,
    private val mainFragment: ProductFlowMainFragment,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * A null fragment or any other fragment type makes sliding a no-op.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // close the photo picker tooltip while the sheet is moving
        if ((fragment as? PhotoPickerFragment) != null) {
            (fragment as PhotoPickerFragment).closeTooltip()
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the fully hidden state resets the mode; collapsed, expanded or dragging states
        // change nothing.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            mainFragment.postAction(ProductFlowMainViewAction.UpdateEditorMode(EditorMode.DefaultMode))
        }
    }
}
