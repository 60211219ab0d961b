/*
 * Runnable calling one of four PhotoPickerFragment actions, chosen by an integer code.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

internal class PickerRunnable(
    private val fragment: PhotoPickerFragment,
    private val classId: Int
) : Runnable {

    override fun run() {
        // Codes outside 0 to 2, negatives included, fall to the layouts manager branch.
        when (classId) {
            0 -> fragment.onImageSelectedListener?.onImageSelectedListener()
            1 -> fragment.closeFiltersAndDispatchFiltersSelected()
            2 -> fragment.closeBordersAndDispatchBordersSelected()
            else -> fragment.closeLayoutsManagerAndNotifySelected()
        }
    }
}
