/*
 * Shows a membership paywall whose header, benefits, plans, terms link and exit button all depend
 * on the MembershipActivityOptions passed in the launching Intent. onCreate reads those options
 * and builds the views and adapters. It then binds the presenter, which sends plans, benefits and
 * components back through the MembershipPaywallView callbacks. User actions go to the presenter,
 * which answers by opening checkout, dialogs, the components fragment or an email chooser. Payment
 * subscriptions run only between onResume and onPause, and closeActivity hands RESULT_OK or
 * RESULT_CANCELED back to the caller.
 */
package com.jalmevel.android.ui.paywall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.ActivityPaywallMembershipV4Binding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.base.PaymentFlowActivity
import com.jalmevel.android.ui.dialogs.MembershipComponentDialog
import com.jalmevel.android.ui.dialogs.SuccessfullyJoinedPremiumMembershipDialog
import com.jalmevel.android.ui.dialogs.JalmevelPremiumDialog
import com.jalmevel.android.ui.dialogs.TrialCancelationEmailBuilder
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.isNotTranslated
import com.jalmevel.android.utils.kotlin.vibratePhone
import com.jalmevel.android.utils.visible
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/**
 * Acts as the MembershipPaywallView for MembershipPaywallPresenter. Nearly every screen decision
 * reads the options field, so it must be set before the views are built.
 */
class MembershipPaywallActivity : PaymentFlowActivity(), MembershipPaywallView {

    /**
     * Filled by the Injector entry point in the init block, so it is ready before onCreate runs.
     */
    @Inject
    lateinit var presenter: MembershipPaywallPresenter
    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    /**
     * These three defaults apply until getPassedData overwrites them from the Intent.
     */
    private var options: MembershipActivityOptions = MembershipActivityOptions.getBuyMembershipOptions()
    /**
     * Holds a translation key, not display text. initScreen passes it through translate before
     * showing it.
     */
    private var contextualisedTitle: String = "CONTEXTUALISED_PAYWALL_STANDAR_TITLE"
    private var contextualisedHeaderImage: Int = R.drawable.standard_header

