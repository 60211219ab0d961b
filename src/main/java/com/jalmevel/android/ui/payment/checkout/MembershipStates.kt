/*
 * Models the screen states of the membership checkout flow as one closed set of data holders, one
 * per kind of offer or membership change. Each state carries the text and resources to render,
 * plus a CheckoutUIState.CheckoutButton that has no default in any variant, so every construction
 * site must supply it. Because the hierarchy is sealed and Serializable, consumers can switch over
 * it exhaustively with when and can pass states wherever a Serializable value is expected.
 */
package com.jalmevel.android.ui.payment.checkout

import android.text.Spanned
import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.ui.paywall.PlanBenefit
import com.jalmevel.android.utils.toSpanned
import java.io.Serializable

/**
 * Subclasses can only be declared here, so a when over MembershipStates with no else branch stops
 * compiling after a new state is added, until that state is handled.
 */
@Suppress("MaxLineLength")
sealed class MembershipStates : Serializable {
    /**
     * Text fields default to empty strings and the body to an empty Spanned, so a state built with
     * only the button renders blank content rather than null.
     */
    data class IncentiveOfferState(
        @DrawableRes val checkoutHeaderColor: Int = R.drawable.payment_screen_header_silver,
        val checkoutTitle: String = "",
        val checkoutReward: String = "",
        val checkoutBody: Spanned = "".toSpanned(),
        val checkoutBenefits: List<PlanBenefit> = emptyList(),
        val checkoutCtaText: String = "",
        val checkoutFooterTitle: String = "",
        val checkoutFooterSubtitle: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : MembershipStates()

    /**
     * Kotlin evaluates the plans default on each call, so every instance gets its own ArrayList,
     * but copy() passes the same list reference to the new state, so a mutation through either one
     * is seen by both.
     */
    data class FreeTrialState(
        val plans: MutableList<MembershipPlan> = ArrayList(),
        val checkoutTitle: String = "",
        val checkoutSubtitle: String = "",
        val checkoutBody: Spanned = "".toSpanned(),
        val checkoutFooterTitle: String = "",
        val checkoutFooterSubtitle: String = "",
        val checkoutFooterSubtitlePrice: String = "",
        val checkoutPaymentMethod: String = "",
        val checkoutPaymentMethodsChange: String = "",
        val checkoutFooterHeaderPrice: String = "",
        val checkoutPlansTitle: String = "",
        val checkoutShowPlansCta: String = "",
        val checkoutTreeText: String = "",
        val checkoutCtaText: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : MembershipStates()

    data class FamilyPlanState(
        val plans: MutableList<MembershipPlan> = ArrayList(),
        val checkoutTitle: String = "",
        val checkoutBody: Spanned = "".toSpanned(),
        val checkoutPlansTitle: String = "",
        val checkoutTreeText: String = "",
        val checkoutFooterSubtitle: String = "",
        val checkoutFooterSubtitlePrice: String = "",
        val checkoutFooterSubtitleMonthlyPrice: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : MembershipStates()

    /**
     * Holds two title and subtitle pairs for the discount, a plain pair and a V3 pair, side by
     * side; nothing in this class chooses between them.
     */
    data class BuyingMembershipDiscountState(
        val checkoutTitle: String = "",
        val checkoutSubtitle: String = "",
        val checkoutMembershipDiscountTitle: String = "",
        val checkoutMembershipDiscountSubtitle: String = "",
        val checkoutMembershipDiscountTitleV3: String = "",
        val checkoutMembershipDiscountSubtitleV3: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : MembershipStates()

    /**
     * Unlike its siblings, this state types checkoutBody as a plain String, so it carries no span
     * styling.
     */
    data class BuyingMembershipState(
        val plans: MutableList<MembershipPlan> = ArrayList(),
        @DrawableRes val checkoutHeaderColor: Int = R.drawable.payment_screen_header_silver,
        val checkoutTitle: String = "",
        val checkoutBody: String = "",
        val checkoutCtaText: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : MembershipStates()

    data class ManageMembershipState(
        val plans: MutableList<MembershipPlan> = ArrayList(),
        @DrawableRes val checkoutHeaderColor: Int = R.drawable.payment_screen_header_silver,
        val checkoutTitle: String = "",
        val checkoutReward: String = "",
        val checkoutBody: Spanned = "".toSpanned(),
        val checkoutCtaText: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : MembershipStates()

    /**
     * checkoutBenefits has no default and must be passed, while the header icon defaults to -1
     * rather than to a drawable resource.
     */
    data class ChangePeriodMembershipState(
        @DrawableRes val checkoutHeaderIconRes: Int = -1,
        val checkoutTitle: String = "",
        val checkoutBenefits: List<PlanBenefit>,
        val checkoutFooterTitle: String = "",
        val checkoutFooterSubtitle: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : MembershipStates()

    /**
     * Has the same fields as ChangePeriodMembershipState, but as a separate type, so a when can
     * tell a downgrade from a period change.
     */
    data class DowngradeMembershipState(
        @DrawableRes val checkoutHeaderIconRes: Int = -1,
        val checkoutTitle: String = "",
        val checkoutBenefits: List<PlanBenefit>,
        val checkoutFooterTitle: String = "",
        val checkoutFooterSubtitle: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton
    ) : MembershipStates()
}
