/*
 * Runs a free-trial paywall screen with an auto-advancing benefits carousel, up to three plan
 * cards that collapse or expand by applying prebuilt ConstraintSets, a terms text with a clickable
 * link, and an embedded or dialog checkout fragment. onCreate must keep its order: read the intent
 * options, build the ConstraintSets from the inflated layout, wire listeners, start the carousel,
 * create and init the view model, then observe it. Clicks, scrolls and carousel events go to the
 * view model. It replies through viewState (expanded or collapsed), viewAction (one-off commands),
 * texts and plansTexts, which the activity renders. The result goes back to the caller through
 * setResult, with extras keyed by the companion constants.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.ApplicationController
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jalmevel.android.R
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityFreeTrialPaywallV2Binding
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.dialogs.AlreadyMemberErrorDialog
import com.jalmevel.android.ui.dialogs.NetworkErrorDialog
import com.jalmevel.android.ui.dialogs.PaymentErrorDialog
import com.jalmevel.android.ui.dialogs.ServerErrorDialog
import com.jalmevel.android.ui.dialogs.SuccessfullyJoinedTrialMembershipDialogV2
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.kotlin.visible as visibleIf
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.toSpannedBulletedList
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.CardViewScaleTransform
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

/**
 * Passed to CardViewScaleTransform as its second argument when the carousel is set up.
 */
private const val CARD_TRANSFORM_DISTANCE = 0.4f

