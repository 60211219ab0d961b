/*
 * Runs a membership-management screen. It reads MembershipActivityOptions from the launching
 * intent and fills in the header, the plan list and the terms text, then hands control to
 * ManageMembershipPresenter, which drives the screen back through the ManageMembershipView
 * callbacks written here. Cancellation offers, reasons, credits and component details are tagged
 * fragments added to R.id.fragment_container under one shared back-stack name, and onBackPressed
 * looks up those tags to choose between popping a fragment and letting the presenter cancel.
 * Presenter coordinator events go to the injected ManageMembershipCoordinator, and most finished
 * paths end in closeActivity.
 */
package com.jalmevel.android.ui.paywall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.ActivityManageMembershipBinding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.dialogs.CancellationFlowSuccessDialog
import com.jalmevel.android.ui.dialogs.CancellationOtherReasonEmailBuilder
import com.jalmevel.android.ui.dialogs.MembershipComponentDialog
import com.jalmevel.android.ui.dialogs.MembershipTabDialogs
import com.jalmevel.android.ui.dialogs.SuccessfullyChangedBillingPeriodDialog
import com.jalmevel.android.ui.dialogs.SuccessfullyDowngradedMembershipDialog
import com.jalmevel.android.ui.dialogs.SuccessfullyUpgradedMembershipDialog
import com.jalmevel.android.ui.dialogs.JalmevelPremiumDialog
import com.jalmevel.android.ui.dialogs.TrialCancelationEmailBuilder
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.isNotTranslated
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.vibratePhone

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Implements ManageMembershipView so the presenter can drive it, and CoordinatorHost so that
 * coordinator returns the injected ManageMembershipCoordinator. Hilt fills the lateinit fields
 * during super.onCreate, so nothing may read them before that call.
 */
