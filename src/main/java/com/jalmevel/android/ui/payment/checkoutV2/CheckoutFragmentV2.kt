/*
 * Shows a payment checkout as a dialog fragment whose content is driven by CheckoutViewModelV2.
 * The view model sends CheckoutUIStateV2 states and CheckoutUiEventsV2 events, and this fragment
 * turns them into visibility changes, texts, buttons and dialogs. Callers open it through
 * startCheckout, which puts DeterminePaymentParams into the arguments and keeps the success and
 * failure callbacks in fields. Taps on the pay, skip and payment-method buttons go to the view
 * model, and the sheet is made non-cancelable while a pay or redeem request runs. The last Success
 * state is cached so RevertViewState can redraw it, and results from the credits activity and the
 * payment method picker flow back into the view model.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.databinding.ScreenPayFlowBinding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.payment.checkout.MembershipPlansAdapter
import com.jalmevel.android.ui.paywall.MembershipPlanBenefitsAdapter
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.trimTrailingWhitespace
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The generic arguments bind the base class to the state, event, action, view model and binding
 * types used below; renderViewState and renderViewEvent are the overrides that receive the state
 * and event values.
 */
@AndroidEntryPoint
class CheckoutFragmentV2 : Hilt_CheckoutFragmentV2<CheckoutUIStateV2, CheckoutUiEventsV2, ViewAction, CheckoutViewModelV2, ScreenPayFlowBinding>() {

    companion object {

        /**
         * Fragment tag passed to show() in startCheckout.
         */
        const val TAG = "CheckoutFragmentV2"
        /**
         * Bundle key under which startCheckout stores the DeterminePaymentParams; anything reading
         * the params back must use this same key.
         */
        const val DETERMINE_PAYMENT_PARAMS = "determine_payment_params"

        /**
         * Builds a new instance, attaches the params and both callbacks, then shows it.
         * onPaymentSuccess receives a transaction id for simple payments and null for membership
         * or gift success; onPaymentFailure may be omitted.
         */
        fun startCheckout(
            fragmentManager: FragmentManager,
            params: DeterminePaymentParams,
            onPaymentSuccess: ((String?) -> Unit),
            onPaymentFailure: (() -> Unit)? = null
        ) {

            val fragment = CheckoutFragmentV2()

            val arguments = Bundle()
            // putSerializable takes a Serializable, so DeterminePaymentParams has to implement it
            // for this call to compile.
            arguments.putSerializable(DETERMINE_PAYMENT_PARAMS, params)

            fragment.arguments = arguments

            // The callbacks are kept in instance fields rather than in the Bundle, so only this
            // fragment object holds them.
            fragment.paymentSuccessListener = onPaymentSuccess
            // The wrapper makes every failure path that goes through paymentFailureListener (the
            // error dialog's OK button and the gift-expired event) dismiss the sheet first and
            // only then notify the caller, if a callback was given.
            fragment.paymentFailureListener = {
                fragment.dismiss()
                onPaymentFailure?.invoke()
            }

            // show() commits a fragment transaction, so the listeners set just above are already
            // in place when the fragment starts rendering.
            fragment.show(fragmentManager, TAG)
        }
    }

    /**
     * Both listeners stay null until startCheckout assigns them; every call site uses ?.invoke, so
     * an instance created any other way just skips the callbacks.
     */
    private var paymentSuccessListener: ((String?) -> Unit)? = null
    private var paymentFailureListener: (() -> Unit)? = null

    /**
     * Disposed in onDestroy.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Created once by initializeMembershipPlansRecyclerview. setFamilyPlanState,
     * setManageMembershipUI and setMembershipUI call setPlans on it, so handleScreenType runs the
     * initializer first in each of those branches.
     */
    lateinit var plansAdapter: MembershipPlansAdapter

    private lateinit var planTapListener: ((MembershipPlan) -> Unit)

    /**
     * Scoped to this fragment through the viewModels() delegate.
     */
    override val viewModel: CheckoutViewModelV2 by viewModels()

    @Inject
    lateinit var experimentsRepository: ExperimentsRepository

    /**
     * The last Success that was rendered. RevertViewState replays it, so a revert that arrives
     * before any Success does nothing.
     */
    private var lastScreenTypeViewState: CheckoutUIStateV2.Success? = null
    /**
     * The RecyclerView that plansAdapter was first attached to; setFamilyPlanState hides it when
     * there is only one plan.
     */
    private var currentRecyclerView: RecyclerView? = null

