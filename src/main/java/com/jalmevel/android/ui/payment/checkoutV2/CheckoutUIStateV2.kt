package com.jalmevel.android.ui.payment.checkoutV2

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState

/**
 * Being sealed, every subtype is declared here, so an exhaustive when over this type stops
 * compiling until a new state is handled. Success reuses CheckoutUIState.PayScreenType from the
 * older checkout package, so changing that enum affects both screens. CheckoutButton is itself a
 * subtype: it can be emitted directly as a state, or wrapped in UpdateCheckoutButton. Its buttonIcon has
 * no default, so every button must supply a drawable resource, while bgColor holds a color
 * resource id rather than a resolved color.
 */
sealed class CheckoutUIStateV2 : ViewState {
    /**
     * Indicates that nothing has changed.
     */
    object RevertViewState : CheckoutUIStateV2()

    /**
     * Shows a loading indicator layered on top of other states when needed.
     * Message can be shown if needed.
     */
    data class Loading(val message: String? = "") : CheckoutUIStateV2()

    /**
     * Setup and render the checkout screen UI with the payment screen type and other available
     * states depending on the payment screen type.
     */
    data class Success(
        val screenType: CheckoutUIState.PayScreenType,
        val familyPlanState: MembershipStatesV2.FamilyPlanState? = null,
        val buyingMembershipDiscountState: MembershipStatesV2.BuyingMembershipDiscountState? = null,
        val giftingMembershipPaymentState: GiftingProductStatesV2.GiftingMembershipPaymentChange? = null,
        val giftingMembershipState: GiftingProductStatesV2.GiftingMembership? = null,
        val buyingMembershipState: MembershipStatesV2.BuyingMembershipState? = null,
        val manageMembershipState: MembershipStatesV2.ManageMembershipState? = null,
        val downgradeMembershipState: MembershipStatesV2.DowngradeMembershipState? = null,
        val changePeriodMembershipState: MembershipStatesV2.ChangePeriodMembershipState? = null,
        val incentiveOfferState: MembershipStatesV2.IncentiveOfferState? = null,
        val freeTrialState: MembershipStatesV2.FreeTrialState? = null,
        val productFlowState: ProductFlowStatesV2.ProductFlowState? = null
    ) : CheckoutUIStateV2()

    /**
     * Update the checkout screen button UI.
     */
    data class UpdateCheckoutButton(val checkoutButton: CheckoutButton) : CheckoutUIStateV2()

    /**
     * Update the checkout banner.
     */
    data class ShowCheckoutBanner(
        val type: BannerType,
        val title: String,
        val description: String
    ) : CheckoutUIStateV2()

    /**
     * Hide the banner completely.
     */
    object CompletelyHideBanner : CheckoutUIStateV2()

    /**
     * Notify that membership payment has been successful.
     */
    object MembershipPaymentSuccessful : CheckoutUIStateV2()

    /**
     * Notify that gift redemption has been successful.
     */
    object GiftRedeemSuccessful : CheckoutUIStateV2()

    /**
     * Notify that non-membership payment has been successful.
     * Does not apply to gift redemption.
     */
    data class SimplePaymentSuccessful(val transactionId: String? = null) : CheckoutUIStateV2()

    /**
     * Notify that an error has occurred in checkout.
     */
    data class Failure(val exception: Throwable? = null) : CheckoutUIStateV2()

    /**
     * Dismiss and close the checkout screen.
     */
    object DismissCheckout : CheckoutUIStateV2()

    /**
     * Updates the checkout screen payment method UI.
     */
    data class SwitchPaymentMethod(
        val show: Boolean,
        val isMembership: Boolean = false,
        val isChangePayment: Boolean = false,
        val lastCardUsed: PaymentMethod? = null,
        val selectedPaymentMethod: PaymentMethodViewModel? = null,
        val dismissCheckoutIfNoneSelected: Boolean = false
    ) : CheckoutUIStateV2()

    /**
     * Checkout button class for rendering button states. Contains text, icon and
     * other info to properly render the checkout button states.
     */
    data class CheckoutButton(
        val buttonCaption: String = "",
        @DrawableRes val buttonIcon: Int,
        val bgColor: Int = R.color.tn_purple,
        val isGooglePay: Boolean = false,
        val isPayingWithCard: Boolean = false,
        val buttonTextColor: Int = R.color.white,
        val buttonHasBorder: Boolean = false,
        val isDefaultPaymentMethod: Boolean = false
    ) : CheckoutUIStateV2()

    /**
     * This enum is nested here but does not extend CheckoutUIStateV2, so it is never a state on
     * its own and only travels inside ShowCheckoutBanner. Any exhaustive when over it must handle
     * each new value.
     */
    enum class BannerType {
        /**
         * Hides the banner, used for existing members.
         */
        BANNER_HIDE,

        /**
         * This is used for users who haven't bought membership yet.
         */
        BANNER_PREMIUM_OFFER
    }
}
