package com.jalmevel.android.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.PaymentEvent
import com.jalmevel.android.ui.payment.add.AddPaymentMethodActivity
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment
import com.jalmevel.android.ui.paywall.ManageMembershipActivity
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.ui.referfriend.RafPopDialog
import com.jalmevel.android.utils.share.RAFShare
import com.jalmevel.android.utils.share.ShareUtil
import java.util.UUID
import org.json.JSONObject

/**
 * Base of the screens that take payments. It opens the payment screens and sheets its presenter
 * asks for, and reports a payment that went through to onPaymentCompleted. Paying with PayPal or
 * Google Pay comes from TNBaseActivity.
 */
abstract class PaymentFlowActivity : TNBaseActivity(), PaymentFlowView, MembershipFlowView {

    abstract fun onPaymentCompleted()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The add-payment screen pays for the pending purchase once the card is added.
        if (requestCode == REQUEST_ADD_PAYMENT_METHOD && resultCode == Activity.RESULT_OK) {
            onPaymentCompleted()
        }
    }

    /**
     * The method the user taps is posted on the payment bus, where the presenter picks it up.
     */
    override fun showSwitchPaymentMethodFragment(
        show: Boolean,
        creditCard: PaymentMethod?,
        isMembership: Boolean,
        paymentMethodViewModel: PaymentMethodViewModel?
    ) {
        if (!show) {
            (supportFragmentManager.findFragmentByTag(SWITCH_PAYMENT_METHOD_TAG) as SwitchPaymentMethodFragment?)
                ?.dismissAllowingStateLoss()
            return
        }
        val fragment = SwitchPaymentMethodFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("is_membership", isMembership)
            putSerializable("creditCard", creditCard)
            putSerializable("selectedPaymentMethod", paymentMethodViewModel)
        }
        fragment.setSelectPaymentListener { model ->
            PaymentBus.get().post(PaymentEvent(PaymentBus.EVENT_PAY_WITH_TAPPED, isMembership, model))
        }
        fragment.setUpdateCardListener { launchAddPaymentMethodActivity(isPaymentChange = true) }
        fragment.show(supportFragmentManager, SWITCH_PAYMENT_METHOD_TAG)
    }

    override fun launchAddPaymentMethodActivity(isPaymentChange: Boolean, subscriptionId: String) {
        val intent = Intent(this, AddPaymentMethodActivity::class.java)
        intent.putExtra("change_payment_method", isPaymentChange)
        intent.putExtra("subscription_id", subscriptionId)
        startActivityForResult(intent, REQUEST_ADD_PAYMENT_METHOD)
    }

    override fun showSlowNetworkDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.internet_connection_required_msg_generic_title)
            .setMessage(R.string.internet_connection_required_msg_generic)
            .setPositiveButton(R.string.base_ok, null)
            .show()
    }

    override fun startFreeTrialPaywall(options: FreeTrialPaywallActivityOptions) {
        val intent = Intent(this, FreeTrialPaywallV3Activity::class.java)
        // The copy passed to the paywall has its exit button switched off.
        intent.putExtra("free_trial_options", options.copy(options.requestCode, false))
        startActivityForResult(intent, options.requestCode)
    }

    override fun startMembershipPaywallV4(options: MembershipActivityOptions) {
        val intent = Intent(this, ManageMembershipActivity::class.java)
        intent.putExtra(ManageMembershipActivity.MEMBERSHIP_OPTIONS, options)
        startActivity(intent)
    }

    /**
     * The chosen recipients come back to onActivityResult under request code 6000.
     */
    open fun startAddressActivity(options: AddressBookOptions) {
        val intent = Intent(this, AddressListActivity::class.java)
        intent.putExtra(AddressListActivity.ADDRESS_BOOK_OPTIONS, options)
        startActivityForResult(intent, REQUEST_SELECT_RECIPIENTS)
    }

    open fun showRafDialog(positiveClickListener: () -> Unit) {
        RafPopDialog(this, positiveClickListener).show()
    }

    open fun startCreditsPacksUpsellActivity() {
        val intent = Intent(this, AddCreditNewActivity::class.java)
        intent.putExtra("is_product_flow", true)
        intent.putExtra("is_upsell_flow", true)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Gives the payment gateway a device session id to send with the next payment, for the
     * processor's fraud checks.
     */
    open fun initBraintreeFraudDetection() {
        val deviceData = JSONObject().put("device_session_id", UUID.randomUUID().toString().replace("-", ""))
        paymentRepository.setBrainTreeExtraData(deviceData.toString())
    }

    /**
     * Asks Google Pay whether it can pay here and stores the answer for the checkout; a failed
     * check counts as unavailable.
     */
    open fun initGooglePay() {
        val paymentsClient = Wallet.getPaymentsClient(
            this,
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        )
        val request = IsReadyToPayRequest.newBuilder()
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
            .build()
        paymentsClient.isReadyToPay(request).addOnCompleteListener { task ->
            try {
                paymentRepository.setGooglePayAvailable(task.getResult(ApiException::class.java))
            } catch (exception: ApiException) {
                paymentRepository.setGooglePayAvailable(false)
            }
        }
    }

    /**
     * Shows the dialog for a promotion, with no action behind its buttons. Screens that act on a
     * promotion override this.
     */
    open fun showPromotionsDialog(promotion: Promotion, type: PromotionsDialog.Type) {
        PromotionsDialog.newBuilder()
            .context(this)
            .type(type)
            .promotion(promotion)
            .build()
            .show()
    }

    open fun shareRAF(data: RAFShare) {
        ShareUtil(this).shareRAF(data)
    }

    /**
     * A message is a deep link for the home screen to open, such as tn://raf; null just closes.
     */
    open fun cancelActivity(message: String?) {
        if (!message.isNullOrEmpty()) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("internal_deeplink", message)
            startActivity(intent)
        }
        finish()
    }

    companion object {
        private const val REQUEST_ADD_PAYMENT_METHOD = 441
        private const val REQUEST_SELECT_RECIPIENTS = 6000
        private const val SWITCH_PAYMENT_METHOD_TAG = "switchPaymentMethod"
    }
}
