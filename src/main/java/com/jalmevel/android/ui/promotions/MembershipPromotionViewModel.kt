/*
 * Runs a membership retention-offer screen: `init` starts either a promo-code flow (last
 * subscription plus the promotion for `promotionCode`) or a plan-handle flow (last subscription
 * plus the plan for `planHandle` and `planPeriod`), and each flow posts offer texts as `Content`
 * or a dialog action. The async results are stored in shared fields (`currentPromotion`,
 * `selectedMembershipPlan`, `userSubscription`, `paymentMethodId`), which `handleCTAClick` later
 * reads to redeem the promotion or change the plan. The last-used payment method is loaded at
 * construction, and the membership flow may replace it. Every Rx chain works on the io scheduler,
 * delivers on main, and is registered through `addDisposable`.
 */
package com.jalmevel.android.ui.promotions

import androidx.lifecycle.LiveData
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt builds this view model by constructor injection; it holds no data until `init(...)` is
 * called, apart from the payment-method request started in the `init` block.
 */
@HiltViewModel
class MembershipPromotionViewModel @Inject constructor(
    val promotionsRepository: PromotionsRepository,
    val analyticsRepository: AnalyticsRepository,
    val paymentRepository: PaymentRepository,
    val subscriptionRepository: SubscriptionRepository,
    val retentionOfferAnalyticsInteractor: RetentionOfferAnalyticsInteractor,

    ) : BaseViewModel() {
    /**
     * Set from the promotion stream in `subscribeToUserMembership`. While it is null,
     * `redeemPromoCode` posts `Loading(true)` and then starts no request.
     */
    private var currentPromotion: Promotion? = null
    /**
     * Set only when `getPlanByHandle` returns a plan; `downGradeUserMembership` reads its
     * `subscriptionId` and changed cost, and falls back to "" and zero when it is null.
     */
    private var selectedMembershipPlan: MembershipPlan? = null
    /**
     * Both subscribe flows write this field, so if both run, whichever emission arrives last
     * decides the value used by the CTA actions.
     */
    private var userSubscription: UserSubscription? = null
    /**
     * An empty value means there is no promotion, and `handleCTAClick` then takes the plan-change
     * path instead of redeeming.
     */
    internal var promotionCode = ""
    /**
     * Plan handle passed to `getPlanByHandle`; it stays "" unless `init` receives a non-empty one.
     */
    internal var planHandle = ""
    /**
     * Months for the plan query; 12 by default and replaced through `getPlanPeriod` whenever a
     * plan handle is given.
     */
    internal var planPeriod = 12
    private val formatter: MembershipFormatter = MembershipFormatter()
    /**
     * Set from the last used payment method; subscribeToMembership replaces it only when the
     * membership has a next payment method or a scheduled plan change.
     */
    private var paymentMethodId = ""

    /**
     * State and action are both single-delivery events, so an observer that attaches after
     * delivery does not receive an already consumed value again.
     */
    private val mViewState = SingleLiveEvent<MembershipPromotionUiState>()
    private val mViewAction = SingleLiveEvent<MembershipPromotionUiAction>()

    val viewState: LiveData<MembershipPromotionUiState>
        get() = mViewState

    val viewAction: LiveData<MembershipPromotionUiAction>
        get() = mViewAction

    /**
     * Starts loading the last payment method before `init(...)` can run. Its result and
     * `subscribeToMembership`'s result can arrive in either order, and the later writer of
     * `paymentMethodId` wins.
     */
    init {
        subscribeToPaymentMethods()
    }

    /**
     * Chooses the action from `promotionCode` alone. With no promotion set, it changes the plan
     * using whatever `selectedMembershipPlan` and `userSubscription` the membership flow has
     * stored.
     */
    fun handleCTAClick() {
        if (promotionCode.isNotEmpty()) {
            redeemPromoCode()
        } else {
            downGradeUserMembership()
        }
    }

    /**
     * Each argument that is null or empty is ignored. Example: `init("ABC", null, null)` runs only
     * the promotion flow, and `init(null, "GOLD", "YEARLY")` sets `planPeriod` to 12 and runs only
     * the plan flow; non-empty values for both start both flows.
     */
    fun init(promotionCode: String?, planHandle: String?, planPeriod: String?) {
        promotionCode?.let {
            if (it.isNotEmpty()) {
                this.promotionCode = it
                subscribeToUserMembership()
            }
        }
        planHandle?.let {
            if (it.isNotEmpty()) {
                this.planHandle = it
                // A missing period becomes "", which `getPlanPeriod` maps to 1 month.
                this.planPeriod = getPlanPeriod(planPeriod ?: "")
                subscribeToMembership()
            }

        }

    }

    /**
     * Checks connectivity first, and shows only the no-internet dialog when offline. Otherwise it
     * posts `Loading(true)` and requests the change to `selectedMembershipPlan`, charging that
     * plan's changed cost to `paymentMethodId`.
     */
    private fun downGradeUserMembership() {

        if (!NetworkUtils.isNetworkAvailable()) {
            setAction(MembershipPromotionUiAction.ShowNoInternetDialog)
            return
        }
        mViewState.value = MembershipPromotionUiState.Loading(true)
        // Despite its name, `planId` holds the plan's changed monetary cost looked up by the
        // current subscription id (or ""); it is null when no plan was selected.
        val planId = selectedMembershipPlan?.let {
            val value = it.getChangedMonetaryCost(
                userSubscription?.subscriptionId ?: ""
            )
            value
        }
        // A null cost, or one that `PriceUtils` cannot convert, is sent as `BigDecimal.ZERO`; an
        // absent target plan is sent as "".
        val d = subscriptionRepository.upgradeMembership(
            userSubscription?.subscriptionId,
            selectedMembershipPlan?.subscriptionId ?: "",
            PriceUtils.convertToMonetaryPrice(planId) ?: BigDecimal.ZERO,
            paymentMethodId,
            true
        ).subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ data: Data<UserSubscriptionsResponse, DataError> ->

                mViewState.value = MembershipPromotionUiState.Loading(false)
                // Loading is cleared before branching, so both success and error leave the spinner
                // off.
                if (data.isSuccessful) {
                    // Conversion analytics fire only on a successful response; the `Success` flag
                    // true marks this plan-change path, and redemption uses false.
                    retentionOfferAnalyticsInteractor.retentionOfferConverted()
                    val userSubscription = data.result.userSubscription
                    mViewState.value = MembershipPromotionUiState
                        .Success(userSubscription, true)

                } else {
                    // A failed response becomes one of the dialogs chosen by `errorCode` in
                    // `showErrorDialog`.
                    showErrorDialog(data.error)
                }
            }, RxV2ErrorHandler())

        // Registers the subscription with the base class's disposable collection alongside the
        // other chains here.
        addDisposable(d)
    }

    // Plan period in months: yearly plans are 12, anything else is treated as monthly.
    private fun getPlanPeriod(planPeriod: String): Int {
        // The comparison is exact and case-sensitive: "YEARLY" gives 12, while "yearly", "MONTHLY"
        // or "" give 1.
        return if (planPeriod == "YEARLY") 12 else 1
    }

    /**
     * Same connectivity guard and loading state as the plan-change path, but it redeems
     * `currentPromotion` instead.
     */
    private fun redeemPromoCode() {

        if (!NetworkUtils.isNetworkAvailable()) {
            setAction(MembershipPromotionUiAction.ShowNoInternetDialog)
            return
        }

        mViewState.value = MembershipPromotionUiState.Loading(true)

        // After redeeming, a successful response is re-emitted once for each emission of
        // `jalmevelSubscriptions`, while a failed response passes through once. `deletePromotion`
        // then runs for every item on both branches, so the stored promotion is removed even when
        // redemption fails.
        currentPromotion?.let { promo ->
            val d = promotionsRepository
                .redeemMembershipPromotion(promo)
                .toFlowable()
                .flatMap { response ->

                    if (response.isSuccessful) {
                        subscriptionRepository
                            .jalmevelSubscriptions.map { response }

                    } else {
                        Flowable.just(response)
                    }
                }
                .flatMapSingle { response ->
                    promotionsRepository
                        .deletePromotion(promo.promoCode)
                        .map { response }
                }
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ data ->
                    mViewState.value = MembershipPromotionUiState.Loading(false)
                    if (data.isSuccessful) {
                        retentionOfferAnalyticsInteractor.retentionOfferConverted()
                        // The redemption response nests its subscription under `result.result`,
                        // unlike the plan-change response, which uses `result.userSubscription`.
                        val subscription = data.result.result.subscription
                        mViewState.value =
                            MembershipPromotionUiState.Success(subscription, false)
                    } else {
                        showErrorDialog(data.error)
                    }
                }, RxV2ErrorHandler())

            addDisposable(d)
        }
    }

    private fun reportEvent(eventKey: String) {
        analyticsRepository
            .reportAnalyticsEvent(SimpleAnalyticsReport(eventKey))
    }

    private fun setAction(action: MembershipPromotionUiAction) {
        mViewAction.value = (action)
    }

    /**
     * Maps server error codes to dialogs: 24 shows renewal-date-passed, 25 shows already-accepted,
     * and 20, any other code or a null error show the expired-or-cancelled dialog.
     */
    private fun showErrorDialog(errorData: DataError?) {
        when (errorData?.errorCode) {
            20 -> setAction(MembershipPromotionUiAction.ShowExpiredOrCancelledMemberDialog)
            25 -> setAction(MembershipPromotionUiAction.ShowAlreadyAcceptedDialog)
            24 -> setAction(MembershipPromotionUiAction.ShowRenewalDatePassesDialog)
            else -> setAction(MembershipPromotionUiAction.ShowExpiredOrCancelledMemberDialog)
        }
    }

    /**
     * Each emission of `lastSubscription` triggers a new plan lookup by `planHandle` and
     * `planPeriod`, and the result arrives as (plan, membership). Note that this order is reversed
     * in `subscribeToUserMembership`.
     */
    private fun subscribeToMembership() {

        val d = subscriptionRepository
            .lastSubscription
            .flatMap { membership ->

                subscriptionRepository
                    .getPlanByHandle(planHandle, planPeriod)
                    .map { plan ->
                        val planQueried = if (plan.isPresent) plan.get() else null
                        // Both Optionals are turned into nullables here, so the subscriber checks
                        // for null instead of `isPresent`.
                        return@map Pair(planQueried, membership.orNull())
                    }
            }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ (membershipPlan, membership) ->
                userSubscription = membership
                // Priority: the next payment's method, then the scheduled plan change's payment
                // method, else the id already set from the last used payment method is kept.
                paymentMethodId =
                    if (userSubscription?.nextPayment?.paymentMethodId != null) {
                        userSubscription?.nextPayment?.paymentMethodId ?: ""
                    } else if (userSubscription?.scheduledPlanChange != null)
                        userSubscription?.scheduledPlanChange?.scheduledPayment?.paymentMethodId
                            ?: ""
                    else
                        paymentMethodId
                // A scheduled change with a target plan means an offer was already taken, so the
                // already-accepted dialog is shown and no content is posted.
                if (userSubscription?.scheduledPlanChange != null
                    && userSubscription?.scheduledPlanChange?.toPlanId != null
                ) {
                    setAction(MembershipPromotionUiAction.ShowAlreadyAcceptedDialog)
                    return@subscribe
                }
                // validUntil is in seconds
                val isExpiredOrCancelled =
                    "cancelled" == userSubscription?.status && userSubscription?.validUntil
                        ?: 0L > Calendar.getInstance().timeInMillis / 1000
                // `isExpiredOrCancelled` parses as ("cancelled" == status) && ((validUntil ?: 0) >
                // now in seconds), so it is true only for a cancelled subscription whose
                // `validUntil` is still in the future. Example: cancelled with `validUntil` = now
                // + 86400 gives true, and a null `validUntil` gives false.
                membershipPlan?.let {
                    selectedMembershipPlan = it
                    // Only the first change-cost entry is examined; the offer is shown only when
                    // its payload marks a downgrade.
                    if (!it.changePlanCosts.isNullOrEmpty()) {
                        val payload: MembershipPlan.ChangePlanCosts.Payload? =
                            it.changePlanCosts[0].payload
                        if (payload?.isDowngrade == true) {
                            if (isExpiredOrCancelled) {
                                retentionOfferAnalyticsInteractor.retentionOfferViewedCancelled()
                            } else {
                                retentionOfferAnalyticsInteractor.retentionOfferViewedCurrent()
                            }
                            // Each text is looked up by a fixed key through the formatter with the
                            // plan and subscription; the header and CTA keys switch between
                            // CANCELLED and CURRENT variants.
                            mViewState.value =
                                MembershipPromotionUiState.Content(
                                    MembershipPromotionTexts(
                                        formatter.getDowngradeMembershipOfferTextCopy(
                                            if (isExpiredOrCancelled) "DOWNGRADE_MEMBER_OFFER_HEADER_LABEL_CANCELLED" else "DOWNGRADE_MEMBER_OFFER_HEADER_LABEL_CURRENT",
                                            it,
                                            userSubscription
                                        ),
                                        formatter.getDowngradeMembershipOfferTextCopy(
                                            "DOWNGRADE_MEMBER_OFFER_LABEL_SUB",
                                            it,
                                            userSubscription
                                        ),
                                        formatter.getDowngradeMembershipOfferTextCopy(
                                            "DOWNGRADE_MEMBER_OFFER_BENEFIT_TEXT_0",
                                            it,
                                            userSubscription
                                        ),
                                        formatter.getDowngradeMembershipOfferTextCopy(
                                            "DOWNGRADE_MEMBER_OFFER_BENEFIT_TEXT_1",
                                            it,
                                            userSubscription
                                        ),
                                        formatter.getDowngradeMembershipOfferTextCopy(
                                            "DOWNGRADE_MEMBER_OFFER_BENEFIT_TEXT_2",
                                            it,
                                            userSubscription
                                        ),
                                        formatter.getDowngradeMembershipOfferTextCopy(
                                            "DOWNGRADE_MEMBER_OFFER_TERMS_CONTENT",
                                            it,
                                            userSubscription
                                        ),
                                        false,
                                        formatter.getDowngradeMembershipOfferTextCopy(
                                            if (isExpiredOrCancelled) "DOWNGRADE_MEMBER_OFFER_CTA_CANCELLED" else "DOWNGRADE_MEMBER_OFFER_CTA_CURRENT",
                                            it,
                                            userSubscription
                                        )
                                    )
                                )

                            return@subscribe
                        }
                    }
                    // A plan was found but is not a downgrade from the user's plan, so the user is
                    // treated as ineligible.
                    setAction(MembershipPromotionUiAction.ShowNonMemberDialog)
                    return@subscribe
                }
                // Reached only when no plan was found: a missing membership shows the non-member
                // dialog, while an existing membership posts nothing.
                membership?.let { } ?: run {
                    setAction(MembershipPromotionUiAction.ShowNonMemberDialog)
                }
            }, RxV2ErrorHandler(this::subscribeToMembershipError))

        addDisposable(d)
    }

    /**
     * Load errors are only logged, so the screen keeps whatever state it last showed.
     */
    private fun subscribeToMembershipError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun subscribeToPaymentMethods() {

        val d = paymentRepository
            .getLastPaymentMethodUsed(true)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ paymentMethodOptional ->

                if (paymentMethodOptional.isPresent) {
                    val paymentMethod = paymentMethodOptional.get()

                    // A present payment method with a null id still resets `paymentMethodId` to
                    // "".
                    paymentMethodId = paymentMethod.paymentMethodId ?: ""
                }
            }, RxV2ErrorHandler(
                this::subscribeToPaymentMethodsError
            ))

        addDisposable(d)
    }

    private fun subscribeToPaymentMethodsError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Combines each emission of the last subscription with the promotion stream for
     * `promotionCode`, yielding (membership, promotion) with absent values as null.
     */
    private fun subscribeToUserMembership() {


        val d = subscriptionRepository
            .lastSubscription
            .flatMap { membership ->
                promotionsRepository
                    .getPromotionStreamByCode(promotionCode)
                    .map { promo ->
                        return@map Pair(membership.orNull(), promo.orNull())
                    }
            }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ (first, second) ->
                userSubscription = first
                currentPromotion = second
                // The null check is repeated by the safe call, so a missing subscription gives
                // false.
                val hasActiveMembership =
                    userSubscription != null && userSubscription?.isNotExpired() == true
                // A trial active plan counts as an initial subscription and is not offered the
                // promotion.
                val isInitialSubscription = userSubscription?.activePlan?.payload?.isTrial == true
                // validUntil is in seconds
                val isExpiredOrCancelled =
                    "cancelled" == userSubscription?.status && userSubscription?.validUntil
                        ?: 0L > Calendar.getInstance().timeInMillis / 1000
                // An exact, case-sensitive match on the active plan handle; a null handle gives
                // false. It only adds the "_bronze" suffix to the second benefit key.
                val isBronze = userSubscription?.activePlan?.handle.equals(
                    "BRONZE",
                    ignoreCase = false
                )
                // Trial users and users without an unexpired membership get the non-member dialog
                // instead of the offer.
                if (isInitialSubscription || !hasActiveMembership) {
                    setAction(MembershipPromotionUiAction.ShowNonMemberDialog)
                } else {
                    // Same cancelled-but-still-valid test as in the plan flow, which here picks
                    // the analytics event, the "_cancelled"/"_current" key suffixes and the
                    // content flag.
                    if (isExpiredOrCancelled) {
                        retentionOfferAnalyticsInteractor.retentionOfferViewedCancelled()
                    } else {
                        retentionOfferAnalyticsInteractor.retentionOfferViewedCurrent()
                    }

                    // Analytics have already fired, but content is posted only when a promotion
                    // was found. The promotion's text keys gain suffixes, for example a header sub
                    // key "promo_sub" becomes "promo_sub_cancelled" for a cancelled, still-valid
                    // membership.
                    currentPromotion?.let { promo ->
                        mViewState.value =
                            MembershipPromotionUiState.Content(
                                MembershipPromotionTexts(
                                    formatter.getMembershipPromotionTextCopy(
                                        promo.payload?.texts?.headerLabelText ?: "",
                                        promo,
                                        userSubscription?.activePlan
                                    ),
                                    formatter.getMembershipPromotionTextCopy(
                                        (promo?.payload?.texts?.headerLabelSubText
                                            ?: "") + if (isExpiredOrCancelled) "_cancelled" else "_current",
                                        promo,
                                        userSubscription?.activePlan
                                    ),
                                    formatter.getMembershipPromotionTextCopy(
                                        promo.payload?.texts?.benefitText0 ?: "",
                                        promo,
                                        userSubscription?.activePlan ?: null
                                    ),
                                    formatter.getMembershipPromotionTextCopy(
                                        (promo?.payload?.texts?.benefitText1
                                            ?: "") + if (isBronze) "_bronze" else "",
                                        promo,
                                        userSubscription?.activePlan
                                    ),
                                    formatter.getMembershipPromotionTextCopy(
                                        promo?.payload?.texts?.benefitText2 ?: "",
                                        promo,
                                        userSubscription?.activePlan
                                    ),
                                    formatter.getMembershipPromotionTextCopy(
                                        promo?.payload?.texts?.termsContent ?: "",
                                        promo,
                                        userSubscription?.activePlan
                                    ),
                                    isExpiredOrCancelled,
                                    formatter.getMembershipPromotionTextCopy(
                                        (promo?.payload?.texts?.cta
                                            ?: "") + if (isExpiredOrCancelled) "_cancelled" else "_current",
                                        promo,
                                        userSubscription?.activePlan
                                    )
                                )
                            )
                    }

                }

            }, RxV2ErrorHandler(
                this::subscribeToUserMembershipError
            ))

        // Registered like the other chains, so both streams stay subscribed and each new emission
        // redraws the offer.
        addDisposable(d)
    }

    /**
     * Only logs; no dialog or state change follows a failed promotion or membership load.
     */
    private fun subscribeToUserMembershipError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
