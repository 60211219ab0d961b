/*
 * Holds the app's membership and subscription state. Flags and timestamps live in MembershipPrefs,
 * AccountPrefs and PaymentPrefs, the plan catalog and user memberships live in the DAOs, and
 * server calls go through MembershipHttp. Reads query a DAO on BaseRxSchedulers.schedulerIoV2 and
 * map the entities into network or model types, through ObjectTypeAdapters or small mapper
 * objects. Writes call MembershipHttp, then flatMap the response into a handler object built with
 * this repository, which reaches back into the internal DAOs and prefs. jalmevelSubscriptions is
 * the full refresh path that refills the local tables. The free-trial checks combine the stored
 * trial plan group, the last stored subscription and the ledger-activity pref.
 */
package com.jalmevel.android.repositories.legacy

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.modules.database.daos.MembershipComponentsDao
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao
import com.jalmevel.android.modules.database.daos.MembershipPlansDao
import com.jalmevel.android.modules.database.daos.UserMembershipDao
import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription
import com.jalmevel.android.network.entities.requests.membership.MembershipInvite
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.network.managers.MembershipHttp
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.prefs.MembershipPrefs
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dagger keeps one instance per component, so the in-memory payment-fail flag below is shared by
 * every holder of this repository. The internal constructor properties let the handler and mapper
 * objects it builds use the same DAOs and prefs.
 */
