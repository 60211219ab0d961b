/*
 * The presenter drives the screen through the AddCreditNewView callbacks: onViewCreated binds this
 * view and passes the mode read from the arguments, and onDestroyView unbinds it before the
 * binding is dropped. isFromFlow decides whether a tap selects a pack, which copy the bottom
 * button shows and whether doPay returns a result or pays here. isCancellationFlow only switches
 * the header and footer. Every tap passes ClickGuard before reaching the presenter. Two optional
 * callbacks set by the host replace the default finish on declining and after a purchase.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.AddCreditNewFragmentBinding
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.BundleInfo
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter
import com.jalmevel.android.ui.credits.formatters.CreditsFormatterFactory
import com.jalmevel.android.ui.dialogs.AddCreditsSuccessDialog
import com.jalmevel.android.ui.payment.add.AddPaymentMethodActivity
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.RecyclerTouchListener
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Credit pack slider. Standalone it sells a pack through the checkout sheet; inside a product flow
 * (AddCreditNewActivity for result) the chosen pack is handed back as "NumberOfCredits",
 * "ExtraTotalPrice" and "ExtraBundleId"; in the membership cancellation flow
 * (ManageMembershipActivity) it offers packs instead of cancelling.
 */
@AndroidEntryPoint
class AddCreditNewFragment : Hilt_AddCreditNewFragment(), AddCreditNewView {

    /**
     * The three extras form the result a calling flow reads; CONFIRMATION_TAG names the
     * confirmation sheet in the child fragment manager.
     */
    companion object {
        const val EXTRA_NUMBER_OF_CREDITS = "NumberOfCredits"
        const val EXTRA_TOTAL_PRICE = "ExtraTotalPrice"
        const val EXTRA_BUNDLE_ID = "ExtraBundleId"
        private const val CONFIRMATION_TAG = "CreditConfirmation"
    }

    @Inject
    lateinit var paymentRepository: PaymentRepositoryRefactored

    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    @Inject
    lateinit var presenter: AddCreditNewPresenter

    @Inject
    lateinit var adapter: AddCreditNewAdapter

    private var _binding: AddCreditNewFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; read outside that window, the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set in onViewCreated before initList hands it to the adapter, and replaced by setFormatter.
     */
    private lateinit var creditsFormatter: CreditsFormatter
    /**
     * While null, cancelActivity finishes the activity instead.
     */
    private var onNoThanks: (() -> Unit)? = null
    /**
     * While null, purchaseFinished sets RESULT_OK and finishes the activity instead.
     */
    private var onBoughtCreditPack: (() -> Unit)? = null

    private var isFromFlow = false
    private var isCancellationFlow = false
    private var options: AddCreditNewFragmentOptions? = null
    private var invokeSource: CreditPacksInvokeSource? = null

    fun setOnNoThanksClickListener(listener: () -> Unit) {
        onNoThanks = listener
    }

