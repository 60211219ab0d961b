/*
 * Defines the closed set of events that the product-flow checkout screen hands to its view-state
 * layer as ViewAction values. Events with no payload are singleton objects. Events carrying a
 * choice, an id or an error are data classes, so they compare by value. Some events come from taps
 * and scrolls. Others report results of other flows, such as a payment method being created,
 * canceled or failed, or a gift picked in the gift flow. Because the hierarchy is sealed, a `when`
 * over it with no else branch must cover every subtype.
 */
package com.jalmevel.android.ui.productflow.checkout.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep

/**
 * Adding a subtype here stops any exhaustive `when` without an else branch from compiling until
 * the new case is handled.
 */
sealed class ProductFlowCheckoutViewAction : ViewAction {
    data class OpenCreditsUpsell(val options: AddCreditNewFragmentOptions) :
        ProductFlowCheckoutViewAction()

    /**
     * An object is a single instance, so two emissions of the same tap are equal and hold no
     * state.
     */
    object OnCostInfoClicked : ProductFlowCheckoutViewAction()

    data class OnReviewClicked(val stepTogo: ProductFlowStep) : ProductFlowCheckoutViewAction()
    object OnPromoCodeTapped : ProductFlowCheckoutViewAction()
    object OnAddGiftClicked : ProductFlowCheckoutViewAction()
    object OnExpandAboutOrderClicked : ProductFlowCheckoutViewAction()
    object OnExpandRecipientsClicked : ProductFlowCheckoutViewAction()
    /**
     * The code is nullable, so whatever handles this event has to cope with a missing code.
     */
    data class OnApplyPromoCodeTapped(val code: String?) : ProductFlowCheckoutViewAction()
    data class OnRecipientSelected(val recipientData: CheckoutUiBlockAttributeData.RecipientsAttributesData) : ProductFlowCheckoutViewAction()
    data class OnAddSomethingAttributeClicked(val type: CheckoutUiBlockAttributeData.AddSomethingAttributesData.AddSomethingType) : ProductFlowCheckoutViewAction()
    object OnEditPaymentMethodClicked : ProductFlowCheckoutViewAction()
    object OnEditRecipientsClicked : ProductFlowCheckoutViewAction()

    /**
     * Every field defaults to null, so OnEditPostageDateClicked() with no arguments is valid and
     * equals any other empty instance.
     */
    data class OnEditPostageDateClicked(
        val initialDeliveryDate: String? = null,
        val addressUuid: String? = null,
        val deliveryDate: String? = null,
    ) :
        ProductFlowCheckoutViewAction()

    object OnSeeAllGiftsTapped : ProductFlowCheckoutViewAction()
    object OnMembershipBannerClicked : ProductFlowCheckoutViewAction()
    object OnCreditBundlesMembershipClicked : ProductFlowCheckoutViewAction()

    data class OnPaymentMethodCreated(val methodUuid: String) : ProductFlowCheckoutViewAction()
    object OnPaymentMethodCanceled : ProductFlowCheckoutViewAction()
    /**
     * Data-class equality compares the throwable with its own equals, which for Throwable is
     * identity unless a subclass overrides it. Two failures are therefore equal only when they
     * hold the same error object.
     */
    data class OnPaymentMethodFailed(val throwable: Throwable) : ProductFlowCheckoutViewAction()

    data class OnGiftsListGiftTap(val gift: GiftUi) : ProductFlowCheckoutViewAction()
    data class OnGiftsListAddGiftTap(val gift: GiftUi) : ProductFlowCheckoutViewAction()
    object OnCheckoutGiftsBlockScrolled : ProductFlowCheckoutViewAction()
    data class OnGiftSelectedFromGiftFlow(val gift: GiftUi? = null) : ProductFlowCheckoutViewAction()
    data class OnUpSellAdded(val upSell: UpSellData) : ProductFlowCheckoutViewAction()
    object OnCheckoutScrolled : ProductFlowCheckoutViewAction()
    object OnReviewScrolled : ProductFlowCheckoutViewAction()
    data class OnContextualUpSellAddTapped(val contextualUpSellData: UpSellData) :
        ProductFlowCheckoutViewAction()

    data class OnContextualUpSellRemoveTapped(val contextualUpSellData: UpSellData) :
        ProductFlowCheckoutViewAction()

    object OnFlowerScheduledDeliveryAdded : ProductFlowCheckoutViewAction()
    object OnCompleteClicked : ProductFlowCheckoutViewAction()
    object OnSummaryMembershipUpsellClicked : ProductFlowCheckoutViewAction()

    /**
     * proceedPayment comes before the required bundleUuid, so keeping it at false needs a named
     * argument, as in OnCreditPackAdded(bundleUuid = id).
     */
    data class OnCreditPackAdded(val proceedPayment: Boolean = false, val bundleUuid: String) : ProductFlowCheckoutViewAction()
    data class OnPostageDateSelected(val postageDate: Long) : ProductFlowCheckoutViewAction()

    /**
     * @param selectedAddresses - updates the recipient selection
     */
    data class SaveSelectedAddresses(val selectedAddresses: Set<String> = mutableSetOf()):
        ProductFlowCheckoutViewAction()

    data class OnBeenReferredByFriendTapped(val url: String): ProductFlowCheckoutViewAction()

    /**
     * @param subscribedInFlow - did user subscribed in the flow
     */
    data class OnUpdatePaymentBlocks(val subscribedInFlow: Boolean = false):
        ProductFlowCheckoutViewAction()
}