@AndroidEntryPoint
@Deprecated("Going straight to Churnkey/Brightback now")
class ManageMembershipActivity : Hilt_ManageMembershipActivity(), ManageMembershipView,
    CoordinatorHost<ManageMembershipCoordinator> {

    /**
     * Created on first access, which is setContentView in onCreate; the NONE mode takes no lock,
     * so the binding must only be read on the main thread.
     */
    private val binding: ActivityManageMembershipBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityManageMembershipBinding.inflate(layoutInflater)
    }
    /**
     * Translation key for the header title; getPassedData replaces it with options.paywallTitle
     * when that is set.
     */
    private var contextualisedTitle = CONTEXTUALISED_PAYWALL_TITLE
    /**
     * Drawable resource id for the header background; getPassedData always overwrites it with
     * options.paywallHeaderImage before initScreen reads it.
     */
    private var contextualisedHeaderImage: Int = R.drawable.standard_header
    /**
     * Starts as the buy-membership options so the field is never uninitialised; getPassedData
     * replaces it with the intent's options when present.
     */
    private var options: MembershipActivityOptions = MembershipActivityOptions.getBuyMembershipOptions()

    /**
     * Kept in a field so onDestroy can drop the span, whose onClick holds a reference to this
     * activity.
     */
    private var clickableSpan: ClickableSpan? = null
    /**
     * Assigned in initMembershipPlansList; setMembershipPlanSets reads it, so that must not run
     * before the list is set up.
     */
    private lateinit var membershipPlansAdapter: MembershipPlansAdapter

    @Inject
    lateinit var presenter: ManageMembershipPresenter

    @Inject
    lateinit var manageMembershipCoordinator: ManageMembershipCoordinator


    @Inject
    lateinit var paymentRepositoryRefactored: PaymentRepositoryRefactored

    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    /**
     * Order matters: getPassedData must come before initScreen, the plan list and the presenter
     * because they all read options, and the adapter is built before initPresenter so it exists
     * before any presenter callback reaches it. The coordinator is wired last, once the presenter
     * is bound.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCorrectStatusBarColor()
        setContentView(binding.root)
        getPassedData()
        initToolbar()
        initScreen()
        initMembershipPlansList()
        initPresenter()
        initClickListeners()
        initCoordinator()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    /**
     * Unbinds before super.onDestroy so the presenter stops calling view methods on a finishing
     * activity.
     */
    public override fun onDestroy() {
        clickableSpan = null
        presenter.unbindView(this)
        super.onDestroy()
    }

    /**
     * Only the toolbar home arrow reaches the presenter, but true is returned for every item, so
     * no menu selection falls through to the default handling.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) presenter.onToolbarButtonBackTapped()
        return true
    }

    /**
     * Builds the terms line. The translated sentence has {termsConditionsString} replaced by the
     * translated link text, the HTML is parsed, and then the link text is found and made
     * clickable. For example, if the link text starts at index 12 and is 5 characters long, the
     * span covers 12 to 17.
     */
    private fun formatTermsConditions() {
        val wholeTncString = translate("MEMBERSHIP_V4_MANAGE_TC")
        val linkText = translate("MEMBERSHIP_V4_TC_STRING")
        val replace = wholeTncString.replace("{termsConditionsString}", linkText)
        val styledText = StringUtils.fromHtml(replace)
        val spannableTnCString = SpannableString(styledText)
        // Searched after HTML parsing, so the match is against the visible text and only the first
        // occurrence becomes a link; -1 means it was not found.
        val termsStartIndex = spannableTnCString.indexOf(linkText)
        clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                this@ManageMembershipActivity.membershipTermsConditionsClicked()
            }

            // Keeps the default link styling from super and forces the underline on.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        // setSpan throws when the link text is not found in the translated string
        try {
            spannableTnCString.setSpan(
                clickableSpan,
                termsStartIndex,
                termsStartIndex + linkText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (_: Exception) {

        } finally {
            // Sits in finally, so the text is shown with or without the span; LinkMovementMethod
            // is what lets a ClickableSpan receive taps.
            binding.viewManageMembershipContentContainer.membershipPaywallTc.text =
                spannableTnCString
            binding.viewManageMembershipContentContainer.membershipPaywallTc.movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    /**
     * The as? cast means a missing extra or one of another type falls back to the buy-membership
     * options instead of throwing.
     */
    private fun getPassedData() {

        val membershipActivityOptions =
            (intent.getSerializableExtra(MEMBERSHIP_OPTIONS) as? MembershipActivityOptions)
                ?: MembershipActivityOptions.getBuyMembershipOptions()

        options = membershipActivityOptions
        contextualisedTitle = options.paywallTitle ?: CONTEXTUALISED_PAYWALL_TITLE
        contextualisedHeaderImage = options.paywallHeaderImage

        // An empty id counts as no plan. Without a plan, the no-thanks group shows only when the
        // screen was opened from a flow. With a plan, it always shows with the literal label "End
        // my benefits". showExitButton can later change both visibility and label.
        if (options.currentActivePlanId.isNullOrEmpty()) {
            if (options.isFromFlow) {
                binding.viewManageMembershipContentContainer.noThanksGroup.visible()
            } else {
                binding.viewManageMembershipContentContainer.noThanksGroup.gone()
            }
        } else {
            binding.viewManageMembershipContentContainer.noThanksGroup.visible()
            binding.viewManageMembershipContentContainer.noThanksBtn.text = "End my benefits"
        }
    }

    private fun initClickListeners() {
        // ClickGuard drops taps that come too soon after an earlier one, so the presenter gets
        // only one end-benefits call per burst.
        binding.viewManageMembershipContentContainer.noThanksBtn.setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            presenter.endBenefitsTapped()

        }
    }

    /**
     * The coordinator is initialised with this host before events are observed; events are tied to
     * this activity's lifecycle, so delivery stops once it is destroyed.
     */
    private fun initCoordinator() {
        coordinator.init(this)
        presenter.coordinatorEvent.observe(this) { coordinator.onEvent(it.contentIfNotHandled) }
    }

    /**
     * The adapter starts empty, and its second argument is true when an active plan id is present.
     * The list is INVISIBLE, which keeps its layout space, until setMembershipPlanSets fades it
     * in; nested scrolling is off so it scrolls with its parent.
     */
    private fun initMembershipPlansList() {
        membershipPlansAdapter =
            MembershipPlansAdapter(
                mutableListOf(),
                !options.currentActivePlanId.isNullOrEmpty(),
                false
            )

        binding.viewManageMembershipContentContainer.apply {

            membershipPlanList.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(membershipPlanList.context)
                adapter = membershipPlansAdapter
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * bindView comes before init so the presenter already has a view when init runs; translations
     * come from the application-wide translation manager.
     */
    private fun initPresenter() {
        presenter.bindView(this)
        presenter.init(options, ApplicationController.getInstance().translationManagerObject)
    }

    /**
     * Header image, title and terms are set once here; setHeader may later swap the image and
     * title colour.
     */
    private fun initScreen() {
        with(binding.viewCancellationHeader) {
            manageMembershipBg.setImageDrawable(
                resources.getDrawable(
                    contextualisedHeaderImage
                )
            )

            // The translated title may contain {userFirstName}, which is replaced with the stored
            // account first name before the markup is turned into spans.
            manageMembershipHeaderTitle.text =
                translate(contextualisedTitle)
                    .replace("{userFirstName}", TNAccountManager().userFirstName)
                    .toSpanned()
        }
        // Top-plan users get no section title; everyone else gets the translated HTML title.
        if (options.isTopPlan) {
            binding.viewManageMembershipContentContainer.manageMembershipTitle.gone()
        } else {
            binding.viewManageMembershipContentContainer.manageMembershipTitle.text =
                StringUtils.fromHtml(translate("MEMBERSHIP_V4_MANAGE_TITLE"))
        }

        binding.viewManageMembershipContentContainer.membershipPaywallTcTitle.text =
            StringUtils.fromHtml(translate("MEMBERSHIP_V4_PAYWALL_TC_TITLE"))

        formatTermsConditions()
    }

    /**
     * The built-in title is hidden because the header supplies its own; the up arrow shows and is
     * handled in onOptionsItemSelected.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.manageMembershipToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override val coordinator: ManageMembershipCoordinator
        get() = manageMembershipCoordinator

    /**
     * Turns off the progress state in the benefits fragment and the bottom sheet, whichever are
     * present; a missing one is skipped by the ?. call.
     */
    override fun cancellationRequestFailed() {
        (supportFragmentManager.findFragmentByTag("CancellationBenefitsFragment") as CancellationBenefitsFragment?)
            ?.showCancellationProgress(false)

        (supportFragmentManager.findFragmentByTag(CANCELLATION_BOTTOM_SHEET_TAG) as CancellationBottomSheet?)
            ?.showCancellationProgress(false)
    }

    /**
     * Called elsewhere with one argument, so startPc takes the default declared on the interface.
     * Success maps to RESULT_OK and failure to RESULT_CANCELED; with startPc the result also
     * carries START_PC = true. The fade transition is set after finish so it applies to this exit.
     */
    override fun closeActivity(success: Boolean, startPc: Boolean) {
        val result = if (success) RESULT_OK else RESULT_CANCELED
        if (startPc) {
            setResult(result, Intent().apply {
                putExtra(START_PC, true)
            })
        } else {
            setResult(result)
        }
        finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * When the credits fragment is on screen it shows its own success state and the activity stays
     * open; otherwise the activity closes with RESULT_OK.
     */
    override fun creditBoughtSuccess() {
        val fragment =
            supportFragmentManager.findFragmentByTag("AddCreditNewFragment") as AddCreditNewFragment?
        val hasShownSuccess = fragment != null
        if (hasShownSuccess) {
            fragment!!.showCreditPurchaseSuccess(true)
        } else {
            closeActivity(true)
        }
    }

    /**
     * A new dialog is built on each tap, showing the tapped component.
     */
    override fun membershipComponentClicked(membershipComponent: TnPremiumComponent) {
        val dialog = MembershipComponentDialog(this)
        dialog.membershipComponent = membershipComponent
        dialog.show()
    }

    /**
     * The terms URL is passed under the HTML-data key, with the string resource as the page title.
     */
    override fun membershipTermsConditionsClicked() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(
            WebViewActivity.INTENT_KEY_TITLE,
            resources.getString(R.string.title_terms_and_conditions)
        )
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)
        startActivity(intent)
    }

    /**
     * Same presenter call as onPaymentCompleted and the checkout completion callback, so every
     * payment-finished signal ends in one place.
     */
    override fun moveFromPaymentToCompletingOrder() {
        presenter.onPaymentComplete()
    }

    /**
     * Fragments are checked by tag in a fixed order, and super.onBackPressed is never called, so
     * the activity only finishes through the presenter. Reasons or credits present leads to
     * presenter.cancel. Benefits present pops, or cancels when showOnlyCancellation is set. Offers
     * or components present pops. Otherwise it cancels. For example, with offers added over
     * benefits, the benefits check matches first.
     */
    override fun onBackPressed() {
        val reasonFragment =
            supportFragmentManager.findFragmentByTag("CancellationReasonsFragment")
        val creditsFragment =
            supportFragmentManager.findFragmentByTag("AddCreditNewFragment")

        val shownCancellationReasons = reasonFragment != null
        val shownCredits = creditsFragment != null

        if (shownCancellationReasons || shownCredits) {
            presenter.cancel()
        } else {
            val shownCancellationBenefits =
                supportFragmentManager.findFragmentByTag("CancellationBenefitsFragment") != null
            if (shownCancellationBenefits) {
                if (options.showOnlyCancellation) {
                    presenter.cancel()
                } else {
                    supportFragmentManager.popBackStack()
                }

            } else {
                val shownCancellationOffers =
                    supportFragmentManager.findFragmentByTag("CancellationOffersFragment") != null
                if (shownCancellationOffers) {
                    supportFragmentManager.popBackStack()
                } else {
                    val shownComponent =
                        supportFragmentManager.findFragmentByTag("MembershipComponentsFragment") != null
                    if (shownComponent) {
                        supportFragmentManager.popBackStack()
                    } else {
                        presenter.cancel()
                    }
                }
            }

        }


    }


    override fun onPaymentCompleted() {
        presenter.onPaymentComplete()
    }

    /**
     * Dismisses the bottom sheet only if one is currently attached under its tag.
     */
    override fun removeCancellationBottomSheet() {
        val cancellationSheet =
            supportFragmentManager.findFragmentByTag(CANCELLATION_BOTTOM_SHEET_TAG) as CancellationBottomSheet?
        cancellationSheet?.dismiss()
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; recipients, subject
     * and body come from the builder.
     */
    override fun sendCancelationEmail(email: TrialCancelationEmailBuilder) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, email.emails)
            putExtra(Intent.EXTRA_SUBJECT, email.subject)
            putExtra(Intent.EXTRA_TEXT, email.body)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.contact_jalmevel)))
    }

    /**
     * Same email intent as sendCancelationEmail, built from the other-reason builder.
     */
    override fun sendCancellationReasonEmail(email: CancellationOtherReasonEmailBuilder) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, email.emails)
            putExtra(Intent.EXTRA_SUBJECT, email.subject)
            putExtra(Intent.EXTRA_TEXT, email.body)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.contact_jalmevel)))
    }

    /**
     * A negative id keeps the current header image; the text colour is always applied and is a
     * colour resource id resolved through ContextCompat.
     */
    override fun setHeader(id: Int, textColor: Int) {
        if (id > -1) {
            binding.viewCancellationHeader.manageMembershipBg.setImageResource(id)
        }
        with(binding.viewCancellationHeader) {
            manageMembershipHeaderTitle.setTextColor(ContextCompat.getColor(this@ManageMembershipActivity, textColor))
        }
    }

    /**
     * A new fragment is added over the content, not replaced, with slide animations, and is pushed
     * under the shared flow name so back or showUpgradeScreen can remove it.
     */
    override fun setMembershipComponents(components: List<TnPremiumComponent>) {
        val fragment = MembershipComponentsFragment()
        fragment.components = components
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.animator.fragment_slide_up,
                R.animator.fragment_slide_down,
                R.animator.fragment_slide_up,
                R.animator.fragment_slide_down
            )
            add(
                R.id.fragment_container,
                fragment,
                "MembershipComponentsFragment"
            )
            addToBackStack(MEMBERSHIP_FRAGMENT_FLOW_TAG)
        }.commit()
    }

    /**
     * The shimmer stops, then the list fades from 0 to 1 and the shimmer fades out, each over 400
     * ms. The list becomes VISIBLE and the shimmer GONE only when each animation ends, so the
     * shimmer stops taking up space afterwards.
     */
    override fun setMembershipPlanSets(planSets: List<PlanSetModel>) {
        membershipPlansAdapter.setPlanSets(planSets)

        with(binding.viewManageMembershipContentContainer) {
            plansShimmerViewContainer.stopShimmer()

            membershipPlanList.alpha = 0f
            membershipPlanList.animate()
                .setDuration(400)
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        membershipPlanList.visibility = View.VISIBLE
                    }
                })

            plansShimmerViewContainer.animate()
                .setDuration(400)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        plansShimmerViewContainer.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * The end date comes from the subscription's validUntil. Positive dismisses the dialog before
     * calling presenter.cancelClicked; negative only dismisses, leaving the membership untouched.
     */
    override fun showCancelDialog(userSubscription: UserSubscription?, isAllowedCancel: Boolean) {
        val cancelMembershipDialog = JalmevelPremiumDialog(this, isAllowedCancel)
        cancelMembershipDialog.setMode(2)
        val dateFormatter = DateFormatter(userSubscription?.validUntil)
        val formattedDate = dateFormatter.currentDateWithDayNumberSuffix
        cancelMembershipDialog.setEndDate(formattedDate)
        cancelMembershipDialog.setPositiveBtnListener {
            cancelMembershipDialog.dismiss()
            presenter.cancelClicked()
        }
        cancelMembershipDialog.setNegativeBtnListener { cancelMembershipDialog.dismiss() }
        cancelMembershipDialog.show()
    }

    override fun showCancelOnDesktopDialog() {
        val dialog = MembershipTabDialogs.CancelMembershipDialog(this)
        dialog.show()
    }

    /**
     * Serialised options reach the sheet through the cancellation_benefits_options argument.
     */
    override fun showCancellationBottomSheetScreen(
        show: Boolean,
        options: CancellationBenefitsFragmentOptions?
    ) {
        val bundle = Bundle()
        bundle.putSerializable(
            "cancellation_benefits_options",
            options
        )
        // An already-shown sheet is found by tag and reused. Its arguments and listeners are
        // replaced with the new ones, and show is called only for a sheet not yet added.
        val bottomSheetFragment =
            (supportFragmentManager.findFragmentByTag(CANCELLATION_BOTTOM_SHEET_TAG) as CancellationBottomSheet?)
                ?: CancellationBottomSheet()
        bottomSheetFragment.arguments = bundle
        // Cancel on the sheet goes straight to the presenter's immediate cancellation, and
        // keep-membership to its own presenter callback.
        bottomSheetFragment.setOnCancelClickedListener {
            presenter.cancelMembershipImmediate()
        }

        bottomSheetFragment.setOnKeepMembershipListener {
            presenter.onBottomSheetKeepMembership()
        }

        if (!bottomSheetFragment.isAdded) {
            bottomSheetFragment.show(supportFragmentManager, CANCELLATION_BOTTOM_SHEET_TAG)
        }
    }

    /**
     * Arguments flag the credits screen as part of the cancellation flow and carry its options. No
     * thanks defers to the presenter, while a bought pack closes the activity with RESULT_OK right
     * away.
     */
    override fun showCancellationCreditsScreen(
        show: Boolean,
        options: AddCreditNewFragmentOptions?
    ) {
        val bundle = Bundle()
        bundle.putBoolean("is_cancellation_flow", true)
        bundle.putSerializable("add_credits_options", options)
        val addCreditFragment =
            (supportFragmentManager.findFragmentByTag("AddCreditNewFragment") as AddCreditNewFragment?)
                ?: AddCreditNewFragment()
        addCreditFragment.arguments = bundle
        addCreditFragment.setOnNoThanksClickListener {
            presenter.clickedNoThanksForCreditPack()
        }

        addCreditFragment.setOnBoughtCreditPackListener {
            closeActivity(true)
        }
        // Added with fades under the shared flow name, so onBackPressed finds it by the
        // AddCreditNewFragment tag and routes back to presenter.cancel.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out
            )
            add(
                R.id.fragment_container,
                addCreditFragment,
                "AddCreditNewFragment"
            )
            addToBackStack(MEMBERSHIP_FRAGMENT_FLOW_TAG)
        }.commit()

        // The close icon replaces the up arrow while this screen is shown.
        binding.manageMembershipToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
    }

    /**
     * The dialog's callback closes the activity as a success.
     */
    override fun showCancellationDialog() {
        val dialog = MembershipTabDialogs.CancellationDialog(this) {
            closeActivity(true)
        }
        dialog.show()
    }

    /**
     * Closing on dismiss means any way of leaving the dialog ends the activity with RESULT_OK.
     */
    override fun showCancellationFlowSuccess() {
        val dialog = CancellationFlowSuccessDialog(this)
        dialog.setOnDismissListener { closeActivity(true) }
        dialog.show()
    }

    /**
     * Offers fragment: exit keeps the membership and cancel continues cancelling, both through the
     * presenter. The two offer taps reach the presenter 100 ms later through a Handler on the
     * current looper.
     */
    override fun showCancellationOffersScreen(
        show: Boolean,
        options: CancellationOffersFragmentOptions?
    ) {
        val bundle = Bundle()
        bundle.putSerializable(
            "cancellation_offers_options",
            options
        )
        val cancellationOfferFragment =
            (supportFragmentManager.findFragmentByTag("CancellationOffersFragment") as CancellationOffersFragment?)
                ?: CancellationOffersFragment()
        cancellationOfferFragment.arguments = bundle
        cancellationOfferFragment.setOnExitClickListener { presenter.onOffersKeepMembership() }
        cancellationOfferFragment.setOnCancelClickListener { presenter.onOffersCancelClick() }
        cancellationOfferFragment.setOnLessCardsOfferClick {
            Handler().postDelayed({ presenter.onLessCardsOfferClick() }, 100)
        }
        cancellationOfferFragment.setOnSwitchToYearlyOfferClick {
            Handler().postDelayed({ presenter.onSwitchBillingPeriodOfferClick() }, 100)
        }
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.animator.fragment_enter_left,
                R.animator.fragment_exit_left,
                R.animator.fragment_enter_left,
                R.animator.fragment_exit_left
            )
            add(
                R.id.fragment_container,
                cancellationOfferFragment,
                "CancellationOffersFragment"
            )
            addToBackStack(MEMBERSHIP_FRAGMENT_FLOW_TAG)
        }.commit()
    }

    /**
     * Done passes the selected reasons straight to the presenter; the email option goes to the
     * presenter's other-reason handler.
     */
    override fun showCancellationReasonsScreen(
        show: Boolean,
        options: CancellationReasonsFragmentOptions?
    ) {
        val bundle = Bundle()
        bundle.putSerializable(
            "cancellation_reasons_options",
            options
        )
        val cancellationReasonsFragment =
            (supportFragmentManager.findFragmentByTag("CancellationReasonsFragment") as CancellationReasonsFragment?)
                ?: CancellationReasonsFragment()
        cancellationReasonsFragment.arguments = bundle
        cancellationReasonsFragment.setOnDoneClickListener { presenter.sendCancellationReasons(it) }
        cancellationReasonsFragment.setOnEmailClickListener { presenter.onOtherCancellationReasonClicked() }
        // Fades in under the shared flow name; while its tag is present, back calls
        // presenter.cancel rather than popping.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out
            )
            add(
                R.id.fragment_container,
                cancellationReasonsFragment,
                "CancellationReasonsFragment"
            )
            addToBackStack(MEMBERSHIP_FRAGMENT_FLOW_TAG)
        }.commit()

        binding.manageMembershipToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
    }

    /**
     * The dialog's own callback closes with START_PC set, while a plain dismiss closes with
     * RESULT_OK only; the two exits differ just in that extra.
     */
    override fun showChangeBillingPeriodSuccessDialog(
        previousPlan: MembershipPlan,
        monthlyToYearly: Boolean
    ) {
        val dialog =
            SuccessfullyChangedBillingPeriodDialog(this, previousPlan, monthlyToYearly) {
                closeActivity(true, true)
            }

        dialog.setOnDismissListener { closeActivity(true) }
        dialog.show()
    }

    /**
     * A null isDowngrading is treated as false; the exits work as in the billing-period dialog.
     */
    override fun showConfirmationDialog(
        previousPlan: MembershipPlan,
        changingBillingPeriod: Boolean,
        isDowngrading: Boolean?
    ) {
        val dialog =
            SuccessfullyUpgradedMembershipDialog(
                this,
                previousPlan,
                changingBillingPeriod,
                isDowngrading == true
            ) {
                closeActivity(true, true)
            }
        dialog.setOnDismissListener { closeActivity(true) }
        dialog.show()
    }

    /**
     * Same two exits: the dialog callback adds START_PC, a plain dismiss does not.
     */
    override fun showDowngradeConfirmationDialog(previousPlan: MembershipPlan) {
        val dialog =
            SuccessfullyDowngradedMembershipDialog(this, previousPlan) {
                closeActivity(true, true)
            }

        dialog.setOnDismissListener { closeActivity(true) }
        dialog.show()
    }

    /**
     * An active plan forces the group visible with the resource label. Otherwise it shows only
     * when show, isFromFlow and isShowExitButton are all true; for example show and isFromFlow
     * true with isShowExitButton false hides it. This check uses isNullOrBlank, so an id of only
     * spaces counts as no plan here but as a plan in getPassedData.
     */
    override fun showExitButton(show: Boolean) {
        with(binding.viewManageMembershipContentContainer) {
            val isPlanActive = !options.currentActivePlanId.isNullOrBlank()
            val shouldShowButton =
                (show && options.isFromFlow && options.isShowExitButton) || isPlanActive


            if (isPlanActive) {
                noThanksGroup.visible()
                noThanksBtn.text =
                    resources.getString(R.string.cancelation_flow_end_benefits)
            } else if (shouldShowButton) {
                noThanksGroup.visible()
            } else {
                noThanksGroup.gone()
            }
        }
    }

    /**
     * Custom text wins over the default resource, and text flagged by isNotTranslated is treated
     * as a translation key. The button has no action of its own; dismissing the dialog by any
     * route closes with RESULT_CANCELED.
     */
    override fun showExitDialog() {
        if (options.isShowExitDialog) {
            val text = options.customDialogText
                ?: resources.getString(R.string.tn_premium_illustration_dialog_body)

            AlertDialog.Builder(this)
                .setMessage(if (text.isNotTranslated()) translate(text) else text)
                .setPositiveButton(
                    resources.getString(R.string.tn_premium_illustration_dialog_button)
                ) { _, _ -> }
                .setOnDismissListener {
                    closeActivity(false)
                }
                .create()
                .show()
        } else {
            closeActivity(false)
        }
    }

    override fun showInfo(infoUrl: String) {

    }

    /**
     * A null name with INCLUSIVE pops every back-stack entry, returning to the base membership
     * content.
     */
    override fun showUpgradeScreen() {
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun setInfoVisible(visible: Boolean) {

    }

    /**
     * Checkout runs as a fragment on this manager, and its completion callback goes to the
     * presenter.
     */
    override fun startCheckoutScreen(determinePaymentParams: DeterminePaymentParams) {
        CheckoutFragmentV2.startCheckout(supportFragmentManager, determinePaymentParams, {
            presenter.onPaymentComplete()
        })
    }

    override fun startFreeTrialPaywall(options: FreeTrialPaywallActivityOptions) {

    }

    /**
     * Opens the separate cancellation activity without finishing this one.
     */
    override fun startInAppCancellation() {
        val intent = Intent(this, CancelMembershipActivity::class.java)
        startActivity(intent)
    }

    /**
     * Vibrates for VIBRATION_TIME, 30 ms.
     */
    override fun vibrate() {
        vibratePhone(this, VIBRATION_TIME)
    }

    /**
     * MEMBERSHIP_OPTIONS is the extra read in getPassedData, and START_PC is the boolean result
     * extra set by closeActivity. The remaining constants are the default title key, the
     * bottom-sheet tag and the shared back-stack name.
     */
    companion object {
        const val MEMBERSHIP_OPTIONS = "membership_options"
        const val START_PC = "start_PC"
        private const val VIBRATION_TIME = 30L
        private const val CONTEXTUALISED_PAYWALL_TITLE = "CONTEXTUALISED_PAYWALL_STANDAR_TITLE"
        private const val CANCELLATION_BOTTOM_SHEET_TAG = "CancellationBottomSheetFragment"
        private const val MEMBERSHIP_FRAGMENT_FLOW_TAG = "manage_membership_flow"
    }
}
