/*
 * Lists the user actions the membership tab can report, all payload-free singletons, sealed so
 * that a when over them can cover every case without an else branch.
 */
package com.jalmevel.android.ui.member_tab.compose.viewstate

import com.jalmevel.android.core.base.viewmodel.UiAction

sealed class MembershipTabUiAction : UiAction {
    data object OnBackFromCancellationFlow : MembershipTabUiAction()
    data object OnManageMembershipTapped : MembershipTabUiAction()
    data object OnTopUpTapped : MembershipTabUiAction()
    data object OnSendCardTapped : MembershipTabUiAction()
    data object OnFaqTapped : MembershipTabUiAction()
    data object OnTcsTapped : MembershipTabUiAction()
    data object OnResumePlanTapped : MembershipTabUiAction()
    data object OnPaymentMethodTapped : MembershipTabUiAction()
}
