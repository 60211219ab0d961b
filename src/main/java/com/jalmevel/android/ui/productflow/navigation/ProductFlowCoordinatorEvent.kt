/*
 * Defines the closed set of navigation and UI requests that the product flow sends to a
 * coordinator as `CoordinatorEvent` values. Subtypes without a payload are singletons, and the
 * others are data classes carrying the inputs a step needs, such as an order UUID, a flow step,
 * dialog data or address-book options. Several events also carry a callback, listener or result
 * receiver so that the handling side can report back to the code that sent the event.
 */
package com.jalmevel.android.ui.productflow.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog
import com.jalmevel.android.views.stickersView.enities.TextStickerData

/**
 * Because the class is sealed, a `when` over these events can cover every subtype without an
 * `else` branch.
 */
sealed class ProductFlowCoordinatorEvent : CoordinatorEvent {
    /**
     * `data object` gets a generated `toString` that prints its name, while the plain `object`
     * subtypes below keep the default identity-based `toString`; both kinds are singletons.
     */
    data object StartProductFlow : ProductFlowCoordinatorEvent()
    data class RestartProductFlow(val orderUuid: String) : ProductFlowCoordinatorEvent()
    /**
     * With both defaults, `FinishProductFlow()` carries no deeplink and `refreshOrders` is false.
     */
    data class FinishProductFlow(val deeplink: String? = null, val refreshOrders: Boolean = false) : ProductFlowCoordinatorEvent()
    data class MoveToFlowStep(val step: ProductFlowStep) : ProductFlowCoordinatorEvent()

    /**
     * Only `success` is required: `ClosePayWall(true)` has `shouldContinueFlow` and
     * `clickedClosePayWall` set to false and `goTo` set to null.
     */
    data class ClosePayWall(
        val success: Boolean,
        val shouldContinueFlow: Boolean = false,
        val clickedClosePayWall: Boolean = false,
        val goTo: String? = null
    ) : ProductFlowCoordinatorEvent()

    data class StartMembershipPaywall(val invokeSource: SubscriptionInvokeSource? = null) : ProductFlowCoordinatorEvent()
    data class PaymentMethodPicker(val isMembershipFlow: Boolean, val listener: PaymentMethodPickerFragment.PaymentMethodListener? = null) : ProductFlowCoordinatorEvent()

    data class OpenStickerEdit(val introDialog: Boolean = true) : ProductFlowCoordinatorEvent()
    data class OpenStampEdit(val introDialog: Boolean = true) : ProductFlowCoordinatorEvent()
    /**
     * Data-class equality compares the listener by `equals`, so two events holding different
     * listener instances are not equal.
     */
    data class OpenPremiumFeatureDialog(val type: String, val doNext: PremiumFeatureDialog.OnDialogDismissListener) : ProductFlowCoordinatorEvent()
    object OpenTextStickerEdit : ProductFlowCoordinatorEvent()
    object OpenCaptionEdit : ProductFlowCoordinatorEvent()
    object OpenMessageEdit : ProductFlowCoordinatorEvent()
    object OpenAddMapDialog : ProductFlowCoordinatorEvent()
    object OpenShipmentMethodsPicker : ProductFlowCoordinatorEvent()

    object StartHandwritingScanner : ProductFlowCoordinatorEvent()
    /**
     * The lambda is compared by reference in `equals`, so two otherwise identical explainer events
     * with separate lambdas are not equal.
     */
    data class StartHandwritingScannerExplainer(val onPositiveTap: () -> Unit) : ProductFlowCoordinatorEvent()
    data class ShowRemoveHandwritingDialog(val onPositiveTap: () -> Unit) : ProductFlowCoordinatorEvent()
    /**
     * `tapCallback` defaults to null, so a dialog can be requested without any tap handling.
     */
    data class ShowDialog(
            val dialogData: DialogData,
            val tapCallback: ((DialogTap) -> Unit)? = null,
    ) : ProductFlowCoordinatorEvent()

    data class EnableControls(val shouldEnable: Boolean) : ProductFlowCoordinatorEvent()

    /**
     * `resultReceiver` is the way the opened picker's outcome reaches the requester, and
     * `position` and `isAutoOpen` go with it.
     */
    data class OpenProductFlowPicker(
        val position: Int,
        val resultReceiver: ProductFlowCoordinator.ResultReceiver,
        val isAutoOpen: Boolean
    ): ProductFlowCoordinatorEvent()

    data class StartAddressBookFlow(val options: AddressBookOptions, val forceMain: Boolean = false) :
        ProductFlowCoordinatorEvent()

    data class OpenCreditUpsell(
        val proceedPayment: Boolean = false
    ) : ProductFlowCoordinatorEvent()

    data class StartAddressBookForm(
        val options: AddressFormViewModel.AddressFormOptions
    ) : ProductFlowCoordinatorEvent()

    data class OnOrderCreated(val isExisting: Boolean = false) : ProductFlowCoordinatorEvent()

    object StartHandwritingFlow : ProductFlowCoordinatorEvent()
    data class StartGiftingFlow(val gift: GiftUi? = null) :
        ProductFlowCoordinatorEvent()

    data class ControlClicked(val event: AnalyticsConstants.Events.ProductFlow.ControlEvent) : ProductFlowCoordinatorEvent()
    data class SetEditorMode(val mode: EditorMode) : ProductFlowCoordinatorEvent()
    data class UpdateTextStickerEditor(val data: TextStickerData) : ProductFlowCoordinatorEvent()

    data object StartShareImageIntent : ProductFlowCoordinatorEvent()
    object ShowScheduledFlowerDeliveryDialog : ProductFlowCoordinatorEvent()
    object OpenDevicePhotoPicker : ProductFlowCoordinatorEvent()
    object ChoosePhotoClicked : ProductFlowCoordinatorEvent()

    /**
     * Each field defaults to null, so `SetCoordinatorParam(userHadRemovedGift = true)` sends only
     * that value and leaves the other two null.
     */
    data class SetCoordinatorParam(
        val userHadRemovedGift: Boolean? = null,
        val recipientHasGiftsAvailable: Boolean? = null,
        val isShowingFeatureHighlight: Boolean? = null
    ) : ProductFlowCoordinatorEvent()
}
