/*
 * Turns the member's subscription, credit balance, credit logs and perk-click bus into one
 * MemberTabUiState plus one-off MemberTabUiActions. init subscribes the Rx streams a single time;
 * each stream copies its own part into screenState and republishes it, so header, chart, perks and
 * housekeeping update independently. membershipData, filled by the subscription stream, gates the
 * handlers that need the subscription and the requests passed into init, which wait in pending
 * flags until it arrives. Clicks become actions or coroutine calls to the subscription
 * repositories, and a failed rejoin goes out as a coordinator event.
 */
package com.jalmevel.android.ui.member_tab

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.SingleLiveEvent
import com.jalmevel.android.core.event.Event
import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.CreditLog
import com.jalmevel.android.network.entities.server_objects.user.Debits
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.MembershipCancellationFlowType
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.member_tab.MemberTabUiState.MemberTabChart.ChartBanner
import com.jalmevel.android.ui.member_tab.MemberTabUiState.MemberTabChart.ChartBannerType
import com.jalmevel.android.ui.member_tab.MemberTabUiState.MemberTabHouseKeeping.HouseKeepingType
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.pushtorefresh.storio3.Optional
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Drives MemberTabFragment: the member's plan header, the monthly cards chart, the perks list and
 * the housekeeping panel (plan, renewal, payment method, manage membership). Users without an active
 * membership get the membership web page instead.
 */
