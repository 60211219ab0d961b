/*
 * Screen shown after a payment fails, offering to update the card or switch to PayPal while a
 * presenter makes every decision. The presenter is injected in the constructor and bound in
 * onCreate with the plan id and fail reason taken from the launching intent. Payment subscriptions
 * run only between onResume and onPause, and the view is unbound in onDestroy. The presenter
 * drives the screen back through the view callbacks: progress state, title and description copy,
 * the close button and finishing.
 */
package com.jalmevel.android.ui.payment.update_failed

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.base.PaymentFlowActivity
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.ClickGuard

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class UpdateFailedPaymentActivity : PaymentFlowActivity(), UpdateFailedPaymentView {

    @Inject
    lateinit var presenter: UpdateFailedPaymentPresenter

    /**
     * Runs during construction, before onCreate, so the presenter is already set when
     * initPresenter uses it; the injector comes from the application-wide singleton component.
     */
    init {
        EntryPoints.get(ApplicationController.instance, Injector::class.java).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_failed_payment)
        initPresenter()
        initListeners()
    }

    private fun initListeners() {
        findViewById<MaterialButton>(R.id.button_update_payment_method).setOnClickListener {
            // When ClickGuard.isClickBlocked() reports true the tap is dropped, so rapid repeated
            // taps do not start the presenter action more than once.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            presenter.onUpdateCardPaymentClicked()
        }
        findViewById<MaterialButton>(R.id.button_update_payment_to_paypal).setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            presenter.onUpdatePaypalPaymentClicked()
        }
        findViewById<ImageView>(R.id.imageview_close_btn).setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            finish()
        }
    }

    private fun initPresenter() {
        // Missing extras become empty strings, so presenter.init always receives non-null values.
        val planId = intent?.getStringExtra(PLAN_ID) ?: ""
        val failReason = intent?.getStringExtra(FAIL_REASON) ?: ""

        // Binding before init lets any view callback made during init reach this activity.
        presenter.bindView(this)
        presenter.init(planId, failReason)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView(this)
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume and cleared on every pause, so subscriptions exist only while
        // the screen is in the foreground and do not pile up.
        presenter.startPaymentSubscriptions()
    }

    override fun onPause() {
        super.onPause()
        presenter.clearPaymentSubscriptions()
    }

    override fun showProgress(messageId: Int) {
        // 0 gives the processing text and 1 the completing text; any other id leaves the message
        // empty, but the progress layout is still shown.
        val text = when (messageId) {
            0 -> getString(R.string.processing_payment)
            1 -> getString(R.string.alert_completing_payment)
            else -> ""
        }
        // Both payment buttons are hidden while progress shows so no second payment can be
        // started; hideProgress restores them.
        findViewById<MaterialButton>(R.id.button_update_payment_method).gone()
        findViewById<MaterialButton>(R.id.button_update_payment_to_paypal).gone()
        findViewById<TextView>(R.id.payment_progress_message).text = text
        findViewById<LinearLayout>(R.id.payment_progress_layout).visible()
    }

    override fun hideProgress() {
        findViewById<MaterialButton>(R.id.button_update_payment_method).visible()
        findViewById<MaterialButton>(R.id.button_update_payment_to_paypal).visible()
        findViewById<LinearLayout>(R.id.payment_progress_layout).gone()
    }

    override fun showExitButton(show: Boolean) {
        if (show) {
            findViewById<ImageView>(R.id.imageview_close_btn).visible()
        } else {
            findViewById<ImageView>(R.id.imageview_close_btn).gone()
        }
    }

    override fun cancelActivity() {
        finish()
    }

    override fun onPaymentCompleted() {
        // Completion is passed straight back to the presenter with true.
        presenter.onMembershipPaymentProcessingDone(true)
    }

    /**
     * Without the super call, leaving the screen is possible only through the close button or the
     * presenter calling cancelActivity.
     */
    override fun onBackPressed() {
        // back press is ignored on this screen
    }

    /**
     * The two flags choose independently, e.g. a trial with an expired card gets the trial
     * description and the expired title.
     */
    override fun updateCopy(isTrial: Boolean, isExpiredCard: Boolean) {
        findViewById<TextView>(R.id.textview_failed_payment_description).text =
            getString(if (isTrial) R.string.failed_payment_screen_description else R.string.failed_payment_screen_description_members)
        findViewById<TextView>(R.id.textview_failed_payment_title).text =
            getString(if (isExpiredCard) R.string.expired_payment_screen_title else R.string.failed_payment_screen_title)
    }

    override fun setInfoVisible(visible: Boolean) {
        // not implemented
    }

    override fun showInfo(infoUrl: String) {
        // not implemented
    }

    override fun moveFromPaymentToCompletingOrder() {
        // not implemented
    }

    override fun showPromotionsDialog(promotion: Promotion, type: PromotionsDialog.Type) {
        // not implemented
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: UpdateFailedPaymentActivity)
    }

    companion object {
        /**
         * Intent extra keys read in initPresenter; callers launching this screen must put both.
         */
        const val PLAN_ID = "plan_id"
        const val FAIL_REASON = "fail_reason"
    }
}
