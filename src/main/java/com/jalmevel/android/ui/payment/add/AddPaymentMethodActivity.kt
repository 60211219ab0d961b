/*
 * Hosts one add-payment fragment and turns what it reports into an activity result. launchFragment
 * reads the intent extras and picks one argument bundle by priority: payment change first, then
 * gifting product, then gifting membership change with a promotion handle, and otherwise
 * payAfterAddingCard. It adds the fragment under a fixed tag unless the FragmentManager restored
 * one. The fragment reports back through the payment-method-created callback and the two listener
 * interfaces, and each of these paths sets a result code and finishes.
 */
package com.jalmevel.android.ui.payment.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityAddPaymentMethodBinding
import com.jalmevel.android.network.entities.responses.add_on_products.GiftingRecipientData
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.ui.activities.TNBaseActivity

import kotlin.LazyThreadSafetyMode

class AddPaymentMethodActivity : TNBaseActivity(),
        AddPaymentMethodFragment.PaymentCompletedListener,
        AddPaymentMethodFragment.PayWithOtherListener {
    /**
     * Lazy with no locking, since the binding is only reached from onCreate on the main thread.
     */
    private val binding: ActivityAddPaymentMethodBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddPaymentMethodBinding.inflate(
            layoutInflater
        )
    }
    private var addPaymentMethodFragment: AddPaymentMethodFragment? = null
    private var isChangeGiftingMembershipPayment = false
    private var promotionHandle: String? = ""
    private var giftingProductId: String? = ""
    private var giftingProductRecipientData: GiftingRecipientData? = null
    private var isPaymentChange = false
    private var isUpdatingExpiredPayment = false
    private var subscriptionId: String? = ""

    /**
     * The system back and the toolbar back arrow both end here, so leaving by back reports
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        launchFragment()
        binding.addPaymentMethodToolbar.setBackListener {
            onBackPressed()
        }
    }

    private fun launchFragment() {
        addPaymentMethodFragment = AddPaymentMethodFragment()
        promotionHandle = intent.getStringExtra(PROMOTION_HANDLE)
        isChangeGiftingMembershipPayment =
            intent.getBooleanExtra(IS_CHANGE_GIFTING_MEMBESHIP_PAYMENT, false)
        giftingProductId = intent.getStringExtra(GIFTING_PRODUCT_ID)
        giftingProductRecipientData = intent.getSerializableExtra(
            GIFTING_PRODUCT_RECIPIENT_DATA
        ) as GiftingRecipientData?
        isPaymentChange = intent.getBooleanExtra("change_payment_method", false)
        isUpdatingExpiredPayment =
            intent.getBooleanExtra(UPDATING_EXPIRED_PAYMENT, false)
        subscriptionId =
            intent.getStringExtra("subscription_id")
        val fragmentManager: FragmentManager = supportFragmentManager
        // After recreation the FragmentManager brings back the fragment under this tag, and
        // reusing it avoids stacking a second copy.
        val restoredFragment =
            fragmentManager.findFragmentByTag("AddPaymentMethodFragment") as AddPaymentMethodFragment?
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction
            .setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out)
        val addPaymentMethodFragment =
            AddPaymentMethodFragment()
        // The branch order sets the priority. For example, an intent with change_payment_method
        // true and a gifting id takes this branch: the gifting id goes along with the subscription
        // id and the expired flag, but the recipient data is left out.
        if (isPaymentChange) {
            val bundle = Bundle()
            bundle.putBoolean("change_payment_method", true)
            bundle.putString("subscription_id", subscriptionId)
            bundle.putString(GIFTING_PRODUCT_ID, giftingProductId)
            bundle.putBoolean(UPDATING_EXPIRED_PAYMENT,
                isUpdatingExpiredPayment)
            addPaymentMethodFragment.arguments = bundle
        } else if (!giftingProductId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString(GIFTING_PRODUCT_ID, giftingProductId)
            bundle.putSerializable(GIFTING_PRODUCT_RECIPIENT_DATA,
                giftingProductRecipientData)
            addPaymentMethodFragment.arguments = bundle
        } else if (isChangeGiftingMembershipPayment && !promotionHandle.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putBoolean(IS_CHANGE_GIFTING_MEMBESHIP_PAYMENT,
                isChangeGiftingMembershipPayment)
            bundle.putString(PROMOTION_HANDLE, promotionHandle)
            addPaymentMethodFragment.arguments = bundle
        } else {
            val bundle = Bundle()
            // Defaults to true, so callers that omit the extra get pay-after-adding behaviour.
            bundle.putBoolean("payAfterAddingCard",
                intent.getBooleanExtra("payAfterAddingCard", true))
            addPaymentMethodFragment.arguments = bundle
        }
        (restoredFragment ?: addPaymentMethodFragment).setPaymentMethodCreatedListener { paymentMethod: PaymentMethod ->
            val intent = Intent()
            intent.putExtra(PAYMENT_METHOD,
                paymentMethod)
            // The caller reads the new PaymentMethod from the result intent under PAYMENT_METHOD
            // when the code is RESULT_CARD_ADDED.
            setResult(RESULT_CARD_ADDED,
                intent)
            finish()
        }
        val fragment: Fragment? =
            addPaymentMethodFragment
        // The fragment is only added when nothing was restored. Otherwise the freshly built
        // fragment and its bundle are never used.
        if (restoredFragment == null) {
            fragmentTransaction.add(
                R.id.rlFragmentContainer,
                (fragment)!!,
                "AddPaymentMethodFragment"
            )
            fragmentTransaction.commit()
        }
    }

    /**
     * The credit count is not passed on, so the caller only gets RESULT_OK.
     */
    override fun onPaymentCompleted(numCredits: Int) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Each alternative payment path returns its own result code, so the caller can tell it apart
     * from RESULT_OK and RESULT_CARD_ADDED.
     */
    override fun onPayWithPayPal() {
        setResult(662)
        finish()
    }

    override fun onPayWithGoogle() {
        setResult(554)
        finish()
    }

    companion object {
        /**
         * The extra keys below are shared: the caller's intent and the fragment's arguments use
         * the same strings.
         */
        const val RESULT_CARD_ADDED = 429
        const val PAYMENT_METHOD = "payment_method"
        const val UPDATING_EXPIRED_PAYMENT = "updating_expired_payment"
        const val PROMOTION_HANDLE = "promotion_handle"
        const val GIFTING_PRODUCT_ID = "gifting_product_id"
        const val GIFTING_PRODUCT_RECIPIENT_DATA = "gifting_product_recipient_data"
        const val IS_CHANGE_GIFTING_MEMBESHIP_PAYMENT = "change_gifting_membership_payment"
    }
}
