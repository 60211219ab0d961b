/*
 * Models every state and one-off event the checkout screen can receive, as one sealed hierarchy
 * that a consumer can match exhaustively with `when`. Success carries a PayScreenType plus the
 * optional state objects for the different screens. Other subclasses are commands or results such
 * as starting PayPal or Google Pay, adding a card, updating the checkout button or showing a
 * banner. Stateless events are singleton objects, and those that need data are data classes with
 * defaults, so callers set only the fields that differ.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.R
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.responses.add_on_products.GiftingRecipientData
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import java.io.Serializable
import java.math.BigDecimal

/**
 * Java serialization of any state only succeeds if every field type it holds is also Serializable;
 * otherwise it throws NotSerializableException at runtime.
 */
sealed class CheckoutUIState : Serializable {

    /**
     * The message is nullable but defaults to an empty string, so consumers may see either null or
     * "".
     */
    data class Loading(val message: String? = "") : CheckoutUIState()

    /**
     * The screen to show; only the state that matches screenType is read, the others stay null.
     */
    data class Success(
        val screenType: PayScreenType,
        val productFlowState: ProductFlowStates.ProductFlowState? = null,
        val freeTrialState: MembershipStates.FreeTrialState? = null,
        val incentiveOfferState: MembershipStates.IncentiveOfferState? = null,
        val buyingMembershipState: MembershipStates.BuyingMembershipState? = null,
        val buyingMembershipDiscountState: MembershipStates.BuyingMembershipDiscountState? = null,
        val manageMembershipState: MembershipStates.ManageMembershipState? = null,
        val downgradeMembershipState: MembershipStates.DowngradeMembershipState? = null,
        val changePeriodMembershipState: MembershipStates.ChangePeriodMembershipState? = null,
        val familyPlanState: MembershipStates.FamilyPlanState? = null,
        val giftingMembershipState: GiftingProductStates.GiftingMembership? = null,
        val giftingMembershipPaymentState: GiftingProductStates.GiftingMembershipPaymentChange? = null
    ) : CheckoutUIState()

    object SimplePaymentSuccessful : CheckoutUIState()

    /**
     * When show is false, the other fields are optional; lastCardUsed and selectedPaymentMethod
     * stay null unless the caller supplies them.
     */
    data class SwitchPaymentMethod(
        val show: Boolean,
        val isMembership: Boolean = false,
        val isChangePayment: Boolean = false,
        val lastCardUsed: PaymentMethod? = null,
        val selectedPaymentMethod: PaymentMethodViewModel? = null
    ) : CheckoutUIState()

    object MembershipPaymentSuccessful : CheckoutUIState()

    object DismissCheckout : CheckoutUIState()

    /**
     * By default, payAfterAddingCard is true, so a caller must pass false explicitly to add a card
     * without paying. The empty userMembershipId default is non-null, while giftingProductId and
     * promotionHandle may be null or empty.
     */
    data class AddPaymentMethod(
        val isPaymentChange: Boolean = false,
        val userMembershipId: String = "",
        val giftingProductId: String? = "",
        val giftingRecipientData: GiftingRecipientData? = null,
        val isGiftingChangePayment: Boolean = false,
        val promotionHandle: String? = "",
        val payAfterAddingCard: Boolean = true,
        val isUpdatingExpiredPayment: Boolean = false
    ) : CheckoutUIState()

    /**
     * The payload is nested and is not itself a CheckoutUIState, so it declares Serializable on
     * its own.
     */
    data class StartPayPalPayment(val data: PayPalPaymentData? = null) : CheckoutUIState() {
        // The total is a BigDecimal, and data-class equality uses BigDecimal.equals, which
        // compares scale. For example, 9.9 and 9.90 make two payloads unequal.
        data class PayPalPaymentData(
            val currencyCode: String,
            val total: BigDecimal,
            val numOfCredits: Int = 0,
            val braintreeToken: String,
            val isMembership: Boolean = false,
            val isChangePayment: Boolean = false,
            val isUpdatingExpiredPayment: Boolean = false,
            val isMembershipUpgrade: Boolean = false,
            val isGiftingMembership: Boolean = false,
            val isChangePaymentGifting: Boolean = false,
            val promotionHandle: String? = null,
            val giftingProduct: AddOnProduct? = null
        ) : Serializable
    }

