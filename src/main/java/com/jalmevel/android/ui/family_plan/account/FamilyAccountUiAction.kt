/*
 * One-off events the account screen can trigger: show terms, start the invite flow, or edit a
 * chosen shared subscription.
 */
package com.jalmevel.android.ui.family_plan.account

import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

sealed class FamilyAccountUiAction {
    object ShowTermsAndConditions : FamilyAccountUiAction()
    object ShowInviteFlow : FamilyAccountUiAction()
    data class ShowEditFlow(val sharedSubscription: UserSubscription.SharedSubscriptions) : FamilyAccountUiAction()
}
