/*
 * Shows a discounted paywall screen and turns the user's taps and payment results into actions for
 * DiscountedPaywallViewModel. The view model is built through an injected factory from the
 * serialized trial options in the fragment arguments. renderViewState fills in text and images,
 * toggles the loading spinner, plays the success tick and restyles the pay button. renderViewEvent
 * launches a Google Pay or PayPal flow through a Braintree helper. Each helper's success, cancel
 * and failure callbacks, plus a "card_added" fragment result, are posted back to the view model as
 * actions, which closes the loop.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.getDefaultStyleButton
import com.jalmevel.android.core.getGPayStyleButton
import com.jalmevel.android.core.getPayPalStyleButton
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.databinding.FragmentDiscountedPaywallBinding
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.payment.GPayBraintreeHelper
import com.jalmevel.android.payment.GPayBraintreeHelperFactory
import com.jalmevel.android.payment.PayPalBraintreeHelper
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory
import com.jalmevel.android.payment.base.BaseBraintreePaymentHelper
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel.DiscountedPaywallViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewstate.DiscountedPaywallViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewstate.DiscountedPaywallViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewstate.DiscountedPaywallViewState
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Provider

class DiscountedPaywallFragment : BaseFragment<DiscountedPaywallViewState, DiscountedPaywallViewEvent,
DiscountedPaywallViewAction, DiscountedPaywallViewModel, FragmentDiscountedPaywallBinding>() {

    /**
     * Factories are read through Provider.get() only when a payment flow starts, not when they are
     * injected.
     */
    @Inject
    lateinit var gPayHelper: Provider<GPayBraintreeHelperFactory>

    /**
     * Read lazily inside the viewModels factory producer, so injection must be done before
     * viewModel is first accessed.
     */
    @Inject
    lateinit var mProvider: Provider<DiscountedPaywallViewModel.Factory>

    @Inject
    lateinit var payPalHelper: Provider<PayPalBraintreeHelperFactory>

    override val viewModel: DiscountedPaywallViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Missing arguments or a missing key fall back to defaults. For example, null
                    // arguments give DiscountedPaywallData("", true, false). The second argument
                    // is always true.
                    val paywallData = arguments?.getSerializable("free_trial_options") as FreeTrialPaywallActivityOptions?
                    return mProvider.get().create(
                        DiscountedPaywallViewModel.DiscountedPaywallData(
                            paywallData?.planHandle ?: "", true, paywallData?.isProductFlow?: false)
                    ) as T
                }
            }
        }
    )

    /**
     * When enable is true, both payment buttons are hidden but keep their layout space, and the
     * progress animation shows. When it is false, all three are reversed.
     */
    private fun handleLoadingState(enable: Boolean) {
        binding.buttonPay.isInvisible = enable
        binding.buttonPaymentMethod.isInvisible = enable
        binding.lottieProgressBar.isInvisible = !enable
    }

    /**
     * Reuses the progress view to play the tick animation once (repeatCount 0) after payment
     * succeeds, replacing whatever animation it held.
     */
    private fun handleSuccessState() {
        binding.lottieProgressBar.apply {
            this.imageAssetsFolder = "images/lottie-images"
            this.setAnimation("lottie-animations/tick_animation.json")
            this.repeatCount = 0
            this.playAnimation()
        }
    }

    /**
     * Glide loads the header image into discountIcon, tied to this fragment. Subtitle, price and
     * perk texts go through toSpanned, while title is set as plain text.
     */
    private fun setContentData(viewState: DiscountedPaywallViewState.PaywallData) {
        Glide.with(this).load(viewState.headerImage).into(binding.discountIcon)
        binding.apply {
            title.text = viewState.title
            subtitle.text = viewState.subtitle.toSpanned()
            price.text = viewState.totalPrice.toSpanned()

            // Perk icons are fixed drawables; only the perk titles come from the state.
            perkOne.icon.setImageResource(R.drawable.ic_one)
            perkTwo.icon.setImageResource(R.drawable.ic_two)
            perkThree.icon.setImageResource(R.drawable.ic_three)
            perkFour.icon.setImageResource(R.drawable.ic_four)

            perkOne.title.text = viewState.firstPerkText.toSpanned()
            perkTwo.title.text = viewState.secondPerkText.toSpanned()
            perkThree.title.text = viewState.thirdPerkText.toSpanned()
            perkFour.title.text = viewState.forthPerkText.toSpanned()
        }
    }

    /**
     * Maps helper callbacks to actions. Success passes the created method's uuid. Failure passes
     * the error's localized message, or an empty string when it has none.
     */
    private fun setPaymentHelperListeners(helper: BaseBraintreePaymentHelper) {
        helper.apply {
            successListener = {
                postAction(DiscountedPaywallViewAction.OnPaymentMethodCreated(it.uuid))
            }
            cancelListener = {
                postAction(DiscountedPaywallViewAction.OnPaymentMethodCanceled)
            }
            failureListener = {
                postAction(
                    DiscountedPaywallViewAction.OnPaymentMethodFailed((it.localizedMessage ?: ""))
                )
            }
        }
    }

    /**
     * Creates a new Google Pay helper on each call with the token, price and currency, attaches
     * the listeners, then starts it. The listeners are set before start(), so callbacks are wired
     * when the flow reports back.
     */
    private fun showGPay(token: String, price: BigDecimal, currency: String) {
        val helper: BaseBraintreePaymentHelper = gPayHelper.get().create(
            GPayBraintreeHelper.Companion.GPayHelperOptions(this, token, price, currency, true)
        ).also { setPaymentHelperListeners(it) }
        helper.start()
    }

    /**
     * Works like showGPay, but also forwards recurringPayment to the PayPal helper options.
     */
    private fun showPayPal(
        token: String,
        price: BigDecimal,
        currency: String,
        recurringPayment: Boolean
    ) {
        val helper: BaseBraintreePaymentHelper = payPalHelper.get().create(
            PayPalBraintreeHelper.Companion.PayPalHelperOptions(this, token, price, currency, true, recurringPayment)
        ).also { setPaymentHelperListeners(it) }

        helper.start()
    }

    /**
     * Each control posts one fixed action on click; the view model decides what follows.
     */
    override fun initialiseListeners() {
        binding.apply {
            ibCloseButton.postClickAction(DiscountedPaywallViewAction.NoThanksTapped)
            buttonPay.postClickAction(DiscountedPaywallViewAction.PayNowTapped)
            buttonPaymentMethod.postClickAction(DiscountedPaywallViewAction.PaymentMethodTapped)
            termsAndConditions.postClickAction(DiscountedPaywallViewAction.TcsTapped)
        }
    }

    override fun initialiseView() {
        requireActivity().window.setCorrectStatusBarColor(true)

        // Built from an inline HTML-like string: a bold coloured "T&Cs apply." after a line break,
        // followed by plain text.
        binding.termsAndConditions.text =
            "<b><br><font color=#238e99>T&Cs apply.</font></b> Recurring billing, cancel anytime".toSpanned()

        // A fragment result under "card_added" that carries "method_uuid" is posted as
        // OnPaymentMethodCreated, the same action the wallet helpers send on success. A result
        // without the uuid is ignored.
        setFragmentResultListener("card_added") { _, bundle ->
            bundle.getString("method_uuid")?.let {
                postAction(DiscountedPaywallViewAction.OnPaymentMethodCreated(it))
            }
        }
    }

    /**
     * Inflates without the container, so no parent layout params are applied to the root view.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDiscountedPaywallBinding.inflate(inflater)

    /**
     * Events are one-off commands. Each StartPayPal or StartGPay starts a new helper and payment
     * flow with the token, price and currency it carries.
     */
    override fun renderViewEvent(viewEvent: DiscountedPaywallViewEvent) {
        when (viewEvent) {
            is DiscountedPaywallViewEvent.StartPayPal -> {
                showPayPal(
                    viewEvent.token, viewEvent.price,
                    viewEvent.currency, viewEvent.recurringPayment
                )
            }
            is DiscountedPaywallViewEvent.StartGPay -> {
                showGPay(
                    viewEvent.token,
                    viewEvent.price,
                    viewEvent.currency
                )
            }
        }
    }

    /**
     * Each state updates one part of the screen independently. The three Cta states all restyle
     * buttonPay with their text, so the last one received decides how the button looks.
     */
    override fun renderViewState(viewState: DiscountedPaywallViewState) {
        when (viewState) {
            is DiscountedPaywallViewState.PaywallData -> {
                setContentData(viewState)
            }
            is DiscountedPaywallViewState.LoadingState -> {
                handleLoadingState(viewState.enable)
            }
            is DiscountedPaywallViewState.SuccessPayment -> {
                handleSuccessState()
            }
            is DiscountedPaywallViewState.GPayPaymentCta -> {
                binding.buttonPay.getGPayStyleButton(viewState.text)
            }
            is DiscountedPaywallViewState.PayPalPaymentCta -> {
                binding.buttonPay.getPayPalStyleButton(viewState.text)
            }
            is DiscountedPaywallViewState.DefaultPaymentCta -> {
                binding.buttonPay.getDefaultStyleButton(viewState.text)
            }
        }
    }
}