    fun setOnBoughtCreditPackListener(listener: () -> Unit) {
        onBoughtCreditPack = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both modes stay off and options stays null, which hides the no-thanks
        // button and shows the balance header.
        arguments?.let {
            isFromFlow = it.getBoolean("is_product_flow", false)
            isCancellationFlow = it.getBoolean("is_cancellation_flow", false)
            // A missing key leaves the field null; a value of another Serializable type throws
            // ClassCastException.
            options = it.getSerializable("add_credits_options") as AddCreditNewFragmentOptions?
            invokeSource = it.getSerializable("invoke_source") as CreditPacksInvokeSource?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddCreditNewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        creditsFormatter = CreditsFormatterFactory.getFormatter(resources)
        initViews()
        initList()
        // The view is bound before init, so any callback the presenter makes from init has a
        // target.
        presenter.bindView(this)
        presenter.init(
            isBuyingProducts = isFromFlow,
            isCancellationFlow = isCancellationFlow,
            userSubscription = options?.activeMembership,
            invokeSource = invokeSource
        )
    }

    override fun onDestroyView() {
        // Detached in the reverse order of onViewCreated, before the binding is cleared.
        presenter.unbindView(this)
        _binding = null
        super.onDestroyView()
    }

    /**
     * Back works as "no thanks", which in a flow still continues with a pack already chosen.
     */
    fun onBackPressed() {
        presenter.cancelClicked()
    }

    private fun initViews() {
        with(binding) {
            // The cancellation flow shows its own header and footer in place of the balance.
            viewCancellationHeader.root.visible(isCancellationFlow)
            viewCancellationHeaderFooter.visible(isCancellationFlow)
            viewCancellationFooter.visible(isCancellationFlow)
            topView.visible(!isCancellationFlow)
            options?.headerDrawable?.let { viewCancellationHeader.manageMembershipBg.setImageResource(it) }
            options?.subtitle?.let { viewCancellationHeader.manageMembershipHeaderSubtitle.text = it.toSpanned() }
            // A showNoThanks value in options wins; with no options the button shows only in a
            // flow. Example: options null and isFromFlow true shows it.
            buttonCreditNotThanks.visible(options?.showNoThanks ?: isFromFlow)
            // Starts on the no-thanks copy; it turns to the buy copy once a pack is picked in a
            // flow.
            changeButtonCopy(false)

            buttonCreditNotThanks.setOnClickListener {
                // The same handler runs whatever the copy says, so cancelClicked serves both
                // declining and continuing with a chosen pack.
                if (!ClickGuard.isClickBlocked()) presenter.cancelClicked()
            }
            noButton.setOnClickListener {
                // Same effect as the bottom button.
                if (!ClickGuard.isClickBlocked()) presenter.cancelClicked()
            }
            pastPurchasesBtn.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) startActivity(Intent(activity, CreditLedgerActivity::class.java))
            }
            termsLink.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) startTermsAndConditions()
            }
        }
    }

    private fun initList() {
        // In a flow a tap selects a pack and the button continues with it; elsewhere a tap asks to
        // confirm the purchase.
        adapter.initAdapter(requireContext(), creditsFormatter, enableSelection = isFromFlow)
        // Taps are caught with a RecyclerTouchListener on the list, not through click listeners in
        // the adapter.
        binding.recyclerViewCreditPacksB.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewCreditPacksB.adapter = adapter
        binding.recyclerViewCreditPacksB.addOnItemTouchListener(
            RecyclerTouchListener(requireContext(), binding.recyclerViewCreditPacksB, object : RecyclerTouchListener.ClickListener {
                override fun onClick(view: View, position: Int) {
                    if (!ClickGuard.isClickBlocked()) onBundleTapped(position)
                }

                override fun onLongClick(view: View?, position: Int) {}
            })
        )
    }

    private fun onBundleTapped(position: Int) {
        // A position that no longer matches a bundle is ignored.
        val bundle = adapter.getBundles().getOrNull(position) ?: return
        when {
            // Checked first, so a premium upsell card goes straight to bundleClicked in every
            // mode.
            bundle.isPremiumUpsell -> presenter.bundleClicked(bundle, false)
            isFromFlow -> {
                // Identity comparison marks only the tapped instance, so two equal packs are never
                // both selected.
                adapter.getBundles().forEach { it.isSelected = it === bundle }
                // A full refresh, since any card may have lost its selection.
                adapter.notifyDataSetChanged()
                presenter.setSelectedBundle(bundle)
            }
            else -> presenter.setSelectedBundle(bundle)
        }
    }

    private fun startTermsAndConditions() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.title_terms_and_conditions))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)
        // Opens the terms page at its price section.
        intent.putExtra(WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION, true)
        startActivity(intent)
    }

    private fun purchaseFinished() {
        // invoke() returns Unit, so the fallback runs only when no host callback is set: the
        // activity then returns RESULT_OK and closes.
        onBoughtCreditPack?.invoke() ?: activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setCreditsUi(hasCredits: Boolean) {
        binding.viewUserCredits.visible(hasCredits)
        // Exactly one of the two headers shows.
        binding.topViewNoCredits.visible(!hasCredits)
    }

    override fun setBundles(bundles: List<AddCreditViewModel>, showValueInCards: Boolean) {
        adapter.setBundles(bundles, showValueInCards, false)
    }

    override fun showConfirmation(bus: CreditBus, bundle: AddCreditViewModel) {
        // In a flow the selection is confirmed by the button instead.
        if (isFromFlow && !bundle.isPremiumUpsell) {
            changeButtonCopy(true)
            return
        }
        // Outside a flow, or for a premium upsell, the sheet gets the bus for the user's answer
        // and the formatter to render the pack.
        ConfirmationBottomSheetFragment().apply {
            setBus(bus)
            setCreditFormatter(creditsFormatter)
            setBundle(bundle)
        }.show(childFragmentManager, CONFIRMATION_TAG)
    }

    override fun cancelActivity(bundleInfo: BundleInfo?, isPremiumUpsell: Boolean) {
        // Both arguments are ignored; the host's callback runs if set, otherwise the activity
        // closes.
        onNoThanks?.invoke() ?: activity?.finish()
    }

    override fun showCreditPurchaseSuccess(forceClose: Boolean) {
        // The purchase ends on dismissal, not on show, so the user sees the new balance first.
        AddCreditsSuccessDialog(requireContext(), presenter.getUserCredits()).apply {
            setOnDismissListener { purchaseFinished() }
        }.show()
    }

    override fun showSwitchPaymentMethodFragment(
        show: Boolean,
        creditCard: PaymentMethod?,
        selectedPaymentMethodVm: PaymentMethodViewModel
    ) {
        val current = childFragmentManager.findFragmentByTag(SwitchPaymentMethodFragment.TAG) as SwitchPaymentMethodFragment?
        if (!show) {
            // dismissAllowingStateLoss lets hiding work even after the state has been saved.
            current?.dismissAllowingStateLoss()
            return
        }
        SwitchPaymentMethodFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SwitchPaymentMethodFragment.CREDIT_CARD, creditCard)
                putSerializable(SwitchPaymentMethodFragment.SELECTED_PAYMENT_METHOD, selectedPaymentMethodVm)
            }
            // Updating the card from the sheet opens the add-payment screen.
            setUpdateCardListener { launchAddPaymentMethodActivity() }
        }.show(childFragmentManager, SwitchPaymentMethodFragment.TAG)
    }

    override fun startCheckoutScreen(show: Boolean, params: DeterminePaymentParams) {
        // show false does nothing here, while the payment-method sheet is dismissed in the same
        // case.
        if (!show) return
        CheckoutFragmentV2.startCheckout(
            childFragmentManager,
            params,
            { presenter.onPaymentSuccess(params) }
        )
    }

    /**
     * In a flow the chosen pack goes back to the caller, which adds it to its order; elsewhere the
     * confirmed pack is paid for here.
     */
    override fun doPay(bundle: AddCreditViewModel) {
        if (!isFromFlow) {
            // Outside a flow, the confirmed pack is sent back to the presenter to be bought.
            presenter.bundleClicked(bundle, false)
            return
        }
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(EXTRA_NUMBER_OF_CREDITS, bundle.numberOfCredits)
                // A null price is sent as 0.0 and a null id as an empty string, so the caller
                // always receives all three extras.
                putExtra(EXTRA_TOTAL_PRICE, bundle.totalPrice?.toDouble() ?: 0.0)
                putExtra(EXTRA_BUNDLE_ID, bundle.id.orEmpty())
            })
            // Closing right after setResult hands the pack back to the caller.
            finish()
        }
    }

    override fun showFootageView(show: Boolean) {
        // Toggles the terms footer link.
        binding.termsLink.visible(show)
    }

    override fun setFormatter(type: Int) {
        // Rebuilt from resources as in onViewCreated; the adapter gets the new formatter so cards
        // redraw with it.
        creditsFormatter = CreditsFormatterFactory.getFormatter(resources)
        adapter.setFormatter(creditsFormatter)
    }

    override fun launchAddPaymentMethodActivity() {
        startActivity(Intent(activity, AddPaymentMethodActivity::class.java))
    }

    override fun startDefaultPaywall(options: FreeTrialPaywallActivityOptions) {
        // Called from a background coroutine, so the screen is opened on the main thread.
        activity?.runOnUiThread {
            val intent = Intent(activity, FreeTrialPaywallV3Activity::class.java)
            intent.putExtra("free_trial_options", options.copy(options.requestCode, false))
            // Started from the fragment, so the result comes back to it with options.requestCode.
            startActivityForResult(intent, options.requestCode)
        }
    }

    override fun checkCurrency(currencyCode: String) {
        // The adapter shows prices in this currency.
        adapter.changeCurrency(currencyCode)
    }

    override fun setCurrentCreditsUi(numberOfCredits: Int, usMembership: Boolean) {
        // The title shows the balance as formatted by the current formatter, which takes the US
        // membership flag into account.
        binding.userCreditsTitle.text = creditsFormatter.getNumberOfCreditStringNew(numberOfCredits, usMembership)
    }

    override fun changeButtonCopy(hasSelectedBundle: Boolean) {
        // true picks the buy-pack copy, false the no-thanks copy.
        binding.buttonCreditNotThanks.setText(
            if (hasSelectedBundle) R.string.slider_dialog_buy_credit_pack_button else R.string.slider_dialog_no_thanks_button
        )
    }

    override fun showCreditsExpiryInfo(show: Boolean) {
        binding.creditsExpiryInfo.visible(show)
    }

    override fun setUiForUSUser(hasCredits: Boolean, isUSUser: Boolean) {
        // Credits of US users do not expire, so their footer says so.
        binding.termsLink.text = resources.getString(
            if (isUSUser) R.string.credits_upsell_footage_no_expiry else R.string.credits_upsell_footage
        ).toSpanned()
        // Then switches between the balance and the no-credits header.
        setCreditsUi(hasCredits)
    }

    override fun showCampaignFlowCreditPurchaseSuccess(
        campaignFlowPromotion: Promotion,
        selectedBundle: AddCreditViewModel,
        goTo: String?,
    ) {
        AddCreditsSuccessDialog(requireContext(), presenter.getUserCredits()).apply {
            // Without an activity this falls back to purchaseFinished, which can still run the
            // host's callback.
            setOnDismissListener {
                // The campaign names the screen to open next; the home screen follows it.
                activity?.run {
                    // A null goTo is still put, as a null extra.
                    setResult(Activity.RESULT_OK, Intent().putExtra("should_go_to", goTo))
                    finish()
                } ?: purchaseFinished()
            }
        }.show()
    }

    override fun confirmationCanceled() {
        // Undoes the flow selection from onBundleTapped: nothing stays selected and the button
        // returns to no-thanks.
        adapter.getBundles().forEach { it.isSelected = false }
        adapter.notifyDataSetChanged()
        changeButtonCopy(false)
    }

    /**
     * A false value leaves the notice as showCreditsExpiryInfo last set it.
     */
    override fun setUiForCancelledMember(memberCancelledAndStillInActive: Boolean) {
        // A cancelled membership that still runs keeps its expiry notice.
        if (memberCancelledAndStillInActive) binding.creditsExpiryInfo.visible()
    }
}
