/*
 * Shows a card form and passes its continue and billing-address taps to AddPaymentMethodPresenter,
 * which drives the screen back through the AddPaymentMethodView methods here. onViewCreated binds
 * the view and initializes the presenter from the fragment arguments. onDestroyView stops the form
 * and unbinds the view, and onDestroy ends the presenter. A billing address or a credit pack is
 * chosen in another activity started for a result, and onActivityResult hands the answer to the
 * presenter. Errors appear as simple OK dialogs, and work in progress as an overlay whose
 * visibility isShowingProgress reports.
 */
package com.jalmevel.android.ui.payment.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R
import com.jalmevel.android.databinding.FragmentAddPaymentMethodBinding
import com.jalmevel.android.network.entities.responses.add_on_products.GiftingRecipientData
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Card form for adding a payment method and paying with it (AddPaymentMethodActivity). The host
 * hears about a finished payment through PaymentCompletedListener and about a new payment method
 * through the created listener.
 */
@AndroidEntryPoint
class AddPaymentMethodFragment : Hilt_AddPaymentMethodFragment(), AddPaymentMethodView {

    /**
     * Texts of the form's main button.
     */
    enum class CtaState(@StringRes val textRes: Int) {
        /**
         * With a single entry, setFormCtaText can only show the continue label.
         */
        CONTINUE(R.string.continue_normal),
    }

    /**
     * Implemented by the host activity if it wants the result; setPaymentComplete skips the call
     * when the activity does not implement it.
     */
    interface PaymentCompletedListener {
        fun onPaymentCompleted(numCredits: Int)
    }

    interface PayWithOtherListener {
        fun onPayWithPayPal()
        fun onPayWithGoogle()
    }

    companion object {
        /**
         * Marks the credit-pack answer in onActivityResult.
         */
        private const val PICK_CREDITS_PACK_REQUEST_CODE = 7653
        /**
         * Message codes for showProgress; any other code shows the overlay with an empty message.
         */
        private const val PROGRESS_PROCESSING = 0
        private const val PROGRESS_COMPLETING = 1
    }

    /**
     * Injected during onAttach by the base class, so it is set before onViewCreated uses it.
     */
    @Inject
    lateinit var presenter: AddPaymentMethodPresenter

    private var _binding: FragmentAddPaymentMethodBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, that is before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Only one listener is held; each setPaymentMethodCreatedListener call replaces it, and
     * setDoneAddingPaymentMethod invokes it.
     */
    private var paymentMethodCreatedListener: ((PaymentMethod) -> Unit)? = null
    /**
     * Follows the overlay: showProgress sets it and hideProgress clears it.
     */
    private var showingProgress = false

    fun setPaymentMethodCreatedListener(listener: (PaymentMethod) -> Unit) {
        paymentMethodCreatedListener = listener
    }

