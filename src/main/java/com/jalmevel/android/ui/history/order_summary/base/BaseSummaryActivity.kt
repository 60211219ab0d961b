/*
 * Base screen for order summaries that carries out the view callbacks of BaseSummaryView: it opens
 * the product flow, issue report, contact email and address form, and shows the order dialogs,
 * toasts and loading overlays. Copying an order goes through activityStarterManager, whose
 * callback picks between the new product flow and the older product activity. updateOrderDialog is
 * built on the first showUpdateOrderDialog call and reused after that. Payment-flow hooks
 * inherited from PaymentFlowActivity are left empty here. The screen finishes itself only after an
 * issue report launched from it returns RESULT_OK.
 */
package com.jalmevel.android.ui.history.order_summary.base

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.hasGift
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.base.PaymentFlowActivity
import com.jalmevel.android.ui.dialogs.OrderHistoryCtaDialogs
import com.jalmevel.android.ui.history.HistoryContactUsEmailBuilder
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.utils.isNotTranslated

abstract class BaseSummaryActivity : PaymentFlowActivity(), BaseSummaryView {

    companion object {
        const val REQUEST_EDIT_ADDRESS = 54
        /**
         * Request code passed by reportOrderIssue and matched in onActivityResult to close this
         * screen.
         */
        const val REPORT_ISSUE = 59
    }

    /**
     * Created lazily by showUpdateOrderDialog, which checks isInitialized first, so a hide request
     * that comes before any show builds the dialog instead of throwing.
     */
    lateinit var updateOrderDialog: ProgressDialog

    /**
     * Packs the order and handles into string-keyed extras for ProductFlowActivity. copyProduct
     * leaves out isResumedDraft, so it is sent as false, while startProductFlow passes its
     * caller's flag through.
     */
    private fun startNewProductFlow(
        orderUuid: String,
        productHandle: String,
        productGroupHandle: String,
        isResumedDraft: Boolean = false
    ) {
        val intent = Intent(this, ProductFlowActivity::class.java).apply {
            putExtra("product_handle", productHandle)
            putExtra("product_group_handle", productGroupHandle)
            putExtra("order_uuid", orderUuid)
            putExtra("isResumedDraft", isResumedDraft)
        }
        startActivity(intent)
    }

    override fun copyProduct(event: HistoryCTAEvent, specificProductHandle: String?) {
        // Events without an order are ignored. In the callback a specific handle overrides the
        // generic one. A null uuid becomes an empty string, so for generic "PC", specific null and
        // uuid null the call is startNewProductFlow("", "PC", order type). Handles other than "PC"
        // and "GC" go to startProductActivity instead.
        event.order?.let { order ->
            activityStarterManager.initializeCopyProductActivity(order, event.cardId) { genericProductHandle, orderUuid ->
                if (genericProductHandle == "PC") {
                    startNewProductFlow(orderUuid ?: "", specificProductHandle ?: genericProductHandle, order.getProductType())
                } else if (genericProductHandle == "GC") {
                    startNewProductFlow(orderUuid ?: "", specificProductHandle ?: genericProductHandle, order.getProductType())
                } else {
                    startProductActivity(specificProductHandle ?: genericProductHandle, true)
                }
            }
        }
    }

    override fun closeSendProductScreen() {
        // do nothing
    }

    override fun editPostcard(order: PostcardOrder, cardId: String) {
        // do nothing
    }

    override fun editGreetingCard(order: GreetingCardOrder, cardId: String) {
        // do nothing
    }

