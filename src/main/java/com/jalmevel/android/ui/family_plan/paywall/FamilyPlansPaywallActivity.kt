/*
 * Shows the family plan paywall: it fills the header, comparison, perks carousel and FAQ list from
 * view model state, and turns view model actions into a checkout sheet, a confirmation dialog
 * followed by an invite sheet, or a share intent. onCreate runs a fixed order: view setup, then
 * view model creation keyed by the plan set handle from the intent, then click and scroll
 * listeners, then LiveData observers. Listeners and observers read the lateinit viewModel, so
 * initializeViewModel must run before them. User input goes up to the view model, and rendering
 * comes back only through uiState and uiAction.
 */
package com.jalmevel.android.ui.family_plan.paywall

import android.os.Bundle
import android.view.ViewTreeObserver

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalmevel.android.R
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityFamilyPlanPaywallBinding
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.common.adapters.ExpandableCellData
import com.jalmevel.android.ui.common.adapters.ExpandableCellWithCopyAdapter
import com.jalmevel.android.ui.dialogs.FamilyPlanDialogs
import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallBenefitsAdapterV2
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.share.ShareUtil
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.views.CardViewScaleTransform

import javax.inject.Inject

class FamilyPlansPaywallActivity : BaseActivity(), ViewTreeObserver.OnScrollChangedListener {

    /**
     * Built on first access, which is setContentView in onCreate; NONE skips locking, so it must
     * only be read from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFamilyPlanPaywallBinding.inflate(layoutInflater)
    }

    /**
     * Created during construction, before viewModel is assigned; the lambda reads viewModel only
     * when a question is tapped, which is after onCreate has set it.
     */
    private val faqAdapter: ExpandableCellWithCopyAdapter = ExpandableCellWithCopyAdapter {
        viewModel.onFaqQuestionTapped(it)
    }

    /**
     * Must be populated before onCreate reaches initializeViewModel, or lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    /**
     * Assigned in initializeViewModel; benefitsAdapter is assigned in initializeView, so neither
     * may be read before onCreate runs those steps.
     */
    lateinit var viewModel: FamilyPlansPaywallViewModel
    lateinit var benefitsAdapter: FreeTrialPaywallBenefitsAdapterV2

    /**
     * override methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setCorrectStatusBarColor(true)
        setContentView(binding.root)

        // initializeView touches only binding and adapters, so it may run before the view model
        // exists.
        initializeView()
        initializeViewModel()
        initializeListeners()
        initializeObservers()
    }

    /**
     * Runs for every scroll in the view tree, but checks only the nested scroll view's offset in
     * pixels: at scrollY 80 nothing happens, and at 120 the view model is told once and the
     * listener unregisters itself, so onScrollEvent fires at most once per registration.
     */
    override fun onScrollChanged() {
        if (binding.nestedScrollContent.scrollY > 100) {
            viewModel.onScrollEvent()
            binding.nestedScrollContent.viewTreeObserver.removeOnScrollChangedListener(this)
        }
    }

