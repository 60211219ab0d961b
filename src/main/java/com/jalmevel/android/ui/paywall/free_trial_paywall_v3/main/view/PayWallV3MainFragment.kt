/*
 * Runs a free-trial paywall screen that draws header, plan list, scrollable panels and terms from
 * states its view model sends, and sends back user taps, plan picks, payment results and one-time
 * scroll signals as actions. The fragment arguments are read when the view model is first built;
 * later, on view setup, they choose the GC flow and show either the skip button or the close
 * button. A checkout fragment is added to, or reused from, the parent fragment manager. Its
 * success and failure callbacks turn into actions, and the matching events open a confirmation
 * dialog or an error dialog.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentPaywallV3Binding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.dialogs.PaymentErrorDialog
import com.jalmevel.android.ui.dialogs.SuccessfullyJoinedTrialMembershipDialogV2
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.Plan
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.adapters.PayWallV3PlansAdapter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.adapters.PayWallV3ScrollablePanelsAdapter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel.PayWallV3MainViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewstate.PayWallV3MainViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewstate.PayWallV3MainViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewstate.PayWallV3MainViewState
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.dpToPx
import com.jalmevel.android.utils.visible
import javax.inject.Inject
import javax.inject.Provider

class PayWallV3MainFragment() :
    BaseFragment<PayWallV3MainViewState, PayWallV3MainViewEvent, PayWallV3MainViewAction,
        PayWallV3MainViewModel, FragmentPaywallV3Binding>() {

    /**
     * Supplies the factory that builds the view model from a membership type string.
     */
    @Inject
    lateinit var viewModelProvider: Provider<PayWallV3MainViewModel.Factory>

    /**
     * Set only by getPassedData.
     */
    private var isGcFlow: Boolean = false
    /**
     * Assigned only inside the view-model factory, from the "free_trial_options" argument; it
     * stays null until the view model has been created.
     */
    private var membershipTrialOptions : FreeTrialPaywallActivityOptions ?= null

    /**
     * The membership type is fixed by isGcFlow's value at the moment this factory runs: true gives
     * "GC", false gives "PC". Later changes to isGcFlow do not reach an existing view model.
     */
    override val viewModel: PayWallV3MainViewModel by viewModels<PayWallV3MainViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>) : T {
                membershipTrialOptions = arguments?.getSerializable("free_trial_options") as FreeTrialPaywallActivityOptions?
                val membershipType = if(isGcFlow) {"GC"} else {"PC"}
                return viewModelProvider.get().create(
                    membershipType
                )  as T
            }
        }
    }

    private fun animateRotation(rotationAngle: Float, view: ImageView, animationDuration: Long = 200) {
        view.animate()
            .rotation(rotationAngle)
            .setDuration(animationDuration)
            .start()
    }

    /**
     * Exactly one exit control is shown: the skip text when showExitCta is true, the close button
     * when it is false. If the options are null, nothing changes here.
     */
    private fun getPassedData() {
        membershipTrialOptions?.let {
            isGcFlow = membershipTrialOptions!!.isGc
            binding.tvSkipButton.visible(membershipTrialOptions!!.showExitCta)
            binding.ibCloseButton.visible(membershipTrialOptions!!.showExitCta.not())
        }
    }

    /**
     * Reuses the checkout fragment found under the "CheckoutFragment" tag and passes it the new
     * params. Only when no such fragment exists does it create and add one.
     */
    private fun setCheckoutFragment(determinePaymentParams: DeterminePaymentParams, selectedPlan: Plan) {
        parentFragmentManager
            .findFragmentByTag("CheckoutFragment")?.also {
                (it as CheckoutFragment)
                    .update(determinePaymentParams, true)
            } ?: run {

            CheckoutFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable("determine_payment_params", determinePaymentParams)
                    }
                }
                .also {
                    // commitNow adds the fragment at once, so the callbacks below and a later tag
                    // lookup find it.
                    parentFragmentManager.beginTransaction()
                        .add(R.id.checkout_fragment, it, "CheckoutFragment")
                        .commitNow()
                }
        }.also {
            (it as CheckoutFragment).apply {
                // The callbacks are set again on every call, so each payment result carries the
                // plan passed most recently.
                setPaymentSuccessAction {
                    postAction(PayWallV3MainViewAction.OnPaymentSuccess(selectedPlan))
                }
                setPaymentFailureAction {
                    postAction(PayWallV3MainViewAction.OnPaymentFailure(selectedPlan))
                }
            }
        }

        // The checkout container's height is read 300 ms later, not at once; before layout it
        // would still be 0.
        Handler(Looper.getMainLooper()).postDelayed({
            when (determinePaymentParams.screenType) {
                CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING -> {
                    // Bottom padding keeps the end of the scroll content from sitting under the
                    // floating checkout. For example, a 200 px container, with 12 dp converting to
                    // 24 px, gives 224 px of padding.
                    binding.svRoot.setPadding(
                        0,
                        0,
                        0,
                        binding.checkoutFragment.height + binding.svRoot.dpToPx(12f)
                    )
                }
                else -> { }
            }
        }, 300)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollListenersForAnalytics() {
        // Check if the bottom panels have been swiped
        binding.rvScrollablePanels.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Removing the listener on the first finger lift makes the action fire only once
                // per listener setup.
                binding.rvScrollablePanels.setOnTouchListener(null)
                postAction(PayWallV3MainViewAction.OnScrollablePanelsScrolledOnce)
            }

            // Returning false leaves the touch unconsumed, so the list still scrolls.
            false
        }

        // Check if user has scrolled to the tree image
        binding.svRoot
            .viewTreeObserver
            .addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {

                override fun onScrollChanged() {
                    // The tree is checked only at scroll offsets divisible by 3: 300 is checked,
                    // 301 is skipped.
                    if (binding.svRoot.scrollY % 3 == 0) {
                        // Removing a listener from an observer that is no longer alive throws, so
                        // this guard comes first.
                        if (binding.svRoot.viewTreeObserver.isAlive) {
                            Rect().also {
                                // getHitRect fills the rect, then getLocalVisibleRect overwrites
                                // it with the tree's visible part. It returns true if any of the
                                // tree is on screen.
                                binding.svRoot.getHitRect(it)
                                if (binding.ivTree.getLocalVisibleRect(it)) {
                                    binding.svRoot.viewTreeObserver.removeOnScrollChangedListener(this)
                                    postAction(PayWallV3MainViewAction.OnScrolledToTreeOnce)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Shows no dialog when the fragment is detached from its activity.
     */
    private fun showPaymentErrorDialog() {
        activity?.also {
            PaymentErrorDialog(it).show()
        }
    }

    override fun initialiseListeners() {
        binding.tvSkipButton.setOnClickListener {
            postAction(PayWallV3MainViewAction.SkipButtonClicked)
        }

        binding.ibCloseButton.setOnClickListener {
            postAction(PayWallV3MainViewAction.XButtonClicked)
        }

        binding.showMoreToggle.setOnClickListener {
            // The flag is read before it is flipped. Its old value decides the arrow: rotated to
            // 0° if the list was expanded, or to 180° if it was collapsed.
            val isExpanded = (binding.rvPlans.adapter as PayWallV3PlansAdapter).isShowingHiddenPlans
            (binding.rvPlans.adapter as PayWallV3PlansAdapter).isShowingHiddenPlans = !isExpanded
            (it.parent.requestChildFocus(it, it))
            if (isExpanded) {
                animateRotation(0f,binding.ivShowMoreToggle, 200)
            }
            else {
                animateRotation(180f,binding.ivShowMoreToggle, 200)
            }
            postAction(PayWallV3MainViewAction.OnOtherPlansTapped)
        }

        setupScrollListenersForAnalytics()
    }

    override fun initialiseView() {
        getPassedData()
        binding.tvFloatingTnc.setOnClickListener {
            postAction(PayWallV3MainViewAction.FloatingTncClicked)
        }
    }

    /**
     * Returns null without showing anything when there is no activity, and Unit after the dialog
     * is shown.
     */
    fun showConfirmationDialog(membershipPlan: MembershipPlan?, userFirstName: String?): Unit? {
        val activityContext = activity ?: return null
        // The deep link is read before the dialog opens and is passed on when it is dismissed.
        val successDialogDeeplink = membershipPlan?.payload?.contentOverride?.successDialogDeepLink

        // A null options object counts as not coming from onboarding.
        SuccessfullyJoinedTrialMembershipDialogV2(
            activityContext,
            membershipPlan,
            userFirstName,
            membershipTrialOptions?.isFromOnBoarding == true
        ).apply {
            setOnDismissListener {
                postAction(PayWallV3MainViewAction.ConfirmationDialogDismissed(successDialogDeeplink))
            }
        }.show()
        return Unit
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentPaywallV3Binding.inflate(inflater, parent, false)

    override fun renderViewEvent(viewEvent: PayWallV3MainViewEvent) {
        // Only the payment failure and success events are handled; the others are ignored.
        when (viewEvent) {
            is PayWallV3MainViewEvent.OnPaymentFailure -> showPaymentErrorDialog()
            is PayWallV3MainViewEvent.OnPaymentSuccess -> {
                showConfirmationDialog(
                    viewEvent.selectedPlan.membershipPlan,
                    viewEvent.userFirstName
                )
            }
            else -> {
                // no-op
            }
        }
    }

    override fun renderViewState(viewState: PayWallV3MainViewState) {
        when (viewState) {
            is PayWallV3MainViewState.TopHeader -> {
                binding.tvSubtitle.text = viewState.text
            }

            is PayWallV3MainViewState.PlanHeader -> {
                binding.tvPlansHeaderSubtitle1.text = viewState.text
            }

            is PayWallV3MainViewState.PlanData -> {
                // A new adapter replaces the old one on every PlanData state. Plan picks,
                // including automatic ones, come back through the listener as actions.
                binding.rvPlans.adapter = PayWallV3PlansAdapter(
                    viewState.plans,
                    object : PayWallV3PlansAdapter.PlanSelectedListener {
                        override fun onPlanSelected(
                            selectedPlan: Plan,
                            isSelectedAutomatically: Boolean
                        ) {
                            postAction(
                                PayWallV3MainViewAction
                                    .PlanSelected(selectedPlan, isSelectedAutomatically)
                            )
                        }
                    }
                )
                // The toggle is hidden when no plan is marked hidden. For example, isHidden values
                // [false, false] give any = false, then not = true, so the toggle is gone.
                binding.showMoreToggle.gone(viewState.plans.any { it.isHidden }.not())
            }

            is PayWallV3MainViewState.ScrollablePanel -> {
                binding.rvScrollablePanels.adapter = PayWallV3ScrollablePanelsAdapter(
                    viewState.scrollablePanelsData
                )
            }

            is PayWallV3MainViewState.TncText -> {
                binding.tvTnc.apply {
                    text = viewState.text
                    // LinkMovementMethod makes link spans in the terms text respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }

            is PayWallV3MainViewState.CheckoutFragment -> {
                // Each CheckoutFragment state either updates or adds the checkout fragment and
                // rebinds its result callbacks to this selected plan.
                setCheckoutFragment(
                    viewState.input,
                    viewState.selectedPlan
                )
            }

            is PayWallV3MainViewState.FloatingTncText -> {
                binding.tvFloatingTnc.setText(viewState.floatingTncText)
            }
        }
    }
}
