/*
 * Shows a bottom-sheet paywall whose content comes from FeaturePaywallViewModel. State drives the
 * screen and events trigger one-off work; user taps and payment outcomes go back to the view model
 * as actions through postAction. The view model is built from FeaturePaywallParams read from the
 * fragment arguments under PARAMS. A StartGPay or StartPayPal event builds a Braintree helper
 * whose callbacks turn into actions, and a "card_added" fragment result feeds a payment method
 * uuid in the same way. A Dismiss event publishes its flag under SUCCESS and then closes the
 * sheet.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.core.getDefaultStyleButton
import com.jalmevel.android.core.getGPayStyleButton
import com.jalmevel.android.core.getPayPalStyleButton
import com.jalmevel.android.core.toSpanned
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentFeaturePaywallBinding
import com.jalmevel.android.payment.GPayBraintreeHelperFactory
import com.jalmevel.android.payment.GPayBraintreeHelper.Companion.GPayHelperOptions
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory
import com.jalmevel.android.payment.PayPalBraintreeHelper.Companion.PayPalHelperOptions
import com.jalmevel.android.payment.base.BaseBraintreePaymentHelper
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.PlanAttributesAdapter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.UnlimitedPlanAdapter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model.UnlimitedPlanUiData
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallParams
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallViewModel
import com.jalmevel.android.ui.productflow.featurepaywall.viewstate.FeaturePaywallViewAction
import com.jalmevel.android.ui.productflow.featurepaywall.viewstate.FeaturePaywallViewEvent
import com.jalmevel.android.ui.productflow.featurepaywall.viewstate.FeaturePaywallViewState
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Provider

class FeaturePaywallFragment :
    BaseBottomSheetFragment<FeaturePaywallViewState, FeaturePaywallViewEvent, FeaturePaywallViewAction,
            FeaturePaywallViewModel, FragmentFeaturePaywallBinding>() {

    /**
     * Each Provider is resolved with get() only at the point of use, so the view model factory is
     * fetched only when the view model is first created
     */
    @Inject
    lateinit var mViewModelProvider: Provider<FeaturePaywallViewModel.Factory>

    @Inject
    lateinit var gPayHelper: Provider<GPayBraintreeHelperFactory>

    @Inject
    lateinit var payPalHelper: Provider<PayPalBraintreeHelperFactory>

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentFeaturePaywallBinding.inflate(inflater)

    // Scoped to this fragment; the view model is built from the params passed in the arguments
    override val viewModel: FeaturePaywallViewModel by createViewModelLazy(
        FeaturePaywallViewModel::class,
        { this.viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The safe cast gives null when arguments are missing or hold another type,
                    // and that null is passed to create as it is
                    val params =
                        arguments?.getSerializable(PARAMS) as? FeaturePaywallParams
                    // Unchecked because this factory builds FeaturePaywallViewModel whatever
                    // modelClass is requested
                    return mViewModelProvider.get().create(params) as T
                }
            }
        }
    )

    private fun handleDismiss(success: Boolean) {
        // The same string is both the request key and the bundle key, so a caller listening on
        // SUCCESS reads the flag under SUCCESS; the result is set before dismiss
        setFragmentResult(SUCCESS, bundleOf(SUCCESS to success))
        dismiss()
    }

    /**
     * While loading, plan taps are turned off and both buttons hide behind the progress view;
     * INVISIBLE rather than GONE keeps their layout space so the sheet does not change size
     */
    private fun handleLoadingState(enable: Boolean) {
        (binding.plans.adapter as? UnlimitedPlanAdapter)?.isClickable = !enable
        binding.buttonPay.visibility = if (enable) View.INVISIBLE else View.VISIBLE
        binding.buttonPaymentMethod.visibility = if (enable) View.INVISIBLE else View.VISIBLE
        binding.lottieProgressBar.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    private fun handleSuccessState() {
        // The view that showed loading progress is reused for the tick animation, which plays once
        // because repeatCount is 0
        binding.lottieProgressBar.setImageAssetsFolder("images/lottie-images")
        binding.lottieProgressBar.setAnimation("lottie-animations/tick_animation.json")
        binding.lottieProgressBar.repeatCount = 0
        binding.lottieProgressBar.playAnimation()
    }

    private fun setPaymentHelperListeners(helper: BaseBraintreePaymentHelper) {
        // All three outcomes of either helper become view-model actions; a failure with no message
        // sends an empty string
        helper.successListener = {
            postAction(FeaturePaywallViewAction.OnPaymentMethodCreated(it.uuid))
        }
        helper.cancelListener = {
            postAction(FeaturePaywallViewAction.OnPaymentMethodCanceled)
        }
        helper.failureListener = {
            postAction(FeaturePaywallViewAction.OnPaymentMethodFailed(it.localizedMessage ?: ""))
        }
    }

    private fun setPlanAttributes(attributes: List<PlanAttributes>) {
        binding.planAttributes.apply {
            // An empty list leaves the RecyclerView as it was, with no new layout manager or
            // adapter set
            if (attributes.isNotEmpty()) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = PlanAttributesAdapter(attributes)
            }
        }
    }

    private fun setPlans(plans: List<UnlimitedPlanUiData>) {
        binding.plans.apply {
            // Plans sit in a two-column grid; the adapter gets a mutable copy of the list and
            // posts OnPlanSelected with the tapped plan
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = UnlimitedPlanAdapter(plans.toMutableList()) { postAction(FeaturePaywallViewAction.OnPlanSelected(it)) }
        }
    }

    private fun setViewPager(images: List<Int>) {
        binding.viewpager.adapter = FeaturesImageAdapter(images)
        binding.pagerIndicator.setViewPager2(binding.viewpager)
        // Keeps every page built, for example 4 images give a limit of 3
        binding.viewpager.offscreenPageLimit = images.size - 1
    }

    private fun showGPay(token: String, price: BigDecimal, currency: String) {
        // A new helper is built for each StartGPay event, and its listeners are attached before
        // start so no callback is missed
        gPayHelper.get()
            .create(
                GPayHelperOptions(
                    fragment = this,
                    token = token,
                    price = price,
                    currencyCode = currency
                )
            ).also {
                setPaymentHelperListeners(it)
            }.start()
    }

    private fun showPayPal(
        token: String,
        price: BigDecimal,
        currency: String,
        recurringPayment: Boolean
    ) {
        // Same flow as showGPay, plus the recurringPayment flag from the event
        payPalHelper.get()
            .create(
                PayPalHelperOptions(
                    fragment = this,
                    token = token,
                    price = price,
                    currencyCode = currency,
                    recurringPayment = recurringPayment
                )
            ).also {
                setPaymentHelperListeners(it)
            }.start()
    }

    override fun initialiseListeners() {
        binding.buttonPay.setOnClickListener {
            // Every tap handler checks ClickGuard first, so a blocked tap posts no action
            if (!ClickGuard.isClickBlocked()) {
                postAction(FeaturePaywallViewAction.PayNowTapped)
            }
        }
        binding.buttonPaymentMethod.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(FeaturePaywallViewAction.PaymentMethodTapped)
            }
        }
        binding.termsAndConditions.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(FeaturePaywallViewAction.TcsTapped)
            }
        }
        binding.closeCta.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(FeaturePaywallViewAction.ClosePaywall)
            }
        }
    }

    override fun initialiseView() {
        // Back and outside touches cannot dismiss the sheet, so closing goes through the close
        // button's ClosePaywall action or a Dismiss event
        isCancelable = false
        binding.termsAndConditions.text =
            "<b><br><font color=#37b1bf>T&Cs apply.</font></b> Recurring billing, cancel anytime".toSpanned()
        // Receives a payment method added on another screen; a bundle without "method_uuid" is
        // ignored, and otherwise it posts the same action as a helper success
        setFragmentResultListener("card_added") { _, bundle ->
            bundle.getString("method_uuid")?.let {
                postAction(FeaturePaywallViewAction.OnPaymentMethodCreated(it))
            }
        }
    }

    override fun renderViewEvent(viewEvent: FeaturePaywallViewEvent) {
        // Events are one-off, so starting a payment or dismissing happens once per event
        when (viewEvent) {
            is FeaturePaywallViewEvent.StartPayPal -> {
                showPayPal(viewEvent.token, viewEvent.price, viewEvent.currency, viewEvent.recurringPayment)
            }
            is FeaturePaywallViewEvent.StartGPay -> showGPay(viewEvent.token, viewEvent.price, viewEvent.currency)
            is FeaturePaywallViewEvent.Dismiss -> handleDismiss(viewEvent.success)
        }
    }

    override fun renderViewState(viewState: FeaturePaywallViewState) {
        // The payment CTA states only restyle buttonPay with new text; its visibility stays under
        // the loading state's control
        when (viewState) {
            is FeaturePaywallViewState.LoadingState -> handleLoadingState(viewState.enable)
            is FeaturePaywallViewState.SuccessPayment -> handleSuccessState()
            is FeaturePaywallViewState.PaywallUiState -> {
                // One PaywallUiState fills the image pager, the attribute list and the plan grid
                // together
                setViewPager(viewState.images)
                setPlanAttributes(viewState.attributes)
                setPlans(viewState.plans)
            }
            is FeaturePaywallViewState.GPayPaymentCta -> binding.buttonPay.getGPayStyleButton(viewState.text)
            is FeaturePaywallViewState.PayPalPaymentCta -> binding.buttonPay.getPayPalStyleButton(viewState.text)
            is FeaturePaywallViewState.DefaultPaymentCta -> binding.buttonPay.getDefaultStyleButton(viewState.text)
        }
    }

    /**
     * Keys shared with callers: PARAMS for the arguments bundle and SUCCESS for the fragment
     * result
     */
    companion object {
        const val SUCCESS = "success"
        const val PARAMS = "params"
    }
}
