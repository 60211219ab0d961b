/*
 * Shows a paywall screen: it draws the view model's states and sends user taps and payment results
 * back to it as actions. Clicks and the "card_added" fragment result become actions.
 * renderViewState redraws the title, attributes, plans, pay button style and loading state.
 * renderViewEvent starts a PayPal or Google Pay Braintree helper. That helper's success, cancel
 * and failure callbacks return as actions, so every payment path ends in the same
 * OnPaymentMethodCreated, OnPaymentMethodCanceled or OnPaymentMethodFailed handling.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.core.getDefaultStyleButton
import com.jalmevel.android.core.getGPayStyleButton
import com.jalmevel.android.core.getPayPalStyleButton
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.core.toSpanned
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentUnlimitedPaywallBinding
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.payment.GPayBraintreeHelper
import com.jalmevel.android.payment.GPayBraintreeHelperFactory
import com.jalmevel.android.payment.GPayBraintreeHelper.Companion.GPayHelperOptions
import com.jalmevel.android.payment.PayPalBraintreeHelper
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory
import com.jalmevel.android.payment.PayPalBraintreeHelper.Companion.PayPalHelperOptions
import com.jalmevel.android.payment.base.BaseBraintreePaymentHelper
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.PlanAttributesAdapter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.UnlimitedPlanAdapter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.UnlimitedPlanV2Adapter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model.UnlimitedPlanUiData
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel.UnlimitedPaywallViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewstate.UnlimitedPaywallViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewstate.UnlimitedPaywallViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewstate.UnlimitedPaywallViewState
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Provider

/**
 * Binds BaseFragment's state, event, action, view model and binding types to this paywall.
 */