    /**
     * Inflated on first use. LazyThreadSafetyMode.NONE skips locking, so the binding must only be
     * touched from the main thread.
     */
    private val binding: ActivityPaywallMembershipV4Binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaywallMembershipV4Binding.inflate(layoutInflater)
    }

    private lateinit var benefitsAdapter: FreeTrialPaywallBenefitsAdapter

    private lateinit var membershipPlansAdapter: MembershipPlansAdapter

    /**
     * Keeps the terms link span built in formatTermsConditions. onDestroy sets it back to null.
     */
    private var clickableSpan: ClickableSpan? = null

    /**
     * Injection runs from the constructor through the application-wide singleton component, not
     * through an activity component.
     */
    init {
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    /**
     * The order matters. getPassedData must run before initScreen and initMembershipPlansList,
     * because both read options. Both adapters are lateinit and the presenter's callbacks use
     * them, so they are created before initPresenter binds the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setCorrectStatusBarColor(true)
        setContentView(binding.root)
        setActivityFlags()
        getPassedData()
        initScreen()
        initializeBenefitsRecyclerView()
        initMembershipPlansList()
        initPresenter()
        initClickListeners()
    }

    /**
     * Payment subscriptions are released here and restarted in onResume, so payment events reach
     * the presenter only while the screen is in the foreground.
     */
    public override fun onPause() {
        super.onPause()
        presenter.clearPaymentSubscriptions()
    }

    public override fun onResume() {
        super.onResume()
        presenter.startPaymentSubscriptions()
    }

    /**
     * Payment completion from the base class goes to the same presenter method as
     * moveFromPaymentToCompletingOrder and the checkout success action.
     */
    override fun onPaymentCompleted() {
        presenter.onPaymentComplete()
    }

    public override fun onDestroy() {
        clickableSpan = null
        presenter.unbindView(this)
        super.onDestroy()
    }

    /**
     * The tag must match the one used in setMembershipComponents. While the components fragment is
     * shown, Back only removes it. Otherwise Back is treated like the close button.
     */
    public override fun onBackPressed() {
        val membershipFragmentExists =
            supportFragmentManager.findFragmentByTag("MembershipComponentsFragment") != null
        if (membershipFragmentExists) {
            supportFragmentManager.popBackStack()
        } else {
            presenter.cancel()
        }
    }

    /**
     * The link span starts where the text before {termsConditionsString} ends and covers only the
     * link text, so any text after the placeholder stays outside the link.
     */
    private fun formatTermsConditions() {
        val rawTermsConditionsHtmlTemplate = translate("MEMBERSHIP_V4_PAYWALL_TC")
        val termsConditionsString = translate("MEMBERSHIP_V4_TC_STRING")
        // This template has the placeholder removed and is used only to measure length. The
        // rendered length of the full text minus this length gives the link text's rendered
        // length.
        val termsConditionsHtmlTemplateToBeSpanned =
            rawTermsConditionsHtmlTemplate.replace("{termsConditionsString}", "", false)
        val formattedHtml =
            rawTermsConditionsHtmlTemplate.replace("{termsConditionsString}", termsConditionsString, false)

        val termsConditionsText = SpannableString(StringUtils.fromHtml(formattedHtml))
        val localSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                membershipTermsConditionsClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }.also { clickableSpan = it }
        try {
            // The start is the rendered length of the text before the placeholder and the end adds
            // the link text's rendered length. If the text before the link is 9 chars and the link
            // text 12, the span covers 9..21.
            val startPos = StringUtils.fromHtml(rawTermsConditionsHtmlTemplate.substringBefore("{termsConditionsString}")).length
            val endPos = startPos + StringUtils.fromHtml(formattedHtml).length - StringUtils.fromHtml(termsConditionsHtmlTemplateToBeSpanned).length
            termsConditionsText.setSpan(localSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            // Ignored: the text is still shown, just without the link.
        } finally {
            binding.viewMembershipV4ContentContainer.membershipPaywallTc.text = termsConditionsText
            // LinkMovementMethod is needed for the ClickableSpan to get taps.
            binding.viewMembershipV4ContentContainer.membershipPaywallTc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A missing extra, or one of another type, falls back to the buy-membership options. A null
     * paywallTitle falls back to the standard title key.
     */
    private fun getPassedData() {
        options = (intent.getSerializableExtra(MEMBERSHIP_OPTIONS) as? MembershipActivityOptions)
            ?: MembershipActivityOptions.getBuyMembershipOptions()
        contextualisedTitle = options.paywallTitle
            ?: "CONTEXTUALISED_PAYWALL_STANDAR_TITLE"
        contextualisedHeaderImage = options.paywallHeaderImage

        binding.viewMembershipV4ContentContainer.let { membershipV4ContentContainer ->
            val currentActivePlanId = options.currentActivePlanId
            // The cases are checked in order. For example, an active plan id together with
            // isFromFlow takes the first branch, so the button reads as ending benefits.
            when {
                // Already has an active plan
                !currentActivePlanId.isNullOrEmpty() -> {
                    membershipV4ContentContainer.noThanksGroup.visible()
                    membershipV4ContentContainer.noThanksBtn.text = getString(R.string.end_my_benifits_membership_paywall)
                }
                // Opened from a flow
                options.isFromFlow -> membershipV4ContentContainer.noThanksGroup.visible()
                // Opened from elsewhere in the app
                else -> {
                    membershipV4ContentContainer.noThanksGroup.gone()
                }
            }
        }
    }

    private fun initClickListeners() {
        binding.membershipCloseBtn.setOnClickListener { presenter.cancel() }

        binding.membershipBackBtn.setOnClickListener { presenter.cancel() }

        // A plan id that is null or blank means there is nothing to end, so the button just
        // cancels. Otherwise it starts the cancelation flow, which may end in showCancelDialog.
        binding.viewMembershipV4ContentContainer.noThanksBtn.setOnClickListener {
            val currentPlanId = options.currentActivePlanId

            if (currentPlanId.isNullOrBlank()) {
                presenter.cancel()
            } else {
                presenter.cancelationFlow()
            }
        }

        binding.viewMembershipV4ContentContainer.membershipComponentView.setOnClickListener {
            presenter.componentsClicked()
        }
    }

    /**
     * A non-empty current plan id puts the adapter in change-membership mode.
     */
    private fun initMembershipPlansList() {
        membershipPlansAdapter = MembershipPlansAdapter(
            isChangeMembership = !options.currentActivePlanId.isNullOrEmpty(),
            isFromB2BFlow = options.isFromB2BFlow
        )

        binding.viewMembershipV4ContentContainer.let { membershipV4ContentContainer ->
            val membershipPlanList = membershipV4ContentContainer.membershipPlanList
            membershipPlanList.isNestedScrollingEnabled = false
            membershipPlanList.layoutManager = LinearLayoutManager(membershipV4ContentContainer.root.context)
            membershipPlanList.adapter = membershipPlansAdapter
            // The list stays hidden behind the shimmer until setMembershipPlanSets delivers plans.
            membershipPlanList.visibility = View.INVISIBLE
        }
    }

    /**
     * Binding comes before init, so anything init sends back to the view has a bound target.
     */
    private fun initPresenter() {
        presenter.bindView(this)
        presenter.init(options, ApplicationController.getInstance().translationManagerObject)
    }

    private fun initScreen() {
        // The close and back buttons are shown one at a time. Flow launches get close and other
        // launches get back, and both call presenter.cancel.
        binding.membershipCloseBtn.visibility = if (options.isFromFlow) View.VISIBLE else View.INVISIBLE

        binding.membershipBackBtn.visibility = if (options.isFromFlow) View.INVISIBLE else View.VISIBLE

        binding.membershipPaywallHeaderImage.setImageDrawable(ContextCompat.getDrawable(this, contextualisedHeaderImage))
        // B2B launches use a fixed title key and ignore contextualisedTitle. Otherwise the title
        // key from the options is translated and its {userFirstName} placeholder is filled from
        // the account manager.
        if (options.isFromB2BFlow) {
            binding.membershipPaywallHeaderTitle.text = StringUtils.fromHtml(translate("B2B_paywall_title"))
        } else {
            val title = translate(contextualisedTitle)
                .replace("{userFirstName}", TNAccountManager().userFirstName, false)
            binding.membershipPaywallHeaderTitle.text = StringUtils.fromHtml(title)
        }

        binding.viewMembershipV4ContentContainer.membershipPaywallPlansTitle.text =
            StringUtils.fromHtml(translate("MEMBERSHIP_V4_PAYWALL_PLANS_TITLE"))
        binding.viewMembershipV4ContentContainer.membershipPaywallTcTitle.text =
            StringUtils.fromHtml(translate("MEMBERSHIP_V4_PAYWALL_TC_TITLE"))

        // Runs here so the terms text is set together with its title.
        formatTermsConditions()
    }

    private fun initializeBenefitsRecyclerView() {
        benefitsAdapter = FreeTrialPaywallBenefitsAdapter()

        binding.viewMembershipV4ContentContainer.recyclerviewMembershipBenefitList.let { recyclerviewMembershipBenefitList ->
            recyclerviewMembershipBenefitList.isNestedScrollingEnabled = false
            recyclerviewMembershipBenefitList.layoutManager =
                LinearLayoutManager(recyclerviewMembershipBenefitList.context)
            recyclerviewMembershipBenefitList.adapter = benefitsAdapter
        }
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen bounds, so the header can draw
     * under the status bar.
     */
    private fun setActivityFlags() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    /**
     * The result tells the launching screen whether the user joined. The fade transition is set
     * right after finish so it applies to this exit.
     */
    override fun closeActivity(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun membershipComponentClicked(membershipComponent: TnPremiumComponent) {
        val membershipComponentDialog = MembershipComponentDialog(this)
        membershipComponentDialog.membershipComponent = membershipComponent
        membershipComponentDialog.show()
    }

    /**
     * The terms URL is sent under the WebView's HTML-data key, together with a localized title.
     */
    override fun membershipTermsConditionsClicked() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.title_terms_and_conditions))
        intent.putExtra(
            WebViewActivity.INTENT_KEY_HTML_DATA,
            termsURLUtil.termsUrl
        )
        startActivity(intent)
    }

    override fun moveFromPaymentToCompletingOrder() {
        presenter.onPaymentComplete()
    }

    override fun setInfoVisible(visible: Boolean) {
        // No Code
    }

    /**
     * Crossfades from the shimmer to the plan list over 400 ms. The list fades from alpha 0 to 1
     * while the shimmer fades to 0. Visibility changes only in the end listeners, and the shimmer
     * ends up GONE so it takes no space.
     */
    override fun setMembershipPlanSets(planSets: List<PlanSetModel>) {
        membershipPlansAdapter.setPlanSets(planSets)
        with(binding.viewMembershipV4ContentContainer) {
            plansShimmerViewContainer.stopShimmer()
            membershipPlanList.apply {
                alpha = 0f
                animate().setDuration(400).alpha(1f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            membershipPlanList.visibility = View.VISIBLE
                        }
                    })
            }

            plansShimmerViewContainer.animate().setDuration(400).alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        plansShimmerViewContainer.visibility = View.GONE
                    }
                })
        }
    }

    override fun showInfo(infoUrl: String) {
        // No code
    }

    /**
     * The active-plan case ignores show. Otherwise the button appears only when show, isFromFlow
     * and isShowExitButton are all true, and in every other case it is hidden.
     */
    override fun showExitButton(show: Boolean) {
        binding.viewMembershipV4ContentContainer.let { membershipV4ContentContainer ->
            when {
                // Already has an active plan
                !options.currentActivePlanId.isNullOrBlank() -> {
                    membershipV4ContentContainer.noThanksGroup.visible()
                    membershipV4ContentContainer.noThanksBtn.text = getString(R.string.end_my_benifits_membership_paywall)
                }
                // Opened from a flow that allows exiting
                show && options.isFromFlow && options.isShowExitButton -> {
                    membershipV4ContentContainer.noThanksGroup.visible()
                }
                else -> {
                    membershipV4ContentContainer.noThanksGroup.gone()
                }
            }
        }
    }

    /**
     * Both paths close with RESULT_CANCELED. The dialog closes the activity from its dismiss
     * listener, so the OK button's empty handler still leads to closing. A custom text that
     * isNotTranslated flags is treated as a key and translated.
     */
    override fun showExitDialog() {
        if (options.isShowExitDialog) {
            val text = options.customDialogText
                ?: resources.getString(R.string.tn_premium_illustration_dialog_body)

            AlertDialog.Builder(this)
                .setMessage(if (text.isNotTranslated()) translate(text) else text)
                .setPositiveButton(resources.getString(R.string.tn_premium_illustration_dialog_button)) { _, _ -> }
                .setOnDismissListener { closeActivity(false) }
                .create()
                .show()
        } else {
            closeActivity(false)
        }
    }

    /**
     * Adds the components list over fragment_container with slide animations. It goes on the back
     * stack under the tag that onBackPressed looks for.
     */
    override fun setMembershipComponents(components: List<TnPremiumComponent>) {
        val membershipComponentsFragment = MembershipComponentsFragment().apply {
            this.components = components
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_slide_up,
                R.animator.fragment_slide_down,
                R.animator.fragment_slide_up,
                R.animator.fragment_slide_down
            )
            .add(
                R.id.fragment_container,
                membershipComponentsFragment,
                "MembershipComponentsFragment"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun vibrate() {
        vibratePhone(this, 30)
    }

    /**
     * Checkout opens as a dialog fragment with the payment parameters as a Serializable argument.
     * Success goes to the presenter. Failure only dismisses checkout, leaving the paywall open.
     */
    override fun startCheckout(determinePaymentParams: DeterminePaymentParams) {
        val checkoutFragment = CheckoutFragment()
        val args = Bundle()
        args.putSerializable("determine_payment_params", determinePaymentParams)

        checkoutFragment.setPaymentSuccessAction { presenter.onPaymentComplete() }
        checkoutFragment.setPaymentFailureAction { checkoutFragment.dismiss() }

        checkoutFragment.arguments = args
        checkoutFragment.show(supportFragmentManager, "CheckoutFragment")
    }

    /**
     * The layout is frozen after the new list is handed to the adapter. While frozen, RecyclerView
     * holds back layout passes and scrolling for the benefits list.
     */
    override fun setMembershipBenefitsList(membershipBenefits: List<MembershipPlan.FreeTrialBenefit>) {
        benefitsAdapter.updateBenefitsList(membershipBenefits)
        binding.viewMembershipV4ContentContainer.recyclerviewMembershipBenefitList.setLayoutFrozen(true)
    }

    /**
     * The flag tells the dialog whether this was a membership change. Dismissing it, by any means,
     * closes the paywall with RESULT_OK.
     */
    override fun showConfirmationDialog(promotion: Promotion?) {
        SuccessfullyJoinedPremiumMembershipDialog(
            this,
            !options.currentActivePlanId.isNullOrEmpty(),
            promotion = promotion
        ).apply {
            setOnDismissListener {
                closeActivity(true)
            }
        }.show()
    }

    /**
     * The end date comes from the subscription's validUntil, which is null when no subscription is
     * given. Confirming dismisses the dialog before presenter.cancelClicked runs, and the negative
     * button only dismisses.
     */
    override fun showCancelDialog(userSubscription: UserSubscription?, isAllowedCancel: Boolean) {
        val dialog = JalmevelPremiumDialog(this, isAllowedCancel)

        dialog.setMode(2)
        val endDate = DateFormatter(userSubscription?.validUntil).currentDateWithDayNumberSuffix
        dialog.setEndDate(endDate)
        dialog.setPositiveBtnListener {
            dialog.dismiss()
            presenter.cancelClicked()
        }
        dialog.setNegativeBtnListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun sendCancelationEmail(email: TrialCancelationEmailBuilder) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email.
        // Recipients, subject and body come from the builder.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email.emails)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, email.subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, email.body)
        startActivity(Intent.createChooser(emailIntent, getString(R.string.contact_jalmevel)))
    }

    /**
     * Exposes field injection from the application's singleton component. The init block uses it.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: MembershipPaywallActivity)
    }

    companion object {
        /**
         * Intent extra key that getPassedData reads. Callers must store a Serializable
         * MembershipActivityOptions under it.
         */
        const val MEMBERSHIP_OPTIONS: String = "membership_options"
    }
}