    fun isShowingProgress(): Boolean = showingProgress

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.creditCardForm.setOnContinueListener {
            // The card details are read at the moment of the tap, not earlier.
            presenter.continueButtonClicked(binding.creditCardForm.getCardDetails())
        }
        binding.creditCardForm.setOnAddBillingAddressTapListener { presenter.onBillingAddressClicked() }
        // The view is bound before init, so calls the presenter makes during init reach this
        // fragment.
        presenter.bindView(this)
        // With no arguments, an empty Bundle gives the defaults below: null strings and handle,
        // false flags, an empty subscription id and payAfterAddingCard true.
        val args = arguments ?: Bundle()
        presenter.init(
            promotionHandle = args.getString(AddPaymentMethodActivity.PROMOTION_HANDLE),
            isGiftingMembershipChangePayment = args.getBoolean(AddPaymentMethodActivity.IS_CHANGE_GIFTING_MEMBESHIP_PAYMENT, false),
            giftingProductId = args.getString(AddPaymentMethodActivity.GIFTING_PRODUCT_ID),
            giftingRecipientData = args.getSerializable(AddPaymentMethodActivity.GIFTING_PRODUCT_RECIPIENT_DATA) as GiftingRecipientData?,
            isPaymentMethodChange = args.getBoolean("change_payment_method", false),
            isUpdatingExpiredPayment = args.getBoolean(AddPaymentMethodActivity.UPDATING_EXPIRED_PAYMENT, false),
            subscriptionId = args.getString("subscription_id").orEmpty(),
            showCreditsExpiryText = false,
            payAfterAddingCard = args.getBoolean("payAfterAddingCard", true),
        )
    }

    override fun onDestroyView() {
        // The form is stopped and the presenter unbound while binding is still set; _binding is
        // cleared last.
        binding.creditCardForm.stop()
        presenter.unbindView(this)
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter lives across view recreation and is ended only with the fragment itself.
        presenter.onDestroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Without a chosen pack -1, -1 and "" tell the presenter that none was taken.
            PICK_CREDITS_PACK_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Missing extras in an OK result fall back to the same -1 values, and the bundle
                // id to null.
                presenter.creditPackChosen(
                    data.getIntExtra(AddCreditNewFragment.EXTRA_NUMBER_OF_CREDITS, -1),
                    data.getDoubleExtra(AddCreditNewFragment.EXTRA_TOTAL_PRICE, -1.0),
                    data.getStringExtra(AddCreditNewFragment.EXTRA_BUNDLE_ID)
                )
            } else {
                presenter.creditPackChosen(-1, -1.0, "")
            }
            // Any result other than OK is ignored, as is an ADDRESS extra that is missing or not
            // an AddressUi.
            AddressFormActivity.ADD_BILLING_ADDRESS -> if (resultCode == Activity.RESULT_OK) {
                (data?.getSerializableExtra(AddressFormActivity.ADDRESS) as? AddressUi)?.let {
                    presenter.setBillingAddressData(it)
                }
            }
        }
    }

    // This form has no Google Pay or PayPal buttons and no info or hint line, so the calls about
    // them change nothing on screen.
    override fun hideGooglePayButton(hide: Boolean) {}

    override fun hidePayPalButton(hide: Boolean) {}

    override fun hideButtonSection(hide: Boolean) {}

    override fun setInfoText(data: PaymentDetails) {}

    override fun setHint(hintId: Int, showCreditExpiryText: Boolean, paymentDetails: PaymentDetails?) {}

    override fun setSubscriptionInfoText(paymentDetails: PaymentDetails, hasBillingAddress: Boolean) {}

    override fun showProgress(message: Int) {
        showingProgress = true
        // showProgress(1) shows the completing-payment text; showProgress(5) still shows the
        // overlay, with an empty message.
        binding.paymentProgressMessage.text = when (message) {
            PROGRESS_PROCESSING -> getString(R.string.processing_payment)
            PROGRESS_COMPLETING -> getString(R.string.alert_completing_payment)
            else -> ""
        }
        binding.paymentProgressLayout.visible()
    }

    override fun hideProgress() {
        showingProgress = false
        binding.paymentProgressLayout.visible(false)
    }

    override fun expandCreditCardForm(expand: Boolean, isMembership: Boolean) {
        binding.creditCardForm.expandCardForm(expand, isMembership)
    }

    /**
     * No session request is made from this form, and the empty Flowable completes at once without
     * giving a session state.
     */
    override fun sendWorldPaySessionStateRequest(cardDetails: PaymentCardDetails) {}

    override fun getWorldPaySessionStateObservable(): Flowable<String> = Flowable.empty()

    override fun setCardEnabled(enabled: Boolean) {
        // Enables or disables the whole card form, not just the pay button.
        binding.creditCardForm.isEnabled = enabled
    }

    override fun setPayEnabled(enabled: Boolean) {
        binding.creditCardForm.enablePayButton(enabled)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity)
    }

    /**
     * as? gives null when the fragment is detached or the activity is not a
     * PaymentCompletedListener, and then nothing is reported.
     */
    override fun setPaymentComplete(numberOfCredits: Int) {
        (activity as? PaymentCompletedListener)?.onPaymentCompleted(numberOfCredits)
    }

    override fun showNoNetworkDialog() {
        showDialog(R.string.internet_connection_required_msg_generic_title, R.string.internet_connection_required_msg_generic)
    }

    override fun startAddressFormActivity(formOptions: AddressFormViewModel.AddressFormOptions, address: AddressUi?) {
        val intent = Intent(activity, AddressFormActivity::class.java)
        // A given address goes into a copy of formOptions as billingAddress; a null address sends
        // formOptions unchanged.
        intent.putExtra(
            AddressFormActivity.FORM_OPTIONS,
            address?.let { formOptions.copy(billingAddress = it) } ?: formOptions
        )
        // The result comes back in onActivityResult under ADD_BILLING_ADDRESS.
        startActivityForResult(intent, AddressFormActivity.ADD_BILLING_ADDRESS)
    }

    override fun autofillCreditCard(it: Boolean) {
        binding.creditCardForm.activateAutofill(it)
    }

    override fun setBillingAddress(address: AddressUi?) {
        binding.creditCardForm.setBillingAddressData(address)
    }

    override fun setDoneAddingPaymentMethod(paymentMethod: PaymentMethod) {
        // Does nothing when no listener was set.
        paymentMethodCreatedListener?.invoke(paymentMethod)
    }

    override fun startNewCreditsSliderActivity(options: AddCreditNewFragmentOptions?) {
        val intent = Intent(activity, AddCreditNewActivity::class.java)
        intent.putExtra("is_product_flow", true)
        intent.putExtra("is_upsell_flow", true)
        intent.putExtra("add_credits_options", options)
        // The answer, a cancel included, comes back in onActivityResult, where a cancel reaches
        // the presenter as -1, -1.0 and an empty id.
        startActivityForResult(intent, PICK_CREDITS_PACK_REQUEST_CODE)
        // The fade replaces the default opening animation; when the fragment is detached the call
        // is skipped.
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun startGenericPaymentFailedDialog() {
        showDialog(R.string.error_generic_payment_error_title, R.string.error_generic_payment_error_message)
    }

    override fun startExpiredCardDialog() {
        showDialog(R.string.error_expired_card_title, R.string.error_expired_card_msg)
    }

    override fun startInvalidCardDialog() {
        showDialog(R.string.error_declined_card_title, R.string.error_declined_card_msg)
    }

    override fun startInvalidExpiryDialog() {
        showDialog(R.string.error_invalid_expiry_date_title, R.string.error_invalid_expiry_date_msg)
    }

    override fun startDeclinedCardDialog() {
        showDialog(R.string.error_declined_card_title, R.string.error_invalid_card_msg)
    }

    override fun startDeclinedCvvDialog() {
        showDialog(R.string.error_declined_cvv_title, R.string.error_declined_cvv_msg)
    }

    override fun startLimitExceededDialog() {
        showDialog(R.string.error_insufficient_funds_title, R.string.error_insufficient_funds_msg)
    }

    override fun showPrepaidCardErrorDialog() {
        // Uses the generic payment-error title with the card-not-saved message.
        showDialog(R.string.error_generic_payment_error_title, R.string.Error_CardNotSaved)
    }

    override fun updateUiForPSD(isPcdEnabled: Boolean) {
        binding.creditCardForm.setPsdCompliance(isPcdEnabled)
    }

    override fun setFormCtaText(state: CtaState) {
        binding.creditCardForm.setCtaText(getString(state.textRes))
    }

    private fun showDialog(@StringRes title: Int, @StringRes message: Int) {
        // Returns without a dialog when detached, since there is no context to build it on.
        val context = context ?: return
        // The OK button has no listener, so it only closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.base_ok, null)
            .show()
    }
}
