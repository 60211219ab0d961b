/*
 * Shows a discounted membership paywall and starts Google Pay or PayPal checkout through Braintree
 * payment helpers. The view model drives the screen. renderViewState fills in the header, perks
 * and price, switches a loading spinner, restyles the pay button and plays a tick animation on
 * success. renderViewEvent opens a payment sheet using the token, price and currency carried by
 * the event. Taps and payment outcomes go back to the view model as actions through postAction,
 * and a card added on another screen arrives through the "card_added" fragment result and is
 * forwarded the same way.
 */
package com.jalmevel.android.ui.paywall.membership.discount.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.core.getDefaultStyleButton
import com.jalmevel.android.core.getGPayStyleButton
import com.jalmevel.android.core.getPayPalStyleButton
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.databinding.FragmentDiscountedPaywallBinding
import com.jalmevel.android.payment.GPayBraintreeHelper
import com.jalmevel.android.payment.GPayBraintreeHelperFactory
import com.jalmevel.android.payment.PayPalBraintreeHelper
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory
import com.jalmevel.android.payment.base.BaseBraintreePaymentHelper
import com.jalmevel.android.ui.paywall.membership.discount.viewmodel.DiscountedPaywallViewModel
import com.jalmevel.android.ui.paywall.membership.discount.viewstate.DiscountedPaywallViewAction
import com.jalmevel.android.ui.paywall.membership.discount.viewstate.DiscountedPaywallViewEvent
import com.jalmevel.android.ui.paywall.membership.discount.viewstate.DiscountedPaywallViewState
import com.jalmevel.android.utils.toSpanned
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
class DiscountedPaywallFragment :
    Hilt_DiscountedPaywallFragment<FragmentDiscountedPaywallBinding, DiscountedPaywallViewState, DiscountedPaywallViewModel, DiscountedPaywallViewEvent>() {

    override val viewModel: DiscountedPaywallViewModel by viewModels()

    /**
     * Both helper factories are lateinit field injections, so they must not be read before Hilt
     * has injected them.
     */
    @Inject lateinit var gPayHelper: GPayBraintreeHelperFactory

    @Inject lateinit var payPalHelper: PayPalBraintreeHelperFactory

    /**
     * When enable is true, both buttons are hidden with INVISIBLE rather than GONE. They keep
     * their layout space, so the spinner appears without the rest of the screen shifting. When
     * enable is false, the buttons come back and the spinner is hidden.
     */
    private fun handleLoadingState(enable: Boolean) {
        binding.buttonPay.visibility = if (enable) View.INVISIBLE else View.VISIBLE
        binding.buttonPaymentMethod.visibility = if (enable) View.INVISIBLE else View.VISIBLE
        binding.lottieProgressBar.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Reuses the Lottie view that serves as the loading spinner and swaps in a tick animation. A
     * repeatCount of 0 makes it play once instead of looping. Images referenced by the animation
     * are looked up in the assets folder set first.
     */
    private fun handleSuccessState() {
        binding.lottieProgressBar.imageAssetsFolder = "images/lottie-images"
        binding.lottieProgressBar.setAnimation(
            "lottie-animations/tick_animation.json"
        )
        binding.lottieProgressBar.repeatCount = 0
        binding.lottieProgressBar.playAnimation()
    }

    /**
     * The perk icons are fixed drawables, and only the texts come from the state. The subtitle,
     * price and perk texts go through toSpanned, so markup in them is rendered, while the title is
     * set as plain text.
     */
    private fun setContentData(viewState: DiscountedPaywallViewState.PaywallData) {
        Glide
            .with(this)
            .load(viewState.headerImage)
            .into(binding.discountIcon)

        binding.title.text = viewState.title
        binding.subtitle.text = viewState.subtitle.toSpanned()
        binding.price.text = viewState.totalPrice.toSpanned()
        binding.perkOne.icon.setImageResource(R.drawable.ic_one)
        binding.perkTwo.icon.setImageResource(R.drawable.ic_two)
        binding.perkThree.icon.setImageResource(R.drawable.ic_three)
        binding.perkFour.icon.setImageResource(R.drawable.ic_four)
        binding.perkOne.title.text = viewState.firstPerkText.toSpanned()
        binding.perkTwo.title.text = viewState.secondPerkText.toSpanned()
        binding.perkThree.title.text = viewState.thirdPerkText.toSpanned()
        binding.perkFour.title.text = viewState.forthPerkText.toSpanned()
    }

    /**
     * The same three listeners are attached to either helper, so Google Pay and PayPal report
     * outcomes in the same way. On success, the created method's uuid is posted, using the same
     * action that the card_added result posts. A failure with no localized message is sent as an
     * empty string.
     */
    private fun setPaymentHelperListeners(helper: BaseBraintreePaymentHelper) {
        helper.successListener = {
            postAction(
                DiscountedPaywallViewAction.OnPaymentMethodCreated(it.uuid)
            )
        }
        helper.cancelListener = {
            postAction(DiscountedPaywallViewAction.OnPaymentMethodCanceled)
        }
        helper.failureListener = {
            postAction(
                DiscountedPaywallViewAction.OnPaymentMethodFailed(
                    it.localizedMessage ?: ""
                )
            )
        }
    }

    private fun showGPay(
        token: String,
        price: BigDecimal,
        currency: String
    ) {
        // A new helper is created for each StartGPay event, with this fragment passed as the host.
        // Listeners are attached before start() so the outcome of the flow it launches is routed
        // to postAction.
        val gPayHelper = this.gPayHelper.create(
            GPayBraintreeHelper.Companion.GPayHelperOptions(
                this,
                token,
                price,
                currency,
                true
            )
        )
        setPaymentHelperListeners(gPayHelper)
        gPayHelper.start()
    }

    private fun showPayPal(
        token: String,
        price: BigDecimal,
        currency: String,
        recurringPayment: Boolean
    ) {
        // Same sequence as showGPay, but the recurringPayment flag from the event is also passed
        // through to the PayPal options.
        val payPalHelper =
            this.payPalHelper.create(
                PayPalBraintreeHelper.Companion.PayPalHelperOptions(
                    this,
                    token,
                    price,
                    currency,
                    true,
                    recurringPayment
                )
            )
        setPaymentHelperListeners(payPalHelper)
        payPalHelper.start()
    }

    /**
     * Each control only posts an action, and the view model decides what happens next, including
     * whether to emit a payment event.
     */
    override fun initialiseListeners() {
        binding.ibCloseButton.postClickAction(DiscountedPaywallViewAction.NoThanksTapped)
        binding.buttonPay.postClickAction(DiscountedPaywallViewAction.PayNowTapped)
        binding.buttonPaymentMethod.postClickAction(DiscountedPaywallViewAction.PaymentMethodTapped)
        binding.termsAndConditions.postClickAction(DiscountedPaywallViewAction.TcsTapped)
    }

    override fun initialiseView() {
        requireActivity().window.apply {
            setCorrectStatusBarColor(true)
        }
        // The terms text is inline HTML turned into styled text by toSpanned. A line break comes
        // before the bold, coloured lead-in.
        binding.termsAndConditions.text =
            "<b><br><font color=#238e99>T&Cs apply.</font></b> Recurring billing, cancel anytime".toSpanned()
        // Listens for the fragment result keyed "card_added". A bundle without "method_uuid" is
        // ignored. Otherwise the uuid is posted as OnPaymentMethodCreated, exactly like a
        // successful wallet payment.
        setFragmentResultListener("card_added") { _, bundle: Bundle ->
            bundle.getString("method_uuid")?.let {
                postAction(DiscountedPaywallViewAction.OnPaymentMethodCreated(it))
            }
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDiscountedPaywallBinding {
        // The binding is inflated without the container, so the root view is not attached to a
        // parent here.
        return FragmentDiscountedPaywallBinding.inflate(inflater)
    }

    override fun renderViewEvent(viewEvent: DiscountedPaywallViewEvent) {
        // Every start event builds and starts a new helper, so two identical events open two
        // payment flows.
        when (viewEvent) {
            is DiscountedPaywallViewEvent.StartPayPal -> {
                showPayPal(
                    viewEvent.token,
                    viewEvent.price,
                    viewEvent.currency,
                    viewEvent.recurringPayment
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
     * Each state updates only its own part of the screen. The three CTA states only restyle
     * buttonPay with the given text, and SuccessPayment replaces whatever animation the progress
     * view was showing.
     */
    override fun renderViewState(viewState: DiscountedPaywallViewState) {
        when (viewState) {
            is DiscountedPaywallViewState.PaywallData -> setContentData(viewState)
            is DiscountedPaywallViewState.LoadingState -> handleLoadingState(
                viewState.enable
            )
            is DiscountedPaywallViewState.SuccessPayment -> handleSuccessState()
            is DiscountedPaywallViewState.GPayPaymentCta -> binding.buttonPay.getGPayStyleButton(
                viewState.text
            )
            is DiscountedPaywallViewState.PayPalPaymentCta -> binding.buttonPay.getPayPalStyleButton(
                viewState.text
            )
            is DiscountedPaywallViewState.DefaultPaymentCta -> binding.buttonPay.getDefaultStyleButton(
                viewState.text
            )
        }
    }
}
