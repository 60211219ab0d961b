/*
 * Runs a free-trial membership paywall screen as the passive view of FreeTrialPaywallPresenter,
 * which drives all text, navigation and payment decisions. onCreate reads optional
 * FreeTrialPaywallActivityOptions from the launching intent, wires listeners and the benefits
 * list, then binds the presenter, which pushes content back through the setter overrides. Payment
 * subscriptions run only between onResume and onPause. The screen ends through closeActivity,
 * which returns a result code plus three boolean extras to the caller.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.base.PaymentFlowActivity
import com.jalmevel.android.ui.dialogs.SuccessfullyJoinedTrialMembershipDialog
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.ui.paywall.MembershipComponentsFragment
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.kotlin.ClickGuard

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/**
 * Dependencies are filled in the constructor through a Hilt entry point rather than in onCreate,
 * so presenter and termsURLUtil are usable from the first lifecycle callback.
 */
class FreeTrialPaywallActivity : PaymentFlowActivity(), FreeTrialPaywallView {

    @Inject
    internal lateinit var presenter: FreeTrialPaywallPresenter
    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    /**
     * Kept in a field only so onDestroy can drop the span that captures this activity.
     */
    private var clickableSpan: ClickableSpan? = null
    private var isGcFlow: Boolean = false
    /**
     * Null when the launching intent carries no options; close and back handlers then pass false
     * for showExitCta.
     */
    var membershipTrialOptions: FreeTrialPaywallActivityOptions? = null

    /**
     * Stays true unless options were passed, and is handed to the presenter in
     * initializePresenter.
     */
    private var showIntro = true

    /**
     * Lateinit: must be assigned in initializeBenefitsRecyclerView before any
     * setFreeTrialBenefitsList call, or access throws.
     */
    internal lateinit var adapter: FreeTrialPaywallBenefitsAdapter

