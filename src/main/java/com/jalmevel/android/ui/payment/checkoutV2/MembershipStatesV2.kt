/*
 * Holds, as immutable data, the content for several checkout screen variants: titles, bodies, plan
 * lists, benefits, footer texts and resource ids. A caller builds one subclass of the sealed base
 * and the screen reads its fields. Because the hierarchy is sealed, a `when` over it can be
 * exhaustive without an else branch. Every variant requires a CheckoutButton. Text fields default
 * to empty, so callers set only the fields that apply.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import android.text.Spanned
import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutUIStateV2.CheckoutButton
import com.jalmevel.android.ui.paywall.PlanBenefit
import com.jalmevel.android.utils.toSpanned
import java.io.Serializable

/**
 * The base implements java.io.Serializable, so subclasses can travel through serialization-based
 * channels as long as each field value is itself serializable.
 */
sealed class MembershipStatesV2 : Serializable {

    /**
     * As data classes, these states compare by field values, so two states built with the same
     * content are equal.
     */
    data class BuyingMembershipState(
        val plans: List<MembershipPlan> = arrayListOf(),
        val checkoutHeaderColor: Int = R.drawable.payment_screen_header_silver,

        val checkoutTitle: String = "",
        val checkoutBody: String = "",
        val checkoutCtaText: String = "",

        val checkoutButton: CheckoutButton
    ) : MembershipStatesV2()

    /**
     * The V3 title and subtitle sit beside the plain discount texts as separate fields, and all of
     * them default to empty.
     */
    data class BuyingMembershipDiscountState(
        val checkoutTitle: String = "",
        val checkoutSubtitle: String = "",
        val checkoutMembershipDiscountTitle: String = "",
        val checkoutMembershipDiscountSubtitle: String = "",
        val checkoutMembershipDiscountTitleV3: String = "",
        val checkoutMembershipDiscountSubtitleV3: String = "",

        val checkoutButton: CheckoutButton
    ) : MembershipStatesV2()

    data class ChangePeriodMembershipState(
        @DrawableRes val checkoutHeaderIconRes: Int = -1,
        val checkoutTitle: String = "",

        val checkoutBenefits: List<PlanBenefit>,

        val checkoutFooterTitle: String = "",
        val checkoutFooterSubtitle: String = "",

        val checkoutButton: CheckoutButton
    ) : MembershipStatesV2()

    /**
     * Has the same fields as ChangePeriodMembershipState, but as a separate type it is never equal
     * to it and gets its own `when` branch.
     */
    data class DowngradeMembershipState(
        @DrawableRes val checkoutHeaderIconRes: Int = -1,
        val checkoutTitle: String = "",

        val checkoutBenefits: List<PlanBenefit>,

        val checkoutFooterTitle: String = "",
        val checkoutFooterSubtitle: String = "",

        val checkoutButton: CheckoutButton
    ) : MembershipStatesV2()

    data class FamilyPlanState(
        val plans: List<MembershipPlan> = arrayListOf(),
        val checkoutTitle: String = "",
        val checkoutBody: Spanned = "".toSpanned(),
        val checkoutPlansTitle: String = "",
        val checkoutTreeText: String = "",

        val checkoutFooterSubtitle: String = "",
        val checkoutFooterSubtitlePrice: String = "",
        val checkoutFooterSubtitleMonthlyPrice: String = "",

        val checkoutButton: CheckoutButton
    ) : MembershipStatesV2()

    /**
     * Carries the largest set of fields of these states, covering the plan list, payment method
     * texts and several footer price texts.
     */
    data class FreeTrialState(
        val plans: List<MembershipPlan> = arrayListOf(),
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
        val checkoutButton: CheckoutButton
    ) : MembershipStatesV2()

    data class IncentiveOfferState(
        val checkoutHeaderColor: Int = R.drawable.payment_screen_header_silver,
        val checkoutTitle: String = "",
        val checkoutReward: String = "",
        val checkoutBody: Spanned = "".toSpanned(),
        val checkoutBenefits: List<PlanBenefit> = listOf(),
        val checkoutCtaText: String = "",
        val checkoutFooterTitle: String = "",
        val checkoutFooterSubtitle: String = "",
        val checkoutButton: CheckoutButton
    ) : MembershipStatesV2()

    /**
     * Shares the header, reward, body and CTA fields with IncentiveOfferState, and adds a plan
     * list.
     */
    data class ManageMembershipState(
        val plans: List<MembershipPlan> = arrayListOf(),
        val checkoutHeaderColor: Int = R.drawable.payment_screen_header_silver,
        val checkoutTitle: String = "",
        val checkoutReward: String = "",
        val checkoutBody: Spanned = "".toSpanned(),
        val checkoutCtaText: String = "",
        val checkoutButton: CheckoutButton
    ) : MembershipStatesV2()
}
