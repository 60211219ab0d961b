/*
 * Renders the membership tab either as a web page or as a native screen made of a progress chart,
 * a header, a perks list, a family-plan row and an expandable housekeeping panel, all driven by
 * the activity-scoped MemberTabViewModel. Taps go to the view model, which answers with one-off
 * MemberTabUiActions that this fragment turns into dialogs, activities or the checkout sheet,
 * while coordinator events are passed on to the host's HomeScreenCoordinator. Launch flags are
 * read from the arguments in onCreate and handed to viewModel.init in onActivityCreated, only
 * after the adapter, listeners and observers exist, so the first state emitted can be drawn. The
 * chart is rebuilt from scratch on every chart state, and its series indices are kept in fields so
 * that animation events can address each series.
 */
package com.jalmevel.android.ui.member_tab

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.florent37.expansionpanel.ExpansionLayout
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentMembershipTabBinding
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity
import com.jalmevel.android.ui.credits.compose.CreditBundlesActivity
import com.jalmevel.android.ui.dialogs.MembershipComponentDialog
import com.jalmevel.android.ui.dialogs.MembershipTabDialogs
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity
import com.jalmevel.android.ui.main.HomeScreenCoordinator
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.main.MainViewModel
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.ui.paywall.ManageMembershipActivity
import com.jalmevel.android.ui.paywall.MembershipComponentsAdapter
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.CustomInterpolator
import com.jalmevel.android.views.membersTabChart.charts.SeriesItem
import com.jalmevel.android.views.membersTabChart.charts.SeriesLabel
import com.jalmevel.android.views.membersTabChart.events.DecoEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MemberTabFragment :
    Hilt_MemberTabFragment(R.layout.fragment_membership_tab),
    CoordinatorHost<HomeScreenCoordinator> {

    companion object {
        /**
         * Range and fill target of the background ring only; the progress series use the chartMax
         * taken from the chart data, which is 100 when there is none, so the ring and the arcs can
         * run on different scales.
         */
        const val CHART_MAX: Float = 30f

        const val INVOKE_SOURCE = "invoke_source"
    }

    /**
     * Read only from view-lifecycle code: the listeners, the observers bound to viewLifecycleOwner
     * and onDestroyView.
     */
    internal val binding: FragmentMembershipTabBinding by viewBinding(
        FragmentMembershipTabBinding::bind
    )

    @Inject
    lateinit var paymentRepository: PaymentRepositoryRefactored

    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    /**
     * Scoped to the host activity, so the same instance and its LiveData outlive a recreated
     * fragment view; init is still called again from every onActivityCreated.
     */
    internal val viewModel: MemberTabViewModel by activityViewModels()

    /**
     * Each launch flag stays false when the fragment has no arguments or the key is missing,
     * because Bundle.getBoolean defaults to false; all four are passed unchanged to
     * viewModel.init.
     */
    private var screenInvokedFromSettings = false
    private var isManageMembership: Boolean = false
    private var isPaymentChange = false
    private var isReactiveMembership = false

    // chart stuff
    private var backgroundChart: SeriesItem? = null
    private var secondaryProgress: SeriesItem? = null
    private var secondaryProgressPoint: SeriesItem? = null
    private var mainProgress: SeriesItem? = null
    private var mainProgressPoint: SeriesItem? = null
    /**
     * Indices returned by addSeries in setUiForChart; every DecoEvent names its target series
     * through one of these, so they must be reassigned each time the series are added again.
     */
    private var backgroundIndex: Int = 0
    private var secondaryProgressIndex: Int = 0
    internal var secondaryProgressPointIndex: Int = 0
    private var mainProgressIndex: Int = 0
    internal var mainProgressPointIndex: Int = 0

    /**
     * MainViewModel shared with the host activity; used here only to report the send-card tap from
     * the reactivation success dialog.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()

    /**
     * Created in initMembershipBenefitsComponentsList, which onActivityCreated runs before
     * initializeObservers, so setUiForComponents never reaches it uninitialised.
     */
    private lateinit var membershipComponentsAdapter: MembershipComponentsAdapter

    /**
     * Every tap except the perks toggle and the housekeeping indicator reaches the view model only
     * when ClickGuard.isClickBlocked() returns false, so a blocked tap does nothing at all.
     */
    private fun initListeners() {
        with(binding.viewPerks) {
            tvPerksTitle.setOnClickListener {
                // The toggle treats GONE as collapsed: opening rotates the arrow to 180 degrees
                // and reports perksShown, closing rotates it back to 0 without reporting, so the
                // view model hears only of openings.
                if (rvPerks.visibility == View.GONE) {
                    viewModel.perksShown()
                    ivExpandIconPerk.animate().rotation(180f).start()
                    rvPerks.visibility = View.VISIBLE
                } else {
                    rvPerks.visibility = View.GONE
                    ivExpandIconPerk.animate().rotation(0f).start()
                }
            }
        }

        with(binding.viewHousekeeping) {
            viewPastPurchases.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    viewModel.onPastPurchasesClicked()
                }
            }
            viewTc.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    viewModel.onTCsClicked()
                }
            }
        }

        binding.viewFamilyAccount.root.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onFamilyPlanClicked()
            }
        }

        binding.viewConditions.root.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onFaqClicked()
            }
        }

        binding.viewChart.monthlyChartText.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onChartCtaClicked()
            }
        }

        binding.viewHousekeeping.viewPaymentMethod.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onPaymentMethodClicked()
            }
        }

        binding.viewHousekeeping.viewManageMembership.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // collapse the expansion panel first and continue once it has had time to close
                with(binding.viewHousekeeping) {
                    houseKeepingExpansionLayout.collapse(true)
                    // The delay is 200 milliseconds on the main looper; the view-model call is
                    // timed, not tied to the end of the collapse animation.
                    Handler().postDelayed({ viewModel.onManageMembershipClicked() }, 200L)
                }
            }
        }

        // Fires on every expand and collapse; only expansions reach housekeepingShown, once per
        // opening.
        binding.viewHousekeeping.houseKeepingExpansionLayout.addIndicatorListener { layout: ExpansionLayout?, expanded: Boolean ->
            if (expanded) {
                viewModel.housekeepingShown()
            }
        }
    }

    /**
     * The list starts GONE to match the perks toggle above; nested scrolling is off so the list
     * moves with the enclosing scroll instead of scrolling on its own.
     */
    private fun initMembershipBenefitsComponentsList() {
        val membershipBenefitsLayoutManager = LinearLayoutManager(context)
        membershipComponentsAdapter = MembershipComponentsAdapter()
        with(binding.viewPerks) {
            rvPerks.isNestedScrollingEnabled = false
            rvPerks.layoutManager = membershipBenefitsLayoutManager
            rvPerks.adapter = membershipComponentsAdapter
            rvPerks.visibility = View.GONE
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view and resubscribe
     * with a new one, at which point LiveData hands over the latest state again.
     */
    private fun initializeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MemberTabUiState.MemberTabWebView -> setUpMemberWebView()
                is MemberTabUiState.MemberTabView -> {
                    // The chart is drawn whenever chartData is present, independently of the other
                    // sections; when it is null the chart root keeps whatever visibility it
                    // already had.
                    state.chartData?.let {
                        binding.viewChart.root.visible()
                        setUiForChart(it)
                    }

                    // Header, perks, housekeeping and family plan are drawn only when all three
                    // parts are present; otherwise none of this runs and the web view and progress
                    // view keep their visibility. Only this branch hides them, so a web-view state
                    // followed by a complete native state replaces the page with the native
                    // screen.
                    if (state.headerData != null &&
                        state.components != null &&
                        state.houseKeeping != null
                    ) {
                        setUiForHeader(
                            state.headerData
                        )
                        setUiForComponents(state.components)
                        setUiForHousekeeping(
                            state.houseKeeping
                        )
                        setUiForFamilyPlan(state.showFamilyPlan)
                        binding.webView.gone()
                        binding.progressView.gone()
                    }
                }
                else -> Unit
            }
        }

        // Maps each one-off action to a screen change; a StartPostcardFlow action and a START_PC
        // result from the membership screen both lead to startProductFlow("PC").
        viewModel.viewActions.observe(viewLifecycleOwner) { actions ->
            when (actions) {
                is MemberTabUiActions.ShowWebCancelDialog -> {
                    MembershipTabDialogs.CancelMembershipDialog(
                        requireContext(),
                        actions.contactMode
                    ).show()
                }
                is MemberTabUiActions.StartPastPurchasesActivity -> startPastPurchasesActivity()
                is MemberTabUiActions.StartFaqActivity -> startFaqActivity()
                is MemberTabUiActions.StartTermsConditionsActivity -> startTermsAndConditionsActivity()
                is MemberTabUiActions.StartPostcardFlow -> startProductFlow("PC")
                is MemberTabUiActions.StartCreditsScreen -> startCreditsActivity()
                is MemberTabUiActions.ShowReactivateDialog -> showReactivateDialog()
                is MemberTabUiActions.ShowReactivateDialogFromPaymentMethods -> showReactivateDialogFromPaymentMethods()
                is MemberTabUiActions.ShowPendingDowngradeDialog -> showPendingDowngradeDialog(actions.title, actions.description)
                is MemberTabUiActions.StartManageMyMembershipScreen -> startManageMembershipActivity(actions.options)
                is MemberTabUiActions.ShowReactivateSuccessDialog -> showReactivateSuccessDialog(actions.showPaymentMethods)
                is MemberTabUiActions.StartCheckoutFragment -> startCheckoutFragment(actions.params)
                is MemberTabUiActions.StartComponentInfoDialog -> startComponentInfoDialog(actions.component)
                is MemberTabUiActions.StartFamilyAccountActivity -> startFamilyPlanAccount()
                is MemberTabUiActions.CancelMembership -> startInAppCancellation()
            }
        }
    }

    /**
     * A null banner makes the text INVISIBLE, so it keeps its space, and unclickable, so the chart
     * CTA listener cannot fire; any banner type other than TEAL or GREEN gets the orange
     * background.
     */
    private fun setChartBanner(chartBanner: MemberTabUiState.MemberTabChart.ChartBanner?) {
        binding.viewChart.apply {
            if (chartBanner == null) {
                monthlyChartText.visibility = View.INVISIBLE
                monthlyChartText.isClickable = false
                return
            }
            when (chartBanner.type) {
                MemberTabUiState.MemberTabChart.ChartBannerType.TEAL -> monthlyChartText.setBackgroundResource(
                    R.drawable.membership_tab_teal
                )
                MemberTabUiState.MemberTabChart.ChartBannerType.GREEN -> monthlyChartText.setBackgroundResource(
                    R.drawable.membership_tab_green
                )
                else -> monthlyChartText.setBackgroundResource(R.drawable.membership_tab_orange)
            }
            monthlyChartText.visibility = View.VISIBLE
            monthlyChartText.isClickable = true
            // Padding is in raw pixels and is set after the background, since a background
            // drawable with its own padding would replace padding applied before it.
            monthlyChartText.setPadding(20, 20, 20, 20)
            monthlyChartText.setTextColor(Color.WHITE)
            monthlyChartText.text = chartBanner.text.toSpanned()
        }
    }

    /**
     * A null value leaves the previous texts in place. With leftCards = 3 the counter label is
     * shown (the family variant when hasSharingCapacity) and the amount comes from the plural for
     * quantity 3 with 3 as its format argument, in black; with 0 or less the amount shows the
     * well-done text in teal and the label the all-sent text. Only the first branch makes
     * tvCardsSent visible; the second leaves its visibility unchanged.
     */
    private fun setChartInsideMessage(cardsData: MemberTabUiState.MemberTabChart.CardsData?, hasSharingCapacity: Boolean) {
        if (cardsData == null) return
        if (cardsData.leftCards > 0) {
            binding.viewChart.tvCardsSent.visibility = View.VISIBLE
            binding.viewChart.tvCardsSent.text = if (hasSharingCapacity) {
                resources.getString(R.string.family_membership_tab_cards_counter_text)
            } else {
                resources.getString(R.string.membership_tab_cards_counter_text)
            }
            binding.viewChart.tvCardsAmount.text = resources.getQuantityString(
                R.plurals.membership_tab_cards_left,
                cardsData.leftCards,
                cardsData.leftCards
            )
            // When the fragment is detached the colour change is skipped while the text is still
            // set.
            activity?.let {
                binding.viewChart.tvCardsAmount.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.tn_black
                    )
                )
            }
        } else {
            binding.viewChart.tvCardsAmount.text =
                resources.getString(R.string.membership_tab_well_done)
            activity?.let {
                binding.viewChart.tvCardsAmount.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.tn_teal_membership
                    )
                )
            }
            binding.viewChart.tvCardsSent.text =
                resources.getString(R.string.membership_tab_all_card_sent)
        }
    }

    /**
     * Any non-null error, even an empty string, counts as an error: the label turns red, the
     * description shows the text and both indicators appear. Null restores teal, clears the
     * description and hides both indicators, so each call fully resets the error display.
     */
    @SuppressLint("SetTextI18n")
    private fun setPaymentMethodError(error: String?) {
        binding.viewHousekeeping.apply {
            val showError = error != null
            val color = if (showError) R.color.tn_red else R.color.tn_teal_membership
            tvPaymentMethod.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    color
                )
            )
            tvPaymentMethodDescription.text = if (showError) error else ""
            tvPaymentMethodDescription.visible(showError)
            tvPaymentMethodErrorIndicator.visible(showError)
            tvHousekeepingTitleIndicator.visible(showError)
        }
    }

    /**
     * Without chartData both percents default to 0, the secondary colour to white and chartMax to
     * 100. With secondary 12 and main 20 on a chartMax of 30, the ring fills instantly, the
     * secondary arc animates to 12 and its labelled point jumps there, then the main arc animates
     * to 20 while its point stays unlabelled and unmoved; with secondary -1 the secondary arc goes
     * to 0 and the main point carries the label to 20.
     */
    private fun setUiForChart(viewData: MemberTabUiState.MemberTabChart) {
        val chartData = viewData.chartData
        val cardsData = viewData.cardsData
        val period = viewData.dateRange.toSpanned()
        val secondarySeriesPercent = chartData?.getSecondaryProgressPercent() ?: 0f
        val mainSeriesPercent = chartData?.getMainProgressPercent() ?: 0f
        val secondarySeriesColor = chartData?.getSecondaryProgressColor() ?: Color.WHITE
        val chartMax = chartData?.getChartMax() ?: 100f

        // Clearing first means a later state starts from an empty chart instead of stacking five
        // more series on top of those from an earlier state.
        with(binding.viewChart.cvMonthlyChart) {
            executeReset()
            deleteAll()
        }

        // The background ring spans 0 to CHART_MAX, is visible from the start and is one unit
        // wider than the progress arcs drawn over it.
        backgroundChart = SeriesItem.Builder(Color.parseColor("#EFEEEF"))
            .setRange(0f, CHART_MAX, 0f)
            .setLineWidth(21f)
            .setInitialVisibility(true)
            .build()

        secondaryProgress = SeriesItem.Builder(Color.parseColor("#BAF7D6"))
            .setRange(0f, chartMax, 0f)
            .setLineWidth(20f)
            .setInterpolator(CustomInterpolator())
            .build()

        // The two point series start hidden, draw as points 12 wide and share chartMax and
        // CustomInterpolator with the arcs, so a point moved to the same value lands at the arc's
        // end. All four series here need an attached activity to resolve their colours.
        activity?.let { activity ->
            secondaryProgressPoint = SeriesItem.Builder(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
                .setRange(0f, chartMax, 0f)
                .setLineWidth(12f)
                .setInitialVisibility(false)
                .setDrawAsPoint(true)
                .setInterpolator(CustomInterpolator())
                .build()

            mainProgress = SeriesItem.Builder(
                ContextCompat.getColor(
                    activity,
                    R.color.tn_teal_membership
                )
            )
                .setRange(0f, chartMax, 0f)
                .setLineWidth(20f)
                .setInterpolator(CustomInterpolator())
                .build()

            mainProgressPoint = SeriesItem.Builder(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
                .setRange(0f, chartMax, 0f)
                .setLineWidth(12f)
                .setInitialVisibility(false)
                .setDrawAsPoint(true)
                .setInterpolator(CustomInterpolator())
                .build()
        }

        // The series are added in this fixed order and each returned index is stored for the
        // events below.
        with(binding.viewChart) {
            backgroundIndex = cvMonthlyChart.addSeries(backgroundChart!!)
            secondaryProgressIndex = cvMonthlyChart.addSeries(secondaryProgress!!)
            secondaryProgressPointIndex = cvMonthlyChart.addSeries(secondaryProgressPoint!!)
            mainProgressIndex = cvMonthlyChart.addSeries(mainProgress!!)
            mainProgressPointIndex = cvMonthlyChart.addSeries(mainProgressPoint!!)
        }
        // Replaces the builder colour with the colour from chartData, or white when there is no
        // data.
        secondaryProgress?.setColor(secondarySeriesColor)
        val typeface = Typeface.createFromAsset(context?.assets, "fonts/Montserrat-Regular.otf")
        // The -1 threshold decides which point gets the label: a secondary percent above -1 labels
        // the secondary point, otherwise the main point. With no chartData the percent is 0, so
        // the secondary point gets an empty label through orEmpty().
        if (secondarySeriesPercent > -1f) {
            secondaryProgressPoint?.setSeriesLabel(
                SeriesLabel.Builder(
                    chartData?.getSecondaryProgressLabel(resources).orEmpty()
                )
                    .setFontSize(10f)
                    .setTypeface(typeface)
                    .build()
            )
        } else {
            mainProgressPoint?.setSeriesLabel(
                SeriesLabel.Builder(
                    chartData?.getMainPercentLabel(resources).orEmpty()
                )
                    .setFontSize(10f)
                    .setTypeface(typeface)
                    .build()
            )
        }

        // Duration 0 fills the background ring to its whole range at once.
        binding.viewChart.cvMonthlyChart.addEvent(
            DecoEvent.Builder(CHART_MAX)
                .setIndex(backgroundIndex)
                .setDuration(0)
                .build()
        )
        // A percent at or below -1 is drawn as 0 so the arc never goes below its range start; for
        // example -1 animates to 0 and 15 animates to 15.
        binding.viewChart.cvMonthlyChart.addEvent(
            DecoEvent.Builder(if (secondarySeriesPercent > -1f) secondarySeriesPercent else 0f)
                .setIndex(secondaryProgressIndex)
                .setListener(object : DecoEvent.ExecuteEventListener {
                    // Runs when the secondary arc finishes, so the point jumps, with duration 0,
                    // only after the arc has reached its value; with no secondary progress nothing
                    // is moved.
                    override fun onEventEnd(event: DecoEvent?) {
                        // move the labelled point to the end of the secondary progress
                        if (secondarySeriesPercent > -1f) {
                            binding.viewChart.cvMonthlyChart.addEvent(
                                DecoEvent.Builder(secondarySeriesPercent)
                                    .setIndex(secondaryProgressPointIndex)
                                    .setDuration(0)
                                    .build()
                            )
                        }
                    }

                    override fun onEventStart(event: DecoEvent?) {
                    }
                })
                .build()
        )
        binding.viewChart.cvMonthlyChart.addEvent(
            DecoEvent.Builder(mainSeriesPercent)
                .setIndex(mainProgressIndex)
                .setListener(object : DecoEvent.ExecuteEventListener {
                    // launchWhenResumed holds the point update until the fragment is resumed. With
                    // secondary -1 and main 20, the main point jumps to 20 once resumed; with
                    // secondary 12 it never moves.
                    override fun onEventEnd(event: DecoEvent?) {
                        lifecycleScope.launchWhenResumed {
                            // the main point carries the label only when there is no secondary progress
                            if (secondarySeriesPercent <= -1f) {
                                binding.viewChart.cvMonthlyChart.addEvent(
                                    DecoEvent.Builder(mainSeriesPercent)
                                        .setIndex(mainProgressPointIndex)
                                        .setDuration(0)
                                        .build()
                                )
                            }
                        }
                    }

                    override fun onEventStart(event: DecoEvent?) {
                    }
                }).build()
        )

        // The texts are set after the events are queued, and the banner and card message are
        // refreshed on every chart state.
        binding.viewChart.tvCardsPeriod.text = period
        binding.viewChart.textviewMonthlyChartTitle.text = viewData.title
        setChartBanner(viewData.chartBanner)
        setChartInsideMessage(cardsData, viewData.hasSharingCapacity)
    }

    /**
     * The adapter receives the full component list each time; the list stays GONE until the user
     * opens the perks section.
     */
    private fun setUiForComponents(viewData: MemberTabUiState.MemberTabComponents) {
        membershipComponentsAdapter.setTexts(viewData.components)
    }

    private fun setUiForFamilyPlan(showFamilyPlan: Boolean) {
        with(binding.viewFamilyAccount.root) {
            visibility = if (showFamilyPlan) View.VISIBLE else View.GONE
        }
    }

    /**
     * A background id of -1 or below keeps the previous header image. headerTextColor is a colour
     * resource id, resolved through ContextCompat and applied to the four texts and as a tint to
     * both icons; when detached the colours are skipped while the texts are still set.
     */
    private fun setUiForHeader(viewData: MemberTabUiState.MemberTabHeader) {
        val headerImage = viewData.background
        val headerTextColor = viewData.headerTextColor
        val headerTitle = viewData.title
        val headerSubtitle = viewData.description
        val accountCredits = viewData.accountCredits
        val planCredits = viewData.planCredits

        with(binding.viewHeader) {
            if (headerImage > -1) {
                ivHeader.setImageResource(headerImage)
            }

            activity?.let { activity ->
                tvHeaderTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        headerTextColor
                    )
                )
                tvHeaderSubtitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        headerTextColor
                    )
                )
                tvMembershipCredits.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        headerTextColor
                    )
                )
                tvAccountCredits.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        headerTextColor
                    )
                )
                imageviewMembershipCards.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        headerTextColor
                    )
                )
                imageviewAccountCards.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        headerTextColor
                    )
                )
            }

            tvHeaderTitle.text = headerTitle.toSpanned()
            tvHeaderSubtitle.text = headerSubtitle.toSpanned()
            tvMembershipCredits.text = planCredits.toSpanned()
            tvAccountCredits.text = accountCredits.toSpanned()
        }
    }

    /**
     * Views keep the state from earlier calls, so a group a branch does not mention keeps the
     * visibility an earlier state gave it. Types not listed below change nothing in the panel, yet
     * the payment error is still applied after the switch for every type.
     */
    private fun setUiForHousekeeping(houseKeeping: MemberTabUiState.MemberTabHouseKeeping) {
        with(binding.viewHousekeeping) {
            when (houseKeeping.type) {
                // Shared and gift accounts get the same layout: only the membership title, past
                // purchases and terms, with price and tax hidden.
                MemberTabUiState.MemberTabHouseKeeping.HouseKeepingType.SHARED_ACCOUNT -> {
                    groupTrialData.gone()
                    groupRenewalData.gone()
                    groupScheduledData.gone()
                    groupPaymentData.gone()
                    groupManageMembershipData.gone()
                    tvMembershipPrice.gone()
                    tvMembershipTax.gone()
                    groupMembershipData.visible()
                    groupPastPurchasesData.visible()
                    groupTcsData.visible()
                    tvMembershipData.text = houseKeeping.membershipCellData?.title?.toSpanned()
                }

                MemberTabUiState.MemberTabHouseKeeping.HouseKeepingType.GIFT_MEMBERSHIP -> {
                    groupTrialData.gone()
                    groupRenewalData.gone()
                    groupScheduledData.gone()
                    groupPaymentData.gone()
                    groupManageMembershipData.gone()
                    tvMembershipPrice.gone()
                    tvMembershipTax.gone()
                    groupMembershipData.visible()
                    groupPastPurchasesData.visible()
                    groupTcsData.visible()
                    tvMembershipData.text = houseKeeping.membershipCellData?.title?.toSpanned()
                }

                // Shows every group: trial cell, current membership, next payment, the scheduled
                // plan after the downgrade, payment method and the manage row.
                MemberTabUiState.MemberTabHouseKeeping.HouseKeepingType.PENDING_DOWNGRADE_TRIAL -> {
                    groupTrialData.visible()
                    groupMembershipData.visible()
                    groupRenewalData.visible()
                    groupScheduledData.visible()
                    groupPaymentData.visible()
                    groupManageMembershipData.visible()
                    groupPastPurchasesData.visible()
                    groupTcsData.visible()

                    // trial
                    tvMembershipDataTrial.text = houseKeeping.trialCellData?.title?.toSpanned()
                    tvMembershipPriceTrial.text =
                        houseKeeping.trialCellData?.description?.toSpanned()

                    // main membership info
                    tvMembershipData.text = houseKeeping.membershipCellData?.title?.toSpanned()
                    tvMembershipPrice.visible()
                    tvMembershipPrice.text = houseKeeping.membershipCellData?.price
                    tvMembershipNextPayment.text =
                        houseKeeping.membershipDateCellData?.title?.toSpanned()
                    tvMembershipNextPaymentDate.text =
                        houseKeeping.membershipDateCellData?.date?.toSpanned()

                    // downgrade info on return date
                    tvScheduledMembershipData.text =
                        houseKeeping.scheduledMembershipCellData?.title?.toSpanned()
                    tvScheduledMembershipPrice.text =
                        houseKeeping.scheduledMembershipCellData?.price

                    // payment method
                    tvPaymentMethod.text = houseKeeping.paymentMethodCellData?.method?.toSpanned()

                    // manage membership
                    textViewManageMembership.text =
                        houseKeeping.manageMembershipCellData?.title?.toSpanned()
                }

                // Same as the trial case without the trial group, and with tax rows shown only
                // when the tax text is present.
                MemberTabUiState.MemberTabHouseKeeping.HouseKeepingType.PENDING_DOWNGRADE_MEMBER -> {
                    groupMembershipData.visible()
                    groupRenewalData.visible()
                    groupScheduledData.visible()
                    groupPaymentData.visible()
                    groupManageMembershipData.visible()
                    groupPastPurchasesData.visible()
                    groupTcsData.visible()

                    groupTrialData.gone()

                    tvMembershipData.text = houseKeeping.membershipCellData?.title?.toSpanned()
                    tvMembershipPrice.visible()
                    tvMembershipPrice.text = houseKeeping.membershipCellData?.price
                    tvMembershipNextPayment.text =
                        houseKeeping.membershipDateCellData?.title?.toSpanned()
                    tvMembershipNextPaymentDate.text =
                        houseKeeping.membershipDateCellData?.date?.toSpanned()

                    // downgrade info on return date
                    tvScheduledMembershipData.text =
                        houseKeeping.scheduledMembershipCellData?.title?.toSpanned()
                    tvScheduledMembershipPrice.text =
                        houseKeeping.scheduledMembershipCellData?.price

                    tvPaymentMethod.text = houseKeeping.paymentMethodCellData?.method?.toSpanned()
                    textViewManageMembership.text =
                        houseKeeping.manageMembershipCellData?.title?.toSpanned()

                    // let runs even on null, and isNullOrEmpty covers that: null or empty tax
                    // hides the row, any other tax shows it with that text.
                    houseKeeping.membershipCellData?.tax.let {
                        if (it.isNullOrEmpty()) {
                            tvMembershipTax.visibility = View.GONE
                        } else {
                            tvMembershipTax.visibility = View.VISIBLE
                            tvMembershipTax.text = houseKeeping.membershipCellData?.tax?.toSpanned()
                        }
                    }

                    // An empty or missing scheduled tax hides the row; otherwise only the text is
                    // set and the row keeps its current visibility.
                    houseKeeping.scheduledMembershipCellData?.tax.let {
                        if (it.isNullOrEmpty()) {
                            tvScheduledMembershipTax.visibility = View.GONE
                        } else {
                            tvScheduledMembershipTax.text =
                                houseKeeping.scheduledMembershipCellData?.tax?.toSpanned()
                        }
                    }
                }

                // A cancelled trial shows the trial cell and the payment date but hides the
                // membership and scheduled groups.
                MemberTabUiState.MemberTabHouseKeeping.HouseKeepingType.CANCELLED_TRIAL -> {
                    groupTrialData.visible()
                    groupRenewalData.visible()
                    groupPaymentData.visible()
                    groupManageMembershipData.visible()
                    groupPastPurchasesData.visible()
                    groupTcsData.visible()

                    groupMembershipData.gone()
                    groupScheduledData.gone()

                    tvMembershipDataTrial.text = houseKeeping.trialCellData?.title?.toSpanned()
                    tvMembershipPriceTrial.text =
                        houseKeeping.trialCellData?.description?.toSpanned()
                    tvMembershipNextPayment.text =
                        houseKeeping.membershipDateCellData?.title?.toSpanned()
                    tvMembershipNextPaymentDate.text =
                        houseKeeping.membershipDateCellData?.date?.toSpanned()

                    tvPaymentMethod.text = houseKeeping.paymentMethodCellData?.method?.toSpanned()
                    textViewManageMembership.text =
                        houseKeeping.manageMembershipCellData?.title?.toSpanned()
                }

                // Past purchases show only when previousPurchasesCellData.show is true, and stay
                // hidden when that cell is null.
                MemberTabUiState.MemberTabHouseKeeping.HouseKeepingType.CANCELLED_MEMBER -> {
                    groupMembershipData.visible()
                    groupRenewalData.visible()
                    groupPaymentData.visible()
                    groupManageMembershipData.visible()
                    groupPastPurchasesData.visible(
                        houseKeeping.previousPurchasesCellData?.show ?: false
                    )
                    groupTcsData.visible()
                    groupScheduledData.gone()
                    groupTrialData.gone()

                    // This call comes after the unconditional visible() above and so decides: the
                    // manage row shows only when manageMembershipCellData.show is true.
                    groupManageMembershipData.visible(
                        houseKeeping.manageMembershipCellData?.show ?: false
                    )

                    tvMembershipData.text = houseKeeping.membershipCellData?.title?.toSpanned()
                    tvMembershipPrice.visible()
                    tvMembershipPrice.text = houseKeeping.membershipCellData?.price
                    tvMembershipNextPayment.text =
                        houseKeeping.membershipDateCellData?.title?.toSpanned()
                    tvMembershipNextPaymentDate.text =
                        houseKeeping.membershipDateCellData?.date?.toSpanned()

                    tvPaymentMethod.text = houseKeeping.paymentMethodCellData?.method?.toSpanned()
                    textViewManageMembership.text =
                        houseKeeping.manageMembershipCellData?.title?.toSpanned()

                    houseKeeping.membershipCellData?.tax.let {
                        if (it.isNullOrEmpty()) {
                            tvMembershipTax.visibility = View.GONE
                        } else {
                            tvMembershipTax.visibility = View.VISIBLE
                            tvMembershipTax.text = houseKeeping.membershipCellData?.tax?.toSpanned()
                        }
                    }
                }

                // An active trialler sees the trial cell and the membership that follows it; no
                // scheduled plan is shown.
                MemberTabUiState.MemberTabHouseKeeping.HouseKeepingType.ACTIVE_TRIALLER -> {
                    groupTrialData.visible()
                    groupMembershipData.visible()
                    groupRenewalData.visible()
                    groupPaymentData.visible()
                    groupManageMembershipData.visible()
                    groupPastPurchasesData.visible()
                    groupTcsData.visible()
                    groupScheduledData.gone()

                    tvMembershipDataTrial.text = houseKeeping.trialCellData?.title?.toSpanned()
                    tvMembershipPriceTrial.text =
                        houseKeeping.trialCellData?.description?.toSpanned()
                    tvMembershipData.text = houseKeeping.membershipCellData?.title?.toSpanned()
                    tvMembershipPrice.visible()
                    tvMembershipPrice.text = houseKeeping.membershipCellData?.price
                    tvMembershipNextPayment.text =
                        houseKeeping.membershipDateCellData?.title?.toSpanned()
                    tvMembershipNextPaymentDate.text =
                        houseKeeping.membershipDateCellData?.date?.toSpanned()

                    tvPaymentMethod.text = houseKeeping.paymentMethodCellData?.method?.toSpanned()
                    textViewManageMembership.text =
                        houseKeeping.manageMembershipCellData?.title?.toSpanned()

                    houseKeeping.membershipCellData?.tax.let {
                        if (it.isNullOrEmpty()) {
                            tvMembershipTax.visibility = View.GONE
                        } else {
                            tvMembershipTax.visibility = View.VISIBLE
                            tvMembershipTax.text = houseKeeping.membershipCellData?.tax?.toSpanned()
                        }
                    }
                }

                // An active member sees membership, renewal, payment and manage rows, with past
                // purchases depending on their show flag.
                MemberTabUiState.MemberTabHouseKeeping.HouseKeepingType.ACTIVE_MEMBER -> {
                    groupMembershipData.visible()
                    groupRenewalData.visible()
                    groupPaymentData.visible()
                    groupManageMembershipData.visible()
                    groupPastPurchasesData.visible(
                        houseKeeping.previousPurchasesCellData?.show ?: false
                    )
                    groupTcsData.visible()
                    groupScheduledData.gone()
                    groupTrialData.gone()

                    tvMembershipData.text = houseKeeping.membershipCellData?.title?.toSpanned()
                    tvMembershipPrice.visible()
                    tvMembershipPrice.text = houseKeeping.membershipCellData?.price
                    tvMembershipNextPayment.text =
                        houseKeeping.membershipDateCellData?.title?.toSpanned()
                    tvMembershipNextPaymentDate.text =
                        houseKeeping.membershipDateCellData?.date?.toSpanned()

                    tvPaymentMethod.text = houseKeeping.paymentMethodCellData?.method?.toSpanned()
                    textViewManageMembership.text =
                        houseKeeping.manageMembershipCellData?.title?.toSpanned()

                    houseKeeping.membershipCellData?.tax.let {
                        if (it.isNullOrEmpty()) {
                            tvMembershipTax.visibility = View.GONE
                        } else {
                            tvMembershipTax.visibility = View.VISIBLE
                            tvMembershipTax.text = houseKeeping.membershipCellData?.tax?.toSpanned()
                        }
                    }
                }

                else -> {
                }
            }

            // Applied after the switch for every type, so the error colour and indicators always
            // match the current payment cell.
            setPaymentMethodError(houseKeeping.paymentMethodCellData?.error)
        }
    }

    /**
     * The progress view shown here is hidden only when a complete native state arrives in the
     * observer.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setUpMemberWebView() {
        binding.webView.visible()
        binding.progressView.visible()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String,
            ): Boolean {
                // Links starting with tn: are not loaded; they open the free-trial paywall
                // instead. Returning true stops the WebView from handling that link, while false
                // lets it load every other URL itself.
                if (url.startsWith("tn:")) {
                    startActivity(
                        Intent(requireContext(), FreeTrialPaywallV3Activity::class.java).also {
                            // copy with positional arguments keeps the first property of the
                            // deep-link defaults and sets the second to false.
                            it.putExtra(
                                "free_trial_options",
                                FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsDeepLink()
                                    .let { options -> options.copy(options.component1(), false) }
                            )
                        }
                    )
                    return true
                }
                return false
            }
        }
        // The page is shown without zoom and without wide-viewport scaling in a single column,
        // with JavaScript and DOM storage turned on.
        binding.webView.settings.useWideViewPort = false
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Loads the URL returned by translate for this key.
        binding.webView.loadUrl(translate("MEMBERSHIP_TAB_WEB_VIEW_URL"))
    }

    /**
     * Only the negative button is wired; it moves to the cancellation flow through the view model.
     */
    private fun showPendingDowngradeDialog(title: String, description: String) {
        MembershipTabDialogs.PendingDowngradeDialog(
            context = requireContext(),
            title = title,
            description = description,
            negativeButtonClicked = { viewModel.goToCancellationFlow() },
        ).show()
    }

    /**
     * Rejoins with false; the variant below, reached from the payment-method path, passes true.
     */
    private fun showReactivateDialog() {
        MembershipTabDialogs.ReactivateNewDialog(requireContext(), {
            viewModel.rejoinMembership(false)
        }).show()
    }

    private fun showReactivateDialogFromPaymentMethods() {
        MembershipTabDialogs.ReactivateFromUpdatePaymentDialog(requireContext(), {
            viewModel.rejoinMembership(true)
        }).show()
    }

    /**
     * The dialog's callback reports the send-card tap to the shared MainViewModel, not to this
     * fragment's view model.
     */
    private fun showReactivateSuccessDialog(showPaymentMethods: Boolean) {
        MembershipTabDialogs.ReactivateSuccessNewDialog(requireContext()) {
            sharedViewModel.onReactivateMembershipSendCardTapped()
        }.show()
    }

    /**
     * The checkout is hosted through childFragmentManager, and a successful payment is reported
     * back with onPaymentSuccess.
     */
    private fun startCheckoutFragment(params: DeterminePaymentParams) {
        CheckoutFragmentV2.startCheckout(
            childFragmentManager,
            params,
            { viewModel.onPaymentSuccess() }
        )
    }

    /**
     * The dialog is given the component before show() so it has the data to display.
     */
    private fun startComponentInfoDialog(component: TnPremiumComponent) {
        val dialog = MembershipComponentDialog(requireContext())
        dialog.membershipComponent = component
        dialog.show()
    }

    private fun startPastPurchasesActivity() {
        startActivity(Intent(activity, CreditLedgerActivity::class.java))
    }

    /**
     * Opens the web-view screen with the FAQ title and the FAQ address under the HTML-data key.
     */
    private fun startFaqActivity() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(
            WebViewActivity.INTENT_KEY_TITLE, resources.getString(
                R.string.membership_tab_faq
            )
        )
        intent.putExtra(
            WebViewActivity.INTENT_KEY_HTML_DATA,
            "https://app.example/membership-faqs/"
        )
        startActivity(intent)
    }

    /**
     * Same screen as the FAQ, with the terms URL supplied by the injected TermsURLUtil.
     */
    private fun startTermsAndConditionsActivity() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(
            WebViewActivity.INTENT_KEY_TITLE, resources.getString(
                R.string.title_terms_and_conditions
            )
        )
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)
        startActivity(intent)
    }

    /**
     * Opens the credit bundles outside the product flow, as a single screen.
     */
    private fun startCreditsActivity() {
        val bundleActivity = Intent(activity, CreditBundlesActivity::class.java)
        bundleActivity.putExtra("is_product_flow", false)
        bundleActivity.putExtra("is_single_screen", true)
        startActivity(bundleActivity)
    }

    /**
     * Waits 100 milliseconds; when the fragment is no longer attached by then, activity is null
     * and nothing opens.
     */
    private fun startFamilyPlanAccount() {
        Handler().postDelayed({
            activity?.let {
                val familyPlanIntent =
                    Intent(it, FamilyAccountActivity::class.java)
                it.startActivity(familyPlanIntent)
            }
        }, 100)
    }

    /**
     * The request code comes from the options, and the result returns to onActivityResult below.
     */
    private fun startManageMembershipActivity(options: MembershipActivityOptions) {
        val activity = Intent(activity, ManageMembershipActivity::class.java)
        activity.putExtra("membership_options", options)
        startActivityForResult(activity, options.requestCode)
    }

    /**
     * Any returning result with START_PC set starts the postcard flow, whatever its request or
     * result code.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The membership screen's success dialog closes it with START_PC when the user asks to send a card.
        if (data?.getBooleanExtra(ManageMembershipActivity.START_PC, false) == true) startProductFlow("PC")
    }

    /**
     * Opens the in-app cancellation screen with no extras.
     */
    fun startInAppCancellation() {
        val activity = Intent(activity, CancelMembershipActivity::class.java)
        startActivity(activity)
    }

    /**
     * Adapter, listeners and observers are set up before init, so any state the view model emits
     * in response finds the views and adapter ready.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initMembershipBenefitsComponentsList()
        initListeners()
        initializeObservers()
        viewModel.init(
            isManageMembership,
            isPaymentChange,
            isReactiveMembership,
            screenInvokedFromSettings
        )
    }

    /**
     * Reads the four launch flags before any view exists; missing keys leave them false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isManageMembership = it.getBoolean("is_manage_membership")
            isPaymentChange = it.getBoolean("is_update_payment")
            isReactiveMembership = it.getBoolean("is_reactivate_membership")
            screenInvokedFromSettings = it.getBoolean("from_account_section")
        }
    }

    /**
     * Clears the chart's series before the view is torn down.
     */
    override fun onDestroyView() {
        binding.viewChart.cvMonthlyChart.deleteAll()
        super.onDestroyView()
    }

    /**
     * Casts the host to MainActivity, so hosting this fragment in another activity throws.
     */
    override val coordinator: HomeScreenCoordinator
        get() = (activity as MainActivity).homeScreenCoordinator

    /**
     * Coordinator events go through contentIfNotHandled before reaching the coordinator, and the
     * observer is tied to the view lifecycle like the others.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.coordinatorEvent.observe(viewLifecycleOwner) {
            coordinator.onEvent(it.contentIfNotHandled)
        }
    }
}
