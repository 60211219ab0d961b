/*
 * Contract that a membership management screen implements on top of ProductFlowView, so
 * presentation code can drive it. The caller fills in plan sets, premium components and header
 * colours, and opens checkout with payment parameters. It also steps the screen through a
 * cancellation flow of offers, reasons, benefits and credits screens, plus confirmation, email and
 * result dialogs. The interface sets no call order; each method is a command to the screen.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.ui.base.ProductFlowView
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.dialogs.CancellationOtherReasonEmailBuilder
import com.jalmevel.android.ui.dialogs.TrialCancelationEmailBuilder
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

interface ManageMembershipView : ProductFlowView {

    fun setMembershipPlanSets(planSets: List<PlanSetModel>)

    fun showUpgradeScreen()

    /**
     * isDowngrading is nullable, so implementations must handle a third, unknown case as well as
     * true and false.
     */
    fun showConfirmationDialog(previousPlan: MembershipPlan, changingBillingPeriod: Boolean, isDowngrading: Boolean?)

    fun showDowngradeConfirmationDialog(activePlan: MembershipPlan)

    fun startCheckoutScreen(determinePaymentParams: DeterminePaymentParams)

    /**
     * startPc defaults to false, so callers that pass only success get the false case.
     */
    fun closeActivity(success: Boolean, startPc: Boolean = false)

    fun startInAppCancellation()

    /**
     * Like the other cancellation screen methods, this takes a show flag plus nullable options, so
     * implementations must accept a null options object.
     */
    fun showCancellationOffersScreen(show: Boolean, options: CancellationOffersFragmentOptions?)

    fun showCancellationReasonsScreen(show: Boolean, options: CancellationReasonsFragmentOptions?)

    fun showCancellationBottomSheetScreen(show: Boolean, options: CancellationBenefitsFragmentOptions?)

    fun removeCancellationBottomSheet()

    fun setMembershipComponents(components: List<TnPremiumComponent>)

    fun setHeader(membershipTabHeaderBg: Int, textColor: Int)

    fun showExitButton(show: Boolean)

    fun cancellationRequestFailed()

    fun showCancelOnDesktopDialog()

    fun showCancelDialog(userSubscription: UserSubscription?, isAllowedCancel: Boolean)

    fun membershipTermsConditionsClicked()

    fun showExitDialog()

    fun membershipComponentClicked(membershipComponent: TnPremiumComponent)

    fun vibrate()

    fun showCancellationCreditsScreen(show: Boolean, options: AddCreditNewFragmentOptions?)

    fun showCancellationFlowSuccess()

    fun sendCancelationEmail(email: TrialCancelationEmailBuilder)

    fun sendCancellationReasonEmail(email: CancellationOtherReasonEmailBuilder)

    fun showCancellationDialog()

    fun creditBoughtSuccess()

    fun showChangeBillingPeriodSuccessDialog(previousPlan: MembershipPlan, monthlyToYearly: Boolean)
}