@HiltViewModel
class MemberTabViewModel @Inject constructor(
    val experimentsRepository: ExperimentsRepository,
    private val paymentRepository: PaymentRepository,
    private val accountRepository: AccountRepository,
    private val creditsRepository: CreditsRepository,
    val subscriptionRepository: SubscriptionRepository,
    val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val countryUseCase: GetUserCountryUseCase,
    private val formatter: MembershipFormatter,
    private val creditsFormatter: CreditsFormatter,
    private val analyticsRepository: AnalyticsRepository,
    private val bus: PremiumBus,
    private val memberTabAnalyticsInteractor: MemberTabAnalyticsInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
) : BaseViewModel() {

    /**
     * One loaded membership: the subscription, its plan (translated), the plan a pending change
     * moves to, the perks to list and the payment method of the next payment.
     */
    private data class MembershipData(
        val subscription: UserSubscription,
        val plan: MembershipPlan,
        val scheduledPlan: MembershipPlan?,
        val components: List<TnPremiumComponent>,
        val paymentMethod: PaymentMethod?,
    )

    /**
     * Latest full screen state; screenState below is the working copy each stream updates and then
     * publishes here.
     */
    private val mViewState = MutableLiveData<MemberTabUiState>()
    /**
     * Navigation and dialog requests; unlike mViewState, each value is one action rather than a
     * whole screen.
     */
    private val mViewActions = SingleLiveEvent<MemberTabUiActions>()
    private val mCoordinatorEvent = MutableLiveData<Event<CoordinatorEvent>>()

    val viewState: LiveData<MemberTabUiState> get() = mViewState
    val viewActions: LiveData<MemberTabUiActions> get() = mViewActions
    val coordinatorEvent: LiveData<Event<CoordinatorEvent>> get() = mCoordinatorEvent

    /**
     * Set by TranslatePlanMapper before any component is translated with it.
     */
    lateinit var translationManager: Translator

    /**
     * Collects parts built by separate streams; each update copies it with one part replaced, so a
     * credits update keeps the chart and a chart update keeps the header.
     */
    private var screenState = MemberTabUiState.MemberTabView()
    /**
     * Null until an active membership with a known plan loads, and set back to null when the
     * subscription stops being active; handlers that need the subscription return early while it
     * is null.
     */
    private var membershipData: MembershipData? = null
    /**
     * Banner of the last chart built, read by onChartCtaClicked to choose the action.
     */
    private var chartBannerType: ChartBannerType? = null
    private var subscribed = false

    // Requests from the screen's arguments, carried out once the membership has loaded.
    private var pendingManageMembership = false
    private var pendingPaymentChange = false
    private var pendingReactivate = false

    fun init(
        isManageMembership: Boolean,
        isPaymentChange: Boolean,
        isReactivateMembership: Boolean,
        screenInvokedFromSettings: Boolean,
    ) {
        // Analytics fire on every init, including calls that find the streams already running.
        memberTabAnalyticsInteractor.memberTabViewed(
            if (screenInvokedFromSettings) MemberTabInvokeSource.AccountSection else MemberTabInvokeSource.TabBar
        )
        mainScreenAnalyticsInteractor.viewMembershipScreen()
        // Each init overwrites all three flags, so a request from an earlier call that never ran
        // is replaced or dropped.
        pendingManageMembership = isManageMembership
        pendingPaymentChange = isPaymentChange
        pendingReactivate = isReactivateMembership
        // The view model outlives the tab's views, so the streams are subscribed only once.
        if (subscribed) {
            // If membership has already loaded the requests run at once; otherwise they wait for
            // onMembershipLoaded.
            runPendingRequests()
            return
        }
        subscribed = true
        subscribeToMembership()
        subscribeToCredits()
        subscribeToCreditLogs()
        subscribeToComponentClicked()
        // The start-up sync stores the basic membership only (no dates or payments); the full one
        // is fetched here, as the compose membership tab does.
        onPaymentSuccess()
    }

    /**
     * Wraps the application's translator object in a one-item Flowable on each call.
     */
    fun getTranslationManager(): Flowable<Translator> =
        Flowable.just(ApplicationController.getInstance().translationManagerObject)

    /**
     * switchMapSingle drops a load still in flight when a newer subscription arrives, so an older
     * result cannot overwrite a newer one. Loading runs on the IO scheduler and the result is
     * applied on the main thread.
     */
    private fun subscribeToMembership() {
        addDisposable(
            subscriptionRepository.lastSubscriptionStream
                .switchMapSingle { subscription -> loadMembership(subscription) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ data -> onMembershipLoaded(data.orNull()) }, RxV2ErrorHandler())
        )
    }

    /**
     * Resolves to empty when there is no subscription, it is not active, or its plan is not found,
     * and onMembershipLoaded then shows the web page. Otherwise the translated plan, the scheduled
     * plan and the payment method are fetched together, then the plan's perks, sorted by ascending
     * weight.
     */
    private fun loadMembership(subscription: Optional<UserSubscription>): Single<Optional<MembershipData>> {
        val userSubscription = subscription.orNull()
        if (userSubscription == null || !userSubscription.isActiveMembership()) {
            return Single.just(Optional.empty())
        }
        return subscriptionRepository.getPlanByUuidOnce(userSubscription.planId)
            .flatMap { planOpt ->
                val plan = planOpt.orNull() ?: return@flatMap Single.just(Optional.empty<MembershipData>())
                // A pending plan change takes precedence over the plan's own scheduledPlanId.
                val scheduledPlanId = userSubscription.scheduledPlanChange?.toPlanId ?: plan.scheduledPlanId
                // zip emits only once all three sources have each produced a value.
                Single.zip(
                    TranslationPlanLoader(this).apply(plan).firstOrError(),
                    subscriptionRepository.getPlanByUuidOnce(scheduledPlanId),
                    paymentMethod(userSubscription),
                ) { translatedPlan, scheduledPlan, paymentMethod ->
                    Triple(translatedPlan, scheduledPlan.orNull(), paymentMethod.orNull())
                }.flatMap { (translatedPlan, scheduledPlan, paymentMethod) ->
                    // The translator is stored by the plan step above, before components use it.
                    PremiumComponentsLoader(this).apply(PlanComponentsGetter.apply(translatedPlan))
                        .map { components ->
                            scheduledPlan?.translate(translationManager)
                            Optional.of(
                                MembershipData(
                                    subscription = userSubscription,
                                    plan = translatedPlan,
                                    scheduledPlan = scheduledPlan,
                                    components = components.sortedBy { it.weight },
                                    paymentMethod = paymentMethod,
                                )
                            )
                        }
                }
            }
    }

    /** The card of the next payment; a cancelled membership has none, so the card it was last paid with. */
    private fun paymentMethod(subscription: UserSubscription): Single<Optional<PaymentMethod>> {
        // Example: a cancelled membership with nextPayment null and lastPayment set looks up
        // lastPayment's method; with both null no lookup is made at all.
        val nextPayment = subscription.nextPayment ?: subscription.lastPayment ?: return Single.just(Optional.empty())
        // Lookup errors become empty, so a failed card lookup leaves the payment row without a
        // method instead of failing the whole load.
        return paymentRepository.getPaymentMethodDetails(
            nextPayment.paymentMethodId.orEmpty(),
            nextPayment.paymentGateway.orEmpty()
        ).onErrorReturnItem(Optional.empty())
    }

    /**
     * Empty data switches the screen to the web page and returns before runPendingRequests, so
     * requests from init stay pending.
     */
    private fun onMembershipLoaded(data: MembershipData?) {
        membershipData = data
        if (data == null) {
            mViewState.value = MemberTabUiState.MemberTabWebView
            return
        }
        // The family plan row needs a plan with sharing capacity and the master account; a shared
        // member never sees it.
        screenState = screenState.copy(
            headerData = buildHeader(data, accountRepository.getUserCredits()),
            components = MemberTabUiState.MemberTabComponents(data.components),
            houseKeeping = buildHouseKeeping(data),
            showFamilyPlan = data.plan.sharingCapacity > 0 && data.subscription.isMasterAccount,
        )
        // State is published first; runPendingRequests then reads the membershipData just stored.
        mViewState.value = screenState
        runPendingRequests()
    }

    /**
     * Credits come from the caller: the account repository on load and the credit stream on
     * updates, so both paths build the same header.
     */
    private fun buildHeader(data: MembershipData, credits: Int): MemberTabUiState.MemberTabHeader {
        val handle = data.plan.handle.orEmpty()
        return MemberTabUiState.MemberTabHeader(
            headerTextColor = formatter.getMemberTabHeaderTextColor(handle),
            background = formatter.getMembershipTabHeaderBg(handle),
            title = formatter.getMembershipTabHeaderTitle(),
            description = formatter.getMembershipTabHeaderSubtitle(data.plan, data.subscription),
            accountCredits = formatter.getMembershipTabAccountCredits(credits),
            planCredits = formatter.getMembershipTabPlanCredits(data.plan),
            credits = credits,
        )
    }

    private fun buildHouseKeeping(data: MembershipData): MemberTabUiState.MemberTabHouseKeeping {
        val subscription = data.subscription
        val plan = data.plan
        // A plan without a payload is not a trial; the same test drives the chart's title and
        // banner.
        val isTrial = plan.payload?.isTrial == true
        val isCancelled = subscription.status == UserSubscription.STATUS_CANCELLED
        val isPendingDowngrade = subscription.scheduledPlanChange?.toPlanId != null
        // Order sets precedence: a non-master account is SHARED_ACCOUNT even when cancelled or on
        // trial, a gift comes before cancellation, and cancellation before a pending downgrade.
        // Example: a master account, not a gift, on a cancelled trial is CANCELLED_TRIAL.
        val type = when {
            !subscription.isMasterAccount -> HouseKeepingType.SHARED_ACCOUNT
            subscription.payload?.isGift == true -> HouseKeepingType.GIFT_MEMBERSHIP
            isCancelled && isTrial -> HouseKeepingType.CANCELLED_TRIAL
            isCancelled -> HouseKeepingType.CANCELLED_MEMBER
            isPendingDowngrade && isTrial -> HouseKeepingType.PENDING_DOWNGRADE_TRIAL
            isPendingDowngrade -> HouseKeepingType.PENDING_DOWNGRADE_MEMBER
            isTrial -> HouseKeepingType.ACTIVE_TRIALLER
            else -> HouseKeepingType.ACTIVE_MEMBER
        }
        val nextPayment = subscription.nextPayment
        // A billing date of zero or below counts as missing and validUntil is used instead; for a
        // cancelled membership the date cell's title switches to the end date.
        val renewalDate = nextPayment?.billingDate?.takeIf { it > 0 } ?: subscription.validUntil
        val scheduledPlan = data.scheduledPlan
        val scheduledPayment = subscription.scheduledPlanChange?.scheduledPayment
        // Prices prefer the next payment's amount and tax, each falling back to the plan's own on
        // its own; the tax line appears only when the plan's server tax is above zero.
        return MemberTabUiState.MemberTabHouseKeeping(
            type = type,
            title = plan.translatedTitle.orEmpty(),
            trialCellData = MemberTabUiState.MemberTabHouseKeeping.TrialCellData(
                show = isTrial,
                description = creditsFormatter.getPlanPriceFroTrial(plan)
            ),
            membershipCellData = MemberTabUiState.MemberTabHouseKeeping.MembershipCellData(
                title = plan.translatedTitle.orEmpty(),
                price = creditsFormatter.getPlanPricePremiumScreenFromPayment(
                    nextPayment?.amount ?: plan.serverMonetaryCost,
                    nextPayment?.taxAmount ?: plan.serverMonetaryTax,
                    plan
                ),
                tax = plan.serverMonetaryTax.takeIf { it > 0 }?.let { creditsFormatter.getPlanTax(plan, false) }
            ),
            membershipDateCellData = MemberTabUiState.MemberTabHouseKeeping.MembershipDateCellData(
                date = renewalDate?.let { DateFormatter(it).formatTimeInMillis(-1, DATE_PATTERN) }.orEmpty()
            ).let { if (isCancelled) it.copy(title = formatter.getString(R.string.membership_tab_end_date)) else it },
            scheduledMembershipCellData = scheduledPlan?.let {
                // Present only when a scheduled plan was loaded; its price prefers the scheduled
                // payment's figures the same way the current plan's does.
                MemberTabUiState.MemberTabHouseKeeping.ScheduledMembershipCellData(
                    title = it.translatedTitle.orEmpty(),
                    price = creditsFormatter.getPlanPricePremiumScreenFromPayment(
                        scheduledPayment?.amount ?: it.serverMonetaryCost,
                        scheduledPayment?.taxAmount ?: it.serverMonetaryTax,
                        it
                    ),
                    tax = it.serverMonetaryTax.takeIf { tax -> tax > 0 }?.let { _ -> creditsFormatter.getPlanTax(it, false) }
                )
            },
            paymentMethodCellData = MemberTabUiState.MemberTabHouseKeeping.PaymentMethodCellData(
                method = formatter.getPaymentMethodType(data.paymentMethod),
                // A failed renewal is shown against the payment method.
                error = if (subscription.status == UserSubscription.STATUS_PAST_DUE) {
                    formatter.getString(R.string.failed_payment_screen_title)
                } else {
                    null
                }
            ),
            manageMembershipCellData = MemberTabUiState.MemberTabHouseKeeping.ManageMembershipCellData(
                show = subscription.isMasterAccount
            ),
            previousPurchasesCellData = MemberTabUiState.MemberTabHouseKeeping.PreviousPurchasesCellData(show = true),
            tcsCellData = MemberTabUiState.MemberTabHouseKeeping.TCsCellData(),
        )
    }

    /**
     * Updates before the membership loads are ignored; the first header is built on load from the
     * account repository's credits instead.
     */
    private fun subscribeToCredits() {
        addDisposable(
            creditsRepository.getUserCreditsStream()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ credits ->
                    val data = membershipData ?: return@subscribe
                    screenState = screenState.copy(headerData = buildHeader(data, credits))
                    mViewState.value = screenState
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Builds the monthly chart from the member's subscription credit logs and what was spent from
     * them.
     */
    private fun subscribeToCreditLogs() {
        // Mutable holder for the debits list, starting empty; it is handed to the step built from
        // MemberTabViewModel$subscribeToCreditLogs$s$3, and whatever list it holds when logs reach
        // the subscriber is what onCreditLogsLoaded gets.
        val debits = Ref.ObjectRef<ArrayList<Debits>>().apply { element = ArrayList() }
        addDisposable(
            accountRepository.getMembershipTabCredits()
                .toFlowable()
                .filter { `MemberTabViewModel$subscribeToCreditLogs$s$1`.invoke(it) }
                .map { `MemberTabViewModel$subscribeToCreditLogs$s$2`.invoke(it as Data.Success<UserCreditLog>) }
                .flatMapSingle(`MemberTabViewModel$subscribeToCreditLogs$s$3`(debits))
                .flatMap { logs -> subscriptionRepository.lastSubscriptionStream.take(1).map { logs to it.orNull() } }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ (logs, subscription) ->
                    `MemberTabViewModel$subscribeToCreditLogs$s$5`.invoke(logs)
                    subscription?.let { onCreditLogsLoaded(it, logs, debits.element) }
                }, RxV2ErrorHandler())
        )
    }

    private fun onCreditLogsLoaded(subscription: UserSubscription, logs: List<CreditLog>, debits: List<Debits>) {
        // An inactive membership gets no new chart, and any chartData already in screenState stays
        // as it was.
        if (!subscription.isActiveMembership()) return
        // The plan is fetched again here rather than read from membershipData, so the chart does
        // not depend on which stream finished first.
        addDisposable(
            subscriptionRepository.getPlanByUuidOnce(subscription.planId)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ planOpt ->
                    val plan = planOpt.orNull() ?: return@subscribe
                    screenState = screenState.copy(chartData = buildChart(subscription, plan, logs, debits))
                    mViewState.value = screenState
                }, RxV2ErrorHandler())
        )
    }

    private fun buildChart(
        subscription: UserSubscription,
        plan: MembershipPlan,
        logs: List<CreditLog>,
        debits: List<Debits>,
    ): MemberTabUiState.MemberTabChart {
        // monthlyPeriods always holds at least one entry, so last() cannot fail; its last key is
        // the current period's start.
        val ranges = monthlyPeriods(subscription)
        val startDate = ranges.keys.last()
        val membershipCredits = plan.payload?.creditAmount ?: 0
        val chartData = MonthlyChartDateObject(ranges, startDate, logs, debits, membershipCredits)
        // left sums the remaining credits of every log, while sent counts only debits from the
        // current period; createdAt is in seconds, hence the multiplication by 1000 before
        // comparing with the millisecond start.
        val left = logs.sumOf { it.remaining }
        val sent = debits.filter { it.createdAt * 1000L >= startDate }.sumOf { it.creditsUsed }
        val isTrial = plan.payload?.isTrial == true
        val expiring = chartData.getCreditsToExpire()
        // A trial always gets TEAL. Otherwise cards left with some expiring give GREEN, no cards
        // left gives ORANGE, and cards left with none expiring give no banner. Example: not a
        // trial, left = 3, expiring = 0 gives null.
        chartBannerType = when {
            isTrial -> ChartBannerType.TEAL
            left > 0 && expiring > 0 -> ChartBannerType.GREEN
            left <= 0 -> ChartBannerType.ORANGE
            else -> null
        }
        // The card price is the currency symbol followed by the plan's card cost converted by
        // PriceUtils; a missing payload counts as zero.
        val bannerText = chartBannerType?.let { type ->
            formatter.getChartBannerText(
                type = type,
                daysRemaining = chartData.getRemainingDays(),
                expiringCredits = expiring,
                paidTrial = plan.serverMonetaryCost > 0,
                cardCost = formatter.getCurrencySymbol() + PriceUtils.convertToMonetaryPrice(plan.payload?.cardCost ?: 0),
                credits = left,
            )
        }
        val dateFormatter = DateFormatter()
        // The range's end is the value stored for the current period, which is the start of the
        // following month; both ends use CHART_DATE_PATTERN.
        return MemberTabUiState.MemberTabChart(
            title = formatter.getMemberTabChartTitle(isTrial),
            dateRange = formatter.getMemberTabChartDateRange(
                dateFormatter.formatTimeInMillis(startDate, CHART_DATE_PATTERN),
                dateFormatter.formatTimeInMillis(ranges[startDate] ?: startDate, CHART_DATE_PATTERN),
            ),
            chartBanner = chartBannerType?.let { ChartBanner(it, bannerText.orEmpty()) },
            chartData = chartData,
            cardsData = MemberTabUiState.MemberTabChart.CardsData(
                totalCards = membershipCredits,
                sentCards = sent,
                leftCards = left,
            ),
            hasSharingCapacity = plan.sharingCapacity > 0,
        )
    }

    /**
     * Monthly periods from the start of the billing cycle up to the one holding today, each start
     * mapped to its end, in milliseconds. The last key is the current period.
     */
    private fun monthlyPeriods(subscription: UserSubscription): LinkedHashMap<Long, Long> {
        // Worked example: anchor 15 Jan, now 20 Mar. Month 0 gives 15 Jan to 15 Feb and month 1
        // gives 15 Feb to 15 Mar, both ending before now; month 2 gives 15 Mar to 15 Apr, which
        // ends after now and stops the loop. The last key is 15 Mar.
        val now = Calendar.getInstance().timeInMillis
        // Uses the first of billing-cycle start, validFrom and createdAt that is set, converted to
        // milliseconds; a future anchor is capped at now, so the first period then ends after now
        // and the loop runs once.
        val anchor = toMillis(
            subscription.billingCycleStartDate ?: subscription.validFrom ?: subscription.createdAt ?: now
        ).coerceAtMost(now)
        val ranges = LinkedHashMap<Long, Long>()
        var months = 0
        while (true) {
            // Each bound is computed from the anchor plus a month count rather than from the
            // previous end, so a 31 Jan anchor that Calendar clamps to 28 Feb comes back to 31 Mar
            // instead of drifting to 28 Mar.
            val start = Calendar.getInstance().apply {
                timeInMillis = anchor
                add(Calendar.MONTH, months)
            }.timeInMillis
            val end = Calendar.getInstance().apply {
                timeInMillis = anchor
                add(Calendar.MONTH, months + 1)
            }.timeInMillis
            ranges[start] = end
            // A period ending exactly at now is not taken as current; the loop moves on to the
            // next one.
            if (end > now) break
            months++
        }
        return ranges
    }

    /**
     * Values with more than 11 digits are taken as milliseconds, the rest as seconds. Example:
     * 1700000000 has 10 digits and becomes 1700000000000, while 1700000000000 has 13 and is kept.
     */
    private fun toMillis(time: Long): Long =
        if (Math.abs(time).toString().length > 11) time else time * 1000L

    /**
     * Perk clicks from the bus become a component dialog action on the main thread; events with no
     * component emit nothing.
     */
    private fun subscribeToComponentClicked() {
        addDisposable(
            bus.events
                .filter { `MemberTabViewModel$subscribeToComponentClicked$s$1`.invoke(it) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { event -> event.component?.let { mViewActions.value = MemberTabUiActions.StartComponentInfoDialog(it) } },
                    { `MemberTabViewModel$subscribeToComponentClicked$s$3`.invoke(it) }
                )
        )
    }

    /**
     * Only the first set flag is acted on, in the order manage, payment change, reactivate; all
     * three are cleared afterwards, so with two set the second is lost.
     */
    private fun runPendingRequests() {
        if (membershipData == null) return
        when {
            pendingManageMembership -> onManageMembershipClicked()
            pendingPaymentChange -> onPaymentMethodClicked()
            pendingReactivate -> mViewActions.value = MemberTabUiActions.ShowReactivateDialog
        }
        pendingManageMembership = false
        pendingPaymentChange = false
        pendingReactivate = false
    }

    fun perksShown() {
        Timber.d("Member tab perks shown")
    }

    fun housekeepingShown() {
        Timber.d("Member tab housekeeping shown")
    }

    fun onPastPurchasesClicked() {
        mViewActions.value = MemberTabUiActions.StartPastPurchasesActivity
    }

    fun onTCsClicked() {
        mViewActions.value = MemberTabUiActions.StartTermsConditionsActivity
    }

    fun onFamilyPlanClicked() {
        mViewActions.value = MemberTabUiActions.StartFamilyAccountActivity
    }

    fun onFaqClicked() {
        mViewActions.value = MemberTabUiActions.StartFaqActivity
    }

    /**
     * A trial or expiring-cards banner leads to sending a card; the top-up banner to the credit
     * packs.
     */
    fun onChartCtaClicked() {
        // With no banner nothing is emitted, because the return leaves before the assignment.
        mViewActions.value = when (chartBannerType) {
            ChartBannerType.ORANGE -> MemberTabUiActions.StartCreditsScreen
            null -> return
            else -> MemberTabUiActions.StartPostcardFlow
        }
    }

    /**
     * A cancelled membership must be rejoined before its payment method can change.
     */
    fun onPaymentMethodClicked() {
        val subscription = membershipData?.subscription ?: return
        mViewActions.value = if (subscription.status == UserSubscription.STATUS_CANCELLED) {
            MemberTabUiActions.ShowReactivateDialogFromPaymentMethods
        } else {
            MemberTabUiActions.StartCheckoutFragment(paymentChangeParams(subscription))
        }
    }

    /**
     * Checks run in order: a cancelled membership is offered reactivation, then in-app
     * cancellation if enabled, then the pending-downgrade dialog, and only otherwise the manage
     * screen. The analytics call fires before the checks, whichever branch follows.
     */
    fun onManageMembershipClicked() {
        val data = membershipData ?: return
        memberTabAnalyticsInteractor.manageMembershipTapped()
        viewModelScope.launch(exceptionHandler) {
            when {
                data.subscription.status == UserSubscription.STATUS_CANCELLED ->
                    mViewActions.value = MemberTabUiActions.ShowReactivateDialog
                isInAppCancellationEnabled() -> mViewActions.value = MemberTabUiActions.CancelMembership
                data.subscription.scheduledPlanChange?.toPlanId != null -> mViewActions.value =
                    MemberTabUiActions.ShowPendingDowngradeDialog(
                        title = formatter.getPendingDowngradeTitle(accountRepository.userFirstName.orEmpty()),
                        description = formatter.getPendingDowngradeDescription(data.subscription, data.scheduledPlan),
                    )
                else -> {
                    // The top plan is the one with no upgrade that gives more cards.
                    val canUpgrade = subscriptionRepository.isThereAnUpgradePlanWithMoreCardAllowance(data.subscription).await()
                    // Receives !canUpgrade, so a false answer from the repository is passed on as
                    // true.
                    mViewActions.value = MemberTabUiActions.StartManageMyMembershipScreen(
                        MembershipActivityOptions.changeMembershipOptions(data.subscription.planId, !canUpgrade)
                    )
                }
            }
        }
    }

    fun goToCancellationFlow() {
        viewModelScope.launch(exceptionHandler) {
            // Without in-app cancellation a web dialog is shown; contactMode is true only when the
            // repository's flow type is ContactCS.
            mViewActions.value = if (isInAppCancellationEnabled()) {
                MemberTabUiActions.CancelMembership
            } else {
                MemberTabUiActions.ShowWebCancelDialog(
                    contactMode = subscriptionRepository.getMembershipCancellationFlow() == MembershipCancellationFlowType.ContactCS
                )
            }
        }
    }

    /**
     * Renews a cancelled membership. When asked from the payment method row, the payment method
     * change opens after the success dialog.
     */
    fun rejoinMembership(showPaymentMethods: Boolean) {
        // Nothing happens until a membership has loaded, since the subscription to rejoin comes
        // from membershipData.
        val subscription = membershipData?.subscription ?: return
        viewModelScope.launch(exceptionHandler) {
            // Any exception from the call is logged and treated like an unsuccessful response, so
            // both end in the generic error dialog.
            val response = try {
                rejoinMembershipResponse(subscription)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (response != null && response.isSuccessful) {
                mViewActions.value = MemberTabUiActions.ShowReactivateSuccessDialog(showPaymentMethods)
                if (showPaymentMethods) {
                    // Checkout gets the subscription returned by the rejoin call, while the
                    // default membership still comes from the plan held in membershipData.
                    mViewActions.value = MemberTabUiActions.StartCheckoutFragment(paymentChangeParams(response.result))
                }
            } else {
                sendCoordinatorEvent(
                    GlobalCoordinatorEvent.ShowGenericDialog(
                        DialogData(
                            useAlertDialog = true,
                            title = formatter.getString(R.string.oops_something_gone_wrong),
                            positiveCta = formatter.getString(R.string.base_ok),
                        )
                    )
                )
            }
        }
    }

    /**
     * After a payment method change the membership is fetched again; the stream above re-renders.
     */
    fun onPaymentSuccess() {
        // The emitted value is discarded, and nothing in this subscriber touches the view, so no
        // main-thread scheduler is applied.
        addDisposable(
            subscriptionRepository.jalmevelSubscriptions
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .subscribe({}, RxV2ErrorHandler())
        )
    }

    /**
     * Serves both a payment-method change and checkout after a rejoin; the default membership is
     * whatever plan membershipData holds at call time.
     */
    private fun paymentChangeParams(subscription: UserSubscription) = DeterminePaymentParams(
        screenType = CheckoutUIState.PayScreenType.PAYMENT_CHANGE,
        defaultMembership = CustomOptional.of(membershipData?.plan),
        userMembership = CustomOptional.of(subscription),
        isPaymentMethodUpdate = true,
    )

    private fun sendCoordinatorEvent(event: CoordinatorEvent) {
        mCoordinatorEvent.value = Event(event)
    }

    /**
     * Applies a payment method delivered with the plan sets; the first element of the pair is the
     * optional payment method.
     */
    private fun onPaymentMethodPair(pair: Pair<*, *>) {
        // Anything in first other than an Optional holding a PaymentMethod clears the method; with
        // no membership loaded nothing changes.
        val paymentMethod = (pair.first as? Optional<*>)?.orNull() as? PaymentMethod
        val data = membershipData?.copy(paymentMethod = paymentMethod) ?: return
        membershipData = data
        screenState = screenState.copy(houseKeeping = buildHouseKeeping(data))
        mViewState.value = screenState
    }

    companion object {
        /**
         * Format patterns for the renewal date cell and the chart's date range.
         */
        private const val DATE_PATTERN = "MMM dd, yyyy"
        private const val CHART_DATE_PATTERN = "dd MMM"

        @JvmStatic
        fun `$r8$lambda$3Qz7vPvVhJbrgRsEp_b2SUwsRoI`(model: MemberTabViewModel, pair: Pair<*, *>) =
            model.onPaymentMethodPair(pair)
    }
}
