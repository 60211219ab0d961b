/*
 * Defines the closed set of actions the member tab can ask its UI layer to perform, such as
 * starting screens, opening dialogs or cancelling a membership. Each subtype is either a
 * parameterless singleton object or a class carrying the data that action needs, so a `when` over
 * the sealed type can be exhaustive.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

sealed class MemberTabUiActions {
    object StartTermsConditionsActivity : MemberTabUiActions()
    /**
     * A plain class rather than a data class, so two instances holding the same component compare
     * unequal.
     */
    class StartComponentInfoDialog(val component: TnPremiumComponent) : MemberTabUiActions()
    data class StartCheckoutFragment(val params: DeterminePaymentParams) : MemberTabUiActions()
    data class ShowReactivateSuccessDialog(val showPaymentMethods: Boolean) : MemberTabUiActions()
    data class ShowWebCancelDialog(val contactMode: Boolean) : MemberTabUiActions()
    data class ShowPendingDowngradeDialog(val title: String = "", val description: String = "") : MemberTabUiActions()
    object StartPostcardFlow : MemberTabUiActions()
    object StartCreditsScreen : MemberTabUiActions()
    object StartFamilyAccountActivity : MemberTabUiActions()
    object StartPastPurchasesActivity : MemberTabUiActions()
    object StartFaqActivity : MemberTabUiActions()
    object ShowReactivateDialog : MemberTabUiActions()
    /**
     * A separate object from ShowReactivateDialog, so a handler can tell which entry point
     * requested reactivation.
     */
    object ShowReactivateDialogFromPaymentMethods : MemberTabUiActions()
    data class StartManageMyMembershipScreen(val options: MembershipActivityOptions) : MemberTabUiActions()
    object CancelMembership : MemberTabUiActions()
}
