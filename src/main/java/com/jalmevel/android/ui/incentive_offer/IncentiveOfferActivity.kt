/*
 * Runs a screen that offers a membership incentive and can take payment for it. The presenter is
 * injected through a Hilt entry point when the activity is constructed. onCreate then reads the
 * options from the intent, binds the presenter and wires the buttons, so the presenter exists
 * before any of these run. Payment subscriptions are active only between onResume and onPause.
 * Joining opens a checkout dialog, and a confirmation dialog ends the flow by closing the activity
 * with a result.
 */
package com.jalmevel.android.ui.incentive_offer

import android.app.Activity
import android.os.Bundle
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityIncentiveOfferBinding
import com.jalmevel.android.ui.base.PaymentFlowActivity
import com.jalmevel.android.ui.dialogs.SuccessfullyJoinedPremiumMembershipDialog
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.StringUtils
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class IncentiveOfferActivity : PaymentFlowActivity(), IncentiveOfferView {

    @Inject
    lateinit var presenter: IncentiveOfferPresenter

    private val binding: ActivityIncentiveOfferBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIncentiveOfferBinding.inflate(layoutInflater)
    }

    lateinit var options: IncentiveOfferActivityOptions

    init {
        // Injection runs in the constructor, before onCreate, so the presenter is ready when
        // getPassedData uses it.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    private fun getPassedData() {
        // A missing or wrong-typed extra makes this cast throw. The options must be set before
        // presenter.init, and also before showConfirmationDialog reads them.
        options = intent?.getSerializableExtra(INCENTIVE_OFFER_OPTIONS) as IncentiveOfferActivityOptions
        presenter.bindView(this)
        presenter.init(options)
    }

    private fun initListeners() {
        with(binding) {
            buttonIncentiveOfferJoin.setOnClickListener {
                // Each button acts only when ClickGuard.isClickBlocked() returns false.
                if (!ClickGuard.isClickBlocked()) {
                    presenter.onJoinButtonClicked()
                }
            }
            imageviewCloseBtn.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // Closing or skipping the offer reports RESULT_CANCELED to the caller.
                    closeActivity(false)
                }
            }
            buttonIncentiveOfferSkip.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    closeActivity(false)
                }
            }
        }
    }

    override fun setIncentiveOfferDescription(text: String) {
        binding.textviewOfferDescription.text = StringUtils.fromHtml(text)
    }

    override fun moveFromPaymentToCompletingOrder() {

    }

    /**
     * Payment success is passed to the presenter, and failure only dismisses the dialog, leaving
     * the offer screen open.
     */
    override fun startCheckoutScreen(params: DeterminePaymentParams) {
        val dialog = CheckoutFragment()
        val args = Bundle()
        args.putSerializable("determine_payment_params", params)
        dialog.setPaymentSuccessAction {
            presenter.onPaymentComplete()
        }
        dialog.setPaymentFailureAction {
            dialog.dismiss()
        }
        dialog.arguments = args
        dialog.show(supportFragmentManager, "CheckoutFragment")
    }

    /**
     * Sets the result before finish() so the caller receives it, and fades the screen out.
     */
    override fun closeActivity(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        this.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onResume() {
        super.onResume()
        // The payment subscriptions are restarted on each resume and cleared on each pause, so
        // they never run in the background.
        presenter.startPaymentSubscriptions()
    }

    override fun onPause() {
        super.onPause()
        presenter.clearPaymentSubscriptions()
    }

    override fun onPaymentCompleted() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getPassedData()
        initListeners()
    }

    override fun onDestroy() {
        // Unbinds the presenter before super.onDestroy so it stops calling into this activity.
        presenter.unbindView(this)
        super.onDestroy()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: IncentiveOfferActivity)
    }

    companion object {
        const val INCENTIVE_OFFER_OPTIONS = "incentive_offer_options"
    }

    override fun setInfoVisible(visible: Boolean) { }

    override fun showInfo(infoUrl: String) { }

    /**
     * The dialog's callback closes with success. Dismissing it closes with success unless the
     * offer came from the home banner.
     */
    override fun showConfirmationDialog(reward: Int) {
        SuccessfullyJoinedPremiumMembershipDialog(
            this,
            isChangeMembership = true,
            isInTrial = options.isInTrial,
            isFromBanner = options.isFromHomeBanner,
            reward = reward
        ) { closeActivity(true) }.apply {
            setOnDismissListener {
                closeActivity(options.isFromHomeBanner.not())
            }
        }.show()
    }
}