    init {
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    /**
     * Without the extra nothing here runs, so the intro stays enabled, isGcFlow stays false and
     * the no-thanks button keeps its layout visibility.
     */
    private fun getPassedData() {
        this.membershipTrialOptions = intent.getSerializableExtra(FREE_TRIAL_OPTIONS) as FreeTrialPaywallActivityOptions?
        membershipTrialOptions?.let {
            // Both ends of the MotionLayout transition are set to the end layout, so the screen
            // sits in its end state instead of playing the intro.
            findViewById<MotionLayout>(R.id.motionLayout)
                    .setTransition(
                            R.layout.activity_free_trial_paywall_end,
                            R.layout.activity_free_trial_paywall_end
                    )
            showIntro = false
            isGcFlow = it.isGc

            val notThanksButton = findViewById<MaterialButton>(R.id.textview_no_thanks_cta)
            notThanksButton.isVisible = it.showExitCta

            startedFromHeader(it.isFromHeader)
        }
    }

    /**
     *  Add Functionality to benefits List
     */
    private fun initializeBenefitsRecyclerView() {
        adapter = FreeTrialPaywallBenefitsAdapter { presenter.onBenefitsClick() }

        val card = findViewById<CardView>(R.id.cardview_free_trial_paywall_content)
        card.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) presenter.onBenefitsClick()
        }
        findViewById<RecyclerView>(R.id.recyclerview_free_trial_benefit_list).apply {
            layoutManager = LinearLayoutManager(this@FreeTrialPaywallActivity)
            adapter = this@FreeTrialPaywallActivity.adapter
        }
    }

    private fun initializeClickListeners() {
        findViewById<MaterialButton>(R.id.textview_trial_paywall_join_button).setOnClickListener {
            presenter.continueButtonClicked()
        }
        findViewById<MaterialButton>(R.id.textview_no_thanks_cta).setOnClickListener {
            presenter.noThanksClicked()
        }
        findViewById<ImageButton>(R.id.paywall_close_btn).setOnClickListener {
            presenter.closeScreenButton(membershipTrialOptions?.showExitCta ?: false)
        }
        // Reacts on ACTION_UP and returns false so the touch is not consumed and the button and
        // MotionLayout still handle the gesture.
        findViewById<MaterialButton>(R.id.textview_trial_paywall_continue_button).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                presenter.onTryItsFreeClicked()
            }
            false
        }
        findViewById<MotionLayout>(R.id.motionLayout).setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
            }

            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {
            }

            // Only completion at the end layout counts as the intro CTA; transitions ending
            // elsewhere are ignored.
            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
                if (p1 == R.layout.activity_free_trial_paywall_end) {
                    presenter.introCtaClicked()
                }
            }

            override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {
            }
        })
    }

    /**
     * Must run after getPassedData, because isGcFlow and showIntro are read here and not re-read
     * later.
     */
    private fun initializePresenter() {
        presenter.apply {
            bindView(this@FreeTrialPaywallActivity)
            init(isGcFlow, showIntro, ApplicationController.getInstance().translationManagerObject)
        }
    }

    private fun setActivityFlags() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen insets, so content can draw
        // behind the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    override fun formatTermsConditions(paidTrial: Boolean) {
        // paidTrial picks the alternative body translation; both are expected to contain the
        // {termsConditionsString} placeholder.
        val tcString = translate(if (paidTrial) "FREE_TRIAL_PAYWALL_TERMS_CONDITIONS_BODY_99P" else "FREE_TRIAL_PAYWALL_TERMS_CONDITIONS_BODY")
        val tcSpan = translate("MEMBERSHIP_V4_TC_STRING")

        // The body is built with and without the label so that, after HTML rendering, the length
        // difference equals the rendered label length regardless of markup around it.
        val firstPart = tcString.replace("{termsConditionsString}", "")
        val secondPart = tcString.replace("{termsConditionsString}", tcSpan)

        val wordToSpan = SpannableString(StringUtils.fromHtml(secondPart))

        clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                termsConditionsClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Calls super first for the link colour, then forces the underline on.
                ds.isUnderlineText = true
            }
        }

        // Whatever setSpan does, finally still shows the rendered text, in the worst case without
        // a clickable link.
        try {
            // The link span starts where the text before the placeholder ends and covers the label
            // only. With "Agree to {termsConditionsString}" and label "Terms", that is index 9 to 14.
            val spanStart = StringUtils.fromHtml(tcString.substringBefore("{termsConditionsString}")).length
            val spanEnd = spanStart + StringUtils.fromHtml(secondPart).length - StringUtils.fromHtml(firstPart).length
            wordToSpan.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (exception: Exception) {
        } finally {
            findViewById<TextView>(R.id.textview_free_trial_paywall_tc_description).apply {
                text = wordToSpan
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Only relabels the button; its visibility is still governed by showExitCta in getPassedData.
     */
    private fun startedFromHeader(startedFromHeader: Boolean = false) {
        if (startedFromHeader) {
            val button = findViewById<MaterialButton>(R.id.textview_no_thanks_cta)
            button.text = getString(R.string.no_thanks_normal)
        }
    }

    /**
     * shouldFinish=true gives RESULT_OK with CLICKED_NO_THANKS false; shouldFinish=false gives
     * RESULT_CANCELED with CLICKED_NO_THANKS true, so the caller can tell an exit from a join.
     */
    override fun closeActivity(shouldFinish: Boolean, shouldContinueFlow: Boolean, clickedClosePaywall: Boolean) {
        val returnIntent = Intent()
        returnIntent.putExtra(SHOULD_CONTINUE_FLOW, shouldContinueFlow)
        returnIntent.putExtra(CLICKED_NO_THANKS, !shouldFinish)
        returnIntent.putExtra(CLICKED_CLOSE_PAYWALL, clickedClosePaywall)

        val resultCode = if (shouldFinish) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setResult(resultCode, returnIntent)

        finish()
        // Called after finish so the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Params travel in the fragment arguments under "determine_payment_params"; success is
     * reported to the presenter, failure just dismisses the sheet, and any dismissal restores
     * full-screen mode.
     */
    override fun showCheckoutScreen(params: DeterminePaymentParams) {
        val checkoutFragment = CheckoutFragment()
        val bundle = Bundle()
        bundle.putSerializable("determine_payment_params", params)
        checkoutFragment.apply {
            setPaymentSuccessAction { presenter.onPaymentComplete() }
            setPaymentFailureAction { checkoutFragment.dismiss() }
            setDismissAction { enterFullScreenMode() }
            arguments = bundle
        }
        checkoutFragment.show(supportFragmentManager, "CheckoutFragment")
    }

    /**
     * Dismissing the confirmation dialog ends the screen with RESULT_OK via closeActivity(true).
     */
    override fun showConfirmationDialog(plan: MembershipPlan?, formattedDate: String, isRAF: Boolean) {
        SuccessfullyJoinedTrialMembershipDialog(this, plan, formattedDate, isRAF).apply {
            setOnDismissListener {
                closeActivity(true)
            }
            show()
        }
    }

    /**
     * The comparison fragment is stacked over the paywall in fragment_container and placed on the
     * back stack, sliding up on enter and down on exit.
     */
    override fun showLiteVsMembershipComparison(componentsList: List<TnPremiumComponent>, freeDays: String?) {
        MembershipComponentsFragment(freeDays).apply {
            setComponents(componentsList)
        }.also {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.animator.fragment_slide_up, R.animator.fragment_slide_down, R.animator.fragment_slide_up, R.animator.fragment_slide_down)
                    .add(R.id.fragment_container, it, "MembershipComponentsFragment")
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun termsConditionsClicked() {
        // The terms URL is sent under the HTML data key, with a localized title from resources.
        Intent(this, WebViewActivity::class.java).let {
            it.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.title_terms_and_conditions))
            it.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)

            startActivity(it)
        }
    }

    /**
     * Back does not call super; the presenter decides, exactly as for the close button.
     */
    override fun onBackPressed() {
        presenter.closeScreenButton(membershipTrialOptions?.showExitCta ?: false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_trial_paywall)
        setActivityFlags()
        getPassedData()
        initializeClickListeners()
        initializeBenefitsRecyclerView()
        initializePresenter()
    }

    /**
     * Unbinds before super.onDestroy so the presenter stops calling into a destroyed view.
     */
    override fun onDestroy() {
        clickableSpan = null
        presenter.unbindView(this)
        super.onDestroy()
    }

    /**
     * Like the other setters below, renders presenter-supplied HTML through StringUtils.fromHtml
     * into one fixed view.
     */
    override fun setContentBadgeTitle(badgeTitle: String) {
        findViewById<TextView>(R.id.textview_free_trial_paywall_exclusive_badge).apply {
            text = StringUtils.fromHtml(badgeTitle)
        }
    }

    override fun setFreeTrialBenefitsList(freeTrialBenefits: List<MembershipPlan.FreeTrialBenefit>) {
        // Relies on initializeBenefitsRecyclerView having assigned adapter earlier in onCreate.
        adapter.updateBenefitsList(freeTrialBenefits)
    }

    override fun setFreeTrialPaywallContinueCta(continueCta: String) {
        findViewById<MaterialButton>(R.id.textview_trial_paywall_join_button).apply {
            text = StringUtils.fromHtml(continueCta)
        }
    }

    override fun setFreeTrialPaywallHeaderSubtitle(subtitle: String) {
        findViewById<TextView>(R.id.textview_trial_paywall_header_subtitle).apply {
            text = StringUtils.fromHtml(subtitle)
        }
    }

    override fun setFreeTrialPaywallHeaderSubtitlePrimary(primarySubtitle: String) {
        findViewById<TextView>(R.id.textview_trial_paywall_header_subtitle_primary).apply {
            text = StringUtils.fromHtml(primarySubtitle)
        }
    }

    override fun setFreeTrialPaywallHeaderTitle(title: String) {
        findViewById<TextView>(R.id.textview_trial_paywall_header_title).apply {
            text = StringUtils.fromHtml(title)
        }
    }

    override fun setFreeTrialPaywallTryCta(tryCta: String) {
        findViewById<MaterialButton>(R.id.textview_trial_paywall_continue_button).apply {
            text = StringUtils.fromHtml(tryCta)
        }
    }

    override fun setTermsAndConditionsTitle(title: String) {
        findViewById<TextView>(R.id.textview_free_trial_paywall_tc_title).apply {
            text = StringUtils.fromHtml(title)
        }
    }

    /**
     * Paired with onResume, so payment subscriptions are live only while the screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        presenter.clearPaymentSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        presenter.startPaymentSubscriptions()
    }

    /**
     * These callbacks have empty bodies, so calls to them change nothing on this screen.
     */
    override fun moveFromPaymentToCompletingOrder() {
    }

    override fun onPaymentCompleted() {
    }

    override fun showInfo(infoType: String) {
    }

    override fun setInfoVisible(visible: Boolean) {
    }

    override fun showPromotionsDialog(
        promotion: Promotion,
        type: PromotionsDialog.Type,
    ) {
    }

    /**
     * Looked up from the application singleton component in this activity's init block.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: FreeTrialPaywallActivity)
    }

    /**
     * FREE_TRIAL_OPTIONS keys the incoming intent extra; the other three key the boolean extras of
     * the result intent built in closeActivity.
     */
    companion object {
        const val FREE_TRIAL_OPTIONS = "free_trial_options"
        const val SHOULD_CONTINUE_FLOW = "should_continue_flow"
        const val CLICKED_NO_THANKS = "clicked_no_thanks"
        const val CLICKED_CLOSE_PAYWALL = "clicked_close_paywall"
    }
}
