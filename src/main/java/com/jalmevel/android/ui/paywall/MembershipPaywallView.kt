/*
 * A membership paywall screen implements this on top of ProductFlowView. It receives plan sets,
 * components and benefits to display, and it shows the confirmation, cancel and exit dialogs. It
 * also reports component and terms clicks, and either starts checkout or closes itself with a
 * success flag.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.ui.base.ProductFlowView
import com.jalmevel.android.ui.dialogs.TrialCancelationEmailBuilder
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

interface MembershipPaywallView: ProductFlowView {

    fun sendCancelationEmail(email: TrialCancelationEmailBuilder)

    fun setMembershipComponents(components: List<TnPremiumComponent>)
    fun setMembershipBenefitsList(membershipBenefits: List<MembershipPlan.FreeTrialBenefit>)

    /**
     * The promotion defaults to null, so callers can show the dialog without one.
     */
    fun showConfirmationDialog(promotion: Promotion? = null)

    /**
     * userSubscription may be null, and cancel permission is passed separately as isAllowedCancel.
     */
    fun showCancelDialog(userSubscription: UserSubscription?, isAllowedCancel: Boolean)

    fun showExitDialog()

    fun closeActivity(success: Boolean)

    fun membershipComponentClicked(membershipComponent: TnPremiumComponent)

    fun membershipTermsConditionsClicked()

    fun setMembershipPlanSets(planSets: List<PlanSetModel>)

    fun showExitButton(show: Boolean)

    fun startCheckout(determinePaymentParams: DeterminePaymentParams)

    fun vibrate()

}