class UnlimitedPaywallFragment :
    BaseFragment<
        UnlimitedPaywallViewState,
        UnlimitedPaywallViewEvent,
        UnlimitedPaywallViewAction,
        UnlimitedPaywallViewModel,
        FragmentUnlimitedPaywallBinding
        >() {

    @Inject
    lateinit var gPayHelper: Provider<GPayBraintreeHelperFactory>

    @Inject
    lateinit var payPalHelper: Provider<PayPalBraintreeHelperFactory>

    @Inject
    lateinit var viewModelProvider: Provider<UnlimitedPaywallViewModel.Factory>

    // The factory returns the injected UnlimitedPaywallViewModel whatever modelClass asks for, so
    // the cast to T is unchecked.
    @Suppress("UNCHECKED_CAST")
    override val viewModel by viewModels<UnlimitedPaywallViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is to a nullable type, so missing arguments or a missing
                // "free_trial_options" entry give null, and isGc then falls back to false.
                val options = (arguments?.getSerializable("free_trial_options") as FreeTrialPaywallActivityOptions?)
                return viewModelProvider
                    .get()
                    .create(
                        UnlimitedPaywallViewModel.UnlimitedPaywallData(
                            options?.isGc ?: false
                        )
                    ) as T
            }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUnlimitedPaywallBinding {
        return FragmentUnlimitedPaywallBinding.inflate(inflater)
    }

    override fun initialiseListeners() {
        // Both the "no thanks" button and the skip view post the same NoThanksTapped action, so
        // the view model cannot tell which one was pressed.
        postClickAction(
            UnlimitedPaywallViewAction.NoThanksTapped,
            binding.buttonNoThanks, binding.skip
        )
        postClickAction(UnlimitedPaywallViewAction.PayNowTapped, binding.buttonPay)
        postClickAction(UnlimitedPaywallViewAction.PaymentMethodTapped, binding.buttonPaymentMethod)
        postClickAction(UnlimitedPaywallViewAction.FaqTapped, binding.faq)
        postClickAction(UnlimitedPaywallViewAction.TcsTapped, binding.termsAndConditions)
    }

    @SuppressLint("SetTextI18n")
    override fun initialiseView() {
        requireActivity().window.setCorrectStatusBarColor(true)

        // The string is HTML markup that toSpanned turns into styled text for the terms line.
        val strRx = "<b><br><font color=#37b1bf>T&Cs apply.</font></b> Recurring billing, cancel anytime"
        binding.termsAndConditions.text = strRx.toSpanned()

        // Card entry reports back through this fragment result and ends in the same
        // OnPaymentMethodCreated action as a PayPal or Google Pay success. A bundle without
        // "method_uuid" is ignored.
        setFragmentResultListener("card_added") { _, bundle ->
            // We use a String here, but any type that can be put in a Bundle is supported
            bundle.getString("method_uuid")?.let {
                postAction(
                    UnlimitedPaywallViewAction.OnPaymentMethodCreated(it)
                )
            }
        }
    }

    override fun renderViewState(viewState: UnlimitedPaywallViewState) {
        // A PaywallUiState redraws the title, attributes, plans and FAQ text together. The CTA
        // states only restyle buttonPay.
        when (viewState) {
            is UnlimitedPaywallViewState.PaywallUiState -> {
                setTitle(viewState.title)
                setPlanAttributes(viewState.attributes)
                setPlans(viewState.plans, viewState.isOfferEnabled)
                setFaqBottomText(viewState.faqBottomText)
            }
            is UnlimitedPaywallViewState.LoadingState -> handleLoadingState(
                viewState.enable,
                viewState.isSkipEnabled
            )
            is UnlimitedPaywallViewState.DefaultPaymentCta -> binding.buttonPay.getDefaultStyleButton(
                viewState.text
            )
            is UnlimitedPaywallViewState.PayPalPaymentCta -> binding.buttonPay.getPayPalStyleButton(
                viewState.text
            )
            is UnlimitedPaywallViewState.GPayPaymentCta -> binding.buttonPay.getGPayStyleButton(
                viewState.text
            )
            is UnlimitedPaywallViewState.SuccessPayment -> handleSuccessState()
        }
    }

    override fun renderViewEvent(viewEvent: UnlimitedPaywallViewEvent) {
        when (viewEvent) {
            is UnlimitedPaywallViewEvent.StartPayPal -> showPayPal(
                token = viewEvent.token,
                price = viewEvent.price,
                currency = viewEvent.currency,
                recurringPayment = viewEvent.recurringPayment
            )
            is UnlimitedPaywallViewEvent.StartGPay -> showGPay(
                token = viewEvent.token,
                price = viewEvent.price,
                currency = viewEvent.currency
            )
        }
    }

    // The Lottie view that serves as the loading spinner is given the tick animation here. A
    // repeatCount of 0 plays it once and leaves it on its last frame.
    private fun handleSuccessState() = binding.lottieProgressBar.apply {
        setImageAssetsFolder("images/lottie-images")
        setAnimation("lottie-animations/tick_animation.json")
        repeatCount = 0
        playAnimation()
    }

    // Example: loading=true hides both groups, hides the pay and payment-method buttons and shows
    // the progress view. A later loading=false with isSkipEnabled=true shows groupSkip and leaves
    // groupNoThanks hidden.
    private fun handleLoadingState(loading: Boolean, isSkipEnabled: Boolean) {
        // Only the grid adapter has its clicks locked during loading. An UnlimitedPlanV2Adapter is
        // left as it is.
        binding.plans.adapter?.let {
            if (it is UnlimitedPlanAdapter) {
                it.isClickable = !loading
            }
        }
        // isInvisible keeps the buttons' layout space, so the screen does not shift while the
        // spinner shows.
        binding.buttonPay.isInvisible = loading
        binding.buttonPaymentMethod.isInvisible = loading

        binding.lottieProgressBar.isInvisible = !loading

        if (loading) {
            binding.groupSkip.isVisible = false
            binding.groupNoThanks.isVisible = false
        } else {
            // This branch only ever sets a group visible. Neither group is hidden here, so a group
            // stays as the last loading or non-loading state left it.
            if (isSkipEnabled) {
                binding.groupSkip.isVisible = true
            } else {
                binding.groupNoThanks.isVisible = true
            }
        }
    }

    private fun setTitle(title: String) {
        binding.title.text = title
    }

    private fun setPlanAttributes(planAttributes: List<PlanAttributes>) {
        binding.planAttributes.apply {
            // An empty list leaves whatever layout manager and adapter the RecyclerView already
            // had.
            if (planAttributes.isNotEmpty()) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = PlanAttributesAdapter(
                    planAttributes,
                )
            }
        }
    }

    private fun setFaqBottomText(text: SpannableString) {
        binding.faqBottom.apply {
            this.text = text
            // LinkMovementMethod makes link spans in the FAQ text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Each call builds a new adapter and layout manager. With the offer on, plans show in a single
    // vertical list through UnlimitedPlanV2Adapter, which also gets the view model's scope. With
    // the offer off, they show in a two-column grid. Either way, a selection posts OnPlanSelected,
    // and the adapter gets its own mutable copy of the list.
    private fun setPlans(plans: List<UnlimitedPlanUiData>, isOfferEnabled: Boolean) {
        binding.plans.apply {
            if (isOfferEnabled) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = UnlimitedPlanV2Adapter(
                    viewModel.viewModelScope,
                    plans.toMutableList(),
                ) { postAction(UnlimitedPaywallViewAction.OnPlanSelected(it)) }
            } else {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = UnlimitedPlanAdapter(
                    plans.toMutableList()
                ) { postAction(UnlimitedPaywallViewAction.OnPlanSelected(it)) }
            }
        }
    }

    // A new helper is made for each StartPayPal event. The listeners are attached before start()
    // so that no callback is lost.
    private fun showPayPal(
        token: String,
        price: BigDecimal,
        currency: String,
        recurringPayment: Boolean
    ) {
        // Provider.get() is called on every payment attempt rather than once per fragment.
        payPalHelper
            .get()
            .create(
                PayPalHelperOptions(
                    fragment = this,
                    token = token,
                    price = price,
                    currencyCode = currency,
                    recurringPayment = recurringPayment
                )
            )
            .setPaymentHelperListeners()
            .start()
    }

    // Google Pay takes no recurringPayment flag, unlike PayPal.
    private fun showGPay(
        token: String,
        price: BigDecimal,
        currency: String,
    ) {
        gPayHelper
            .get()
            .create(
                GPayHelperOptions(
                    fragment = this,
                    token = token,
                    price = price,
                    currencyCode = currency,
                )
            )
            .setPaymentHelperListeners()
            .start()
    }

    // Sets the three callbacks on the helper and returns that same helper so start() can be
    // chained. A success posts the new payment method's uuid.
    private fun BaseBraintreePaymentHelper.setPaymentHelperListeners(): BaseBraintreePaymentHelper {
        successListener = { paymentMethod ->
            postAction(
                UnlimitedPaywallViewAction.OnPaymentMethodCreated(paymentMethod.uuid)
            )
        }
        // A cancel carries no data, just the OnPaymentMethodCanceled action.
        cancelListener = {
            postAction(
                UnlimitedPaywallViewAction.OnPaymentMethodCanceled
            )
        }
        // A null localizedMessage becomes an empty string, so the failure action always carries a
        // non-null message.
        failureListener = {
            postAction(
                UnlimitedPaywallViewAction.OnPaymentMethodFailed(
                    it.localizedMessage.orEmpty()
                )
            )
        }
        return this
    }
}
