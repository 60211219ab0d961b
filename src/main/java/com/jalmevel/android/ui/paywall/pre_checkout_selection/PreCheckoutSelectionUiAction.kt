/*
 * Actions the selection screen turns into a result: membership or pay-as-you-go chosen.
 */
package com.jalmevel.android.ui.paywall.pre_checkout_selection

sealed class PreCheckoutSelectionUiAction {
    object MembershipSelectionClicked : PreCheckoutSelectionUiAction()
    object PayAsGoSelectionClicked : PreCheckoutSelectionUiAction()
}