    override fun initialiseView() {}

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) = ScreenPayFlowBinding.inflate(inflater, container, false)

    /**
     * Every handler ignores the tap when ClickGuard reports a block, which keeps repeated taps
     * from firing the same view model call twice.
     */
    override fun initialiseListeners() {
        // Among the branches of handleScreenType, only MEMBERSHIP_GIFTING_PAYMENT_CHANGE makes
        // this skip button visible.
        binding.buttonSkipPaymentMethod.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Keep the dialog from being dismissed while the request runs
                isCancelable = false

                // isCancelable is cleared before the request starts; Failure, RevertViewState and
                // the two error dialog events set it back to true.
                viewModel.onRedeemGift()
            }
        }
        // Legacy pay button. It calls the same handler as checkoutPayV2 below, and
        // handleScreenType decides which of the two is visible.
        binding.buttonCheckoutPay.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Keep the dialog from being dismissed while the request runs
                isCancelable = false
                viewModel.onPayClick()
            }
        }
        // Pay button inside the newer checkoutButtonsV2 container.
        binding.checkoutPayV2.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Keep the dialog from being dismissed while the request runs
                isCancelable = false
                viewModel.onPayClick()
            }
        }
        // Both choose-payment-method buttons go to the same handler. The sheet stays cancelable
        // here because the picker result returns as a SwitchPaymentMethod state.
        binding.membershipChoosePaymentMethod.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onChoosePaymentMethodClick()
            }
        }
        binding.choosePaymentMethodV2.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onChoosePaymentMethodClick()
            }
        }
    }

    /**
     * Dispatches each state to a rendering step. States not listed fall through to Unit.
     */
    override fun renderViewState(viewState: CheckoutUIStateV2) {
        when (viewState) {
            is CheckoutUIStateV2.Loading -> {
                // Loading hides every section and button container and shows only the progress
                // view with the state's message.
                binding.viewProgressCheckout.root.visible()
                binding.viewGiftMembershipCheckout.root.gone()
                binding.viewFlowCheckout.root.gone()
                binding.viewMembershipCheckout.root.gone()
                binding.viewDowngradeMembershipCheckout.root.gone()
                binding.viewUpgradeMembershipCheckout.root.gone()
                // The legacy pay button is made invisible rather than gone, so it keeps its space
                // in the layout while the rest collapse.
                binding.buttonCheckoutPay.invisible()
                binding.membershipChoosePaymentMethod.gone()
                binding.buttonSkipPaymentMethod.gone()
                binding.viewMembershipDiscountCheckout.root.gone()
                binding.viewFamilyPlanCheckout.root.gone()
                binding.checkoutButtonsV2.gone()
                binding.checkoutButtonsPaymentFailure.gone()
                binding.checkoutButtonsPaymentFailureV2.gone()
                binding.viewProgressCheckout.checkoutProgressSubtitle.setText(viewState.message)
            }
            is CheckoutUIStateV2.RevertViewState -> {
                // Restores cancelability and redraws the cached Success, which undoes the Loading
                // layout.
                isCancelable = true
                lastScreenTypeViewState?.let(::handleScreenType)
            }
            is CheckoutUIStateV2.DismissCheckout -> {
                dismiss()
            }
            is CheckoutUIStateV2.Failure -> {
                // Failure only makes the sheet cancelable again; any dialog comes separately as an
                // event.
                isCancelable = true
            }
            is CheckoutUIStateV2.Success -> {
                // Cached before drawing so a later RevertViewState can restore exactly this
                // screen.
                lastScreenTypeViewState = viewState
                handleScreenType(viewState)
            }
            is CheckoutUIStateV2.SwitchPaymentMethod -> {
                startSwitchPaymentMethod(viewState)
            }
            is CheckoutUIStateV2.SimplePaymentSuccessful -> {
                // The transaction id from the state goes to the caller, then the sheet closes.
                paymentSuccessListener?.invoke(viewState.transactionId)
                dismiss()
            }
            is CheckoutUIStateV2.ShowCheckoutBanner -> {
                setUiForCheckoutBanner(viewState)
            }
            is CheckoutUIStateV2.CompletelyHideBanner -> {
                // Hides only the upsell card inside the product-flow section.
                binding.viewFlowCheckout.cvPremiumUpsell.gone()
            }

            is CheckoutUIStateV2.UpdateCheckoutButton -> {
                // Updates both the legacy and the V2 pay button, so whichever one the current
                // screen shows has the new caption.
                setUpCheckoutButton(viewState.checkoutButton)
                setCheckoutButton(viewState.checkoutButton)
            }
            is CheckoutUIStateV2.MembershipPaymentSuccessful -> {
                // Membership success reports a null transaction id.
                paymentSuccessListener?.invoke(null)
                dismiss()
            }
            is CheckoutUIStateV2.GiftRedeemSuccessful -> {
                // Unlike the other success states, this one does not dismiss the sheet.
                paymentSuccessListener?.invoke(null)
            }
            else -> Unit
        }
    }

    /**
     * Events are one-off actions. Both error dialogs restore cancelability before they show so the
     * user can close the sheet afterwards.
     */
    override fun renderViewEvent(viewEvent: CheckoutUiEventsV2) {
        when (viewEvent) {
            is CheckoutUiEventsV2.ShowNoInternetDialog -> {
                isCancelable = true
                showNoNetworkDialog()
            }
            is CheckoutUiEventsV2.ShowErrorDialog -> {
                isCancelable = true
                showError()
            }

            is CheckoutUiEventsV2.ShowCreditsUpsell -> {
                startCreditsPacksUpsellActivity(viewEvent.options)
            }

            is CheckoutUiEventsV2.ShowGiftExpiredDialog -> {
                // No dialog is built here. The failure listener from startCheckout dismisses the
                // sheet and then calls the caller's failure callback.
                paymentFailureListener?.invoke()
            }
            else -> Unit
        }
    }

    /**
     * Hides every section root, then shows the one that matches screenType and fills it. Buttons
     * are not reset here, so each branch sets the buttons it needs and any other button keeps its
     * earlier visibility. Each branch force-unwraps its matching nullable state, so a Success
     * whose screenType has no populated state throws a NullPointerException.
     */
    private fun handleScreenType(viewState: CheckoutUIStateV2.Success) {
        binding.viewProgressCheckout.root.gone()
        binding.viewFlowCheckout.root.gone()
        binding.viewMembershipCheckout.root.gone()
        binding.viewDowngradeMembershipCheckout.root.gone()
        binding.viewUpgradeMembershipCheckout.root.gone()
        binding.viewMembershipDiscountCheckout.root.gone()
        binding.viewGiftMembershipCheckout.root.gone()
        binding.viewFamilyPlanCheckout.root.gone()

        when (viewState.screenType) {
            CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW -> {
                binding.viewMembershipDiscountCheckout.root.visible()
                binding.membershipChoosePaymentMethod.visible()
                binding.buttonCheckoutPay.visible()
                // Needs buyingMembershipDiscountState to be set for this screen type.
                setMembershipDiscountUI(viewState.buyingMembershipDiscountState!!)
            }
            CheckoutUIState.PayScreenType.PRODUCT_FLOW_VIEW -> {
                binding.viewFlowCheckout.root.visible()
                binding.buttonCheckoutPay.visible()
                binding.buttonSkipPaymentMethod.gone()
                binding.viewFamilyPlanCheckout.root.gone()

                // The product-flow branch does not touch membershipChoosePaymentMethod;
                // setProductFlowUI sets it from showChangePaymentMethod.
                setProductFlowUI(viewState.productFlowState!!)
            }
            CheckoutUIState.PayScreenType.MEMBERSHIP_FLOW_VIEW -> {
                // Must run before setMembershipUI, which calls setPlans on plansAdapter.
                initializeMembershipPlansRecyclerview(binding.viewMembershipCheckout.rvMembershipPlans)

                binding.viewMembershipCheckout.root.visible()
                binding.membershipChoosePaymentMethod.visible()
                binding.buttonCheckoutPay.visible()
                binding.buttonSkipPaymentMethod.gone()
                setMembershipUI(viewState.buyingMembershipState!!)
            }
            // No section root is shown. The legacy pay button is hidden and the V2 button
            // container shown instead.
            CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW -> {
                binding.membershipChoosePaymentMethod.visible()
                binding.buttonSkipPaymentMethod.gone()
                binding.buttonCheckoutPay.gone()
                binding.checkoutButtonsV2.visible()
                setIncentiveOfferUI(viewState.incentiveOfferState!!)
            }
            // Upgrade and downgrade share the upgrade layout, its plan list and
            // setManageMembershipUI; only the screen type differs.
            CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW -> {
                initializeMembershipPlansRecyclerview(binding.viewUpgradeMembershipCheckout.rvChangeMembershipPlans)

                binding.viewUpgradeMembershipCheckout.root.visible()
                binding.membershipChoosePaymentMethod.visible()
                binding.buttonCheckoutPay.visible()
                binding.buttonSkipPaymentMethod.gone()
                setManageMembershipUI(viewState.manageMembershipState!!)
            }
            CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW -> {
                initializeMembershipPlansRecyclerview(binding.viewUpgradeMembershipCheckout.rvChangeMembershipPlans)

                binding.viewUpgradeMembershipCheckout.root.visible()
                binding.membershipChoosePaymentMethod.visible()
                binding.buttonCheckoutPay.visible()
                binding.buttonSkipPaymentMethod.gone()
                setManageMembershipUI(viewState.manageMembershipState!!)
            }
            // Change of period reuses the downgrade layout and pays through the V2 button
            // container.
            CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW -> {
                binding.viewDowngradeMembershipCheckout.root.visible()
                binding.membershipChoosePaymentMethod.gone()
                binding.buttonSkipPaymentMethod.gone()
                binding.buttonCheckoutPay.gone()
                binding.checkoutButtonsV2.visible()
                setChangePeriodMembershipUI(viewState.changePeriodMembershipState!!)
            }
            // Shows no section root, only the legacy pay button and the payment method button.
            CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 -> {
                binding.membershipChoosePaymentMethod.visible()
                binding.buttonCheckoutPay.visible()
                setUpCheckoutButton(viewState.freeTrialState!!.checkoutButton)
            }

            // Both floating free-trial variants share one layout mode and differ only in their
            // state values.
            CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING, CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING -> {
                setFloatingCTAUiMode(viewState.freeTrialState!!)
                setCheckoutButton(viewState.freeTrialState!!.checkoutButton)
            }

            CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2 -> {
                setFloatingCTAUiModeDiscount(viewState.buyingMembershipDiscountState!!)
                // No !! is needed here; after the !! on the line above, Kotlin smart-casts
                // buyingMembershipDiscountState to non-null.
                setCheckoutButton(viewState.buyingMembershipDiscountState.checkoutButton)
            }

            CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING -> {
                binding.viewGiftMembershipCheckout.root.visible()
                binding.membershipChoosePaymentMethod.visible()
                binding.buttonCheckoutPay.visible()
                binding.buttonSkipPaymentMethod.gone()
                setGiftMembershipState(viewState.giftingMembershipState!!)
            }

            // The only branch that shows the skip button, which leads to onRedeemGift.
            CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE -> {
                binding.membershipChoosePaymentMethod.visible()
                binding.buttonCheckoutPay.visible()
                binding.buttonSkipPaymentMethod.visible()
                setGiftMembershipPaymentChangeState(viewState.giftingMembershipPaymentState!!)
            }

            CheckoutUIState.PayScreenType.FAMILY_PLAN -> {
                // Must run before setFamilyPlanState, which calls setPlans and may hide
                // currentRecyclerView.
                initializeMembershipPlansRecyclerview(binding.viewFamilyPlanCheckout.recyclerviewFamilyCheckoutPlans)

                binding.viewFamilyPlanCheckout.root.visible()
                binding.membershipChoosePaymentMethod.visible()
                binding.buttonCheckoutPay.visible()
                setFamilyPlanState(viewState.familyPlanState!!)
            }

            // Shows the payment-failure button container and wires its two buttons.
            CheckoutUIState.PayScreenType.MEMBERSHIP_PAYMENT_FAILURE_UPDATE -> {
                binding.checkoutButtonsPaymentFailureV2.visible()
                setMembershipPaymentFailureState()
            }

            else -> Throwable("No screen type has been selected for the checkout")
        }
    }

    /**
     * The first call wins: once plansAdapter exists, later calls return at once, so the adapter,
     * currentRecyclerView and the two-column grid stay on the first RecyclerView passed in. A tap
     * marks the plan selected, reports it to the view model and then calls planTapListener.
     */
    private fun initializeMembershipPlansRecyclerview(recyclerView: RecyclerView, isRaf: Boolean = false) {
        if (::plansAdapter.isInitialized) return
        plansAdapter = MembershipPlansAdapter(isRaf) { subscriptionPlan ->
            subscriptionPlan.isSelected = true
            viewModel.onMembershipPlanSelected(subscriptionPlan)
            planTapListener(subscriptionPlan)
        }
        currentRecyclerView = recyclerView
        recyclerView.adapter = plansAdapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
    }

    /**
     * Expands or collapses the legacy free-trial plan list and turns the expand icon to match: 180
     * degrees when open, 0 when closed. isShown is false when any ancestor is hidden, so in that
     * case a tap takes the expand path.
     */
    private fun onPaymentPlansClicked() {
        val legacyCheckoutFreeTrialBinding = binding.viewFreeTrialCheckoutLegacy
        if (legacyCheckoutFreeTrialBinding.legacyRecyclerviewFreeTrialCheckoutPlans.isShown) {
            legacyCheckoutFreeTrialBinding.legacyRecyclerviewFreeTrialCheckoutPlans.visibility = View.GONE
            legacyCheckoutFreeTrialBinding.legacyImageviewExpandIcon.animate().rotation(0f).start()
        } else {
            legacyCheckoutFreeTrialBinding.legacyRecyclerviewFreeTrialCheckoutPlans.visibility = View.VISIBLE
            legacyCheckoutFreeTrialBinding.legacyImageviewExpandIcon.animate().rotation(180f).start()
        }
    }

    /**
     * Fills the downgrade layout for a change of billing period. The footer title, subtitle and V2
     * button come from the same state.
     */
    private fun setChangePeriodMembershipUI(changePeriodMembershipState: MembershipStatesV2.ChangePeriodMembershipState) {
        binding.viewDowngradeMembershipCheckout.apply {
            // Resource ids are positive, so a zero or negative value means no icon and the header
            // icon is hidden.
            if (changePeriodMembershipState.checkoutHeaderIconRes > 0) {
                textviewDowngradeMembershipIcon.setImageResource(changePeriodMembershipState.checkoutHeaderIconRes)
            } else {
                textviewDowngradeMembershipIcon.gone()
            }

            textviewDowngradeMembershipTitle.text = changePeriodMembershipState.checkoutTitle.toSpanned()

            // A new benefits adapter is made on each render. The list is made non-scrolling,
            // non-clickable, non-focusable and layout-frozen, so it only shows the benefit texts
            // inside the sheet.
            val adapterList = MembershipPlanBenefitsAdapter(newDesign = true)
            membershipPlanBenefitsList.layoutManager = LinearLayoutManager(context)
            membershipPlanBenefitsList.adapter = adapterList
            membershipPlanBenefitsList.isNestedScrollingEnabled = false
            membershipPlanBenefitsList.isClickable = false
            membershipPlanBenefitsList.isFocusable = false
            membershipPlanBenefitsList.isLayoutFrozen = true
            adapterList.setTexts(changePeriodMembershipState.checkoutBenefits)
        }
        binding.checkoutButtonsV2.visible()
        binding.checkoutPayV2Title.text = changePeriodMembershipState.checkoutFooterTitle.toSpanned()
        binding.checkoutPayV2Subtitle.text = changePeriodMembershipState.checkoutFooterSubtitle.toSpanned()

        setCheckoutButton(changePeriodMembershipState.checkoutButton)
    }

    /**
     * Styles the V2 pay button. The icon shows only when the caption is empty and an icon id is
     * set. For example, caption "" with a positive icon id shows the icon, while caption "Pay"
     * hides it whatever the icon id is. bgColor is used as a color resource id.
     */
    private fun setCheckoutButton(checkoutButton: CheckoutUIStateV2.CheckoutButton) {
        binding.checkoutPayV2.text = checkoutButton.buttonCaption.toSpanned()

        if (checkoutButton.buttonCaption.isEmpty() && checkoutButton.buttonIcon > 0) {
            binding.checkoutPayIconV2.setImageResource(checkoutButton.buttonIcon)
            binding.checkoutPayIconV2.visible()
        } else {
            binding.checkoutPayIconV2.gone()
        }
        // requireContext() below throws if the fragment is detached.
        if (binding.root.context != null) {
            binding.checkoutPayV2.setBackgroundColor(ContextCompat.getColor(requireContext(), checkoutButton.bgColor))
        }
    }

    /**
     * Same steps as setChangePeriodMembershipUI, but filled from a DowngradeMembershipState in the
     * same downgrade layout.
     */
    private fun setDowngradeMembershipUI(downgradeMembershipState: MembershipStatesV2.DowngradeMembershipState) {
        binding.viewDowngradeMembershipCheckout.apply {
            if (downgradeMembershipState.checkoutHeaderIconRes > 0) {
                textviewDowngradeMembershipIcon.setImageResource(downgradeMembershipState.checkoutHeaderIconRes)
            } else {
                textviewDowngradeMembershipIcon.gone()
            }

            textviewDowngradeMembershipTitle.text = downgradeMembershipState.checkoutTitle.toSpanned()

            val adapterList = MembershipPlanBenefitsAdapter(newDesign = true)
            membershipPlanBenefitsList.layoutManager = LinearLayoutManager(context)
            membershipPlanBenefitsList.adapter = adapterList
            membershipPlanBenefitsList.isNestedScrollingEnabled = false
            membershipPlanBenefitsList.isClickable = false
            membershipPlanBenefitsList.isFocusable = false
            membershipPlanBenefitsList.isLayoutFrozen = true
            adapterList.setTexts(downgradeMembershipState.checkoutBenefits)
        }
        binding.checkoutButtonsV2.visible()
        binding.checkoutPayV2Title.text = downgradeMembershipState.checkoutFooterTitle.toSpanned()
        binding.checkoutPayV2Subtitle.text = downgradeMembershipState.checkoutFooterSubtitle.toSpanned()

        setCheckoutButton(downgradeMembershipState.checkoutButton)
    }

    /**
     * Fills the family plan section. With exactly one plan, the plans title and the plan list are
     * hidden, but the adapter still receives that plan.
     */
    private fun setFamilyPlanState(familyPlanState: MembershipStatesV2.FamilyPlanState) {
        val familyPlanBinding = binding.viewFamilyPlanCheckout
        val isSinglePlan = familyPlanState.plans.size == 1

        binding.viewFamilyPlanCheckout.textviewFamilyCheckoutHeaderTitle.text = familyPlanState.checkoutTitle.toSpanned()

        familyPlanBinding.apply {
            // The body is trimmed of trailing whitespace instead of being converted with toSpanned
            // like the other texts.
            textviewFamilyCheckoutDescription.text = familyPlanState.checkoutBody.trimTrailingWhitespace()
            textviewFamilyPaymentPlansTitle.text = familyPlanState.checkoutPlansTitle.toSpanned()

            textviewFamilyPlantATreeDescription.text = familyPlanState.checkoutTreeText.toSpanned()
            textviewFamilyPlantATreeDescription.visible()
            textviewFamilyPlantATreeAnimation.visible()

            textviewFamilyCheckoutFooterSubtitle.text = familyPlanState.checkoutFooterSubtitle.toSpanned()
            textviewFamilyCheckoutFooterSubtitlePrice.text = familyPlanState.checkoutFooterSubtitlePrice.toSpanned()
            textviewFamilyCheckoutFooterSubtitleMonthPrice.text = familyPlanState.checkoutFooterSubtitleMonthlyPrice.toSpanned()

            if (isSinglePlan) {
                textviewFamilyPaymentPlansTitle.gone()
                // currentRecyclerView is whichever list was recorded when plansAdapter was
                // created, and it is null if no adapter exists yet.
                currentRecyclerView?.gone()
            }
        }

        // Needs plansAdapter to be initialized, or Kotlin throws
        // UninitializedPropertyAccessException.
        plansAdapter.setPlans(familyPlanState.plans)

        setUpCheckoutButton(familyPlanState.checkoutButton)
    }

    /**
     * Switches to the floating call-to-action look. The root background is removed, the legacy
     * button and the payment-method and skip buttons are hidden, and the V2 container gets a
     * semi-transparent rounded background with the single V3 title in place of the V2 title and
     * subtitle.
     */
    private fun setFloatingCTAUiMode(freeTrialState: MembershipStatesV2.FreeTrialState) {
        binding.checkoutRoot.background = null

        binding.buttonCheckoutPay.gone()
        binding.checkoutButtonsV2.visible()
        binding.checkoutButtonsV2.background = ContextCompat.getDrawable(
            requireContext(), R.drawable.rounded_rectangle_light_grey_semi_trans
        )
        binding.checkoutPayV2Title.gone()
        binding.checkoutPayV2Subtitle.gone()
        binding.checkoutPayV3Title.visible()
        binding.checkoutPayV3Title.text = freeTrialState.checkoutFooterTitle.toSpanned()

        binding.membershipChoosePaymentMethod.gone()
        binding.buttonSkipPaymentMethod.gone()

        // clone copies the root's current constraints, so only the progress view's bottom link
        // changes. That view is pinned to the bottom of the root.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.checkoutRoot)
        constraintSet.connect(
            binding.viewProgressCheckout.root.id,
            ConstraintSet.BOTTOM,
            binding.checkoutRoot.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.checkoutRoot)
    }

    /**
     * Same floating layout as setFloatingCTAUiMode, but it keeps the V2 title and subtitle, filled
     * with the discount V3 texts, and hides the V3 title.
     */
    private fun setFloatingCTAUiModeDiscount(state: MembershipStatesV2.BuyingMembershipDiscountState) {
        binding.checkoutRoot.background = null

        binding.buttonCheckoutPay.gone()
        binding.checkoutButtonsV2.visible()
        binding.checkoutButtonsV2.background = ContextCompat.getDrawable(
            requireContext(), R.drawable.rounded_rectangle_light_grey_semi_trans
        )
        binding.checkoutPayV2Title.visible()
        binding.checkoutPayV2Subtitle.visible()
        binding.checkoutPayV3Title.gone()
        binding.checkoutPayV2Title.text = state.checkoutMembershipDiscountTitleV3.toSpanned()
        binding.checkoutPayV2Subtitle.text = state.checkoutMembershipDiscountSubtitleV3.toSpanned()

        binding.membershipChoosePaymentMethod.gone()
        binding.buttonSkipPaymentMethod.gone()

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.checkoutRoot)
        constraintSet.connect(
            binding.viewProgressCheckout.root.id,
            ConstraintSet.BOTTOM,
            binding.checkoutRoot.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.checkoutRoot)
    }

    /**
     * Only updates the legacy pay button; handleScreenType sets the visibility for this screen.
     */
    private fun setGiftMembershipPaymentChangeState(giftingMembershipPaymentState: GiftingProductStatesV2.GiftingMembershipPaymentChange) {
        setUpCheckoutButton(giftingMembershipPaymentState.checkoutButton)
    }

    private fun setGiftMembershipState(giftingMembershipState: GiftingProductStatesV2.GiftingMembership) {

        // The icon name from the state is inserted into a fixed remote image path. The silver
        // gifting drawable is shown while loading and again if the load fails, and the image fades
        // in.
        Glide.with(this)
                .load("https://cdn.media.example/shared/Premium/Images/${giftingMembershipState.giftMembershipIcon}.png")
                .placeholder(R.drawable.ic_icon_membership_gifting_silver)
                .error(R.drawable.ic_icon_membership_gifting_silver)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.viewGiftMembershipCheckout.imageviewGiftingCheckoutIcon)

        binding.viewGiftMembershipCheckout.textviewGiftingCheckoutTitle.text = giftingMembershipState.giftMembershipTitle
        binding.viewGiftMembershipCheckout.textviewGiftingCheckoutSubtitle.text = giftingMembershipState.giftMembershipSubtitle

        setUpCheckoutButton(giftingMembershipState.checkoutButton)
    }

    /**
     * Footer texts and the button go into the V2 container that handleScreenType shows for
     * incentive offers.
     */
    private fun setIncentiveOfferUI(incentiveOfferState: MembershipStatesV2.IncentiveOfferState) {
        binding.checkoutButtonsV2.visible()

        binding.checkoutPayV2Title.text = incentiveOfferState.checkoutFooterTitle.toSpanned()
        binding.checkoutPayV2Subtitle.text = incentiveOfferState.checkoutFooterSubtitle.toSpanned()

        setCheckoutButton(incentiveOfferState.checkoutButton)
    }

    private fun setManageMembershipUI(manageMembershipState: MembershipStatesV2.ManageMembershipState) {
        // checkoutHeaderColor is passed to getDrawable, so it must be a drawable resource id.
        binding.viewUpgradeMembershipCheckout.bgChangeMembershipHeader.setImageDrawable(resources.getDrawable(manageMembershipState.checkoutHeaderColor))
        binding.viewUpgradeMembershipCheckout.textviewChangeMembershipTitle.text = manageMembershipState.checkoutTitle.toSpanned()
        binding.viewUpgradeMembershipCheckout.textviewChangeMembershipDescription.text = manageMembershipState.checkoutBody
        // With an empty reward the reward group is made invisible rather than gone, so the header
        // keeps its height.
        if (manageMembershipState.checkoutReward.isNotEmpty()) {
            binding.viewUpgradeMembershipCheckout.groupChangeScreenReward.visible()
            binding.viewUpgradeMembershipCheckout.textviewChangeMembershipReward.visible()
            binding.viewUpgradeMembershipCheckout.textviewChangeMembershipReward.text = manageMembershipState.checkoutReward.toSpanned()
        } else {
            binding.viewUpgradeMembershipCheckout.groupChangeScreenReward.invisible()
        }

        // With zero or one plan the plan list is hidden and the adapter is not updated; with two
        // or more it is shown and filled.
        if (manageMembershipState.plans.size <= 1) {
            binding.viewUpgradeMembershipCheckout.rvChangeMembershipPlans.gone()
        } else {
            binding.viewUpgradeMembershipCheckout.rvChangeMembershipPlans.visible()
            plansAdapter.setPlans(manageMembershipState.plans)
        }

        // Sets a tap handler on the legacy free-trial plans button that expands or collapses that
        // list through onPaymentPlansClicked.
        binding.viewFreeTrialCheckoutLegacy.legacyLineralayoutFreeTrialPlansCta.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                onPaymentPlansClicked()
            }
        }

        setUpCheckoutButton(manageMembershipState.checkoutButton)
    }

    /**
     * Fills the four discount texts and the legacy pay button.
     */
    private fun setMembershipDiscountUI(buyingMembershipDiscountState: MembershipStatesV2.BuyingMembershipDiscountState) {
        binding.viewMembershipDiscountCheckout.textviewMembershipDiscountTitle.text = buyingMembershipDiscountState.checkoutTitle.toSpanned()
        binding.viewMembershipDiscountCheckout.textviewMembershipDiscountSubtitle.text = buyingMembershipDiscountState.checkoutSubtitle.toSpanned()
        binding.viewMembershipDiscountCheckout.checkoutMembershipTitle.text = buyingMembershipDiscountState.checkoutMembershipDiscountTitle.toSpanned()
        binding.viewMembershipDiscountCheckout.checkoutMembershipSubtitle.text = buyingMembershipDiscountState.checkoutMembershipDiscountSubtitle.toSpanned()

        setUpCheckoutButton(buyingMembershipDiscountState.checkoutButton)
    }

    /**
     * setOnClickListener replaces any earlier listener, so rendering this state again does not
     * stack handlers.
     */
    private fun setMembershipPaymentFailureState() {
        binding.checkoutButtonsPaymentFailureAuthorize.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onMembershipPaymentFailureAuthoriseTap()
            }
        }
        binding.checkoutButtonsPaymentFailureAddCardV2.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onMembershipPaymentFailureUpdateCard()
            }
        }
    }

    /**
     * The plan list follows the same rule as the manage screen: it is shown and filled only with
     * two or more plans.
     */
    private fun setMembershipUI(buyingMembershipState: MembershipStatesV2.BuyingMembershipState) {
        if (buyingMembershipState.plans.size <= 1) {
            binding.viewMembershipCheckout.rvMembershipPlans.gone()
        } else {
            binding.viewMembershipCheckout.rvMembershipPlans.visible()
            plansAdapter.setPlans(buyingMembershipState.plans)
        }

        binding.viewMembershipCheckout.membershipHeaderBg.setImageDrawable(resources.getDrawable(buyingMembershipState.checkoutHeaderColor))
        binding.viewMembershipCheckout.membershipCheckoutTitle.text = buyingMembershipState.checkoutTitle.toSpanned()
        binding.viewMembershipCheckout.membershipPlanDescription.text = buyingMembershipState.checkoutBody.toSpanned()
        binding.buttonCheckoutPay.text = buyingMembershipState.checkoutCtaText.toSpanned()
        setUpCheckoutButton(buyingMembershipState.checkoutButton)
    }

    /**
     * Replaces the "{premium badge}" tag in the copy with a tier logo taken from the plan handle.
     * The logo's height is one line of the subtitle and its width is six lines, so with a
     * lineHeight of 40 px the bounds are 240 by 40.
     */
    private fun setPremiumBadge(planHanlde: String, spannable: SpannableString): SpannableString {
        var premiumBadgeIcon = -1
        var premiumBadgeTag = "{premium badge}"

        // The checks run in order and the first match wins. "GOLD_YEARLY" gives the gold logo, and
        // a handle that contains both "BRONZE" and "GOLD" gives bronze.
        when {
            planHanlde.contains("BRONZE") -> {
                premiumBadgeIcon = R.drawable.logo_small_premium_bronze
            }
            planHanlde.contains("SILVER") -> {
                premiumBadgeIcon = R.drawable.logo_small_premium_silver
            }
            planHanlde.contains("GOLD") -> {
                premiumBadgeIcon = R.drawable.logo_small_premium_gold
            }
            planHanlde.contains("PLATINUM") -> {
                premiumBadgeIcon = R.drawable.logo_small_premium_platinum
            }
        }

        if (spannable.contains(premiumBadgeTag)) {
            if (premiumBadgeIcon != -1) {
                val premiumBadge = requireContext().resources.getDrawable(premiumBadgeIcon)
                // indexOf finds only the first tag, so only that one becomes an image.
                val spanExtraCopyStartIndex = spannable.indexOf(premiumBadgeTag)

                with(binding.viewFlowCheckout.checkoutSubtitle) {
                    premiumBadge.setBounds(0, 0, lineHeight * 6, lineHeight)
                }

                spannable.setSpan(
                    ImageSpan(premiumBadge),
                    spanExtraCopyStartIndex,
                    spanExtraCopyStartIndex + premiumBadgeTag.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // With no known tier, every tag is removed and a new SpannableString is built from
                // the plain text, so spans already in the copy are not carried over.
                spannable.toString().replace(premiumBadgeTag, "").let {
                    return SpannableString(it)
                }
            }
        }
        // Without a tag the input comes back unchanged.
        return spannable
    }

    /**
     * Fills the product-flow section: an optional badge and title, the subtitle with the premium
     * badge, the payment-method button and the legacy pay button.
     */
    private fun setProductFlowUI(productFlowState: ProductFlowStatesV2.ProductFlowState) {
        // A non-zero drawableIcon means a badge screen, and the premium upsell card is hidden for
        // it.
        if (productFlowState.drawableIcon != 0) {
            binding.viewFlowCheckout.cvPremiumUpsell.gone()
            binding.viewFlowCheckout.checkoutTitle.setText(productFlowState.flowExtraCopy)
            binding.viewFlowCheckout.checkoutBadge.setImageResource(productFlowState.drawableIcon)
        } else {
            binding.viewFlowCheckout.checkoutBadge.gone()
        }

        // The toSpanned result is wrapped in a SpannableString so setPremiumBadge can add an
        // ImageSpan to it.
        val checkoutCopySpannable = SpannableString(productFlowState.flowCopy.toSpanned())
        val spannableWithBadge = setPremiumBadge(productFlowState.activePlanHandle, checkoutCopySpannable)
        binding.viewFlowCheckout.checkoutSubtitle.setText(spannableWithBadge)

        // When change is not allowed the button is made invisible rather than gone, so the layout
        // keeps its space.
        binding.membershipChoosePaymentMethod.visibility = if (productFlowState.showChangePaymentMethod) View.VISIBLE else View.INVISIBLE

        setUpCheckoutButton(productFlowState.checkoutButton)
    }

    /**
     * Only BANNER_PREMIUM_OFFER fills the upsell card. Any other type makes the card invisible,
     * while CompletelyHideBanner removes it with gone.
     */
    private fun setUiForCheckoutBanner(bannerData: CheckoutUIStateV2.ShowCheckoutBanner) {
        binding.viewFlowCheckout.apply {
            when (bannerData.type) {
                CheckoutUIStateV2.BannerType.BANNER_PREMIUM_OFFER -> {
                    cvPremiumUpsell.visible()
                    lottieOfferUpsell.gone()
                    ivPremiumUpsell.visible()
                    tvPremiumUpsellTitle.text = bannerData.title.toSpanned()
                    tvPremiumUpsellSubtitle.text = bannerData.description.toSpanned()
                    // The subtitle is hidden when the description is empty.
                    if (bannerData.description.isEmpty()) tvPremiumUpsellSubtitle.gone()
                }
                else -> cvPremiumUpsell.invisible()
            }
        }
    }

    /**
     * Styles the legacy pay button. The icon is set only for a positive id, and a Google Pay
     * button gets a black background while any other gets dark teal.
     */
    @Deprecated("Use setCheckoutButton instead, if using the new checkout design")
    private fun setUpCheckoutButton(checkoutButton: CheckoutUIStateV2.CheckoutButton) {
        binding.buttonCheckoutPay.text = checkoutButton.buttonCaption.toSpanned()
        if (checkoutButton.buttonIcon > 0) {
            binding.buttonCheckoutPay.icon = resources.getDrawable(checkoutButton.buttonIcon)
            binding.buttonCheckoutPay.icon.setVisible(true, true)
        } else {
            binding.buttonCheckoutPay.icon = null
        }
        if (checkoutButton.isGooglePay) {
            binding.buttonCheckoutPay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.tn_black))
        } else {
            binding.buttonCheckoutPay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.tn_teal_dark2021))
        }
    }

    /**
     * OK dismisses the alert and then calls the failure listener, which closes the checkout sheet
     * as well.
     */
    private fun showError() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_generic_payment_error_title)
                .setMessage(R.string.error_generic_payment_error_message)
                .setPositiveButton(resources.getString(R.string.base_ok)) { dialog: DialogInterface, _: Int ->  // Dismiss and report the failure on positive action
                    dialog.dismiss()
                    paymentFailureListener?.invoke()
                }
        // Showing a dialog over a finishing activity is skipped.
        if (!requireActivity().isFinishing) {
            builder.show()
        }
    }

    // show no network dialog
    private fun showNoNetworkDialog() {
        // OK here only closes the alert; the checkout stays open and renderViewEvent has already
        // made it cancelable.
        AlertDialog.Builder(requireContext())
                .setTitle(resources.getString(R.string.internet_connection_required_msg_generic_title))
                .setMessage(resources.getString(R.string.internet_connection_required_msg_generic))
                .setPositiveButton(resources.getString(R.string.base_ok)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request code 5001 asks the view model to hide the banner.
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK) {
            viewModel.hideBanner()
        }
        // 7653 is the request code used by startCreditsPacksUpsellActivity. Every result for it,
        // success or not, ends in exactly one of the two view model calls.
        if (requestCode == 7653) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // Missing extras fall back to 0 credits, a price of 0.0 and an empty bundle
                    // id.
                    val numCredits = it.getIntExtra("NumberOfCredits", 0)
                    val price = it.getDoubleExtra("ExtraTotalPrice", 0.0)
                    val bundleId = it.getStringExtra("ExtraBundleId") ?: ""
                    viewModel.onCreditBundleSelected(numCredits, price, bundleId)
                } ?: run {
                    viewModel.onCreditPackNotChosen()
                }
            } else {
                viewModel.onCreditPackNotChosen()
            }
        }
    }

    override fun onDestroy() {
        // Ends the subscriptions held in compositeDisposable before the base class is destroyed.
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Opens the credit pack screen as an upsell from the product flow. Its result comes back to
     * onActivityResult with request code 7653.
     */
    private fun startCreditsPacksUpsellActivity(options: AddCreditNewFragmentOptions?) {
        val intent = Intent(activity, AddCreditNewActivity::class.java)
        val argsBundle = Bundle()
        argsBundle.putBoolean("is_product_flow", true)
        argsBundle.putBoolean("is_upsell_flow", true)
        argsBundle.putSerializable("add_credits_options", options)
        intent.putExtras(argsBundle)
        startActivityForResult(intent, 7653)
        // Replaces the activity's default transition with a fade.
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * show true opens the payment method picker, and show false closes any picker that is open.
     * Both paths use the activity's fragment manager and the same tag, so the lookup in the else
     * branch finds the picker opened here.
     */
    private fun startSwitchPaymentMethod(data: CheckoutUIStateV2.SwitchPaymentMethod) {
        // show dialog
        if (data.show) {
            val fragment = PaymentMethodPickerFragment()
            val bundle = bundleOf("is_membership_flow" to data.isMembership)
            fragment.arguments = bundle
            fragment.show(requireActivity().supportFragmentManager, "PaymentMethodPickerFragment")

            // The picker's choice goes straight to the view model, with the method, which may be
            // null, and its type.
            fragment.setSelectPaymentListener(object : PaymentMethodPickerFragment.PaymentMethodListener {
                override fun onPaymentMethodSelected(paymentMethod: PaymentMethod?, type: String) {
                    viewModel.onPaymentMethodSelected(paymentMethod, type)
                }
            })

            // The dismiss handler receives the state and this fragment.
            fragment.setOnDismissListener(StartSwitchPaymentMethodHandler(data, this))
        } else {
            // findFragmentByTag returns null when no picker is open, and the safe call then does
            // nothing. dismissAllowingStateLoss also works after the activity has saved its state.
            val fragment: PaymentMethodPickerFragment? = requireActivity().supportFragmentManager.findFragmentByTag("PaymentMethodPickerFragment") as PaymentMethodPickerFragment?
            fragment?.dismissAllowingStateLoss()
        }
    }
}
