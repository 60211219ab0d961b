/*
 * Calls showOverlayOnControlsForGcInsideHighlight(false), and the fragment must be a
 * ProductFlowMainFragment or the cast throws.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.fragment.app.Fragment

import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment

class ShowOverlayOnControlsAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        (fragment as ProductFlowMainFragment).showOverlayOnControlsForGcInsideHighlight(false)
    }
}
