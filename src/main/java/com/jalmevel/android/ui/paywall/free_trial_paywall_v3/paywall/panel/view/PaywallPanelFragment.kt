/*
 * Shows one paywall plan panel and connects it to Braintree payment helpers. The view model is
 * built lazily from a membership handle stored in the fragment arguments. Taps become view
 * actions, and the fragment renders the states that come back: loading, plan copy, payment button
 * style and success. A StartPayPal or StartGPay event creates a helper from an injected factory,
 * attaches listeners that post the outcome back as actions, then starts it. The injected providers
 * must be set before the view model is first read, because the factory calls them at creation.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmevel.android.core.getDefaultStyleButton
import com.jalmevel.android.core.getGPayStyleButton
import com.jalmevel.android.core.getPayPalStyleButton
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.visible
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.ItemPaywallPanelBinding
import com.jalmevel.android.payment.GPayBraintreeHelper
import com.jalmevel.android.payment.GPayBraintreeHelperFactory
import com.jalmevel.android.payment.PayPalBraintreeHelper
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory
import com.jalmevel.android.payment.base.BaseBraintreePaymentHelper
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel.PaywallPanelViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewstate.PaywallPanelViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewstate.PaywallPanelViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewstate.PaywallPanelViewState
import com.jalmevel.android.utils.toSpanned
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Provider

/**
 * Fragment class for Paywall panels, containing subscription and payment information related to a specific plan type.
 * @see [getViewModel] [PaywallPanelViewModel] [renderViewState] [renderViewEvent]
 */
