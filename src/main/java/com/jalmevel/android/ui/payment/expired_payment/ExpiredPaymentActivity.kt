/*
 * This activity shows the screen for a past-due membership subscription. The view model drives it
 * through two streams: viewAction updates the screen, and coordinatorEvent goes to the
 * coordinator. onCreate wires these observers first. onPostCreate then hands the subscription
 * extra to the view model, or closes the screen when the extra is absent. The embedded checkout
 * reports success or asks for a reload through callbacks into the same view model.
 */
package com.jalmevel.android.ui.payment.expired_payment

import android.os.Bundle
import androidx.activity.viewModels
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityUpdateFailedPaymentBinding
import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExpiredPaymentActivity : Hilt_ExpiredPaymentActivity(),
    CoordinatorHost<ExpiredPaymentCoordinator> {

    @Inject
    lateinit var expiredPaymentCoordinator: ExpiredPaymentCoordinator

    override val coordinator: ExpiredPaymentCoordinator
        get() = expiredPaymentCoordinator

    @Inject
    lateinit var paymentRepositoryRefactored: PaymentRepositoryRefactored

    /**
     * Built on first access from onCreate on the main thread, so no lazy synchronization is used.
     */
    private val binding: ActivityUpdateFailedPaymentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUpdateFailedPaymentBinding.inflate(layoutInflater)
    }

    private val viewModel: ExpiredPaymentViewModel by viewModels()


    companion object {
        const val FAIL_INFO = "fail_info"
    }

    /**
     * The success callback ignores the string it receives and only notifies the view model; the
     * second callback asks it to rebuild the checkout.
     */
    private fun initCheckoutFragment(params: DeterminePaymentParams) {
        CheckoutFragmentV2.startCheckout(
            supportFragmentManager,
            params,
            { _: String? -> viewModel.onMembershipPaymentProcessingSuccess() },
            { viewModel.reloadCheckout() }
        )
    }

    /**
     * Answers true for every back press, whatever the screen is showing.
     */
    override fun backPressed(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initObservers()
        initListeners()
        initCoordinator()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Reading the extra after onCreate means observers are already attached when init emits; a
        // missing extra casts to null, but an extra of another type throws.
        val failInfo = intent?.extras?.get(FAIL_INFO) as PastDueSubscription?
        // Without the past-due subscription there is nothing to show
        failInfo?.let { viewModel.init(it) } ?: finish()
    }

    private fun initCoordinator() {
        // The coordinator is initialised with this host before any event can reach onEvent.
        coordinator.init(this)

        viewModel.coordinatorEvent.observe(this) { event ->
            coordinator.onEvent(event.contentIfNotHandled)
        }
    }

    private fun initListeners() {
        binding.imageviewCloseBtn.setOnClickListener {
            // Taps are ignored while ClickGuard reports clicks as blocked.
            if (!ClickGuard.isClickBlocked()) {
                finish()
            }
        }
    }

    private fun initObservers() {
        viewModel.viewAction.observe(this) { action ->
            when (action) {
                is ExpiredPaymentAction.ShowExitButton -> binding.imageviewCloseBtn.visible(action.show)
                is ExpiredPaymentAction.UpdateCopy -> updateCopy(
                    action.membershipCredits,
                    action.cardExpired
                )
                is ExpiredPaymentAction.LaunchCheckout -> initCheckoutFragment(action.params)
                is ExpiredPaymentAction.CloseScreen -> finish()
            }
        }
    }

    /**
     * Only an expired card changes the copy. With credits, the member texts have
     * {membershipCreditsLeft} replaced, so 3 credits shows "3" in both. With zero or fewer
     * credits, the no-credits keys are used. Otherwise both stay null and the layout's existing
     * text is kept.
     */
    fun updateCopy(membershipCreditsLeft: Int, isExpiredCard: Boolean) {
        val hasMembershipCredits = membershipCreditsLeft > 0

        var title: String? = null
        var body: String? = null

        if (isExpiredCard && hasMembershipCredits) {
            title = "EXPIRED_PAYMENT_MEMBER_TITLE".translate().replace("{membershipCreditsLeft}", membershipCreditsLeft.toString())
            body = "EXPIRED_PAYMENT_MEMBER_MESSAGE".translate().replace("{membershipCreditsLeft}", membershipCreditsLeft.toString())

        } else if (isExpiredCard && !hasMembershipCredits) {
            // Stored as keys here; translation happens when they are applied below.
            title = "EXPIRED_PAYMENT_MEMBER_NO_CREDITS_TITLE"
            body = "EXPIRED_PAYMENT_MEMBER_NO_CREDITS_MESSAGE"
        }

        title?.let { binding.textviewFailedPaymentTitle.text = it.translate() }
        body?.let { binding.textviewFailedPaymentDescription.text = it.translate() }
    }
}