    /**
     * Postcards use the given handle or "PC", greeting cards always use "GC" and ignore
     * productHandle, and any other order type starts nothing.
     */
    override fun startProductFlow(order: Order2, productHandle: String?, isResumingDraft: Boolean) {
        if (order is PostcardOrder) {
            startNewProductFlow(
                order.uuid,
                productHandle ?: "PC",
                order.getProductType(),
                isResumingDraft
            )
        } else if (order is GreetingCardOrder) {
            startNewProductFlow(order.uuid, "GC", order.getProductType(), isResumingDraft)
        }
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * Each later rule overrides the earlier ones: the uppercased flow title first, then the gift
     * title, then the greeting card pack title, then a fallback. So a greeting card gift with a
     * pack of 10 cards ends up with the pack string formatted with 10.
     */
    @Suppress("ComplexMethod")
    fun getProductTitle(order: Order2): CharSequence {
        var productTitle = order.getProduct()?.getProductDisplayInfo()?.flowTitle?.uppercase() ?: ""
        if (order.hasGift()) {
            productTitle = getString(R.string.order_history_summary_title_for_gifts)
        }

        // For greeting card packs, use the pack title with the card count
        if (order is GreetingCardOrder) {
            val gcOrder = order as GreetingCardOrder
            if (gcOrder.getBaseCard()?.getGcPackOption() != null) {
                val cardCount = gcOrder.getBaseCard()?.getGcPackOption()?.payload?.cardCount
                // cardCount is the format argument of the pack title string.
                productTitle = getString(R.string.gc_card_pack_order_history_title, cardCount)
            }
        }

        // fall back to a default title when blank or not translated
        if (productTitle.isBlank() || productTitle.isNotTranslated()) {
            if (order is PostcardOrder) {
                productTitle = getString(R.string.order_history_product_title_postcard)
            } else if (order is GreetingCardOrder) {
                productTitle = getString(R.string.order_history_product_title_greetingcard)
            } else {
                // Order types other than postcards and greeting cards get this fixed literal
                // rather than a string resource.
                productTitle = "Summary"
            }
        }
        return productTitle
    }

    /**
     * Started for a result with REPORT_ISSUE so that a successful report can close this summary in
     * onActivityResult.
     */
    @SuppressLint("WrongConstant")
    override fun reportOrderIssue(orderUuid: String, productType: Consumable) {
        val reportIssueIntent = Intent(this, ReportIssueActivity::class.java).apply {
            putExtra("ORDER_ID", orderUuid)
            putExtra("PRODUCT_TYPE", productType)
        }
        startActivityForResult(reportIssueIntent, REPORT_ISSUE)
    }

    override fun startContactUsEmailIntent(cardId: String) {
        // The builder gets this card's id, and its recipients, subject and body fill the send
        // intent.
        val builder = HistoryContactUsEmailBuilder(this, TNAccountManager(), cardId = cardId)

        val contactUsIntent = Intent(Intent.ACTION_SEND).apply {
            type = "plain/text"
            putExtra(Intent.EXTRA_EMAIL, builder.getEmails())
            putExtra(Intent.EXTRA_SUBJECT, builder.getSubject())
            putExtra(Intent.EXTRA_TEXT, builder.getBody())
        }
        // The chooser lets the user pick the app that handles the send intent.
        startActivity(Intent.createChooser(contactUsIntent, getString(R.string.contact_jalmevel)))
    }

    override fun startEditAddressActivity(formOptions: AddressFormViewModel.AddressFormOptions) {
        val i = Intent(this, AddressFormActivity::class.java).apply {
            putExtra("form_options", formOptions)
        }
        // onActivityResult in this class acts only on REPORT_ISSUE, so the result for this request
        // code is left to the superclass or a subclass.
        startActivityForResult(i, 443)
    }

    override fun startErrorDialog(messageRes: Int) {
        // A null positive listener means OK only closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.oh_no)
            .setMessage(messageRes)
            .setPositiveButton(R.string.Ok, null)
            .create()
            .show()
    }

    override fun orderNotAsExpectedDialog() {
        OrderHistoryCtaDialogs.OrderNotAsExpectedDialog(this).show()
    }

    override fun orderDidntArriveDialog() {
        OrderHistoryCtaDialogs.OrderDidntArriveDialog(this).show()
    }

    override fun showResendProductDialog(positiveButtonClickListener: () -> Unit) {
        // Each dialog wrapper gets the caller's listener unchanged and decides itself when to call
        // it.
        OrderHistoryCtaDialogs.ResendCardDialog(this, positiveButtonClickListener).show()
    }

    override fun showResendShipmentResultDialog(successful: Boolean, failureReason: String) {
        OrderHistoryCtaDialogs.ResendCardResultDialog(this, successful, failureReason).show()
    }

    override fun showCancelCardsOrderDialog(negativeButtonClickListener: () -> Unit) {
        // The caller's action is bound to the negative button here, not to the positive one.
        OrderHistoryCtaDialogs.CancelCardsOrderDialog(this, negativeButtonClicked = negativeButtonClickListener).show()
    }

    override fun showCancelCardsOrderResultDialog(canceledSuccessfully: Boolean) {
        OrderHistoryCtaDialogs.CancelCardsOrderResultDialog(this, canceledSuccessfully).show()
    }

    override fun showCancelSingleProductOrderDialog(
        productName: String,
        negativeButtonClickListener: () -> Unit
    ) {
        OrderHistoryCtaDialogs.CancelSingleProductOrderDialog(
            this,
            productName,
            negativeButtonClicked = negativeButtonClickListener
        ).show()
    }

    override fun showCancelSingleProductResultDialog(
        productName: String,
        recipientAddress: AddressUi,
        canceledSuccessfully: Boolean
    ) {
        // A recipient without a first name is passed as an empty string.
        OrderHistoryCtaDialogs.CancelSingleProductOrderResultDialog(
            this,
            productName,
            recipientAddress.firstName ?: "",
            canceledSuccessfully
        ).show()
    }

    override fun showShortToastMessage(messageId: Int) {
        val message = getString(messageId)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showDeleteDraftDialog(positiveButtonClickListener: () -> Unit) {
        // The listener is wrapped in a lambda before being handed to the dialog.
        OrderHistoryCtaDialogs.DeleteDraftDialog(
            this,
            { positiveButtonClickListener() }
        ).show()
    }

    override fun showEditAddressFailDialog(positiveButtonClickListener: () -> Unit) {
        OrderHistoryCtaDialogs.EditAddressFailedDialog(
            this,
            positiveButtonClickListener
        ).show()
    }

    override fun showOutOfFrameStockDialog(onClickListener: DialogInterface.OnClickListener) {
        // The caller's listener is bound to the single neutral button, so that listener decides
        // what happens after the sold-out notice.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.pf_sold_out_both)
            .setNeutralButton(R.string.base_ok, onClickListener)
        val dialog = builder.create()
        dialog.show()
    }

    override fun showLoadingProgressDialog(message: String?, visible: Boolean) {
        // Both overlays are handled independently, and only those present in the current layout
        // change. A blank or null message leaves the previous text in place, so showing with
        // "Saving" and then with null still displays "Saving".
        findViewById<View?>(R.id.order_summary_progress_bar_layout)?.let { loadingOverlay ->
            loadingOverlay.visibility = if (visible) View.VISIBLE else View.GONE

            // if the overlay is being shown and the text isn't empty, set the text
            if (visible && !message.isNullOrBlank()) {
                loadingOverlay.findViewById<TextView>(R.id.tv_progress_bar_text).text = message
            }
        }

    // for shipment summary and confirmation screens
        findViewById<View?>(R.id.shipment_summary_progress_bar_layout)?.let { loadingOverlay ->
            loadingOverlay.visibility = if (visible) View.VISIBLE else View.GONE

            // if the overlay is being shown and the text isn't empty, set the text
            if (visible && !message.isNullOrBlank()) {
                loadingOverlay.findViewById<TextView>(R.id.tv_progress_bar_text).text = message
            }
        }
    }

    /**
     * Left empty, so sending a draft from a summary screen does nothing at this level.
     */
    override fun sendDraft() {
    }

    /**
     * Showing or dismissing always acts on the same dialog instance, so repeated calls toggle one
     * dialog rather than stacking new ones.
     */
    override fun showUpdateOrderDialog(show: Boolean) {
        if (!this::updateOrderDialog.isInitialized) {
            updateOrderDialog = ProgressDialog(this).apply {
                setTitle(getString(R.string.update_order_loading_title))
                setMessage(getString(R.string.update_order_loading_message))
            }
        }

        if (show) {
            updateOrderDialog.show()
        } else {
            updateOrderDialog.dismiss()
        }
    }

    /**
     * These payment-flow and info hooks are no-ops on summary screens.
     */
    override fun showInfo(infoUrl: String) {
        // Do nothing
    }

    override fun setInfoVisible(visible: Boolean) {
        // Do nothing
    }

    override fun moveToMessagePage() {
        // Do nothing
    }

    override fun moveToAddressPage() {
        // Do nothing
    }

    override fun moveFromPaymentToCompletingOrder() {
        // Do nothing
    }

    override fun onPaymentCompleted() {
        // Do nothing
    }

    override fun onDestroy() {
        // Disposables held by activityStarterManager are cleared before the superclass destroy
        // runs.
        activityStarterManager.clearDisposables()

        super.onDestroy()
    }

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The superclass handles every result first, then this screen checks for its own request
        // code.
        super.onActivityResult(requestCode, resultCode, data)
        // This screen closes only when the issue report finished successfully. A cancelled
        // report leaves the summary open.
        if (requestCode == REPORT_ISSUE && resultCode == RESULT_OK) {
            finish()
        }
    }
}
