/*
 * Declares the screen operations an order-summary presenter drives through presenter.view():
 * confirmation and result dialogs, activity and email launches, edit, copy and draft actions, and
 * loading and toast feedback. It extends ProductFlowView, so an implementation must also meet that
 * contract. Several dialog methods take a callback for one of their buttons, so the presenter
 * keeps the follow-up logic and the view only shows the dialog.
 */
package com.jalmevel.android.ui.history.order_summary.base

import android.content.DialogInterface

import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.base.ProductFlowView
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent

interface BaseSummaryView : ProductFlowView {
    fun showResendProductDialog(positiveButtonClickListener: () -> Unit)
    /**
     * failureReason defaults to empty. ResendCardAction passes the text "Shipment already resent"
     * only for that exact error message, and it leaves the default for every other outcome.
     */
    fun showResendShipmentResultDialog(successful: Boolean, failureReason: String = "")
    fun showCancelCardsOrderDialog(negativeButtonClickListener: () -> Unit)
    fun showCancelCardsOrderResultDialog(canceledSuccessfully: Boolean)
    fun startEditAddressActivity(formOptions: AddressFormViewModel.AddressFormOptions)
    fun showEditAddressFailDialog(positiveButtonClickListener: () -> Unit)
    fun startContactUsEmailIntent(cardId: String)
    fun showCancelSingleProductOrderDialog(productName: String, negativeButtonClickListener: () -> Unit)
    fun showCancelSingleProductResultDialog(productName: String, recipientAddress: AddressUi, canceledSuccessfully: Boolean)
    fun whereIsMyOrder(event: HistoryCTAEvent)
    fun reportOrderIssue(orderUuid: String, prodType: Consumable)
    fun orderNotAsExpectedDialog()
    fun orderDidntArriveDialog()
    fun startErrorDialog(message: Int)
    fun finishActivity()
    fun showChangeFrameColourDialog(chosenColor: String, positiveButtonClickListener: () -> Unit)
    fun editGreetingCard(order: GreetingCardOrder, cardId: String)
    fun editPostcard(order: PostcardOrder, cardId: String)
    fun showUpdateOrderDialog(show: Boolean)
    fun showDeleteDraftDialog(positiveButtonClickListener: () -> Unit)
    fun copyProduct(event: HistoryCTAEvent, productHandle: String? = null)
    fun closeSendProductScreen()
    fun showLoadingProgressDialog(message: String? = "", visible: Boolean)
    fun showOutOfFrameStockDialog(onClickListener: DialogInterface.OnClickListener)
    fun showShortToastMessage(messageId: Int)
    /**
     * Only order is required. productHandle defaults to null and isResumingDraft to false, so a
     * caller starting a fresh flow can pass just the order.
     */
    fun startProductFlow(
            order: Order2,
            productHandle: String? = null,
            isResumingDraft: Boolean = false
    )

    fun sendDraft()
    fun moveToAddressPage()
    fun moveToMessagePage()
}
