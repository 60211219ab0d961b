/*
 * A bundle callback that does nothing with the bundle it gets.
 */
package com.jalmevel.android.ui.credits.compose

object CreditBundleCellPreviewLambda : (CreditBundleUi) -> Unit {
    override fun invoke(bundle: CreditBundleUi) {}
}
