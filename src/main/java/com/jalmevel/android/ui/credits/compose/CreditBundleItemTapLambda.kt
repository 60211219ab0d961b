/*
 * Turns a tapped bundle into an onBundleItemTapped action posted to the held view model.
 */
package com.jalmevel.android.ui.credits.compose

class CreditBundleItemTapLambda(
    private val viewModel: CreditBundlesViewModel
) : (CreditBundleUi) -> Unit {

    override fun invoke(bundle: CreditBundleUi) {
        viewModel.postAction(CreditBundlesUiAction.onBundleItemTapped(bundle))
    }
}