    /**
     * Unlike the PayPal payload, this one has no isUpdatingExpiredPayment or isGiftingMembership
     * flag.
     */
    data class StartGooglePayPayment(val data: GooglePayPaymentData? = null) : CheckoutUIState() {
        data class GooglePayPaymentData(
            val currencyCode: String,
            val total: BigDecimal,
            val numOfCredits: Int = 0,
            val braintreeToken: String,
            val isMembership: Boolean = false,
            val isChangePayment: Boolean = false,
            val isMembershipUpgrade: Boolean = false,
            val giftingProduct: AddOnProduct? = null,
            val isChangePaymentGifting: Boolean = false,
            val promotionHandle: String? = null
        ) : Serializable
    }

    data class UpdateCheckoutButton(val checkoutButton: CheckoutButton) : CheckoutUIState()

    /**
     * The class extends CheckoutUIState yet also travels inside UpdateCheckoutButton. The icon has
     * no default and must always be given, and bgColor defaults to a color resource id.
     */
    data class CheckoutButton(
        val text: String = "",
        val icon: Int,
        val bgColor: Int = R.color.tn_purple,
        val isGooglePay: Boolean = false,
        val isPayingWithCard: Boolean = false
    ) : CheckoutUIState()

    /**
     * The exception is optional, so a Failure can be raised without a cause.
     */
    data class Failure(val exception: Throwable? = null) : CheckoutUIState()

    data class ShowErrorMessage(val message: String) : CheckoutUIState()

    data class ShowCheckoutBanner(val type: BannerType, val title: String, val description: String) :
        CheckoutUIState()

    object CompletelyHideBanner : CheckoutUIState()

    object GiftRedeemSuccessful : CheckoutUIState()

    /**
     * The type is carried by ShowCheckoutBanner, separately from the CompletelyHideBanner event.
     */
    enum class BannerType {
        BANNER_HIDE, BANNER_PREMIUM_OFFER
    }

    enum class PayScreenType {
        PRODUCT_FLOW_VIEW,
        MEMBERSHIP_FLOW_VIEW,
        MEMBERSHIP_DISCOUNT_FLOW_VIEW,
        MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2,
        INCENTIVE_FLOW_VIEW,
        MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW,
        MANAGE_MEMBERSHIP_DOWNGRADE_VIEW,
        MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW,
        FREE_TRIAL_FLOW_VIEW,
        RAF_FREE_TRIAL_FLOW_VIEW,
        FREE_TRIAL_FLOW_VIEW_V2,
        FREE_TRIAL_FLOW_VIEW_V3_FLOATING,
        FREE_TRIAL_FLOW_VIEW_V4_FLOATING,
        BUYING_CREDITS_VIEW,
        PROGRESS_VIEW,
        PAYMENT_CHANGE,
        MEMBERSHIP_PAYMENT_FAILURE_UPDATE,
        MEMBERSHIP_GIFTING_PAYMENT_CHANGE,
        MEMBERSHIP_GIFTING,
        FAMILY_PLAN;

        /**
         * The property is true for exactly five of the screen types, all of them free-trial
         * variants. For example, FREE_TRIAL_FLOW_VIEW_V4_FLOATING gives true and
         * INCENTIVE_FLOW_VIEW gives false. A new trial screen type returns false here until it is
         * added to this check.
         */
        val isTrialPaymentScreen: Boolean
            get() {
                return this == FREE_TRIAL_FLOW_VIEW || this == RAF_FREE_TRIAL_FLOW_VIEW
                        || this == FREE_TRIAL_FLOW_VIEW_V2
                        || this == FREE_TRIAL_FLOW_VIEW_V3_FLOATING
                        || this == FREE_TRIAL_FLOW_VIEW_V4_FLOATING
            }
    }

}