class PaywallPanelFragment :
    BaseFragment<PaywallPanelViewState, PaywallPanelViewEvent, PaywallPanelViewAction, PaywallPanelViewModel, ItemPaywallPanelBinding>() {

    companion object {
        /**
         * Argument key for the membership handle that the view model factory reads.
         */
        const val HANDLE = "membership_handle"
    }

    @Inject
    lateinit var mProvider: Provider<PaywallPanelViewModel.Factory>

    @Inject
    lateinit var payPalHelper: Provider<PayPalBraintreeHelperFactory>

    @Inject
    lateinit var gPayHelper: Provider<GPayBraintreeHelperFactory>

    /**
     * The factory runs only when this fragment's view model store has no PaywallPanelViewModel
     * yet, so the handle is read once per store and later argument changes do not reach an
     * existing view model.
     */
    private val viewModelDelegate = createViewModelLazy(PaywallPanelViewModel::class, { viewModelStore }, factoryProducer = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Missing arguments or a missing key give an empty handle instead of an exception.
                val membershipHandle = arguments?.getString(HANDLE) ?: ""
                val viewModel = mProvider.get().create(membershipHandle)
                // Unchecked cast, which holds because the delegate only ever asks for
                // PaywallPanelViewModel.
                return viewModel as T
            }
        }
    })

    override val viewModel: PaywallPanelViewModel
        get() = viewModelDelegate.value

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ItemPaywallPanelBinding =
        ItemPaywallPanelBinding.inflate(inflater)

    /**
     * Events are one-shot triggers that open a payment flow, and the token, price and currency
     * pass through unchanged.
     */
    override fun renderViewEvent(viewEvent: PaywallPanelViewEvent) {
        when (viewEvent) {
            is PaywallPanelViewEvent.StartPayPal -> {
                val token = viewEvent.token
                val cost = viewEvent.price
                val recurringPayment = viewEvent.recurringPayment
                // Only the PayPal path carries the recurring flag, while the Google Pay path is
                // always created with isMembership set and no recurring option.
                showPayPal(token, cost, viewEvent.currency, recurringPayment)
            }
            is PaywallPanelViewEvent.StartGPay -> {
                showGPay(viewEvent.token, viewEvent.price, viewEvent.currency)
            }
        }
    }

    override fun renderViewState(viewState: PaywallPanelViewState) {
        when (viewState) {
            is PaywallPanelViewState.LoadingState -> {
                handleLoadingState(viewState.enable)
            }
            is PaywallPanelViewState.PaywallPanelUiData -> {
                setUiData(viewState)
            }
            is PaywallPanelViewState.SuccessPayment -> {
                handleSuccessState()
            }
            is PaywallPanelViewState.GPayPaymentCta -> {
                // All three CTA states restyle the same buttonPay with the given text, so
                // whichever state arrives last sets the look.
                binding.buttonPay.getGPayStyleButton(viewState.text)
            }
            is PaywallPanelViewState.PayPalPaymentCta -> {
                binding.buttonPay.getPayPalStyleButton(viewState.text)
            }
            is PaywallPanelViewState.DefaultPaymentCta -> {
                binding.buttonPay.getDefaultStyleButton(viewState.text)
            }
        }
    }

    override fun initialiseListeners() {
        // The fragment only reports taps, and the view model decides what each one does.
        postClickAction(PaywallPanelViewAction.PayNowTapped, binding.buttonPay)
        postClickAction(PaywallPanelViewAction.PaymentMethodTapped, binding.buttonPaymentMethod)
        postClickAction(PaywallPanelViewAction.TcsTapped, binding.termsAndConditions)
    }

    override fun initialiseView() {
        // toSpanned turns this markup into styled text, and the leading br adds a line break
        // before the bold, coloured part.
        binding.termsAndConditions.text =
            "<b><br><font color=#238e99>T&Cs apply.</font></b> Recurring billing, cancel anytime".toSpanned()
    }

    private fun handleLoadingState(enable: Boolean) {
        // INVISIBLE rather than GONE keeps the views' space, so the panel does not reflow. For
        // example, enable = true hides both buttons and shows the progress view, and enable =
        // false reverses that.
        binding.buttonPay.visibility = if (enable) View.INVISIBLE else View.VISIBLE
        binding.buttonPaymentMethod.visibility = if (enable) View.INVISIBLE else View.VISIBLE
        binding.lottieProgressBar.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    private fun handleSuccessState() {
        // Reuses the progress view to play the tick animation, and a repeatCount of 0 plays it
        // once. Button visibility is left as the last loading state set it.
        binding.lottieProgressBar.imageAssetsFolder = "images/lottie-images"
        binding.lottieProgressBar.setAnimation("lottie-animations/tick_animation.json")
        binding.lottieProgressBar.repeatCount = 0
        binding.lottieProgressBar.playAnimation()
    }

    private fun showGPay(token: String, cost: BigDecimal, currency: String) {
        val dropIn = gPayHelper.get().create(
            GPayBraintreeHelper.Companion.GPayHelperOptions(
                this,
                token,
                cost,
                currency,
                isMembership = true
            )
        )
        // Listeners are set before start so that any result the helper reports after starting
        // reaches the view model.
        setPaymentHelperListeners(dropIn)
        dropIn.start()
    }

    private fun showPayPal(token: String, cost: BigDecimal, currency: String, recurringPayment: Boolean) {
        val dropIn = payPalHelper.get().create(
            PayPalBraintreeHelper.Companion.PayPalHelperOptions(
                this,
                token,
                cost,
                currency,
                isMembership = true,
                recurringPayment = recurringPayment
            )
        )
        setPaymentHelperListeners(dropIn)
        dropIn.start()
    }

    private fun setPaymentHelperListeners(dropIn: BaseBraintreePaymentHelper) {
        // A success posts the created method's uuid, a cancel posts a plain action, and a failure
        // posts the localized message, or an empty string when that is null.
        dropIn.successListener = {
            postAction(PaywallPanelViewAction.OnPaymentMethodCreated(it.uuid))
        }
        dropIn.cancelListener = {
            postAction(PaywallPanelViewAction.OnPaymentMethodCanceled)
        }
        dropIn.failureListener = {
            postAction(PaywallPanelViewAction.OnPaymentMethodFailed(it.localizedMessage ?: ""))
        }
    }

    private fun setUiData(viewState: PaywallPanelViewState.PaywallPanelUiData) {
        binding.icTitle.setImageResource(viewState.title)
        binding.tagCopy.text = viewState.tagCopy.toSpanned()
        binding.textPriceMonthly.text = viewState.monthlyCopy.toSpanned()

        // hasTax chooses which of the two yearly text views shows the yearly copy, and the other
        // one is hidden.
        if (viewState.hasTax) {
            binding.textPriceYearlyTax.text = viewState.yearlyCopy.toSpanned()
            binding.textPriceYearly.gone()
            binding.textPriceYearlyTax.visible()
        } else {
            binding.textPriceYearly.text = viewState.yearlyCopy.toSpanned()
            binding.textPriceYearly.visible()
            binding.textPriceYearlyTax.gone()
        }

        // The perks list needs at least four entries, because indexes 0 to 3 are read
        // unconditionally and a shorter list throws IndexOutOfBoundsException.
        binding.perkOne.icon.setImageResource(viewState.perks[0].first)
        binding.perkOne.title.text = viewState.perks[0].second.toSpanned()

        binding.perkTwo.icon.setImageResource(viewState.perks[1].first)
        binding.perkTwo.title.text = viewState.perks[1].second.toSpanned()

        binding.perkThree.icon.setImageResource(viewState.perks[2].first)
        binding.perkThree.title.text = viewState.perks[2].second.toSpanned()

        binding.perkFour.icon.setImageResource(viewState.perks[3].first)
        binding.perkFour.title.text = viewState.perks[3].second.toSpanned()

        // A fifth perk appears only when the list has exactly five entries, so any entries past
        // the fifth are not shown.
        if (viewState.perks.size == 5) {
            binding.perkFive.icon.setImageResource(viewState.perks[4].first)
            binding.perkFive.title.text = viewState.perks[4].second.toSpanned()
            binding.perkFive.root.visible()
        }

        // The card is made visible only after every field above has been filled.
        binding.cardContent.visible(true, 800)
    }

    /**
     * Public entry point that lets a host ask the view model to refresh the payment method button
     * through the usual action path.
     */
    fun refreshPaymentMethodButton() {
        postAction(PaywallPanelViewAction.RefreshPaymentMethodButton)
    }
}
