/*
 * User inputs of the credit upsell screen, passed to CreditUpsellViewModel.postAction. Only
 * OnBundleSelected carries data: the bundle to highlight.
 */
package com.jalmevel.android.ui.credits.upsell.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.credits.compose.CreditBundleUi

sealed class CreditUpsellViewAction: ViewAction {
    object OnAddClicked: CreditUpsellViewAction()

    object OnCloseClicked: CreditUpsellViewAction()

    data class OnBundleSelected(val bundle: CreditBundleUi): CreditUpsellViewAction()

    object OnMembershipClick: CreditUpsellViewAction()
}