@Suppress("TooManyFunctions")
@Singleton
class SubscriptionRepository @Inject constructor(
    private val membershipHttp: MembershipHttp,
    internal val accountRepository: AccountRepository,
    internal val membershipPlanGroupsDao: MembershipPlanGroupsDao,
    internal val membershipPlanSetsDao: MembershipPlanSetsDao,
    internal val membershipPlansDao: MembershipPlansDao,
    internal val membershipComponentsDao: MembershipComponentsDao,
    internal val userMembershipDao: UserMembershipDao,
    private val membershipInvitesDao: MembershipInvitesDao,
    internal val reportOrderForRAFUseCase: ReportOrderForRAFUseCase,
    private val membershipPrefs: MembershipPrefs,
    private val accountPrefs: AccountPrefs,
    internal val paymentPrefs: PaymentPrefs
) {
    /**
     * Whether the membership payment failure fullscreen view was shown. Kept in memory only,
     * so it is reset on every cold start.
     */
    private var membershipPaymentFailFullScreenShown: Boolean = false

    /**
     * Persisted in prefs and passed to the next subscriptions request; `jalmevelSubscriptions`
     * resets it after a usable response.
     */
    var ignoreSubscriptionsCache: Boolean
        get() = membershipPrefs.ignoreSubscriptionsCache
        set(value) { membershipPrefs.ignoreSubscriptionsCache = value }

    /**
     * This is the past-due record that jalmevelSubscriptions stores from each accepted response
     * and that joinMembership clears on success.
     */
    val failedMembershipPayment: PastDueSubscription?
        get() = paymentPrefs.paymentFailureInfo

    val isUnlimitedPlanMember: Boolean
        get() = membershipPrefs.isUnlimitedPlanMember

    /**
     * This reads the specialPacesAdded pref, which setHasSpecialPacesAdded only ever sets to true;
     * nothing in this class sets it back to false.
     */
    val hasSpecialPlaceAdded: Boolean
        get() = membershipPrefs.specialPacesAdded

    /**
     * mark in prefs that special places are added
     */
    fun setHasSpecialPacesAdded() {
        membershipPrefs.specialPacesAdded = true
    }

    /**
     * This is the upper bound of the automated sale window in days, read from
     * autoSaleTimeFrameMaxDays; setAutomatedSaleEndDay writes it.
     */
    val getAutomatedSaleEndDay: Int
        get() = membershipPrefs.autoSaleTimeFrameMaxDays

    /**
     * This is the lower bound of the window, read from autoSaleTimeFrameMinDays;
     * setAutomatedSaleStartDay writes it.
     */
    val getAutomatedSaleStartDay: Int
        get() = membershipPrefs.autoSaleTimeFrameMinDays

    /**
     * This reads the same pref as automatedSaleHandle below, through a read-only getter.
     */
    val getAutomatedSaleHandle: String
        get() = membershipPrefs.automatedCreditSaleHandle

    var automatedSaleHandle: String
        get() = membershipPrefs.automatedCreditSaleHandle
        /**
         * Assignments go through setAutomatedSaleHandle, so assigning an empty string leaves the
         * stored handle unchanged; resetAutomatedSaleHandle is the way to clear it.
         */
        @JvmName("updateAutomatedSaleHandle") set(value) = setAutomatedSaleHandle(value)

    val paypalDescriptionText: String
        get() = membershipPrefs.paypalDescriptionText

    fun setPremiumArtworkDialogSeen(seen: Boolean) {
        membershipPrefs.seenPremiumArtworkDialog = seen
    }

    fun setAutomatedCreditsPurchased() {
        membershipPrefs.automatedSaleCreditsPurchased = true
    }

    /**
     * Exposes the handle pref as an Observable for callers that react to changes, unlike the
     * one-shot getters above.
     */
    fun getAutoSaleHandleStream(): Observable<String> {
        return membershipPrefs.autoSaleHandleObservable
    }

    fun resetAutomatedSaleHandle() {
        // Writes the empty string directly, because setAutomatedSaleHandle ignores empty input.
        membershipPrefs.automatedCreditSaleHandle = ""
    }

    fun resetMembershipUpgradeOfferScreen() {
        // 0 means "not seen". With 0, isMemberOfferSeen gives false and
        // isMemberUpgradeOfferExpired gives false.
        membershipPrefs.membershipUpgradeOfferSeen = 0L
    }

    fun setMembershipUgradeOfferSeen() {
        // Stores the current epoch milliseconds, which starts a new two-day expiry window even if
        // an earlier timestamp was stored.
        membershipPrefs.membershipUpgradeOfferSeen = Calendar.getInstance().timeInMillis
    }

    fun setHasSeenTNPremiumPaywall() {
        membershipPrefs.setSeenTNPremiumPaywall()
    }

    /**
     * This is the observable form of the paywall-seen flag; getHasSeenTNPremiumPaywallValue reads
     * the same state once.
     */
    fun hasSeenTNPremiumPaywall(): Observable<Boolean> {
        return membershipPrefs.seenTNPremiumPaywall
    }

    fun getHasSeenTNPremiumPaywallValue(): Boolean {
        return membershipPrefs.seenTNPremiumPaywallValue
    }

    fun setHasSeenTNPremiumPaywallPerFlow() {
        membershipPrefs.setSeenTNPremiumPaywallPerFlow()
    }

    fun resetHasSeenTNPremiumPaywallPerFlow() {
        membershipPrefs.resetSeenTNPremiumPaywallPerFlow()
    }

    fun getHasSeenTNPremiumPaywallValueExistingUser(): Boolean {
        return membershipPrefs.seenTNPremiumPaywallValueExistingUser
    }

    fun setHasSeenTNPremiumPaywallExistingUser() {
        membershipPrefs.setSeenTNPremiumPaywallExistingUser()
    }

    /**
     * set offer seen timestamp, if not already set
     */
    fun setMembershipDiscountSeen() {
        // 0 marks "unset", so only the first call records a timestamp and later calls keep that
        // first moment.
        if(membershipPrefs.membershipDiscountSeenTimestamp == 0L)
            membershipPrefs.membershipDiscountSeenTimestamp = Calendar.getInstance().timeInMillis
    }

    fun setMembershipDiscountPlanUuid(uuid: String) {
        membershipPrefs.membershipDiscountPlanUUID = uuid
    }

    fun isMembershipExplantionSeen() : Boolean {
        return membershipPrefs.membershipExplanationSeen
    }

    fun setMembershipExplantionSeen() {
        membershipPrefs.membershipExplanationSeen = true
    }

    fun setMembershipPaymentFailDialogShown() {
        paymentPrefs.setMembershipPaymentFailureDialogShown()
    }

    fun isIncentiveOfferSeen() : Boolean {
        // incentiveOfferSeen encodes three states: 0 means never seen, a positive value is the
        // time it was seen, and -1 means bought. A bought offer therefore reports false here.
        return membershipPrefs.incentiveOfferSeen > 0
    }

    fun setIncentiveOfferBought() {
        // -1 is never replaced by setIncentiveOfferSeen, which only writes over 0, and
        // isIncentiveOfferExpired treats it as not expired.
        membershipPrefs.incentiveOfferSeen = -1L
    }

    fun setIncentiveOfferSeen() {
        // This records the time only from the never-seen state, so repeated views keep the
        // original start of the two-day window.
        if(membershipPrefs.incentiveOfferSeen == 0L)
            membershipPrefs.incentiveOfferSeen = Calendar.getInstance().timeInMillis
    }

    /**
     * The offer is valid only for 2 days after it was seen.
     * Check if that time has passed
     */
    fun isIncentiveOfferExpired(): Boolean {
        // 2 × 24 × 60 × 60 × 1000 = 172800000. Example: if the offer was seen at T, then at
        // exactly T + 172800000 the difference equals expTime and the offer is not yet expired,
        // because the comparison is strict; one millisecond later it is expired.
        val expTime = 172800000 //2 days in milliseconds
        return if(membershipPrefs.incentiveOfferSeen > 0) {
            val currentTimestamp = Calendar.getInstance()
            // The elapsed time is now minus the stored timestamp. A clock set back before the seen
            // time gives a negative difference, which counts as not expired.
            expTime < currentTimestamp.timeInMillis - membershipPrefs.incentiveOfferSeen
        } else {
            false
        }
    }

    val membershipUpgradeOfferSeenTimestamp: Long
        get() = membershipPrefs.membershipUpgradeOfferSeen

    /**
     * True only for a positive timestamp, so a reset (0) counts as not seen.
     */
    val isMemberOfferSeen: Boolean
        get() = membershipPrefs.membershipUpgradeOfferSeen > 0

    /**
     * The upgrade offer expires 2 days after it was seen. If no upgrade offer is seen, this is
     * false.
     */
    val isMemberUpgradeOfferExpired: Boolean
        get() {
            val expTime = 172800000 //2 days in milliseconds
            return if (membershipPrefs.membershipUpgradeOfferSeen > 0) {
                // This is the same strict comparison as isIncentiveOfferExpired, applied to the
                // upgrade-offer timestamp.
                expTime < Calendar.getInstance().timeInMillis - membershipPrefs.membershipUpgradeOfferSeen
            } else {
                false
            }
        }

    /**
     * The DAO's query selects the plans that carry change-plan costs; each entity is converted
     * through MembershipAdapter on the IO scheduler.
     */
    fun getSubscriptionWithChangePlanCost(): Single<List<MembershipPlan>> =
        membershipPlansDao.getMembershipPlansWithChangePlanCost()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map {
                it.map { mEntity ->
                    ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(mEntity)
                }
            }

    fun setAutomatedSaleStartDay(day: Int) {
        membershipPrefs.autoSaleTimeFrameMinDays = day
    }

    fun setAutomatedSaleEndDay(day: Int) {
        membershipPrefs.autoSaleTimeFrameMaxDays = day
    }

    fun setPaypalDescriptionText(value: String) {
        membershipPrefs.paypalDescriptionText = value
    }

    fun hasUserPurchasedCreditsInAutoSale(): Boolean {
        return membershipPrefs.automatedSaleCreditsPurchased
    }

    /**
     * On success the subscriptions are fetched again, so the accepted membership is stored.
     */
    fun acceptMembershipInvite(inviteId: String): Single<Boolean> {
        // The raw HTTP response is handed to AcceptMembershipInviteLambda, which decides the
        // Boolean that is emitted.
        return membershipHttp.acceptInvite(inviteId)
            .flatMap { response -> AcceptMembershipInviteLambda(this)(response) }
    }

    fun cancelMembershipInvite(membershipId: String, inviteId: String): Single<Boolean> {
        return membershipHttp.cancelInvite(membershipId, inviteId)
            .flatMap { response -> CancelMembershipInviteLambda(this)(response) }
    }

    fun changePaymentMethodForSubscription(
        subscriptionId: String?,
        newPaymentMethodId: String?
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        // On success the response's subscription is stored over the local row.
        return membershipHttp.changePaymentMethod(subscriptionId, newPaymentMethodId)
            .flatMap { response -> ChangePaymentMethodForSubscriptionMapper(this)(response) }
    }

    /**
     * The ledger flag is read when this method is called, not when the Single is subscribed, while
     * the trial group and last subscription are queried on subscribe. The result is also written
     * to shouldShowFreeTrialFlow. Example: a trial group exists and there is no ledger activity;
     * with no subscription the result is true, and with a subscription on the trial's default plan
     * it is true only when isFlow is false.
     */
    fun checkIfUserIsEligibleForFreeTrial(isFlow: Boolean = false): Single<Boolean> {
        return Single.zip(
            membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map(CheckEligibleForFreeTrialMapper),
            lastSubscription,
            Single.just(accountPrefs.hasLedgerActivityValue()),
            Function3<Optional<MembershipPlanGroup>, Optional<UserSubscription>, Boolean, Boolean> { freeTrialPlanGroup,
                userMembership,
                sendOrders ->
                if (freeTrialPlanGroup.isPresent && !sendOrders) {
                    // With no stored subscription, the nested checks are skipped and the user is
                    // eligible.
                    if (userMembership.isPresent) {
                        // A subscription on any plan other than the trial group's default plan
                        // makes the user ineligible. Nulls on both sides compare equal here.
                        if (freeTrialPlanGroup.get()?.payload?.defaultPlanId != userMembership.get()?.planId) {
                            return@Function3 false
                        }
                        // Within a flow, even a user already on the trial's default plan is
                        // reported as not eligible.
                        if (isFlow) {
                            return@Function3 false
                        }
                    }
                    return@Function3 true
                }
                // Reached when there is no trial group or the account has ledger activity.
                false
            }
        )
            .doOnSuccess { isAppropriate ->
                accountPrefs.setShouldShowFreeTrialFlow(isAppropriate)
            }
            .map { isEligible -> isEligible }
    }

    /**
     * This differs from checkIfUserIsEligibleForFreeTrial: ledger activity is not checked, no pref
     * is written, and a subscription on the trial's default plan always makes the user ineligible,
     * while a subscription on any other plan does not.
     */
    fun checkIfUserIsEligibleForFreeTrialDeepLink(): Single<Boolean> {
        return Single.zip(
            membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map(CheckEligibleForFreeTrialDeepLinkMapper),
            lastSubscription,
            BiFunction<Optional<MembershipPlanGroup>, Optional<UserSubscription>, Boolean> { freeTrialPlanGroup,
                userMembership ->
                if (!freeTrialPlanGroup.isPresent) {
                    return@BiFunction false
                }
                if (userMembership.isPresent &&
                    freeTrialPlanGroup.get()?.payload?.defaultPlanId == userMembership.get()?.planId
                ) {
                    return@BiFunction false
                }
                true
            }
        )
            .map { isEligible -> isEligible }
    }

    /**
     * DefaultPlanSetFilter runs again for every emission of the active plan sets stream, so each
     * table change produces a newly filtered list.
     */
    fun getActiveDefaultPlanSets(filterFamilyPlans: Boolean = false): Flowable<List<PlanSetModel>> {
        return getActivePlanSetModelsStream().flatMapSingle(DefaultPlanSetFilter(filterFamilyPlans, this))
    }

    val translationManager: Flowable<Translator>
        get() {
            // The translator is taken from ApplicationController when this getter is called and
            // emitted once.
            return Flowable.just(ApplicationController.instance.translationManagerObject)
        }

    /**
     * It emits again whenever the underlying membership query result changes, mapped through
     * ActiveOrCanceledSubscriptionStreamMapper.
     */
    val activeOrCanceledSubscriptionStream: Flowable<Optional<UserSubscription>>
        get() = userMembershipDao.getActiveOrCancelledUserMembershipFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(ActiveOrCanceledSubscriptionStreamMapper)

    fun getActivePlanSetModelsStream(): Flowable<List<PlanSetModel>> {
        return membershipPlanSetsDao.getAllActivePlanSetsStream()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetActivePlanSetModelsStream1)
    }

    /**
     * concatMapSingle looks up one set at a time in list order, and toList gathers the results, so
     * the output keeps the DAO's order. doOnError only observes an error; the error still reaches
     * the subscriber.
     */
    fun getActivePlanSets(): Single<List<PlanSetModel>> {
        return membershipPlanSetsDao.getAllActivePlanSets()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetActivePlanSets1)
            // Each set carries its default plan, which ManageMembershipPresenter's plan list reads.
            .flatMap { sets -> Flowable.fromIterable(sets).concatMapSingle(DefaultPlanSetPlanLookup(this)).toList() }
            .doOnError(SubscriptionRepositoryGetActivePlanSets2)
    }

    /**
     * The sets are reduced to plan ids by SubscriptionRepositoryGetActivePlans1, and
     * getPlansByUuidOnce returns the plans sorted in the order of those ids.
     */
    fun getActivePlans(): Single<List<MembershipPlan>> {
        return getActivePlanSets()
            .map(SubscriptionRepositoryGetActivePlans1)
            .flatMap { planIds ->
                getPlansByUuidOnce(planIds)
            }
    }

    /**
     * Rows must carry exactly the status "active"; the cancelled query below uses the spelling
     * "cancelled".
     */
    val activeSubscription: Single<Optional<UserSubscription>>
        get() = userMembershipDao.getUserMembershipByStatusSingle("active")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(ActiveSubscriptionMapper)

    val activeSubscriptionStream: Flowable<Optional<UserSubscription>>
        get() = userMembershipDao.getUserMembershipByStatusFlowable("active")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(ActiveSubscriptionStreamMapper)

    /**
     * Only hasActiveSubscription reads this.
     */
    private val canceledSubscription: Single<Optional<UserSubscription>>
        get() = userMembershipDao.getUserMembershipByStatusSingle("cancelled")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(CanceledSubscriptionMapper)

    /**
     * The component is looked up by uuid on the IO scheduler and converted by
     * SubscriptionRepositoryGetComponentByUuid1.
     */
    fun getComponentByUuid(uuid: String): Single<Optional<TnPremiumComponent>> {
        return membershipComponentsDao.getComponentByUuidSingle(uuid)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetComponentByUuid1)
    }

    /**
     * This is the streaming counterpart of the trial group lookups; it re-emits when the stored
     * trial group changes.
     */
    fun getFreeTrialGroupStream(): Flowable<Optional<MembershipPlanGroup>> {
        return membershipPlanGroupsDao.getTrialPlanGroupFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetFreeTrialGroupStream1)
    }

    fun setFreePostageSeenForProduct(product: String, seen: Boolean) {
        membershipPrefs.setSeenFreePostage(product, seen)
    }

    /**
     * The converted group is always wrapped as present. Unlike the Optional-returning DAO calls
     * used elsewhere, there is no empty branch here.
     */
    fun getMainFreeTrialPlanGroupOnce(): Single<Optional<MembershipPlanGroup>> {
        return membershipPlanGroupsDao.getTrialPlanGroup()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(it)) }
    }

    /**
     * The trial group's plan (its default plan, else its first plan); empty when there is no trial
     * group or the plan is not stored.
     */
    fun getFreeTrialPlan(): Single<Optional<MembershipPlanEntity>> {
        return membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .flatMap { group ->
                if (group.isPresent) {
                    // The uuid comes from getFreeTrialUuidFromGroup and may be the empty string
                    // when the group has neither a default plan nor plan ids.
                    membershipPlansDao.getMembershipPlanByUuidSingle(getFreeTrialUuidFromGroup(group.get()))
                        .map { plan -> Optional.of(plan.orNull()) }
                } else {
                    Single.just(Optional.empty<MembershipPlanEntity>())
                }
            }
    }

    /**
     * An absent entity maps to an empty Optional; a present one is converted by
     * entityToMembershipPlanSet.
     */
    fun getPlanSetByHandleOnce(planSetHandle: String): Single<Optional<PlanSetModel>> {
        return membershipPlanSetsDao.getPlanSetByHandleSingle(planSetHandle)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { entityOptional ->
                if (entityOptional.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanSet(entityOptional.get()))
                else Optional.empty<PlanSetModel>()
            }
    }

    // The group's default plan, or its first plan when no default plan is set
    private fun getFreeTrialUuidFromGroup(group: MembershipPlanGroupEntity): String {
        // Example: a defaultPlanId of "p2" with planIds ["p1","p2"] gives "p2"; a null or empty
        // defaultPlanId with ["p1"] gives "p1"; with both missing the result is the empty string.
        return if (!group.payload?.defaultPlanId.isNullOrEmpty()) {
            group.payload?.defaultPlanId ?: ""
        } else if (!group.planIds.isNullOrEmpty()) {
            group.planIds!![0]
        } else {
            ""
        }
    }

    /**
     * Last stored subscription with `activePlan` filled in from its plan. A missing plan leaves
     * `activePlan` null.
     */
    val lastSubscription: Single<Optional<UserSubscription>>
        get() = userMembershipDao.getLastUserMembershipByStatusSingle()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(LastSubscriptionMapper())
            .flatMap(LastSubscriptionLookup(this))

    /**
     * It re-runs LastSubscriptionStreamLookup on every emission of the last-membership query.
     * isMember, hasActiveSubscriptionStream and isMemberCancelledAndStillActive are built on it.
     */
    val lastSubscriptionStream: Flowable<Optional<UserSubscription>>
        get() = userMembershipDao.getLastUserMembershipByStatusFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(LastSubscriptionStreamMapper())
            .flatMapSingle(LastSubscriptionStreamLookup(this))

    /**
     * The flag's string variant is parsed by MembershipCancellationFlowType.fromString, and a null
     * variant falls back to the flag's declared default.
     */
    suspend fun getMembershipCancellationFlow(): MembershipCancellationFlowType =
        MembershipCancellationFlowType.fromString(
            FeatureFlagWrapperFactory.getWrapper().getStringVariant(
                FeatureFlags.MembershipCancellationFlow.key,
                FeatureFlags.MembershipCancellationFlow.default,
                FeatureFlags.MembershipCancellationFlow.type
            ) ?: FeatureFlags.MembershipCancellationFlow.default
        )

    /**
     * The full plans table as a stream, with each emission converted by
     * SubscriptionRepositoryGetMembershipDataStream1.
     */
    fun getMembershipDataStream(): Flowable<List<MembershipPlan>> {
        return membershipPlansDao.getMembershipPlansFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetMembershipDataStream1)
    }

    /**
     * The invite is looked up by uuid on the IO scheduler and converted by
     * SubscriptionRepositoryGetMembershipInviteByUuid1.
     */
    fun getMembershipInviteByUuid(inviteUuid: String): Single<Optional<MembershipInviteModel>> {
        return membershipInvitesDao.getMembershipInviteByUuidSingle(inviteUuid)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetMembershipInviteByUuid1)
    }

    /**
     * flatMapPublisher subscribes to the invites table only after the fetch has finished, so the
     * first list already reflects the server's answer when the fetch succeeds.
     */
    fun getMembershipInvitesStream(): Flowable<List<MembershipInviteModel>> {
        // The server's invite is stored first; a failed fetch leaves the table as it is.
        return getMembershipInvite().onErrorReturnItem(false)
            .flatMapPublisher { membershipInvitesDao.getMembershipInvitesFlowable() }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetMembershipInvitesStream1)
    }

    /**
     * Replaces the stored invites with the one the server holds for this account. On the
     * cannot-process error a placeholder invite with status "cancelled" is stored.
     */
    fun getMembershipInvite(): Single<Boolean> = membershipHttp.invite
        .flatMap { data ->
            if (data.isSuccessful || data.error.isHTTPCannotProcessError) {
                // The table is cleared only for success or the cannot-process error. The original
                // response is passed on, so the next step can still branch on it.
                membershipInvitesDao.deleteAllInvites().subscribeOn(BaseRxSchedulers.schedulerIoV2).map { data }
            } else Single.just(data)
        }
        .flatMap { data ->
            if (data.isSuccessful && data.result != null) {
                // Missing shared or master subscription fields become empty strings. The server's
                // shared subscription and master user are kept in the payload, and true is
                // emitted.
                membershipInvitesDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.membershipInviteToEntity(MembershipInviteModel(
                    data.result.sharedSubscription?.id ?: "", data.result.sharedSubscription?.status ?: "",
                    data.result.masterSubscription?.planId ?: "",
                    payload = MembershipInviteModel.Payload(data.result.sharedSubscription, data.result.masterUser))))
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2).map { true }
            } else if (!data.isSuccessful && data.error.isHTTPCannotProcessError) {
                // The placeholder has empty ids and the "cancelled" status, which leaves one row
                // saying the invite is no longer valid; false is emitted.
                membershipInvitesDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.membershipInviteToEntity(MembershipInviteModel("", "cancelled", "")))
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2).map { false }
            } else Single.just(false)
        }

    /**
     * This in-memory value is distinct from the persisted payment-fail dialog flag in
     * PaymentPrefs.
     */
    fun getMembershipPaymentFailFullScreenWasShown(): Boolean {
        return membershipPaymentFailFullScreenShown
    }

    fun setMembershipPaymentFailFullScreenShown(seen: Boolean) {
        membershipPaymentFailFullScreenShown = seen
    }

    fun getMembershipPaymentFailureInfo(): Pair<String, String?>? {
        val failureInfo = paymentPrefs.paymentFailureInfo
        // Null when no failure info is stored or its planId is blank. Example: planId "p1" with
        // errorCode null gives Pair("p1", null).
        return when (failureInfo?.planId.isNullOrBlank()) {
            true -> null
            else -> Pair(failureInfo?.planId!!, failureInfo.errorCode)
        }
    }

    /**
     * Only the first stored plan with paywall conditions is checked: the condition naming the
     * country wins, else the one with no countries.
     */
    fun getPaywallConditionBasedOnCountry(
        country: Country?
    ): Flowable<Optional<MembershipPlan.PaywallConditions>> {
        if (country == null) {
            Optional.empty<MembershipPlan.PaywallConditions>()
        }
        // The plans table is watched, so the chosen condition is re-evaluated whenever the plans
        // change.
        return membershipPlansDao.getMembershipPlansFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetPaywallConditionBasedOnCountry1)
            .map(SubscriptionRepositoryGetPaywallConditionBasedOnCountry2(country))
    }

    fun getPlanByHandle(handle: String?, planPeriod: Int?): Single<Optional<MembershipPlan>> {
        // A null handle is queried as "" and a null period as 0.
        return membershipPlansDao.getMembershipPlanByHandleFlowable(handle ?: "", planPeriod ?: 0)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetPlanByHandle1)
    }

    fun getPlanByUuid(uuid: String?): Flowable<MembershipPlan> {
        return membershipPlansDao.getMembershipPlanByUuidFlowable(uuid ?: "")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetPlanByUuid1)
    }

    fun getPlanByUuidOnce(id: String?): Single<Optional<MembershipPlan>> {
        // When StringUtils.isEmpty reports the id as empty, an empty Optional is returned without
        // touching the DAO.
        if (StringUtils.isEmpty(id)) return Single.just(Optional.empty())
        return membershipPlansDao.getMembershipPlanByUuidSingle(id ?: "")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(SubscriptionRepositoryGetPlanByUuidOnce1)
    }

    fun getPlansByUuidOnce(uuids: List<String>?): Single<List<MembershipPlan>> {
        return membershipPlansDao.getMembershipPlansByUuid(uuids?.toList() ?: emptyList())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { plansOpt ->
                // Keep the order of the requested ids
                val plans = plansOpt.toMutableList()
                // The comparator orders plans by their position in uuids. Example: with uuids
                // ["b","a"] and rows [a,b], a gets index 1 and b gets index 0, giving [b,a]. A
                // uuid missing from the list gets -1 and sorts first. With uuids null every index
                // is 0, and the stable sort keeps the DAO order.
                plans.sortWith { o1, o2 ->
                    val index1 = uuids?.indexOf(o1?.uuid) ?: 0
                    val index2 = uuids?.indexOf(o2?.uuid) ?: 0
                    index1 - index2
                }
                return@map plans
            }
            .map(SubscriptionRepositoryGetPlansByUuidOnce2)
            .doOnError(SubscriptionRepositoryGetPlansByUuidOnce3)
    }

    /**
     * This is a one-shot read of the ledger flag; hasLedgerActivity() gives the same pref as a
     * stream.
     */
    val hasLegderActivity: Boolean
        get() = accountPrefs.hasLedgerActivityValue()

    /**
     * Active plans whose first change cost is not a downgrade, in input order.
     */
    fun getPlansToUpgradeTo(): Single<List<MembershipPlan>> {
        // PlansToUpgradeTo filters the active plans, which getActivePlans already orders by plan
        // set.
        return getActivePlans()
            .map(PlansToUpgradeTo)
    }

    /**
     * Full refresh of the local membership tables from the server, after a successful response.
     * Each table is flushed before it is refilled, so rows the server no longer returns
     * disappear. The order is: components, plan sets, plans of each group (deleted), groups,
     * plans, SDK attributes, user memberships. The emitted list is the plans of the response.
     */
    val jalmevelSubscriptions: Flowable<List<MembershipPlan>>
        get() = Flowable.just("")
            .flatMap {
                // Wrapping the call in Flowable.just("").flatMap defers it, so
                // ignoreSubscriptionsCache is read at subscribe time rather than when the getter
                // runs. Responses rejected by SubscriptionSuccessCheck are dropped, which leaves
                // the flag set and stores nothing.
                membershipHttp.jalmevelMembershipsV3(ignoreSubscriptionsCache)
                    .toFlowable()
            }
            .filter(SubscriptionSuccessCheck)
            .doOnNext { data ->
                ignoreSubscriptionsCache = false
                // The past-due record from each accepted response is stored, and
                // failedMembershipPayment and getMembershipPaymentFailureInfo read it.
                paymentPrefs.setPaymentFailureInfo(data.result.pastDueSubscription)
            }
            .flatMapSingle(StoreJalmevelSubscriptions(this))
            .flatMapSingle(SubscriptionRepositoryJalmevelSubscriptions5(this))
            .flatMapSingle(SubscriptionRepositoryJalmevelSubscriptions6(this))
            .flatMapSingle(ServerResponseHandler(this))
            .flatMapSingle(MembershipPairHandler(this))

    /**
     * The first subscription in the response is matched to a plan whose subscriptionId equals that
     * subscription's planId, searching the plans of every group. Unlimited eligibility needs a
     * plan set and a component both with the handle "UNLIMITED", plus at least one plan listing
     * that component's id. Example: with no subscriptions, PlanCode and PlanName are "", while
     * IsMember and IsTrialer are false.
     */
    internal fun setMembershipInfoToSDKs(result: TNSubscriptionsResponse?) {
        val subscription = result?.subscriptions?.firstOrNull()
        val plans = ArrayList<MembershipPlan>()
        result?.membershipPlanGroups?.forEach { group ->
            plans.addAll(group.plans ?: emptyList())
        }
        val plan = plans.firstOrNull { it.subscriptionId == subscription?.planId }
        val unlimitedPlanSet = result?.planSetModels?.firstOrNull { it.planSetHandle == "UNLIMITED" }
        val unlimitedComponent = result?.tnPremiumComponents?.firstOrNull { it.handle == "UNLIMITED" }
        // When no UNLIMITED component exists, this searches for "", but isUnlimitedEligible is
        // still false because of the null check below.
        val unlimitedPlans = plans.filter { it.components.contains(unlimitedComponent?.componentId ?: "") }
        val isUnlimitedEligible = unlimitedPlanSet != null && unlimitedComponent != null && unlimitedPlans.isNotEmpty()

        // True only for the two handles ANNUAL_2024_V1 and MONTHLY_2024_V1; any other plan, or
        // none, writes false.
        membershipPrefs.member2024Membership =
            plan?.handle == "ANNUAL_2024_V1" || plan?.handle == "MONTHLY_2024_V1"

        val attributes = mapOf(
            "PlanCode" to (subscription?.planId ?: ""),
            "PlanName" to (plan?.handle ?: ""),
            "IsMember" to (subscription != null),
            "IsTrialer" to (plan?.payload?.isTrial ?: false),
            "IsUnlimitedEligible" to isUnlimitedEligible
        )
        // The same membership attributes are pushed to the feature flag wrapper, and the plan
        // handle is sent to Amplitude as the "membershipPlan" user property.
        FeatureFlagWrapperFactory.getWrapper().setAttributes(attributes, true)
        Amplitude.getInstance().identify(Identify().set("membershipPlan", plan?.handle ?: ""))
    }

    /**
     * UpgradeWithMoreCardAllowance compares the user's subscription against the upgrade candidates
     * from getPlansToUpgradeTo.
     */
    fun isThereAnUpgradePlanWithMoreCardAllowance(userSubscription: UserSubscription?): Single<Boolean> {
        return getPlansToUpgradeTo()
            .map(UpgradeWithMoreCardAllowance(userSubscription))
    }

    fun hasActiveSubscription(): Flowable<Boolean> {
        // now is captured at call time. Each source is a single query, so zip emits at most one
        // value, and an active row decides the result before the cancelled row is looked at.
        val now = Calendar.getInstance()
        return Flowable.zip(
            activeSubscription.toFlowable(),
            canceledSubscription.toFlowable(),
            BiFunction<Optional<UserSubscription>, Optional<UserSubscription>, Boolean> { activeOptional,
                cancelledOptional ->
                when {
                    activeOptional.isPresent -> true
                    cancelledOptional.isPresent ->
                        now.timeInMillis > (cancelledOptional.get()?.validUntil ?: 0L)
                    else -> false
                }
            }
        ).distinctUntilChanged()
    }

    /**
     * An active or cancelled last subscription counts; any other status gives false.
     */
    fun hasActiveSubscriptionStream(): Flowable<Boolean> {
        // The answer is recomputed on every change to the last stored membership.
        return lastSubscriptionStream.map(HasActiveSubscriptionStream)
    }

    fun hasLedgerActivity(): Observable<Boolean> {
        return accountPrefs.hasLedgerActivityValueStream()
    }

    /**
     * The stored trial-paywall-skipped flag, read when subscribed.
     */
    val trialPaywallSkippedStream: Flowable<Boolean>
        get() = Flowable.fromCallable { accountPrefs.isTrialPaywallSkipped() }

    fun isComponentEnabled(
        component: SubscriptionComponent
    ): Flowable<Pair<Boolean, Boolean /* FreeTrialFlowEnabled */>> {
        // The component is found by the enum's name. Pairing it with the free-trial pref means at
        // most one Pair is emitted, using the pref's first value. A missing or disabled component
        // gives false as the first element.
        return membershipComponentsDao.getComponentByHandleSingle(component.name)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(IsComponentEnabled)
            .toFlowable()
            .zipWith(
                accountPrefs.shouldShowFreeTrialFlow().toFlowable(BackpressureStrategy.LATEST),
                BiFunction<Optional<TnPremiumComponent>, Boolean, Pair<Boolean, Boolean>> { comp, trial ->
                    Pair(comp.isPresent && comp.get().enabled, trial)
                }
            )
    }

    /**
     * An active or cancelled last subscription counts as membership.
     */
    val isMember: Flowable<Boolean>
        get() = lastSubscriptionStream
            .map(IsMember)

    /**
     * `now` is fixed when this is called, so a long-lived subscriber keeps comparing against that
     * moment.
     */
    fun isMemberCancelledAndStillActive(): Flowable<Boolean> {
        val now = Calendar.getInstance()

        return lastSubscriptionStream
            .map(IsMemberCancelledAndStillActive(now))
    }

    /**
     * This ignores the last subscription and writes no pref, unlike
     * checkIfUserIsEligibleForFreeTrial. The ledger flag is read when this method is called.
     * Example: a stored trial group with no ledger activity gives true.
     */
    fun isNewAndEigibleToFreeTrialUser(): Single<Boolean> {
        return Single.zip(
            membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2),
            Single.just(accountPrefs.hasLedgerActivityValue()),
            BiFunction<OptionalResult<*>, Boolean, Boolean> { hasTrialGroup, hasLedgerActivity ->
                hasTrialGroup.isPresent && !hasLedgerActivity
            }
        )
    }

    val isPremiumArtworkDialogSeen: Boolean
        get() {
            return membershipPrefs.seenPremiumArtworkDialog
        }

    /**
     * The last stored membership is handed to UnlimitedPlanLookup, which decides the result.
     */
    internal fun isSubscribedToUnlimitedPlan(): Single<Boolean> {
        return userMembershipDao.getLastUserMembershipByStatusSingle()
            .flatMap(UnlimitedPlanLookup(this))
    }

    /**
     * IsTrialMember is applied to the last subscription after its activePlan has been filled in.
     */
    val isTrialMember: Single<Boolean>
        get() = lastSubscription
            .map(IsTrialMember)

    /**
     * A failed response is returned untouched. On success the stored payment failure is cleared
     * and JoinMembershipHandler stores the subscription, refreshes the plans and reports RAF (only
     * for a positive cost).
     */
    fun joinMembership(
        paymentMethod: PaymentMethod,
        membershipId: String,
        monetaryCost: BigDecimal,
        recurring: Boolean,
        scheduledPlanId: String? = null
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        // The cost is converted with PriceUtils.convertToServerPrice before it is sent.
        return membershipHttp.joinMembership(
            membershipId,
            paymentMethod.paymentMethodId,
            PriceUtils.convertToServerPrice(monetaryCost),
            recurring,
            scheduledPlanId
        )
            .flatMap { response ->
                when (response.isSuccessful) {
                    true -> {
                        // Clear membership payment failure information
                        paymentPrefs.setPaymentFailureInfo(null)
                        // The failure info is already cleared before this handler runs, so an
                        // error inside the handler does not bring it back.
                        JoinMembershipHandler(this, paymentMethod, monetaryCost)(response)
                    }
                    else -> Single.just(response)
                }
            }
    }

    /**
     * `runBlocking` holds whatever thread subscribes until the use case returns; any exception
     * from the use case surfaces as the Single's error.
     */
    internal fun reportOrderForRAF(
        result: Data<UserSubscriptionsResponse, DataError>,
        monetaryCost: BigDecimal
    ): Single<Boolean> {
        // RAF is reported only for a positive cost
        if (monetaryCost <= BigDecimal.ZERO) return Single.just(false)
        // fromCallable defers the use case until subscription. Example: a cost of 0 returned false
        // above without ever reaching here.
        return Single.fromCallable {
            runBlocking { reportOrderForRafAction(result, monetaryCost) }
        }
    }

    fun planGroupForPlan(planId: String): Single<Optional<MembershipPlanGroup>> {
        // Every stored group is loaded and converted, then PlanGroupForPlanFinder picks the group
        // that contains planId.
        return membershipPlanGroupsDao.getAllMembershipPlanGroups()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(PlanGroupListMapper())
            .map(PlanGroupForPlanFinder(planId))
    }

    fun removeMembershipInvite(
        membershipId: String,
        inviteId: String
    ): Single<Boolean> {
        // The raw response goes to RemoveMembershipInviteHandler, which produces the Boolean that
        // is emitted.
        return membershipHttp.removeInvite(membershipId, inviteId)
            .flatMap { response -> RemoveMembershipInviteHandler(this)(response) }
    }

    fun resendMembershipInvite(
        membershipId: String,
        inviteId: String
    ): Single<Boolean> {
        // The raw response goes to ResendMembershipInvite, which produces the Boolean that is
        // emitted.
        return membershipHttp.resendInvite(membershipId, inviteId)
            .flatMap { response -> ResendMembershipInvite(this)(response) }
    }

    /**
     * On success the server's returned subscription is stored and the subscriptions are fetched
     * again.
     */
    fun resubscribeToPlan(
        subscription: UserSubscription?,
        stripe: Boolean
    ): Single<Data<UserSubscription, DataError>> {
        // A null subscription sends a null subscription id to the server, and the same
        // subscription is passed to the handler.
        return membershipHttp.subscriptionRenew(subscription?.subscriptionId, stripe)
            .flatMap { response -> ResubscribeToPlan(this, subscription)(response) }
    }

    /**
     * A failure is reported with the server's error.
     */
    fun sendMembershipInvite(
        membershipId: String,
        membershipInvite: MembershipInvite.SendInvite
    ): Single<Pair<Boolean, DataError?>> {
        // SendMembershipInvite turns the response into the success flag paired with the error.
        return membershipHttp.sendInvite(membershipId, membershipInvite)
            .flatMap { response -> SendMembershipInvite(this)(response) }
    }

    fun setAutomatedSaleHandle(handle: String) {
        // An empty handle is ignored, so the previous value stays. Example: after "SALE_A",
        // setting "" still leaves "SALE_A".
        if (handle.length > 0) {
            membershipPrefs.automatedCreditSaleHandle = handle
        }
    }

    fun setPaymentMethodRejectedPrior() {
        membershipPrefs.paymentMethodRejected = true
    }

    /** Whether a payment method of this user was rejected before, until reset. */
    val isPaymentMethodRejectedPrior: Boolean
        get() = membershipPrefs.paymentMethodRejected

    fun resetPaymentMethodRejectedPrior() {
        membershipPrefs.paymentMethodRejected = false
    }

    /**
     * This writes the flag that isUnlimitedPlanMember reads.
     */
    fun setUnlimitedPlanMember(value: Boolean) {
        membershipPrefs.isUnlimitedPlanMember = value
    }

    /**
     * Same local update as `resubscribeToPlan`, using the cancelled subscription returned by the
     * server.
     */
    fun unsubscribeFromPlan(
        subscription: UserSubscription?
    ): Single<Data<UserSubscription, DataError>> {
        // A null subscription sends a null id to cancelMembership.
        return membershipHttp.cancelMembership(subscription?.subscriptionId)
            .flatMap { response -> UnsubscribeFromPlanHandler(this, subscription)(response) }
    }

    /**
     * On success the upgrade offer is reset, the returned subscription stored and the
     * subscriptions fetched again.
     */
    @Deprecated("Using ChangeMembershipUseCase instead for stripe support")
    fun upgradeMembership(
        subscriptionId: String?,
        nextPlanId: String,
        monetoryCost: BigDecimal,
        paymentMethodId: String?,
        isRecurring: Boolean
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        // The same price conversion as joinMembership is used, and the response goes to
        // UpgradeMembershipHandler.
        return membershipHttp.upgradeMembership(
            subscriptionId,
            nextPlanId,
            paymentMethodId,
            PriceUtils.convertToServerPrice(monetoryCost),
            isRecurring
        )
            .flatMap { response -> UpgradeMembershipHandler(this)(response) }
    }
}
