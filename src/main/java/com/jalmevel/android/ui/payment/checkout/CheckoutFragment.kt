/*
 * Runs a checkout bottom sheet whose content is driven by CheckoutViewModel. onCreate reads the
 * DeterminePaymentParams argument and starts a Google Pay readiness check. onViewCreated wires the
 * click listeners and observers, then calls viewModel.init. Each view state either shows the
 * progress view, renders one per-flow sub-layout through handleScreenType, or starts a side flow
 * (add or switch payment method, PayPal, Google Pay); each side flow's outcome goes back to the
 * view model or to the listeners the host registers through the set...Action methods. isCancelable
 * is cleared when a payment starts and set back to true on failure, error or cancel.
 */
package com.jalmevel.android.ui.payment.checkout

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.ScreenPayFlowBinding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferListener
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.payment.PayWithGPayHelper
import com.jalmevel.android.payment.PayWithPayPalHelper
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.payment.add.AddPaymentMethodActivity
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment
import com.jalmevel.android.ui.paywall.MembershipPlanBenefitsAdapter
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.trimTrailingWhitespace
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment() {
    /**
     * Binds to the view inflated from R.layout.screen_pay_flow in onCreateView. Every UI method
     * reaches its views through this binding, so those methods may run only while that view
     * exists.
     */
    private val binding by viewBinding(ScreenPayFlowBinding::bind)
    /**
     * Scoped to this fragment, so the view model lives as long as the fragment does. Every state
     * and action rendered here comes from it.
     */
    private val viewModel: CheckoutViewModel by viewModels()

    @Inject
    lateinit var experimentsRepository: ExperimentsRepository

    @Inject
    lateinit var payWithPayPalHelper: PayWithPayPalHelper

    @Inject
    lateinit var payWithGooglePayHelper: PayWithGPayHelper

    /**
     * Disposed in onDestroy together with the fragment.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Read from the arguments in onCreate. onViewCreated and update() dereference it with !!, so a
     * host that omits the DETERMINE_PAYMENT_PARAMS argument causes a crash as soon as the view is
     * created.
     */
    private var paymentParams: DeterminePaymentParams? = null

    /**
     * Invoked on every success path: simple, membership and gift-redeem states, PayPal and Google
     * Pay success, and RESULT_OK from the add-payment-method screen. Only the gift-redeem path
     * leaves the sheet open afterwards.
     */
    private var paymentSuccessListener: (() -> (Unit))? = null
    /**
     * Invoked when the gift-expired action arrives, on PayPal failure, and 500 ms after a Google
     * Pay failure.
     */
    private var paymentFailureListener: (() -> (Unit))? = null
    /**
     * Receives the payment method returned by the add-payment-method screen under result code 429,
     * after the view model has been told about it.
     */
    private var creditCardAddedListener: ((PaymentMethod?) -> Unit)? = null
    /**
     * Called from onDestroy, so it runs whenever the fragment is destroyed, not only when the user
     * closes the sheet.
     */
    private var dismissListener: (() -> (Unit))? = null

    /**
     * Created once by membershipRecyclerviewInit. setMembershipUI, setManageMembershipUI and
     * setFamilyPlanState push plans into it, so each of them relies on that init having run first
     * for the same screen type.
     */
    lateinit var plansAdapter: MembershipPlansAdapter
    /**
     * Assigned in initGooglePay during onCreate and used only there to ask whether Google Pay is
     * ready.
     */
    lateinit var paymentsClient: PaymentsClient

    /**
     * The list the plans adapter was attached to. Because the adapter is created only once, this
     * stays the first list initialised, even if a later state renders a different plan list.
     */
    private var currentRecyclerView: RecyclerView? = null


    /**
     * Hides all eight sub-layouts, including the progress view, then shows the one matching
     * screenType and fills it from the matching state. Each branch dereferences its state field
     * with !!, so the view model must populate the field that belongs to the type it sends. The
     * button rows are not reset here: their visibility carries over from the Loading state or from
     * earlier branches unless a branch sets it.
     */
    private fun handleScreenType(viewState: CheckoutUIState.Success) = binding.run {
        viewProgressCheckout.root.gone()
        viewFlowCheckout.root.gone()
        viewMembershipCheckout.root.gone()
        viewDowngradeMembershipCheckout.root.gone()
        viewUpgradeMembershipCheckout.root.gone()
        viewMembershipDiscountCheckout.root.gone()
        viewGiftMembershipCheckout.root.gone()
        viewFamilyPlanCheckout.root.gone()

        // Worked case: MEMBERSHIP_FLOW_VIEW first attaches the plans adapter to rvMembershipPlans
        // (if no adapter exists yet). It then shows viewMembershipCheckout, the choose-method
        // button and the legacy pay button, hides the skip button, and fills texts and plans
        // through setMembershipUI.
        when (viewState.screenType) {
            CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 -> {
                membershipChoosePaymentMethod.visible()
                buttonCheckoutPay.visible()
                // This variant shows no sub-layout; it only uses the legacy pay button and the
                // choose-method button.
                setUpCheckoutButton(viewState.freeTrialState!!.checkoutButton)
            }
            // Only the payment-failure button row is shown, and its two buttons are wired each
            // time this state is rendered.
            CheckoutUIState.PayScreenType.MEMBERSHIP_PAYMENT_FAILURE_UPDATE -> {
                checkoutButtonsPaymentFailure.visible()
                setMembershipPaymentFailureState()
            }
            // Both floating variants share one layout: the legacy pay button is swapped for the V2
            // button row, which is then styled from the free-trial state.
            CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING,
            CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING -> {
                setFloatingCTAUiMode(viewState.freeTrialState!!)
                setCheckoutButton(viewState.freeTrialState.checkoutButton)
            }
            // Discount V2 uses the same floating layout with the discount texts, while
            // MEMBERSHIP_DISCOUNT_FLOW_VIEW below uses its own sub-layout and the legacy button.
            CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2 -> {
                setFloatingCTAUiModeDiscount(viewState.buyingMembershipDiscountState!!)
                setCheckoutButton(viewState.buyingMembershipDiscountState.checkoutButton)
            }
            // The family-plan layout and skip button are hidden explicitly here, and the product
            // texts and badge are filled by setProductFlowUI.
            CheckoutUIState.PayScreenType.PRODUCT_FLOW_VIEW -> {
                viewFlowCheckout.root.visible()
                buttonCheckoutPay.visible()
                buttonSkipPaymentMethod.gone()
                viewFamilyPlanCheckout.root.gone()
                setProductFlowUI(viewState.productFlowState!!)
            }
            // Uses the V2 button row instead of the legacy pay button; the footer texts and button
            // come from setIncentiveOfferUI.
            CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW -> {
                membershipChoosePaymentMethod.visible()
                buttonSkipPaymentMethod.gone()
                buttonCheckoutPay.gone()
                checkoutButtonsV2.visible()

                setIncentiveOfferUI(viewState.incentiveOfferState!!)
            }
            CheckoutUIState.PayScreenType.MEMBERSHIP_FLOW_VIEW -> {
                // membershipRecyclerviewInit returns at once if the adapter already exists, so
                // this call only takes effect when no plan list has been initialised yet.
                membershipRecyclerviewInit(viewMembershipCheckout.rvMembershipPlans)
                viewMembershipCheckout.root.visible()
                membershipChoosePaymentMethod.visible()
                buttonCheckoutPay.visible()
                buttonSkipPaymentMethod.gone()

                setMembershipUI(viewState.buyingMembershipState!!)
            }
            // The upgrade layout gets its own plan list; setManageMembershipUI hides that list
            // when there is at most one plan.
            CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW -> {
                membershipRecyclerviewInit(viewUpgradeMembershipCheckout.rvChangeMembershipPlans)

                viewUpgradeMembershipCheckout.root.visible()
                membershipChoosePaymentMethod.visible()
                buttonCheckoutPay.visible()
                buttonSkipPaymentMethod.gone()

                setManageMembershipUI(viewState.manageMembershipState!!)
            }
            // Gifting shows the gift sub-layout with the legacy pay button; the icon and texts
            // come from setGiftMembershipState.
            CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING -> {
                viewGiftMembershipCheckout.root.visible()
                membershipChoosePaymentMethod.visible()
                buttonCheckoutPay.visible()
                buttonSkipPaymentMethod.gone()

                setGiftMembershipState(viewState.giftingMembershipState!!)
            }
            // This is the only branch that shows the skip button, whose tap calls onRedeemGift.
            CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE -> {
                membershipChoosePaymentMethod.visible()
                buttonCheckoutPay.visible()
                buttonSkipPaymentMethod.visible()

                setGiftMembershipPaymentChangeState(viewState.giftingMembershipPaymentState!!)
            }
            // The family list is attached before setFamilyPlanState, which calls
            // plansAdapter.setPlans without checking whether the adapter has been initialised.
            CheckoutUIState.PayScreenType.FAMILY_PLAN -> {
                membershipRecyclerviewInit(viewFamilyPlanCheckout.recyclerviewFamilyCheckoutPlans)

                viewFamilyPlanCheckout.root.visible()
                membershipChoosePaymentMethod.visible()
                buttonCheckoutPay.visible()

                setFamilyPlanState(viewState.familyPlanState!!)
            }
            // Downgrade uses the V2 button row; the legacy pay button and skip button are hidden.
            CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW -> {
                viewDowngradeMembershipCheckout.root.visible()
                membershipChoosePaymentMethod.visible()
                buttonSkipPaymentMethod.gone()
                buttonCheckoutPay.gone()
                checkoutButtonsV2.visible()

                setDowngradeMembershipUI(viewState.downgradeMembershipState!!)
            }
            // Discount view with its own sub-layout, filled by setMembershipDiscountUI, and the
            // legacy pay button.
            CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW -> {
                membershipChoosePaymentMethod.visible()
                buttonCheckoutPay.visible()

                viewMembershipDiscountCheckout.root.visible()
                setMembershipDiscountUI(viewState.buyingMembershipDiscountState!!)
            }
            // Reuses the downgrade sub-layout but also hides the choose-method button, so no
            // payment method can be picked in this flow.
            CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW -> {
                viewDowngradeMembershipCheckout.root.visible()
                membershipChoosePaymentMethod.gone()
                buttonSkipPaymentMethod.gone()
                buttonCheckoutPay.gone()
                checkoutButtonsV2.visible()

                setChangePeriodMembershipUI(viewState.changePeriodMembershipState!!)
            }
            else -> Throwable("No screen type has been selected for the checkout")
        }
    }

    /**
     * Builds a production Wallet client and asks whether cards or tokenized cards can be paid
     * with. The answer arrives asynchronously and is passed to setGooglePayAvailability; it may
     * arrive before or after viewModel.init runs in onViewCreated.
     */
    private fun initGooglePay() {
        // Built on the application instance from ApplicationController rather than on this
        // fragment's context.
        paymentsClient = Wallet.getPaymentsClient(
            ApplicationController.getInstance(),
            Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
        )
        // Both card and tokenized card are allowed, so the readiness answer covers either method.
        val request = IsReadyToPayRequest.newBuilder()
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
            .build()

        val readyToPay: Task<Boolean> = paymentsClient.isReadyToPay(request)
        // getResult(ApiException::class.java) rethrows an ApiException failure, and that case is
        // reported as Google Pay not being available.
        readyToPay.addOnCompleteListener { completedTask: Task<Boolean> ->
            try {
                val result: Boolean =
                    completedTask.getResult(ApiException::class.java)
                viewModel.setGooglePayAvailability(result)
            } catch (exception: ApiException) {
                viewModel.setGooglePayAvailability(false)
            }
        }
    }

    /**
     * Each handler acts only when ClickGuard.isClickBlocked() returns false. Pay and redeem taps
     * set isCancelable to false so the sheet cannot be dismissed while a payment runs. The
     * observers set it back to true on Failure, ShowErrorMessage, AddPaymentMethod, the error and
     * no-internet actions, and the PayPal and Google Pay cancel or failure callbacks.
     */
    private fun initializeClickListeners() = binding.run {
        buttonSkipPaymentMethod.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                isCancelable = false
                viewModel.onRedeemGift()
            }
        }

        // The legacy button and checkoutPayV2 below start the same payment. Whichever button the
        // current screen type shows is the one the user taps.
        buttonCheckoutPay.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                isCancelable = false
                viewModel.onPayClick(false)
            }
        }

        checkoutPayV2.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                isCancelable = false
                viewModel.onPayClick(false)
            }
        }

        // Both choose-method buttons, the legacy one and choosePaymentMethodV2, open the same
        // payment-method selection.
        membershipChoosePaymentMethod.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onChoosePaymentMethodClick()
            }
        }

        choosePaymentMethodV2.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onChoosePaymentMethodClick()
            }
        }
    }


    /**
     * Creates the shared plans adapter on the first call only and attaches it to the given list as
     * a two-column grid. Later calls return early, so they neither change the list nor the isRaf
     * flag. Every call here passes the default isRaf of false.
     */
    private fun membershipRecyclerviewInit(recyclerView: RecyclerView, isRaf: Boolean = false) {
        if(::plansAdapter.isInitialized) {
            return
        }
        // On a tap, the plan object itself is marked selected before the view model is told, and
        // the host's planTapListener then receives the same plan.
        plansAdapter = MembershipPlansAdapter(isRaf) { plan ->
            plan.isSelected = true
            viewModel.onMembershipPlanSelected(plan)
            planTapListener?.invoke(plan)
        }
        // Remembered so that setFamilyPlanState can hide this list when there is only one plan.
        this@CheckoutFragment.currentRecyclerView = recyclerView

        recyclerView.adapter = plansAdapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again each time a new view is created.
     */
    private fun initializeObservers() {
        // Loading hides every sub-layout and button row and shows the progress view with the
        // state's message. handleScreenType hides the progress view again when a Success state
        // arrives.
        viewModel.getViewState().observe(viewLifecycleOwner) { viewState: CheckoutUIState? ->
            if (viewState is CheckoutUIState.Loading) {
                binding.run {
                    viewProgressCheckout.root.visible()
                    viewGiftMembershipCheckout.root.gone()
                    viewFlowCheckout.root.gone()
                    viewMembershipCheckout.root.gone()
                    viewDowngradeMembershipCheckout.root.gone()
                    viewUpgradeMembershipCheckout.root.gone()
                    buttonCheckoutPay.invisible()
                    membershipChoosePaymentMethod.gone()
                    buttonSkipPaymentMethod.gone()
                    viewMembershipDiscountCheckout.root.gone()
                    viewFamilyPlanCheckout.root.gone()

                    checkoutButtonsV2.gone()
                    checkoutButtonsPaymentFailure.gone()
                    checkoutButtonsPaymentFailureV2.gone()

                    viewProgressCheckout.checkoutProgressSubtitle.setText(viewState.message)
                }
            } else if (viewState is CheckoutUIState.DismissCheckout) {
                // Closes the sheet without invoking any listener.
                dismiss()
            } else if (viewState is CheckoutUIState.Failure) {
                isCancelable = true
            } else if (viewState is CheckoutUIState.ShowErrorMessage) {
                isCancelable = true
                showError()
            } else if (viewState is CheckoutUIState.Success) {
                handleScreenType(viewState)
            } else if (viewState is CheckoutUIState.AddPaymentMethod) {
                isCancelable = true
                startAddPaymentMethod(viewState)
            } else if (viewState is CheckoutUIState.SwitchPaymentMethod) {
                startSwitchPaymentMethod(viewState)
            } else if (viewState is CheckoutUIState.StartPayPalPayment) {
                startPayPalPayment(viewState.data)
            } else if (viewState is CheckoutUIState.StartGooglePayPayment) {
                startGooglePayPayment(viewState.data)
            } else if (viewState is CheckoutUIState.SimplePaymentSuccessful) {
                // Simple and membership success both invoke the success listener and then dismiss.
                // GiftRedeemSuccessful below invokes the listener but leaves the sheet open.
                paymentSuccessListener?.invoke()
                dismiss()
            } else if (viewState is CheckoutUIState.ShowCheckoutBanner) {
                setUiForCheckoutBanner(viewState)
            } else if (viewState is CheckoutUIState.CompletelyHideBanner) {
                binding.viewFlowCheckout.cvPremiumUpsell.gone()
            } else if (viewState is CheckoutUIState.UpdateCheckoutButton) {
                // Both the legacy and the V2 buttons are updated, because this state does not say
                // which of the two the current screen type shows.
                setUpCheckoutButton(viewState.checkoutButton)
                setCheckoutButton(viewState.checkoutButton)
            } else if (viewState is CheckoutUIState.MembershipPaymentSuccessful) {
                paymentSuccessListener?.invoke()
                dismiss()
            } else if (viewState is CheckoutUIState.GiftRedeemSuccessful) {
                paymentSuccessListener?.invoke()
            }
        }

        // One-shot actions that open dialogs or another screen, kept separate from the persistent
        // view state.
        viewModel.viewAction.observe(viewLifecycleOwner) { action: CheckoutUiActions? ->
            if (action is CheckoutUiActions.StartPromotionDialog) {
                startPromotionDialog(action)
            } else if (action is CheckoutUiActions.ShowNoInternetDialog) {
                isCancelable = true
                showNoNetworkDialog()
            } else if (action is CheckoutUiActions.ShowErrorDialog) {
                isCancelable = true
                showError()
            } else if (action is CheckoutUiActions.ShowCreditsUpsell) {
                startCreditsPacksUpsellActivity(action.options)
            } else if (action is CheckoutUiActions.ShowGiftExpiredDialog) {
                // The gift-expired action is reported only through the failure listener; no dialog
                // is shown from here.
                paymentFailureListener?.invoke()
            }
        }
    }

    /**
     * Fills the shared downgrade layout from the change-period state. The header icon is set when
     * the resource id is above zero and hidden otherwise. The benefits list gets a new adapter on
     * every call and is made non-scrolling, non-clickable, non-focusable and frozen, so it renders
     * as static content inside the sheet.
     */
    private fun setChangePeriodMembershipUI(changePeriodMembershipState: MembershipStates.ChangePeriodMembershipState) {
        binding.viewDowngradeMembershipCheckout.run {
            if (changePeriodMembershipState.checkoutHeaderIconRes > 0) {
                textviewDowngradeMembershipIcon.setImageResource(changePeriodMembershipState.checkoutHeaderIconRes)
            } else {
                textviewDowngradeMembershipIcon.gone()
            }

            textviewDowngradeMembershipTitle.setText(changePeriodMembershipState.checkoutTitle.toSpanned())
            val adapter = MembershipPlanBenefitsAdapter(newDesign = true)
            membershipPlanBenefitsList.setLayoutManager(
                LinearLayoutManager(
                    context
                )
            )
            membershipPlanBenefitsList.setAdapter(adapter)
            membershipPlanBenefitsList.setNestedScrollingEnabled(false)
            membershipPlanBenefitsList.setClickable(false)
            membershipPlanBenefitsList.setFocusable(false)
            membershipPlanBenefitsList.setLayoutFrozen(true)
            adapter.setTexts(changePeriodMembershipState.checkoutBenefits)

            // The footer title, subtitle and button go into the V2 row, which handleScreenType has
            // already made visible for this type.
            binding.checkoutButtonsV2.visible()
            binding.checkoutPayV2Title.text =
                changePeriodMembershipState.checkoutFooterTitle.toSpanned()
            binding.checkoutPayV2Subtitle.text =
                changePeriodMembershipState.checkoutFooterSubtitle.toSpanned()
            setCheckoutButton(changePeriodMembershipState.checkoutButton)
        }
    }

    /**
     * Styles the V2 pay button. The icon is shown only when the text is empty and the icon id is
     * above zero: for example, text "" with a valid icon shows the icon alone, while any non-empty
     * text hides it. bgColor is resolved as a colour resource id.
     */
    private fun setCheckoutButton(checkoutButton: CheckoutUIState.CheckoutButton) {
        binding.checkoutPayV2.text = checkoutButton.text.toSpanned()

        if (checkoutButton.text.isEmpty() && checkoutButton.icon > 0) {
            binding.checkoutPayIconV2.setImageResource(checkoutButton.icon)
            binding.checkoutPayIconV2.visible()
        } else {
            binding.checkoutPayIconV2.gone()
        }

        if (binding.root.context != null) {
            binding.checkoutPayV2.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    checkoutButton.bgColor
                )
            )
        }
    }

    /**
     * Same steps as setChangePeriodMembershipUI, on the same downgrade layout, but fed from the
     * downgrade state type.
     */
    private fun setDowngradeMembershipUI(downgradeMembershipState: MembershipStates.DowngradeMembershipState) {
        binding.viewDowngradeMembershipCheckout.run {
            if (downgradeMembershipState.checkoutHeaderIconRes > 0) {
                textviewDowngradeMembershipIcon.setImageResource(downgradeMembershipState.checkoutHeaderIconRes)
            } else {
                textviewDowngradeMembershipIcon.gone()
            }

            textviewDowngradeMembershipTitle.setText(downgradeMembershipState.checkoutTitle.toSpanned())
            val adapter = MembershipPlanBenefitsAdapter(newDesign = true)
            membershipPlanBenefitsList.setLayoutManager(
                LinearLayoutManager(
                    context
                )
            )
            membershipPlanBenefitsList.setAdapter(adapter)
            membershipPlanBenefitsList.setNestedScrollingEnabled(false)
            membershipPlanBenefitsList.setClickable(false)
            membershipPlanBenefitsList.setFocusable(false)
            membershipPlanBenefitsList.setLayoutFrozen(true)
            adapter.setTexts(downgradeMembershipState.checkoutBenefits)

            binding.checkoutButtonsV2.visible()
            binding.checkoutPayV2Title.text =
                downgradeMembershipState.checkoutFooterTitle.toSpanned()
            binding.checkoutPayV2Subtitle.text =
                downgradeMembershipState.checkoutFooterSubtitle.toSpanned()
            setCheckoutButton(downgradeMembershipState.checkoutButton)
        }
    }

    /**
     * Fills the family-plan layout. The body is passed through trimTrailingWhitespace instead of
     * toSpanned, and the plant-a-tree text and animation are always shown.
     */
    private fun setFamilyPlanState(familyPlanState: MembershipStates.FamilyPlanState) {
        val viewFamilyPlanCheckout = binding.viewFamilyPlanCheckout
        viewFamilyPlanCheckout.textviewFamilyCheckoutHeaderTitle.text =
            familyPlanState.checkoutTitle.toSpanned()
        viewFamilyPlanCheckout.textviewFamilyCheckoutDescription.text =
            familyPlanState.checkoutBody.trimTrailingWhitespace()
        viewFamilyPlanCheckout.textviewFamilyPaymentPlansTitle.text =
            familyPlanState.checkoutPlansTitle.toSpanned()
        viewFamilyPlanCheckout.textviewFamilyPlantATreeDescription.text =
            familyPlanState.checkoutTreeText.toSpanned()
        viewFamilyPlanCheckout.textviewFamilyPlantATreeDescription.visible()
        viewFamilyPlanCheckout.textviewFamilyPlantATreeAnimation.visible()
        viewFamilyPlanCheckout.textviewFamilyCheckoutFooterSubtitle.text =
            familyPlanState.checkoutFooterSubtitle.toSpanned()

        viewFamilyPlanCheckout.textviewFamilyCheckoutFooterSubtitlePrice.text =
            familyPlanState.checkoutFooterSubtitlePrice.toSpanned()
        viewFamilyPlanCheckout.textviewFamilyCheckoutFooterSubtitleMonthPrice.text =
            familyPlanState.checkoutFooterSubtitleMonthlyPrice.toSpanned()
        // With exactly one plan, the plans title and the attached list are hidden, but the plan is
        // still pushed into the adapter. With zero plans, both stay visible.
        if (familyPlanState.plans.size == 1) {
            viewFamilyPlanCheckout.textviewFamilyPaymentPlansTitle.gone()
            currentRecyclerView?.gone()
        }
        plansAdapter.setPlans(familyPlanState.plans)
        setUpCheckoutButton(familyPlanState.checkoutButton)
    }

    /**
     * Switches to the floating call-to-action look. The root background is removed, the legacy
     * button is replaced by the V2 row on a rounded semi-transparent background, and only the V3
     * title is shown. The choose-method and skip buttons are hidden.
     */
    private fun setFloatingCTAUiMode(freeTrialState: MembershipStates.FreeTrialState) {
        binding.run {
            checkoutRoot.background = null
            buttonCheckoutPay.gone()
            checkoutButtonsV2.visible()

            checkoutButtonsV2.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rounded_rectangle_light_grey_semi_trans
                )

            checkoutPayV2Title.gone()
            checkoutPayV2Subtitle.gone()

            checkoutPayV3Title.visible()
            checkoutPayV3Title.text = freeTrialState.checkoutFooterTitle.toSpanned()

            membershipChoosePaymentMethod.gone()
            buttonSkipPaymentMethod.gone()

            // clone copies the root's current constraints, so only the progress view's bottom edge
            // is re-pinned to the root's bottom, and applyTo writes the set back with every other
            // constraint kept.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.checkoutRoot)
            constraintSet.connect(
                binding.viewProgressCheckout.root.id, ConstraintSet.BOTTOM,
                binding.checkoutRoot.id, ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binding.checkoutRoot)
        }
    }

    /**
     * Same floating layout as setFloatingCTAUiMode, but it shows the V2 title and subtitle filled
     * with the discount's V3 texts and hides the V3 title.
     */
    private fun setFloatingCTAUiModeDiscount(state: MembershipStates.BuyingMembershipDiscountState) {
        binding.run {
            checkoutRoot.background = null
            buttonCheckoutPay.gone()
            checkoutButtonsV2.visible()

            checkoutButtonsV2.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rounded_rectangle_light_grey_semi_trans
                )

            checkoutPayV2Title.visible()
            checkoutPayV2Subtitle.visible()

            checkoutPayV3Title.gone()

            checkoutPayV2Title.text = state.checkoutMembershipDiscountTitleV3.toSpanned()
            checkoutPayV2Subtitle.text = state.checkoutMembershipDiscountSubtitleV3.toSpanned()

            membershipChoosePaymentMethod.gone()
            buttonSkipPaymentMethod.gone()

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.checkoutRoot)
            constraintSet.connect(
                binding.viewProgressCheckout.root.id, ConstraintSet.BOTTOM,
                binding.checkoutRoot.id, ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binding.checkoutRoot)
        }
    }

    /**
     * This state only changes the legacy button; handleScreenType has already set which buttons
     * are visible.
     */
    private fun setGiftMembershipPaymentChangeState(giftingMembershipPaymentState: GiftingProductStates.GiftingMembershipPaymentChange) {
        setUpCheckoutButton(giftingMembershipPaymentState.checkoutButton)
    }

    /**
     * The icon name from the state is put between a fixed base path and a .png suffix to form the
     * image address. Glide shows the silver gifting icon both while loading and on error, so the
     * header never stays empty, and cross-fades to the loaded image. Glide.with(this) ties the
     * load to this fragment.
     */
    private fun setGiftMembershipState(giftingMembershipState: GiftingProductStates.GiftingMembership) {
        val giftingMembershipIconLink =
            "https://cdn.greetingcards.example/shared/PremiumCards/Images/" + giftingMembershipState.giftMembershipIcon + ".png"

        Glide.with(this)
            .load(giftingMembershipIconLink)
            .placeholder(R.drawable.ic_icon_membership_gifting_silver)
            .error(R.drawable.ic_icon_membership_gifting_silver)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.viewGiftMembershipCheckout.imageviewGiftingCheckoutIcon)

        binding.viewGiftMembershipCheckout.textviewGiftingCheckoutTitle.text =
            giftingMembershipState.giftMembershipTitle
        binding.viewGiftMembershipCheckout.textviewGiftingCheckoutSubtitle.text =
            giftingMembershipState.giftMembershipSubtitle

        setUpCheckoutButton(giftingMembershipState.checkoutButton)
    }

    /**
     * Incentive offers use only the V2 row: its footer texts and its button.
     */
    private fun setIncentiveOfferUI(incentiveOfferState: MembershipStates.IncentiveOfferState) {
        binding.checkoutButtonsV2.visible()
        binding.checkoutPayV2Title.text = incentiveOfferState.checkoutFooterTitle.toSpanned()
        binding.checkoutPayV2Subtitle.text = incentiveOfferState.checkoutFooterSubtitle.toSpanned()

        setCheckoutButton(incentiveOfferState.checkoutButton)
    }

    /**
     * Fills the upgrade layout. The header drawable comes from a resource id in the state. The
     * reward group is made invisible rather than gone when there is no reward, so it keeps its
     * space. The plan list is shown only when there is more than one plan.
     */
    private fun setManageMembershipUI(manageMembershipState: MembershipStates.ManageMembershipState) {
        binding.viewUpgradeMembershipCheckout.run {
            bgChangeMembershipHeader.setImageDrawable(
                resources.getDrawable(manageMembershipState.checkoutHeaderColor)
            )
            textviewChangeMembershipTitle.text = manageMembershipState.checkoutTitle.toSpanned()
            textviewChangeMembershipDescription.text = manageMembershipState.checkoutBody
            if (manageMembershipState.checkoutReward.isNotEmpty()) {
                groupChangeScreenReward.visible()
                textviewChangeMembershipReward.visible()
                textviewChangeMembershipReward.text =
                    manageMembershipState.checkoutReward.toSpanned()
            } else {
                groupChangeScreenReward.invisible()
            }
            // Worked case: one plan gives size 1, so the list is hidden and setPlans is skipped.
            // Two plans show the list and load both plans into the adapter.
            if (manageMembershipState.plans.size <= 1) {
                rvChangeMembershipPlans.gone()
            } else {
                rvChangeMembershipPlans.visible()
                plansAdapter.setPlans(manageMembershipState.plans)
            }
            // Wires the legacy free-trial plans header to expand and collapse the legacy plan
            // list, and replaces the listener each time this state is rendered.
            binding.viewFreeTrialCheckoutLegacy.legacyLineralayoutFreeTrialPlansCta.setOnClickListener { view: View? ->
                if (!ClickGuard.isClickBlocked()) {
                    onPaymentPlansClicked()
                }
            }
        }
        setUpCheckoutButton(manageMembershipState.checkoutButton)
    }

    /**
     * Toggles the legacy plan list and turns the arrow to 180 degrees when the list opens and back
     * to 0 when it closes. isShown is false if any ancestor is hidden, so a list under a hidden
     * parent is always treated as closed and set to VISIBLE.
     */
    private fun onPaymentPlansClicked() {
        binding.viewFreeTrialCheckoutLegacy.run {
            if (legacyRecyclerviewFreeTrialCheckoutPlans.isShown) {
                legacyRecyclerviewFreeTrialCheckoutPlans.visibility = View.GONE
                legacyImageviewExpandIcon.animate().rotation(0f).start()
            } else {
                legacyRecyclerviewFreeTrialCheckoutPlans.visibility = View.VISIBLE
                legacyImageviewExpandIcon.animate().rotation(180f).start()
            }
        }
    }

    /**
     * Sets the header and membership texts of the discount layout, then styles the legacy pay
     * button.
     */
    private fun setMembershipDiscountUI(buyingMembershipDiscountState: MembershipStates.BuyingMembershipDiscountState) {
        binding.viewMembershipDiscountCheckout.run {
            textviewMembershipDiscountTitle.setText(buyingMembershipDiscountState.checkoutTitle.toSpanned())
            textviewMembershipDiscountSubtitle.setText(buyingMembershipDiscountState.checkoutSubtitle.toSpanned())
            checkoutMembershipTitle.text =
                buyingMembershipDiscountState.checkoutMembershipDiscountTitle.toSpanned()
            checkoutMembershipSubtitle.text =
                buyingMembershipDiscountState.checkoutMembershipDiscountSubtitle.toSpanned()

            setUpCheckoutButton(buyingMembershipDiscountState.checkoutButton)
        }
    }

    /**
     * Wires the two payment-failure buttons each time this state is rendered; each new listener
     * replaces the previous one.
     */
    private fun setMembershipPaymentFailureState() {
        binding.checkoutButtonsPaymentFailurePaypal.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onMembershipPaymentFailurePayPalTap()
            }
        }

        binding.checkoutButtonsPaymentFailureAddCard.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onMembershipPaymentFailureUpdateCard()
            }
        }
    }

    /**
     * Loads the plans only when there is more than one, then sets the header drawable, title and
     * description of the membership layout.
     */
    private fun setMembershipUI(buyingMembershipState: MembershipStates.BuyingMembershipState) {
        binding.viewMembershipCheckout.run {
            if (buyingMembershipState.plans.size <= 1) {
                rvMembershipPlans.gone()
            } else {
                rvMembershipPlans.visible()
                plansAdapter.setPlans(buyingMembershipState.plans)
            }
            membershipHeaderBg.setImageDrawable(
                resources.getDrawable(
                    buyingMembershipState.checkoutHeaderColor
                )
            )
            membershipCheckoutTitle.text = buyingMembershipState.checkoutTitle.toSpanned()
            membershipPlanDescription.text = buyingMembershipState.checkoutBody.toSpanned()
        }

        // setUpCheckoutButton below sets this same button's text again from checkoutButton.text,
        // so that later value is the one that stays on screen.
        binding.buttonCheckoutPay.text = buyingMembershipState.checkoutCtaText.toSpanned()

        setUpCheckoutButton(buyingMembershipState.checkoutButton)
    }

    /**
     * Picks the badge by the first tier name found in the plan handle, checked in the order
     * BRONZE, SILVER, GOLD, PLATINUM; for example, "ANY_GOLD_PLAN" gives the gold logo. Text
     * without the placeholder is returned unchanged. With no matching tier, the placeholder is
     * removed in a new string built from toString(), so spans already in the text are not carried
     * over.
     */
    private fun setPremiumBadge(planHanlde: String, spannable: SpannableString): SpannableString {
        val premiumBadgeResourceId = when {
            planHanlde.contains("BRONZE") -> R.drawable.logo_small_premium_bronze
            planHanlde.contains("SILVER") -> R.drawable.logo_small_premium_silver
            planHanlde.contains("GOLD") -> R.drawable.logo_small_premium_gold
            planHanlde.contains("PLATINUM") -> R.drawable.logo_small_premium_platinum
            else -> -1
        }

        if (spannable.contains("{premium badge}")) {
            if (premiumBadgeResourceId == -1) {
                return SpannableString(spannable.toString().replace("{premium badge}", ""))
            } else {
                // The badge is sized from the subtitle's line height: six lines wide and one line
                // tall. For example, a line height of 40 px gives 240 by 40 px. Only the first
                // placeholder found by indexOf is replaced, and the passed-in spannable is changed
                // in place and returned.
                val d = requireContext().resources.getDrawable(premiumBadgeResourceId)
                d.setBounds(
                    0,
                    0,
                    binding.viewFlowCheckout.checkoutSubtitle.lineHeight * 6,
                    binding.viewFlowCheckout.checkoutSubtitle.lineHeight
                )

                val imageSpan = ImageSpan(d)
                val startIndex = spannable.indexOf("{premium badge}")
                // 15 is the length of the "{premium badge}" placeholder
                val endIndex = startIndex + 15
                spannable.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                return spannable
            }
        } else {
            return spannable
        }
    }

    /**
     * A non-zero drawableIcon hides the premium upsell banner and shows the badge loaded by
     * Picasso, with flowExtraCopy as the title. Otherwise only the badge is hidden and the title
     * keeps its earlier text. The subtitle is the flow copy with its premium-badge placeholder
     * resolved for the active plan handle.
     */
    private fun setProductFlowUI(productFlowState: ProductFlowStates.ProductFlowState) {
        binding.viewFlowCheckout.run {
            if (productFlowState.drawableIcon != 0) {
                cvPremiumUpsell.gone()
                checkoutBadge.visible()
                Picasso.get().load(productFlowState.drawableIcon).into(checkoutBadge)
                checkoutTitle.text = productFlowState.flowExtraCopy
            } else {
                checkoutBadge.gone()
            }

            val spannable = SpannableString(productFlowState.flowCopy.toSpanned())

            checkoutSubtitle.text = setPremiumBadge(productFlowState.activePlanHandle, spannable)
        }

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the choose-method option is switched off.
        binding.membershipChoosePaymentMethod.visibility = if (productFlowState.showChangePaymentMethod) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        setUpCheckoutButton(productFlowState.checkoutButton)
    }


    /**
     * Only BANNER_PREMIUM_OFFER shows the banner, with a static image instead of the animation.
     * Every other type makes the card invisible so it keeps its space, while the
     * CompletelyHideBanner state removes it with gone.
     */
    private fun setUiForCheckoutBanner(bannerData: CheckoutUIState.ShowCheckoutBanner) {
        binding.viewFlowCheckout.run {
            when (bannerData.type) {
                CheckoutUIState.BannerType.BANNER_PREMIUM_OFFER -> {
                    cvPremiumUpsell.visible()

                    lottieOfferUpsell.gone()
                    ivPremiumUpsell.visible()

                    tvPremiumUpsellTitle.text = bannerData.title.toSpanned()
                    tvPremiumUpsellSubtitle.text = bannerData.description.toSpanned()

                    // The subtitle is hidden when the description is empty; nothing here shows it
                    // again for a later banner that does have a description.
                    if (bannerData.description.isEmpty()) {
                        tvPremiumUpsellSubtitle.gone()
                    }
                }
                else -> {
                    cvPremiumUpsell.invisible()
                }
            }
        }
    }

    /**
     * Styles the legacy pay button. The icon is set when its id is above zero and cleared
     * otherwise. The background is black for Google Pay and teal for every other method.
     */
    @Deprecated("Use setCheckoutButton instead, if using the new checkout design")
    private fun setUpCheckoutButton(checkoutButton: CheckoutUIState.CheckoutButton) {
        binding.buttonCheckoutPay.text = checkoutButton.text.toSpanned()

        if (checkoutButton.icon > 0) {
            binding.buttonCheckoutPay.icon = resources.getDrawable(checkoutButton.icon)
            binding.buttonCheckoutPay.icon!!.setVisible(true, true)
        } else {
            binding.buttonCheckoutPay.icon = null
        }

        if (checkoutButton.isGooglePay) {
            binding.buttonCheckoutPay.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tn_black
                )
            )
        } else {
            binding.buttonCheckoutPay.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.tn_teal_dark2021)
            )
        }
    }


    /**
     * The host activity is checked, so this must run while attached. The dialog is skipped when
     * the activity is finishing, because showing it then would fail.
     */
    private fun showError() {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_generic_payment_error_title)
            .setMessage(R.string.error_generic_payment_error_message)
            .setPositiveButton(
                resources.getString(R.string.base_ok)
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        if (activity?.isFinishing == false) {
            builder.show()
        }
    }

    /**
     * Informational only; closing it does not reset isCancelable, because the observer has already
     * set that before this runs.
     */
    private fun showNoNetworkDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.internet_connection_required_msg_generic_title))
            .setMessage(resources.getString(R.string.internet_connection_required_msg_generic))
            .setPositiveButton(
                resources.getString(R.string.base_ok)
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }


    /**
     * The listener setters only store lambdas in fields, so a host must call them on each new
     * instance before payment events arrive.
     */
    fun setPaymentFailureAction(listener: () -> Unit) {
        paymentFailureListener = listener
    }

    fun setPaymentSuccessAction(listener: () -> Unit) {
        paymentSuccessListener = listener
    }

    /**
     * Stored by setIncentiveOfferListener.
     */
    private var incentiveOfferListener: IncentiveOfferListener? = null

    fun setIncentiveOfferListener(listener: IncentiveOfferListener) {
        incentiveOfferListener = listener
    }

    fun setDismissAction(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * The plan listener is read when a plan is tapped, so setting it after the adapter exists
     * still takes effect.
     */
    fun setPlanTapActionListener(listener: (membershipPlan: MembershipPlan) -> Unit) {
        planTapListener = listener
    }


    /**
     * Opens the add-payment-method screen with the flags from the state. onActivityResult handles
     * its result under REQUEST_CODE_ADD_PAYMENT_METHOD: RESULT_OK ends checkout as a success, code
     * 429 reports the added method, and any other code tells the view model the screen was
     * dismissed.
     */
    fun startAddPaymentMethod(data: CheckoutUIState.AddPaymentMethod) {
        val intent = Intent(context, AddPaymentMethodActivity::class.java)
        intent.putExtra("change_payment_method", data.isPaymentChange)
        intent.putExtra("subscription_id", data.userMembershipId)
        intent.putExtra("payAfterAddingCard", data.payAfterAddingCard)
        intent.putExtra("gifting_product_id", data.giftingProductId)
        intent.putExtra("change_gifting_membership_payment", data.isGiftingChangePayment)
        intent.putExtra("promotion_handle", data.promotionHandle)
        intent.putExtra("updating_expired_payment", data.isUpdatingExpiredPayment)

        startActivityForResult(intent, REQUEST_CODE_ADD_PAYMENT_METHOD)
    }

    /**
     * Opens the credits screen in product-flow and upsell mode with a fade transition. The options
     * may be null and are passed as they are. Its result comes back under request code 7653 in
     * onActivityResult.
     */
    private fun startCreditsPacksUpsellActivity(options: AddCreditNewFragmentOptions?) {
        val intent = Intent(activity, AddCreditNewActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("is_product_flow", true)
        bundle.putBoolean("is_upsell_flow", true)

        bundle.putSerializable("add_credits_options", options)

        intent.putExtras(bundle)
        startActivityForResult(intent, 7653)
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * A null payload is ignored. The listeners are set again on the injected helper before each
     * payment. Success reports and dismisses. Cancel makes the sheet cancelable and re-runs
     * update(). Failure does the same, then posts the failure listener 500 ms later.
     */
    private fun startGooglePayPayment(data: CheckoutUIState.StartGooglePayPayment.GooglePayPaymentData?) {
        data?.let {
            payWithGooglePayHelper.run {
                setSuccesListener {
                    paymentSuccessListener?.invoke()
                    dismiss()
                }
                setCancelListener {
                    isCancelable = true
                    update()
                }
                setFailureListener {
                    isCancelable = true
                    update()
                    Handler().postDelayed({
                        paymentFailureListener?.invoke()
                    }, 500)
                }
                pay(this@CheckoutFragment, data)
            }
        }
    }

    /**
     * Unlike Google Pay, a PayPal failure shows the error dialog and calls the failure listener at
     * once, without re-running update().
     */
    private fun startPayPalPayment(data: CheckoutUIState.StartPayPalPayment.PayPalPaymentData?) {
        data?.let {
            payWithPayPalHelper.run {
                setSuccesListener {
                    paymentSuccessListener?.invoke()
                    dismiss()
                }
                setCancelListener {
                    isCancelable = true
                    update()
                }
                setFailureListener {
                    showError()
                    paymentFailureListener?.invoke()
                    isCancelable = true
                }
                pay(this@CheckoutFragment, data)
            }
        }
    }


    /**
     * The promotion dialog reports the positive choice with both promotion and type, and the
     * negative choice with the type only.
     */
    private fun startPromotionDialog(promotionData: CheckoutUiActions.StartPromotionDialog) {
        val type = promotionData.type
        val promotion = promotionData.promotion
        val dialog = PromotionsDialog.newBuilder()
            .context(activity)
            .type(type)
            .promotion(promotion)
            .positiveClick { viewModel.onPromotionPositiveClick(promotion, type) }
            .negativeClick { viewModel.cancelPromotion(type) }
            .build()
        dialog.show()
    }

    /**
     * With show set, opens the payment-method picker with the B2B and gifting flags from
     * paymentParams (false when absent), the membership flag, the last card used and the current
     * selection, and sends its callbacks to the view model. With show cleared, it looks the picker
     * up by the same "switchPaymentMethod" tag and dismisses it, doing nothing when none is found.
     */
    private fun startSwitchPaymentMethod(data: CheckoutUIState.SwitchPaymentMethod) {
        if (data.show) {
            val switchPaymentMethodFragment = SwitchPaymentMethodFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.putBoolean(
                "is_from_b2b_flow",
                paymentParams?.isFromB2BFlow ?: false
            )
            fragmentArgs.putBoolean(
                "is_from_gifting_flow",
                paymentParams?.isFromGifting ?: false
            )
            fragmentArgs.putBoolean(
                "is_membership",
                data.isMembership
            )
            fragmentArgs.putSerializable("creditCard", data.lastCardUsed)
            fragmentArgs.putSerializable("selectedPaymentMethod", data.selectedPaymentMethod)

            switchPaymentMethodFragment.arguments = fragmentArgs
            switchPaymentMethodFragment.setSelectPaymentListener { model ->
                viewModel.onPaymentMethodSelected(model)
            }

            switchPaymentMethodFragment.setUpdateCardListener {
                viewModel.onUpdateMembershipCard()
            }

            switchPaymentMethodFragment.setOnDismissListener {
                viewModel.onPaymentMethodSwitchScreenDismissed(it)
            }

            switchPaymentMethodFragment.show(
                requireActivity().supportFragmentManager,
                "switchPaymentMethod"
            )
        } else {
            val switchPaymentMethodFragment =
                requireActivity().supportFragmentManager.findFragmentByTag(
                    "switchPaymentMethod"
                ) as SwitchPaymentMethodFragment?
            switchPaymentMethodFragment?.dismissAllowingStateLoss()
        }
    }

    /**
     * Routes results by request code. For 7653, RESULT_OK with data reads the credit count, total
     * price and bundle id with defaults of 0, 0.0 and "". For example, 50 credits at 9.99 in
     * bundle "b1" reach onCreditBundleSelected(50, 9.99, "b1"). A missing intent or any other
     * result code reports that no pack was chosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_ADD_PAYMENT_METHOD -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        paymentSuccessListener?.invoke()
                        dismiss()
                    }
                    // result code returned when a payment method was added
                    429 -> {
                        val paymentMethod =
                            data?.getSerializableExtra("payment_method") as PaymentMethod?
                        viewModel.onCreditCardAdded(paymentMethod)
                        creditCardAddedListener?.invoke(paymentMethod)
                    }
                    else -> {
                        viewModel.onAddCardScreenDismissed()
                    }
                }
            }

            // On RESULT_OK the view model is asked to hide the banner; any other result code is
            // ignored.
            5001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.hideBanner()
                }
            }

            7653 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val creditAmount = data.getIntExtra("NumberOfCredits", 0)
                        val totalPrice = data.getDoubleExtra("ExtraTotalPrice", 0.0)
                        val bundleId = data.getStringExtra("ExtraBundleId") ?: ""

                        viewModel.onCreditBundleSelected(creditAmount, totalPrice, bundleId)
                    } else {
                        viewModel.onCreditPackNotChosen()
                    }
                } else {
                    viewModel.onCreditPackNotChosen()
                }
            }
        }
    }


    /**
     * Reads the payment parameters before the view exists, so onViewCreated can use them, and
     * starts the Google Pay readiness check early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentParams = arguments?.getSerializable(DETERMINE_PAYMENT_PARAMS) as DeterminePaymentParams?
        initGooglePay()
    }

    /**
     * Read by the adapter's tap callback in membershipRecyclerviewInit.
     */
    private var planTapListener: ((membershipPlan: MembershipPlan) -> Unit)? = null

    /**
     * The show listener casts the hosting dialog to BottomSheetDialog and finds the Material sheet
     * container by design_bottom_sheet. It sets the sheet to STATE_EXPANDED so the whole checkout
     * opens fully rather than at the peek height.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.screen_pay_flow, container, false)
        dialog?.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return view
    }

    /**
     * The dismiss listener runs before the disposables are released.
     */
    override fun onDestroy() {
        dismissListener?.invoke()
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Listeners and observers are registered before init, so the states produced by init are
     * rendered by this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeClickListeners()
        initializeObservers()
        viewModel.init(paymentParams!!, false)
    }

    /**
     * Re-runs init with the given parameters, or with the stored ones. Given parameters are not
     * saved into paymentParams, so a later update() without arguments goes back to the parameters
     * from the fragment's arguments.
     */
    fun update(params: DeterminePaymentParams? = null, updateView: Boolean = false) {
        viewModel.init(params ?: paymentParams!!, updateView)
    }

    companion object {
        /**
         * Request code for the add-payment-method screen; its results are handled in
         * onActivityResult.
         */
        const val REQUEST_CODE_ADD_PAYMENT_METHOD = 441

        const val TAG = "CheckoutFragment"
        /**
         * Argument key under which the host must put a serializable DeterminePaymentParams.
         */
        const val DETERMINE_PAYMENT_PARAMS = "determine_payment_params"
    }
}