class FreeTrialPaywallV2Activity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var termsURLUtil: TermsURLUtil
    private lateinit var viewModel: FreeTrialPaywallV2ViewModel

    /**
     * Created in initializeBenefitsViewPager; switchPageRunnable reads its itemCount on every
     * tick, so the runnable must not run before that method has assigned it.
     */
    internal lateinit var benefitsAdapter: FreeTrialPaywallBenefitsAdapterV2
    /**
     * Filled from the FREE_TRIAL_OPTIONS extra. When the extra is absent it stays null, and the
     * close and back paths then pass false for showExitCta.
     */
    var membershipTrialOptions: FreeTrialPaywallActivityOptions? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking; every access in this class comes from lifecycle
     * methods, UI callbacks or the main-thread handler.
     */
    private val binding: ActivityFreeTrialPaywallV2Binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFreeTrialPaywallV2Binding.inflate(layoutInflater)
    }
    /**
     * Copied from options.isGc in getPassedData and handed to viewModel.init, so getPassedData has
     * to run before initializeViewModel.
     */
    private var isGcFlow = false

    /**
     * True after expandPlans and false after collapsePlans. It is sent to onOtherPlansClicked so
     * the view model can decide whether to expand or collapse.
     */
    var isExpended: Boolean = false

    /**
     * Never reassigned in this class, so viewModel.init always receives true.
     */
    private var showIntro: Boolean = true

    /**
     * Set to true by a touch on the carousel or by the adapter callback, and never reset here, so
     * the auto-advance stops for the rest of the activity's life.
     */
    private var stopAnimation: Boolean = false
    /**
     * Index last requested by the auto-advance. Manual swipes and onPageSelected do not update it.
     */
    var page = 0
    /**
     * Carries the delayed switchPageRunnable posts; every exit path removes that runnable from
     * this handler.
     */
    var handler = Handler()

    // Motion Layout
    private lateinit var collapsedPlansFirstSelectedLayout: ConstraintSet
    /**
     * Each set is a clone of motionLayout made in initPlansAnimation and differs only in which
     * plan cards are VISIBLE or GONE. collapsePlans and expandPlans apply them to switch between
     * the two views.
     */
    private lateinit var collapsedPlansSecondSelectedLayout: ConstraintSet
    private lateinit var collapsedPlansThirdSelectedLayout: ConstraintSet
    private lateinit var collapsedFirst2PlansShownLayout: ConstraintSet
    private lateinit var expandedPlansLayout: ConstraintSet

    var switchPageRunnable: Runnable = object : Runnable {
        override fun run() {
            // Checked before advancing, so a tick that was already queued when the carousel was
            // touched does nothing and does not repost itself.
            if (stopAnimation) {
                handler.removeCallbacks(this)
                return
            }
            // Auto-advances the benefits carousel every 2000 ms by reposting itself; the page
            // number starts again at 0 once it reaches the last item. Setting stopAnimation ends
            // the loop at the next tick.
            if (page >= benefitsAdapter.itemCount - 1) {
                // For example, with 4 benefits the requested pages run 1, 2, 3, then back to 0.
                page = 0
            } else {
                page++
            }
            binding.paywallBenefits.setCurrentItem(page, true)
            // Reposting from inside run() is what keeps the loop going; a single removeCallbacks
            // cancels the next pending tick.
            handler.postDelayed(this, 2000)
        }
    }

    /**
     * Shows the collapsed plan area. showTwoPlans wins over selectedPosition and shows the first
     * two cards; otherwise only the card at selectedPosition stays visible. It also sets the
     * expand button arrow and the first card's badge layout, and hides the other two badges.
     */
    @Suppress("MagicNumber")
    private fun collapsePlans(state: FreeTrialPaywallState.Collapsed) {
        // Must come before applyTo so that the visibility changes in the set animate rather than
        // jump.
        TransitionManager.beginDelayedTransition(binding.motionLayout)
        if (state.showTwoPlans) {
            collapsedFirst2PlansShownLayout.applyTo(binding.motionLayout)
        } else {
            // Position 0 shows the first card and 2 the third; 1 and any out-of-range value fall
            // to the second card.
            when (state.selectedPosition) {
                0 -> collapsedPlansFirstSelectedLayout.applyTo(binding.motionLayout)
                2 -> collapsedPlansThirdSelectedLayout.applyTo(binding.motionLayout)
                else -> collapsedPlansSecondSelectedLayout.applyTo(binding.motionLayout)
            }
        }
        isExpended = false
        // Once the button is gone, nothing in this class makes it visible again, even if a later
        // state sets showExpandButton.
        if (!state.showExpandButton) {
            binding.otherPlansButton.gone()
        } else {
            binding.otherPlansButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_dropdown_arrow), null)
        }
        // A discount badge is centred with no icon. Otherwise the badge sits at 0.85 horizontal
        // bias with a star on its left. Its final visibility is set after this block from
        // showDiscountText.
        if (state.showDiscountText) {
            binding.paywallFirstPlan.paywallPlanBadge.visible()
            val params = binding.paywallFirstPlan.paywallPlanBadge.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalBias = 0.5f
            binding.paywallFirstPlan.paywallPlanBadge.layoutParams = params
            binding.paywallFirstPlan.paywallPlanBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.paywallFirstPlan.paywallPlanBadge.visible()
            val params = binding.paywallFirstPlan.paywallPlanBadge.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalBias = 0.85f
            binding.paywallFirstPlan.paywallPlanBadge.layoutParams = params
            binding.paywallFirstPlan.paywallPlanBadge.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, (R.drawable.ic_white_star)), null, null, null)
        }
        binding.paywallFirstPlan.paywallPlanBadge.visibleIf(state.showDiscountText)
        // In the collapsed view only the first card's badge can show; expandPlans brings back a
        // badge on a single card.
        binding.paywallSecondPlan.paywallPlanBadge.invisible()
        binding.paywallThirdPlan.paywallPlanBadge.invisible()
    }

    /**
     * Applies the set with all three cards visible (less any hidden by setPlans), records the
     * expanded state, flips the arrow up and shows the badge on the card at mostPopularPosition.
     * Positions outside 0..2 change no badge, and badges hidden while collapsed stay hidden.
     */
    private fun expandPlans(mostPopularPosition: Int) {
        TransitionManager.beginDelayedTransition(binding.motionLayout)
        expandedPlansLayout.applyTo(binding.motionLayout)
        isExpended = true
        binding.otherPlansButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_dropdown_arrow_up), null)

        val planBinding = when (mostPopularPosition) {
            0 -> binding.paywallFirstPlan
            1 -> binding.paywallSecondPlan
            2 -> binding.paywallThirdPlan
            else -> null
        }
        planBinding?.paywallPlanBadge?.visibleIf(true)
    }

    /**
     * Reads the options passed in the intent. The nullable cast means a missing extra leaves
     * isGcFlow false and the skip button's visibility as the layout set it.
     */
    private fun getPassedData() {
        membershipTrialOptions = intent.getSerializableExtra(FREE_TRIAL_OPTIONS) as FreeTrialPaywallActivityOptions?
        membershipTrialOptions?.let { options ->
            isGcFlow = options.isGc
            binding.paywallSkipBtn.visibleIf(options.showExitCta)
        }
    }

    /**
     * Sets up the benefits pager, its indicator and the auto-advance. Both the adapter callback
     * and any touch stop the loop and cancel the pending tick; the adapter callback also reports a
     * carousel scroll to the view model.
     */
    private fun initializeBenefitsViewPager() {
        benefitsAdapter = FreeTrialPaywallBenefitsAdapterV2 {
            stopAnimation = true
            handler.removeCallbacks(switchPageRunnable)
            viewModel.onCarouselScrollEvent()
        }
        binding.paywallBenefits.apply {
            // Turning off clipping and keeping pages laid out lets neighbouring cards draw beside
            // the current one while CardViewScaleTransform scales them.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 4

            adapter = benefitsAdapter
            setPageTransformer(CardViewScaleTransform(binding.paywallBenefits, CARD_TRANSFORM_DISTANCE))
        }
        binding.paywallBenefitsIndicator.setViewPager2(binding.paywallBenefits)
        binding.paywallBenefits.setOnTouchListener { _, _ ->
            Timber.i("touch. disabling animation")
            stopAnimation = true
            handler.removeCallbacks(switchPageRunnable)
            true
        }
        // Fires for pages reached by both the auto-advance and manual swipes, so every shown
        // benefit is reported.
        binding.paywallBenefits.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onBenefitShown(position)
                super.onPageSelected(position)
            }
        })
        // First tick after 2000 ms; the runnable then reposts itself at the same interval.
        handler.postDelayed(switchPageRunnable, 2000)
    }

    /**
     * The join, skip, close and other-plans buttons go through ClickGuard, which drops blocked
     * clicks. The plan cards are not guarded. Each listener only forwards to the view model, which
     * replies through the observed LiveData.
     */
    private fun initializeClickListeners() {
        binding.otherPlansButton.apply {
            setOnClickListener {
                if (ClickGuard.isClickBlocked().not())
                    viewModel.onOtherPlansClicked(isExpended)
            }
        }

        binding.textviewTrialPaywallJoinButton.apply {
            setOnClickListener {
                if (ClickGuard.isClickBlocked().not())
                    viewModel.continueButtonClicked()
            }
        }

        binding.paywallSkipBtn.apply {
            setOnClickListener {
                if (ClickGuard.isClickBlocked().not())
                    viewModel.noThanksClicked()
            }
        }

        binding.paywallCloseBtn.apply {
            setOnClickListener {
                if (ClickGuard.isClickBlocked().not())
                    viewModel.closeScreenButton(membershipTrialOptions?.showExitCta ?: false)
            }
        }

        // Card indices 0, 1 and 2 match the positions used by setSelectedPlan, collapsePlans and
        // expandPlans.
        binding.paywallFirstPlan.apply {
            root.setOnClickListener { viewModel.onPlanClick(0) }
        }
        binding.paywallSecondPlan.apply {
            root.setOnClickListener { viewModel.onPlanClick(1) }
        }
        binding.paywallThirdPlan.apply {
            root.setOnClickListener { viewModel.onPlanClick(2) }
        }

        // Fires on every scroll change while scrollY is above 100 px, not just once, so
        // onScrollEvent can be called many times.
        binding.paywallScrollview.viewTreeObserver.addOnScrollChangedListener {
            if (binding.paywallScrollview.scrollY > 100) {
                viewModel.onScrollEvent()
            }
        }
    }

    /**
     * Observers are tied to this activity's lifecycle. State types other than Expanded and
     * Collapsed, and actions not listed here, are ignored.
     */
    private fun initializeObservers() {
        viewModel.viewState.observe(
            this,
            Observer { state ->
                if (state is FreeTrialPaywallState.Expanded) {
                    expandPlans(state.defaultPlanPosition)
                } else if (state is FreeTrialPaywallState.Collapsed) {
                    collapsePlans(state)
                }
            }
        )

        viewModel.viewAction.observe(
            this,
            Observer { action ->
                if (action is FreeTrialPaywallAction.StartCheckoutScreen) {
                    showCheckoutScreen(action.input)
                } else if (action is FreeTrialPaywallAction.SetCheckoutFragment) {
                    setCheckoutFragment(action.input)
                } else if (action is FreeTrialPaywallAction.StartFreeTrialButtonVisible) {
                    binding.textviewTrialPaywallJoinButton.visibleIf(action.show)
                } else if (action is FreeTrialPaywallAction.SetBenefits) {
                    setBenefitsList(action.benefits)
                } else if (action is FreeTrialPaywallAction.SetSelectedPlan) {
                    setSelectedPlan(action.planPosition)
                } else if (action is FreeTrialPaywallAction.CloseActivity) {
                    closeActivity(action)
                } else if (action is FreeTrialPaywallAction.ShowConfirmationDialog) {
                    showConfirmationDialog(action.membershipPlan)
                } else if (action is FreeTrialPaywallAction.ShowPaymentErrorDialog) {
                    showPaymentErrorDialog()
                } else if (action is FreeTrialPaywallAction.ShowNetworkErrorDialog) {
                    showNetworkErrorDialog()
                } else if (action is FreeTrialPaywallAction.ShowServerErrorDialog) {
                    showServerErrorDialog()
                } else if (action is FreeTrialPaywallAction.ShowMembershipExistsErrorDialog) {
                    showAlreadyMemberErrorDialog()
                }
            }
        )

        viewModel.texts.observe(
            this,
            Observer {
                setTexts(it)
                // The terms link is rebuilt from termsContent on each texts update.
                formatTermsConditions(it.termsContent)
            }
        )

        viewModel.plansTexts.observe(
            this,
            Observer {
                setPlans(it)
            }
        )
    }

    /**
     * The view model is created with the injected factory and seeded with the GC flag, the intro
     * flag, the translation manager and the screen height in pixels and density. onStartedViewing
     * is paired with onStoppedViewing in onDestroy.
     */
    private fun initializeViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FreeTrialPaywallV2ViewModel::class.java)
        viewModel.init(
            isGcFlow,
            showIntro,
            ApplicationController.getInstance().translationManagerObject,
            resources.displayMetrics.heightPixels,
            resources.displayMetrics.density
        )

        viewModel.onStartedViewing()
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen's decor areas, including under
     * the system bars.
     */
    private fun setActivityFlags() {
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    private fun setBenefitsList(benefits: List<MembershipPlanGroup.Benefit>) {
        benefitsAdapter.setBenefits(benefits)
    }

    /**
     * For the floating checkout type, it clears the container background, pins the scroll view to
     * the bottom of the root, and pads the terms text by a fifth of the display height so it can
     * scroll above the checkout. For example, a 2400 px display gets 480 px of padding. It then
     * updates an existing fragment or adds a new one.
     */
    @Suppress("MagicNumber")
    private fun setCheckoutFragment(determinePaymentParams: DeterminePaymentParams) {

        if (determinePaymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING) {
            binding.checkoutFragment.background = null
            val set = ConstraintSet()
            // Cloned from the current root layout so only the one new bottom constraint changes
            // when the set is applied.
            set.clone(binding.paywallRoot)
            set.connect(binding.paywallScrollview.id, ConstraintSet.BOTTOM, binding.paywallRoot.id, ConstraintSet.BOTTOM)
            val tcsContent = binding.paywallTcsContent
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            val textPaddingPercentage = 0.2 // 20% of the screen height
            tcsContent.setPadding(
                tcsContent.paddingLeft,
                tcsContent.paddingTop,
                tcsContent.paddingRight,
                (height * textPaddingPercentage).toInt()
            )
            set.applyTo(binding.paywallRoot)
        }

        // showCheckoutScreen uses the same tag, so an instance added by either method is found
        // here and updated in place.
        val checkoutFragment = supportFragmentManager.findFragmentByTag("CheckoutFragment")
        if (checkoutFragment != null) {
            (checkoutFragment as CheckoutFragment).update(determinePaymentParams, true)
        } else {
            val fragment = CheckoutFragment()
            val bundle = Bundle()
            fragment.setPaymentSuccessAction { viewModel.onPaymentComplete() }
            fragment.setPaymentFailureAction { viewModel.onPaymentFailure() }
            // The dismiss action re-hides the navigation bar, which the checkout may have brought
            // back.
            fragment.setDismissAction { hideNavigationBar() }

            bundle.putSerializable("determine_payment_params", determinePaymentParams)

            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .add(R.id.checkout_fragment, fragment, "CheckoutFragment")
                .commit()
        }
    }

    /**
     * Trims the expanded set to the number of plans: 1 plan hides cards two and three, 2 plans
     * hide card three, and 0 or 3+ change nothing. Only expandedPlansLayout is changed, and a
     * later call with more plans does not restore hidden cards. Entries past the third are
     * ignored.
     */
    private fun setPlans(plansTexts: List<PlanTexts>) {
        when (plansTexts.size) {
            1 -> {
                expandedPlansLayout.setVisibility(binding.paywallSecondPlan.root.id, ConstraintSet.GONE)
                expandedPlansLayout.setVisibility(binding.paywallThirdPlan.root.id, ConstraintSet.GONE)
            }
            2 -> expandedPlansLayout.setVisibility(binding.paywallThirdPlan.root.id, ConstraintSet.GONE)
        }

        // getOrNull leaves a card's texts unchanged when the list has no entry for it.
        plansTexts.getOrNull(0)?.run {
            binding.paywallFirstPlan.apply {
                paywallPlanCards.text = this@run.title
                paywallPlanBadge.text = this@run.discountText
                paywallPlanYearPrice.text = this@run.billingPrice
                paywallPlanMonthPrice.text = this@run.monthlyPrice
            }
        }
        plansTexts.getOrNull(1)?.run {
            binding.paywallSecondPlan.apply {
                paywallPlanCards.text = this@run.title
                paywallPlanBadge.text = this@run.discountText
                paywallPlanYearPrice.text = this@run.billingPrice
                paywallPlanMonthPrice.text = this@run.monthlyPrice
            }
        }
        plansTexts.getOrNull(2)?.run {
            binding.paywallThirdPlan.apply {
                paywallPlanCards.text = this@run.title
                paywallPlanBadge.text = this@run.discountText
                paywallPlanYearPrice.text = this@run.billingPrice
                paywallPlanMonthPrice.text = this@run.monthlyPrice
            }
        }
    }

    /**
     * Clears all three selection markers and then shows one; a position outside 0..2 leaves none
     * shown.
     */
    private fun setSelectedPlan(planPosition: Int) {
        binding.paywallFirstPlan.paywallPlanSelected.invisible()
        binding.paywallSecondPlan.paywallPlanSelected.invisible()
        binding.paywallThirdPlan.paywallPlanSelected.invisible()
        when (planPosition) {
            0 -> binding.paywallFirstPlan
            1 -> binding.paywallSecondPlan
            2 -> binding.paywallThirdPlan
            else -> null
        }?.paywallPlanSelected?.visible()
    }

    private fun setTexts(texts: FreeTrialPaywallTexts) {
        binding.paywallTitle.text = texts.title.toSpanned()
        binding.paywallSubtitle.text = texts.subTitle.toSpanned()
        binding.otherPlansButton.text = texts.otherPlansButton.toSpanned()
        binding.paywallTcsTitle.text = texts.termsTitle.toSpanned()
        binding.textviewTrialPaywallJoinButton.text = texts.startCTA.toSpanned()
    }

    private fun showAlreadyMemberErrorDialog() {
        AlreadyMemberErrorDialog(this).show()
    }

    private fun showNetworkErrorDialog() {
        NetworkErrorDialog(this).show()
    }

    private fun showPaymentErrorDialog() {
        PaymentErrorDialog(this).show()
    }

    private fun showServerErrorDialog() {
        ServerErrorDialog(this).show()
    }

    /**
     * Returns RESULT_OK only on success. CLICKED_NO_THANKS is the negation of success, so any
     * unsuccessful close, including one from the close button, reports true. "should_go_to" is a
     * literal key with no companion constant.
     */
    fun closeActivity(data: FreeTrialPaywallAction.CloseActivity) {
        val intent = Intent()
        intent.putExtra(SHOULD_CONTINUE_FLOW, data.shouldContinueFlow)
        intent.putExtra("should_go_to", data.goTo)
        intent.putExtra(CLICKED_NO_THANKS, !data.success)
        intent.putExtra(CLICKED_CLOSE_PAYWALL, data.clickedClosePaywall)

        setResult(
            if (data.success)
                Activity.RESULT_OK
            else
                Activity.RESULT_CANCELED,
            intent
        )
        finish()
        // Called right after finish so the closing uses a fade instead of the default window
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Inserts the translated link text in place of {termsConditionsString} and makes that part
     * clickable. For "Read {termsConditionsString} now" and "T&C": the text without the
     * placeholder has 9 chars, the full string has 12, and start is 5, so the span runs from 5 to
     * 8 over "T&C". All lengths are measured on the toSpanned form.
     */
    fun formatTermsConditions(content: String) {
        val text = translate("MEMBERSHIP_V4_TC_STRING")

        // Removing the placeholder yields the text before and after the link; the link starts
        // where the text before the placeholder ends and covers only the link text.
        val splitterBefore = content.replace("{termsConditionsString}", "")
        val fullString = content.replace("{termsConditionsString}", text)

        val spanned = SpannableString(fullString.toSpannedBulletedList())
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                termsConditionsClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        try {
            // With no placeholder, substringBefore returns the whole content and the two lengths
            // match, so the span is empty at the end of the text.
            val start = content.substringBefore("{termsConditionsString}").toSpanned().length
            spanned.setSpan(
                clickableSpan,
                start,
                start + fullString.toSpanned().length - splitterBefore.toSpanned().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            // Invalid span bounds: the text is shown without the link
        } finally {
            // In finally, so the text is set whether or not the span could be attached.
            binding.paywallTcsContent.text = spanned
            binding.paywallTcsContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each set clones motionLayout's current constraints, so this must run after setContentView
     * and before any observer calls collapsePlans, expandPlans or setPlans.
     */
    fun initPlansAnimation() {
        collapsedPlansFirstSelectedLayout = ConstraintSet().apply { clone(binding.motionLayout) }.apply {
            setVisibility(binding.paywallFirstPlan.root.id, ConstraintSet.VISIBLE)
            setVisibility(binding.paywallSecondPlan.root.id, ConstraintSet.GONE)
            setVisibility(binding.paywallThirdPlan.root.id, ConstraintSet.GONE)
        }

        collapsedPlansSecondSelectedLayout = ConstraintSet().apply { clone(binding.motionLayout) }.apply {
            setVisibility(binding.paywallFirstPlan.root.id, ConstraintSet.GONE)
            setVisibility(binding.paywallSecondPlan.root.id, ConstraintSet.VISIBLE)
            setVisibility(binding.paywallThirdPlan.root.id, ConstraintSet.GONE)
        }

        collapsedPlansThirdSelectedLayout = ConstraintSet().apply { clone(binding.motionLayout) }.apply {
            setVisibility(binding.paywallFirstPlan.root.id, ConstraintSet.GONE)
            setVisibility(binding.paywallSecondPlan.root.id, ConstraintSet.GONE)
            setVisibility(binding.paywallThirdPlan.root.id, ConstraintSet.VISIBLE)
        }

        collapsedFirst2PlansShownLayout = ConstraintSet().apply { clone(binding.motionLayout) }.apply {
            setVisibility(binding.paywallFirstPlan.root.id, ConstraintSet.VISIBLE)
            setVisibility(binding.paywallSecondPlan.root.id, ConstraintSet.VISIBLE)
            setVisibility(binding.paywallThirdPlan.root.id, ConstraintSet.GONE)
        }

        expandedPlansLayout = ConstraintSet().apply { clone(binding.motionLayout) }.apply {
            setVisibility(binding.paywallFirstPlan.root.id, ConstraintSet.VISIBLE)
            setVisibility(binding.paywallSecondPlan.root.id, ConstraintSet.VISIBLE)
            setVisibility(binding.paywallThirdPlan.root.id, ConstraintSet.VISIBLE)
        }
    }

    /**
     * Does not call super; the activity closes only when the view model sends CloseActivity, the
     * same as for the close button.
     */
    override fun onBackPressed() {
        viewModel.closeScreenButton(membershipTrialOptions?.showExitCta ?: false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView, which in turn must precede setActivityFlags and
        // initPlansAnimation so the layout exists when they run.
        window.setCorrectStatusBarColor(true)
        setContentView(binding.root)

        setActivityFlags()
        getPassedData()
        initPlansAnimation()
        initializeClickListeners()
        initializeBenefitsViewPager()
        initializeViewModel()
        initializeObservers()
    }

    override fun onDestroy() {
        // Removed before teardown so no queued tick touches the pager after destroy.
        handler.removeCallbacks(switchPageRunnable)
        viewModel.onStoppedViewing()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-hidden on every resume because other activities or dialogs can bring the bar back.
        hideNavigationBar()
    }

    private fun hideNavigationBar() {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.navigationBars())
            // The bar can return briefly with a swipe and hides itself again.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Shows checkout as a dialog fragment under the same tag that setCheckoutFragment looks up.
     * Payment results go to the view model.
     */
    fun showCheckoutScreen(determinePaymentParams: DeterminePaymentParams) {
        val fragment = CheckoutFragment()
        val bundle = Bundle()
        bundle.putSerializable("determine_payment_params", determinePaymentParams)
        fragment.setPaymentSuccessAction { viewModel.onPaymentComplete() }
        fragment.setPaymentFailureAction { viewModel.onPaymentFailure() }
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "CheckoutFragment")
    }

    fun showConfirmationDialog(membershipPlan: MembershipPlan?) {
        // Read before the dialog opens and passed on dismiss; any null link in the chain gives a
        // null deeplink.
        val deeplink = membershipPlan?.payload?.contentOverride?.successDialogDeepLink
        SuccessfullyJoinedTrialMembershipDialogV2(this, membershipPlan).apply {
            setOnDismissListener {
                viewModel.onConfirmationDialogDismissed(deeplink)
            }
            show()
        }
    }

    /**
     * Opens the web view with the terms title and termsURLUtil.termsUrl under the HTML data key.
     */
    fun termsConditionsClicked() {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.title_terms_and_conditions))
            putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)
        }
        startActivity(intent)
    }

    /**
     * Intent extra keys: FREE_TRIAL_OPTIONS is read from the start intent, and the others name
     * extras in the result intent built by closeActivity.
     */
    companion object {
        const val FREE_TRIAL_OPTIONS = "free_trial_options"
        const val SHOULD_CONTINUE_FLOW = "should_continue_flow"
        const val SHOULD_REMOVE_FEATURES = "should_remove_features"
        const val CLICKED_NO_THANKS = "clicked_no_thanks"
        const val CLICKED_CLOSE_PAYWALL = "clicked_close_paywall"
    }
}