    /**
     * private methods
     */
    private fun initializeListeners() {
        with(binding) {
            // Every handler here does its work only when ClickGuard does not report the click as
            // blocked.
            closeBtn.setOnClickListener { if (!ClickGuard.isClickBlocked()) finish() }

            viewFamilyPlanShareContainer.btnShareIt.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    viewModel.onShareButtonClicked()
                }
            }
            viewFamilyPlanTcsContainer.viewTc.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    startTermsAndConditionsActivity()
                }
            }
            viewFamilyPlanFloatingButton.root.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    viewModel.onContinueBtnClicked()
                }
            }
            // Registered after the view model exists, so onScrollChanged can safely call it.
            nestedScrollContent.viewTreeObserver.addOnScrollChangedListener(this@FamilyPlansPaywallActivity)
        }
    }

    private fun initializeObservers() {

        with(viewModel) {
            uiState.observe(
                this@FamilyPlansPaywallActivity
            ) { state ->
                if (state is FamilyPlansPaywallUiState.FamilyPlanPaywallState) {
                    setViewBasicCopy(state)
                }
            }
            uiAction.observe(
                this@FamilyPlansPaywallActivity,
            ) { action ->
                when (action) {
                    is FamilyPlansPaywallUiAction.ShowCheckoutScreen -> showCheckoutScreen(action)
                    is FamilyPlansPaywallUiAction.ShowConfirmationDialog -> showConfirmationDialog()
                    is FamilyPlansPaywallUiAction.ShowShareDialog -> showShareDialog(action)
                    else -> {}
                }
            }
        }
    }

    private fun initializeView() {
        // The click lambda is empty, so tapping a benefit card does nothing.
        benefitsAdapter = FreeTrialPaywallBenefitsAdapterV2 {}
        with(binding.viewFamilyPlanPerksContainer) {
            // Turning off clipping lets neighbouring pages draw outside the pager's padding, and
            // offscreenPageLimit keeps up to four pages on each side attached, so the scale
            // transform has side cards to show.
            paywallBenefits.clipToPadding = false
            paywallBenefits.clipChildren = false
            paywallBenefits.offscreenPageLimit = 4
            paywallBenefits.adapter = benefitsAdapter
            paywallBenefits.setPageTransformer(
                CardViewScaleTransform(
                    paywallBenefits,
                    0.35f
                )
            )
            // Bound after the adapter is set, so the indicator sees the pager's adapter.
            paywallBenefitsIndicator.setViewPager2(paywallBenefits)
        }

        with(binding.viewFamilyPlanFaqContainer) {
            recyclerviewFaq.layoutManager = LinearLayoutManager(root.context)
            recyclerviewFaq.addItemDecoration(
                DividerItemDecoration(
                    root.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            recyclerviewFaq.adapter = faqAdapter
        }
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)[FamilyPlansPaywallViewModel::class.java]
        // A missing extra or null intent becomes an empty handle rather than null.
        viewModel.init(intent?.getStringExtra(PLAN_SET_HANDLE).orEmpty())
    }

    private fun setFaqData(faqData: List<ExpandableCellData>) {
        faqAdapter.setData(faqData)
    }

    private fun setPerkData(perksData: List<MembershipPlanGroup.Benefit>?) {
        // A null list becomes empty, which clears the carousel.
        benefitsAdapter.setBenefits(perksData ?: emptyList())
    }

    private fun setViewBasicCopy(data: FamilyPlansPaywallUiState.FamilyPlanPaywallState) {
        with(binding) {
            // Each copy field is nullable; when one is null the TextView gets null text and shows
            // nothing.
            textviewFamilyPlanPaywallHeaderTitle.text = data.headerTitle?.toSpanned()
            textviewFamilyPlanPaywallHeaderSubtitle.text = data.headerSubtitle?.toSpanned()
            viewFamilyPlanHowItWorksContainer.textviewHowItWorksTitle.text = data.howItWorksTitle?.toSpanned()
            viewFamilyPlanHowItWorksContainer.textviewHowItWorksSubtitle.text = data.howItWorksSubtitle?.toSpanned()
            viewFamilyPlanHowItWorksContainer.textviewHowItWorksFooterSubtitle.text =
                data.howItWorksSecondSubtitle?.toSpanned()
            viewFamilyPlanShareContainer.textviewShareTitle.text = data.shareTitle?.toSpanned()
            viewFamilyPlanShareContainer.btnShareIt.text = data.shareCta?.toSpanned()
            viewFamilyPlanCollageContainer.textviewCollageSubtitle.text = data.collageSubtitle?.toSpanned()
            viewFamilyPlanPerksContainer.textviewPerksInDetail.text = data.perksDataTitle?.toSpanned()
            viewFamilyPlanCompareContainer.textviewCompareTitle.text = data.comparisonTitle?.toSpanned()
            viewFamilyPlanCompareContainer.textviewCompareFooterSubtitle.text = data.comparisonSubtitle?.toSpanned()
            viewFamilyPlanCompareContainer.textviewNumberIndividuals.text =
                data.comparisonIndividualTitle?.toSpanned()
            viewFamilyPlanCompareContainer.textviewNumberIndividualsCost.text =
                data.comparisonIndividualSubtitle?.toSpanned()
            viewFamilyPlanCompareContainer.textviewFamilyPlan.text = data.comparisonFamilyPlanTitle?.toSpanned()
            viewFamilyPlanCompareContainer.textviewFamilyPlanCost.text =
                data.comparisonFamilyPlanSubtitle?.toSpanned()
            viewFamilyPlanCompareContainer.textviewFamilyPlanDiscount.text =
                data.comparisonFamilyPlanDiscount?.toSpanned()
            viewFamilyPlanPolicyContainer.textviewPrivacySectionTitle.text = data.policyTitle?.toSpanned()
            viewFamilyPlanPolicyContainer.textviewPrivacySectionSubtitle.text = data.policySubtitle?.toSpanned()
            viewFamilyPlanFloatingButton.textviewFloatingBtnTitle.text = data.floatingButtonTitle?.toSpanned()
            viewFamilyPlanFloatingButton.textviewFloatingBtnSubtitle.text =
                data.floatingButtonSubtitle?.toSpanned()
            viewFamilyPlanFloatingButton.buttonGetStarted.text = data.floatingButtonCta?.toSpanned()
        }

        // Lists are refreshed on every rendered state, after the text copy.
        setPerkData(data.perksData)
        setFaqData(data.faqData)
    }

    private fun showCheckoutScreen(data: FamilyPlansPaywallUiAction.ShowCheckoutScreen) {
        val fragment = CheckoutFragment()
        val arguments = Bundle()
        // CheckoutFragment reads its payment parameters from this key.
        arguments.putSerializable("determine_payment_params", data.params)
        // Callbacks are attached before show so they are in place when the sheet reports a result.
        fragment.setPaymentSuccessAction { viewModel.onPaymentSuccess() }
        fragment.setPaymentFailureAction {
            viewModel.onPaymentSuccess()
            fragment.dismiss()
        }
        // Forwards whichever plan the user taps inside checkout to the view model.
        fragment.setPlanTapActionListener { viewModel.onPlanTap(it) }
        fragment.arguments = arguments
        fragment.show(supportFragmentManager, "CheckoutFragment")
    }

    private fun showConfirmationDialog() {
        // Confirming the dialog opens the invite sheet directly; the view model is not told about
        // it.
        FamilyPlanDialogs.FamilyPlanConfirmationDialog(this) { showInviteScreen() }.show()
    }

    private fun showInviteScreen() {
        val fragment = InviteBottomSheetDialog()
        // Not cancelable, so back press or an outside tap cannot dismiss the invite sheet.
        fragment.isCancelable = false
        val arguments = Bundle()
        // Marks the invite sheet as opened from the paywall rather than the account flow.
        arguments.putSerializable("is_account_flow", false)
        fragment.arguments = arguments
        fragment.show(supportFragmentManager, InviteBottomSheetDialog::class.simpleName)
    }

    private fun showShareDialog(text: FamilyPlansPaywallUiAction.ShowShareDialog) {
        // Hands the text from the action to ShareUtil.
        ShareUtil(this).shareFamilyPlanInfo(text.text)
    }

    private fun startTermsAndConditionsActivity() {
        // Opens the terms URL in a web view titled with the membership FAQ string.
        startWebViewActivity(
            resources.getString(R.string.membership_tab_faq),
            termsURLUtil.termsUrl
        )
    }

    companion object {
        /**
         * Intent extra key under which launchers pass the plan set handle string.
         */
        const val PLAN_SET_HANDLE = "PLAN_SET_HANDLE"
    }
}
