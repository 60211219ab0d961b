/*
 * Wraps a tab view update as a Runnable so it can be run later.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import com.google.android.material.tabs.TabLayout

class PhotoPickerFragmentTabRunnable(
    private val fragment: PhotoPickerFragment,
    private val view: TabLayout.TabView,
    private val text: String,
    private val variant: Int
) : Runnable {
    override fun run() {
        // variant selects which of the fragment's tab view callbacks runs
        when (variant) {
            // Only 0 picks updateTabView. Any other value, such as 1 or -1, goes to
            // updateSelectedTabView, and both calls get the same view and text.
            0 -> fragment.updateTabView(view, text)
            else -> fragment.updateSelectedTabView(view, text)
        }
    }
}
