/*
 * Adapts a Runnable into the premium dialog's dismiss listener, running it on each onDismiss call.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog

private class ProductFlowMainViewModelPostActionListener(
    private val showPicker: Runnable,
) : PremiumFeatureDialog.OnDialogDismissListener {
    override fun onDismiss() {
        showPicker.run()
    }
}
