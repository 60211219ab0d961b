/*
 * Each call passes the activity binding's vBlackFg1 view to the listener; the cast throws unless
 * that binding is an ActivityProductFlowBinding.
 */
package com.jalmevel.android.ui.productflow.main.view

import android.view.View
import com.jalmevel.android.databinding.ActivityProductFlowBinding
import com.jalmevel.android.ui.productflow.ProductFlowActivity

internal class ProductFlowMainFragmentOverlayAction(
    private val listener: (View) -> Unit,
    private val activity: ProductFlowActivity,
) : () -> Unit {
    override operator fun invoke() {
        listener.invoke((activity.binding as ActivityProductFlowBinding).vBlackFg1)
    }
}
