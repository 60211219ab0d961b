/*
 * Declares what a free-trial paywall screen must support on top of ProductFlowView. It fills in
 * the header, badge, benefit and terms texts and sets the two call-to-action labels. It then
 * drives the outcomes: opening checkout with DeterminePaymentParams, a confirmation dialog, the
 * lite-versus-membership comparison, or closing.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import com.jalmevel.android.ui.base.ProductFlowView
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

interface FreeTrialPaywallView : ProductFlowView {
    fun setFreeTrialPaywallHeaderTitle(title: String)
    fun setFreeTrialPaywallHeaderSubtitle(subtitle: String)
    fun setFreeTrialPaywallHeaderSubtitlePrimary(subtitle: String)
    fun setContentBadgeTitle(title: String)
    fun setFreeTrialBenefitsList(freeTrialBenefits: List<MembershipPlan.FreeTrialBenefit>)
    fun setTermsAndConditionsTitle(title: String)
    fun formatTermsConditions(paidTrial: Boolean)

    fun setFreeTrialPaywallTryCta(text: String)
    fun setFreeTrialPaywallContinueCta(text: String)
    fun showCheckoutScreen(determinePaymentParams: DeterminePaymentParams)

    fun termsConditionsClicked()
    /**
     * Callers may omit every argument; the plan then defaults to null, the name to an empty string
     * and isRaf to false.
     */
    fun showConfirmationDialog(membershipPlan: MembershipPlan? = null,
                               name: String = "",
                               isRaf: Boolean = false)
    fun closeActivity(success: Boolean, shouldContinueFlow: Boolean = false,
                      clickedClosePaywall: Boolean = false)

    fun showLiteVsMembershipComparison(components: List<TnPremiumComponent>,paidTrialCostSimple:String? = null)
}
