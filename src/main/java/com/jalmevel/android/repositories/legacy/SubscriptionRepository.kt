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
 * Most writes follow the same rule: flush a local table, then add the server's rows, and only
 * after a successful response.
 */
@Suppress("TooManyFunctions")
@Singleton
class SubscriptionRepository @Inject constructor(
    private val membershipHttp: MembershipHttp,
    private val accountRepository: AccountRepository,
    private val membershipPlanGroupsDao: MembershipPlanGroupsDao,
    private val membershipPlanSetsDao: MembershipPlanSetsDao,
    private val membershipPlansDao: MembershipPlansDao,
    private val membershipComponentsDao: MembershipComponentsDao,
    private val userMembershipDao: UserMembershipDao,
    private val membershipInvitesDao: MembershipInvitesDao,
    private val reportOrderForRAFUseCase: ReportOrderForRAFUseCase,
    private val membershipPrefs: MembershipPrefs,
    private val accountPrefs: AccountPrefs,
    private val paymentPrefs: PaymentPrefs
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
        set(value) = membershipPrefs.setIgnoreSubscriptionsCache(value)

    /**
     * Written on each subscriptions refresh and cleared by a successful `joinMembership`.
     */
    val failedMembershipPayment: PastDueSubscription?
        get() = paymentPrefs.paymentFailureInfo

    val isUnlimitedPlanMember: Boolean
        get() = membershipPrefs.isUnlimitedPlanMember

    val hasSpecialPlaceAdded: Boolean
        get() = membershipPrefs.specialPacesAdded

    /**
     * Backed by the auto-sale maximum days; the start day below uses the minimum.
     */
    val getAutomatedSaleEndDay: Int
        get() = membershipPrefs.getAutoSaleTimeFrameMaxDays()

    val getAutomatedSaleStartDay: Int
        get() = membershipPrefs.getAutoSaleTimeFrameMinDays()

    val getAutomatedSaleHandle: String
        get() = membershipPrefs.getAutomatedCreditSaleHandle()

    val paypalDescriptionText: String
        get() = membershipPrefs.paypalDescriptionText

    fun setPremiumArtworkDialogSeen(seen: Boolean) {
        membershipPrefs.setSeenPremiumArtworkDialog(seen)
    }

    fun setAutomatedCreditsPurchased() {
        membershipPrefs.setAutomatedSaleCreditsPurchased(true)
    }

    fun getAutoSaleHandleStream(): Observable<String> {
        return membershipPrefs.getAutoSaleHandleObservable()
    }

    fun resetAutomatedSaleHandle() {
        // `setAutomatedSaleHandle` ignores empty values, so this is the only way to clear the
        // handle.
        membershipPrefs.setAutomatedCreditSaleHandle("")
    }

    fun resetMembershipUpgradeOfferScreen() {
        membershipPrefs.setMembershipUpgradeOfferSeen(0L)
    }

    fun setAutomatedSaleStartDay(day: Int) {
        membershipPrefs.setAutoSaleTimeFrameMinDays(day)
    }

    fun setAutomatedSaleEndDay(day: Int) {
        membershipPrefs.setAutoSaleTimeFrameMaxDays(day)
    }

    fun setPaypalDescriptionText(value: String) {
        membershipPrefs.setPaypalDescriptionText(value)
    }

    fun hasUserPurchasedCreditsInAutoSale(): Boolean {
        return membershipPrefs.getAutomatedSaleCreditsPurchased()
    }

    /**
     * On success the local invite table is replaced with the server's list, so removed invites
     * disappear. A success without `membershipInvites` throws and ends as an error.
     */
    fun acceptMembershipInvite(inviteId: String): Single<Boolean> {
        return membershipHttp.acceptInvite(inviteId)
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> accountRepository.flushMembershipInvites()
                        .flatMap { accountRepository.addMembershipInvites(response.result.membershipInvites!!) }
                        .map { true }
                    else -> Single.just(false)
                }
            }
    }

    fun cancelMembershipInvite(membershipId: String, inviteId: String): Single<Boolean> {
        return membershipHttp.cancelInvite(membershipId, inviteId)
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> accountRepository.flushMembershipInvites()
                        .flatMap { accountRepository.addMembershipInvites(response.result.membershipInvites!!) }
                        .map { true }
                    else -> Single.just(false)
                }
            }
    }

    fun changePaymentMethodForSubscription(
        subscriptionId: String?,
        newPaymentMethodId: String?
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        // On success the local user membership rows are replaced with the response's `myAccount`.
        return membershipHttp.changePaymentMethod(subscriptionId, newPaymentMethodId)
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> accountRepository.flushUserMembership()
                        .flatMap { accountRepository.addUserMembershipToDB(response.result.myAccount) }
                        .map { response }
                    else -> Single.just(response)
                }
            }
    }

    /**
     * Eligibility needs a trial plan group and no ledger activity. Beyond that, a user with no
     * last subscription is eligible. A last subscription on another plan makes the user
     * ineligible. A last subscription on the trial group's default plan is eligible only when
     * `isFlow` is false. The outcome is also stored with `setShouldShowFreeTrialFlow`, and
     * `isComponentEnabled` reads that value back.
     */
    fun checkIfUserIsEligibleForFreeTrial(isFlow: Boolean = false): Single<Boolean> {
        return Single.zip(
            membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { groupOptional ->
                    when (groupOptional.isPresent) {
                        true -> Optional.of(PlanGroupTransformer.transform(groupOptional.get()!!))
                        else -> Optional.empty<MembershipPlanGroup>()
                    }
                },
            lastSubscription,
            Single.just(accountPrefs.hasLedgerActivityValue()),
            Function3<Optional<MembershipPlanGroup>, Optional<UserSubscription>, Boolean, Boolean> { freeTrialPlanGroup,
                userMembership,
                sendOrders ->
                if (freeTrialPlanGroup.isPresent && !sendOrders) {
                    if (userMembership.isPresent) {
                        if (freeTrialPlanGroup.get()?.payload?.defaultPlanId != userMembership.get()?.planId) {
                            return@Function3 false
                        }
                        if (isFlow) {
                            return@Function3 false
                        }
                    }
                    return@Function3 true
                }
                false
            }
        )
            .doOnSuccess { isAppropriate ->
                accountPrefs.setShouldShowFreeTrialFlow(isAppropriate)
            }
            .map { isEligible -> isEligible }
    }

    /**
     * Unlike the method above, this ignores ledger activity and `isFlow`, and writes nothing to
     * prefs. It returns false only when there is no trial group or the last subscription is
     * already on that group's default plan.
     */
    fun checkIfUserIsEligibleForFreeTrialDeepLink(): Single<Boolean> {
        return Single.zip(
            membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { groupOptional ->
                    when (groupOptional.isPresent) {
                        true -> Optional.of(PlanGroupTransformer.transform(groupOptional.get()!!))
                        else -> Optional.empty<MembershipPlanGroup>()
                    }
                },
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
     * Recomputed on every plan set change; plans are looked up in plan set order.
     */
    fun getActiveDefaultPlanSets(filterFamilyPlans: Boolean = false): Flowable<List<PlanSetModel>> {
        return getActivePlanSetModelsStream().flatMapSingle { planSets ->
            getPlansByUuidOnce(planSets.map { it.planId!! })
                .map { plans ->
                    PlanSetModelTransformer.transformPlanSetModelsDefaultPlans(planSets, plans, filterFamilyPlans)
                }
        }
    }

    val translationManager: Flowable<Translator?>
        get() {
            // Emits the translator instance found when the getter is called; it does not follow
            // later changes.
            return Flowable.just(ApplicationController.instance.translationManagerObject)
        }

    val activeOrCanceledSubscriptionStream: Flowable<Optional<UserSubscription>>
        get() = userMembershipDao.getActiveOrCancelledUserMembershipFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { activeOrCancelledOpt ->
                UserMembershipTransformer.unwrap(activeOrCancelledOpt)
            }

    fun getActivePlanSetModelsStream(): Flowable<List<PlanSetModel>> {
        return membershipPlanSetsDao.getAllActivePlanSetsStream()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { planSets ->
                PlanSetModelTransformer.transformPlanSets(planSets)
            }
    }

    /**
     * Errors are logged and still passed downstream.
     */
    fun getActivePlanSets(): Single<List<PlanSetModel>> {
        return membershipPlanSetsDao.getAllActivePlanSets()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { planSets ->
                PlanSetModelTransformer.transformPlanSets(planSets)
            }
            .doOnError { it.printStackTrace() }
    }

    /**
     * Plans keep the plan sets' order, which is ascending base price.
     */
    fun getActivePlans(): Single<List<MembershipPlan>> {
        return getActivePlanSets()
            .map { planSets ->
                PlanSetModelTransformer.transformPlanSetModelsPlanIds(planSets)
            }
            .flatMap { planIds ->
                getPlansByUuidOnce(planIds)
            }
    }

    /**
     * The status strings must match the stored `status` values exactly.
     */
    val activeSubscription: Single<Optional<UserSubscription>>
        get() = userMembershipDao.getUserMembershipByStatusSingle("active")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { membershipOpt ->
                UserMembershipTransformer.unwrap(membershipOpt)
            }

    val activeSubscriptionStream: Flowable<Optional<UserSubscription>>
        get() = userMembershipDao.getUserMembershipByStatusFlowable("active")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { membershipOpt ->
                UserMembershipTransformer.unwrap(membershipOpt)
            }

    private val canceledSubscription: Single<Optional<UserSubscription>>
        get() = userMembershipDao.getUserMembershipByStatusSingle("cancelled")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { membershipOpt ->
                UserMembershipTransformer.unwrap(membershipOpt)
            }

    fun getComponentByUuid(uuid: String): Single<Optional<TnPremiumComponent>> {
        return membershipComponentsDao.getComponentByUuidSingle(uuid)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { componentOpt -> OptionalResult.unwrap(componentOpt) }
    }

    fun getFreeTrialGroupStream(): Flowable<Optional<MembershipPlanGroup>> {
        return membershipPlanGroupsDao.getTrialPlanGroupFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { groupOpt ->
                when (groupOpt.isPresent) {
                    true -> Optional.of(PlanGroupTransformer.transform(groupOpt.get()!!))
                    else -> Optional.empty<MembershipPlanGroup>()
                }
            }
    }

    // The group's default plan, or its first plan when no default plan is set
    private fun getFreeTrialUuidFromGroup(group: MembershipPlanGroupEntity): String {
        return if (!group.payload?.defaultPlanId.isNullOrEmpty()) {
            group.payload?.defaultPlanId ?: ""
        } else if (!group.planIds.isNullOrEmpty()) {
            group.planIds!![0]
        } else {
            ""
        }
    }

    /**
     * Last stored subscription with `nextPlanId` filled in from its plan's `nextId`. If that plan
     * is not in the local plans table, the subscription is returned unchanged. A missing planId is
     * looked up as "".
     */
    val lastSubscription: Single<Optional<UserSubscription>>
        get() = userMembershipDao.getLastUserMembershipByStatusSingle()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { membershipOpt -> UserMembershipTransformer.unwrap(membershipOpt) }
            .flatMap { membershipOpt ->
                if (membershipOpt.isPresent) {
                    return@flatMap membershipPlansDao.getMembershipPlanByUuidSingle(membershipOpt.get().planId ?: "")
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { planOpt ->
                            val membershipPlanOpt = OptionalResult.unwrap(planOpt)
                            if (!membershipPlanOpt.isPresent) {
                                return@map membershipOpt
                            }
                            val userMembership = membershipOpt.get()
                                .copy(
                                    nextPlanId = membershipPlanOpt.get().nextId
                                )
                            return@map Optional.of(userMembership)
                        }
                }
                return@flatMap Single.just(membershipOpt)
            }

    /**
     * Stream form of `lastSubscription`; the plan lookup is repeated for each emitted membership
     * row.
     */
    val lastSubscriptionStream: Flowable<Optional<UserSubscription>>
        get() = userMembershipDao.getLastUserMembershipByStatusFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { membershipOpt -> UserMembershipTransformer.unwrap(membershipOpt) }
            .flatMapSingle { membershipOpt ->
                if (membershipOpt.isPresent) {
                    return@flatMapSingle membershipPlansDao.getMembershipPlanByUuidSingle(membershipOpt.get().planId ?: "")
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { planOpt ->
                            val membershipPlanOpt = OptionalResult.unwrap(planOpt)
                            if (!membershipPlanOpt.isPresent) {
                                return@map membershipOpt
                            }
                            val userMembership = membershipOpt.get()
                                .copy(
                                    nextPlanId = membershipPlanOpt.get().nextId
                                )
                            return@map Optional.of(userMembership)
                        }
                }
                return@flatMapSingle Single.just(membershipOpt)
            }

    /**
     * An unrecognised variant is handled by `fromString`, and the flag's own default is passed as
     * the fallback.
     */
    suspend fun getMembershipCancellationFlow(): MembershipCancellationFlowType =
        MembershipCancellationFlowType.fromString(
            FeatureFlagWrapperFactory.getWrapper().getStringVariant(
                FeatureFlags.MembershipCancellationFlow.key,
                FeatureFlags.MembershipCancellationFlow.default,
                FeatureFlags.MembershipCancellationFlow.type
            )
        )

    fun getMembershipDataStream(): Flowable<List<MembershipPlan>> {
        return membershipPlansDao.getMembershipPlansFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { plans ->
                val allPlans = OptionalResult.unwrapList(plans)
                return@map allPlans
            }
    }

    fun getMembershipInviteByUuid(inviteUuid: String): Single<Optional<MembershipInviteModel>> {
        return membershipInvitesDao.getMembershipInviteByUuidSingle(inviteUuid)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { invite -> Optional.of(MembershipInviteTransformer.unwrapAndTransform(invite)) }
    }

    /**
     * Invites marked deleted (1) or lacking a payload are left out.
     */
    fun getMembershipInvitesStream(): Flowable<List<MembershipInviteModel>> {
        return membershipInvitesDao.getMembershipInvitesFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { invites ->
                MembershipInviteTransformer.unwrapAndTransformList(invites)
            }
    }

    fun getMembershipPaymentFailFullScreenWasShown(): Boolean {
        return membershipPaymentFailFullScreenShown
    }

    fun setMembershipPaymentFailFullScreenShown(seen: Boolean) {
        membershipPaymentFailFullScreenShown = seen
    }

    /**
     * Null when there is no stored failure or its planId is blank; otherwise it holds the planId
     * and the error code.
     */
    fun getMembershipPaymentFailureInfo(): Pair<String, String?>? {
        val failureInfo = paymentPrefs.paymentFailureInfo
        return when (failureInfo?.planId.isNullOrBlank()) {
            true -> null
            else -> Pair(failureInfo?.planId!!, failureInfo.errorCode)
        }
    }

    /**
     * Only the first stored plan's paywall conditions are checked. They are returned when the
     * country code matches a hidden country, ignoring case.
     */
    fun getPaywallConditionBasedOnCountry(
        country: Country?
    ): Flowable<Optional<MembershipPlan.PaywallConditions>> {
        if (country == null) {
            Optional.empty<MembershipPlan.PaywallConditions>()
        }
        return membershipPlansDao.getMembershipPlansFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { plans ->
                OptionalResult.unwrapList(plans)
            }
            .map { plansList ->
                val paywallConditions = plansList.firstOrNull()?.paywallConditions
                return@map when (paywallConditions != null &&
                    paywallConditions.hiddenCountries?.find {
                        it.toUpperCase() == country?.code?.toUpperCase()
                    } != null) {
                    true -> Optional.of(paywallConditions)
                    false -> Optional.empty<MembershipPlan.PaywallConditions>()
                }
            }
    }

    /**
     * A null handle is queried as "" and a null period as 0.
     */
    fun getPlanByHandle(handle: String?, planPeriod: Int?): Single<Optional<MembershipPlan>> {
        return membershipPlansDao.getMembershipPlanByHandleFlowable(handle ?: "", planPeriod ?: 0)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { planOpt -> OptionalResult.unwrap(planOpt) }
    }

    fun getPlanByUuid(uuid: String?): Flowable<MembershipPlan> {
        return membershipPlansDao.getMembershipPlanByUuidFlowable(uuid ?: "")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { planOpt -> OptionalResult.unwrap(planOpt).get() }
    }

    /**
     * Null or empty ids return empty without a database query.
     */
    fun getPlanByUuidOnce(id: String?): Single<Optional<MembershipPlan>> {
        if (StringUtils.isEmpty(id)) return Single.just(Optional.empty())
        return membershipPlansDao.getMembershipPlanByUuidSingle(id ?: "")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { planOpt -> OptionalResult.unwrap(planOpt) }
    }

    /**
     * Sorts the rows into the order of the requested ids. With `uuids` = [b, a] and rows [a, b],
     * the result is [b, a]. A row whose uuid is not in the list gets index -1 and sorts ahead of
     * all requested ones. When `uuids` is null every index is 0 and the order stays as read, since
     * `sortWith` is stable.
     */
    fun getPlansByUuidOnce(uuids: List<String>?): Single<List<MembershipPlan>> {
        return membershipPlansDao.getMembershipPlansByUuid(uuids?.toList() ?: emptyList())
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { plansOpt ->
                // Keep the order of the requested ids
                val plans = plansOpt.toMutableList()
                plans.sortWith { o1, o2 ->
                    val index1 = uuids?.indexOf(o1?.uuid) ?: 0
                    val index2 = uuids?.indexOf(o2?.uuid) ?: 0
                    index1 - index2
                }
                return@map plans
            }
            .map { plansOpt ->
                OptionalResult.unwrapList(plansOpt)
            }
            .doOnError { it.printStackTrace() }
    }

    val hasLegderActivity: Boolean
        get() = accountPrefs.hasLedgerActivityValue()

    /**
     * Fixed-term groups are excluded; the result runs in ascending card allowance.
     */
    fun getPlansToUpgradeTo(): Single<List<MembershipPlan>> {
        return getActivePlans()
            .map { plans ->
                plans
                    .filter { plan -> plan.planGroup?.isFixedTerm != true }
                    .sortedBy { plan -> plan.cardAllowance }
            }
    }

    /**
     * Full refresh of the local membership tables from the server. A LoadError is let through
     * along with Success because its `result` is still read. Each table is flushed before it is
     * refilled, so rows the server no longer returns disappear. The order is: groups, plan sets,
     * plans, components, SDK attributes, user membership. The emitted list is read back from the
     * plans table, not taken from the response.
     */
    val jalmevelSubscriptions: Flowable<List<MembershipPlan>>
        get() = Flowable.just("")
            .flatMap {
                // `Flowable.just("")` defers the HTTP call, and the read of
                // `ignoreSubscriptionsCache`, until subscription time instead of getter time.
                membershipHttp.jalmevelMembershipsV3(ignoreSubscriptionsCache)
                    .toFlowable()
            }
            .filter { data -> data is Data.Success || data is Data.LoadError }
            .doOnNext { data ->
                ignoreSubscriptionsCache = false
                // Overwritten with the response's value on every refresh.
                paymentPrefs.setPaymentFailureInfo(data.result.pastDueSubscription)
            }
            .flatMapSingle { data ->
                accountRepository.flushPlanGroups()
                    .flatMap { accountRepository.addGroupsToDB(data.result.membershipPlanGroups) }
                    .map { data }
            }
            .flatMapSingle { data ->
                accountRepository.flushPlanSets()
                    .flatMap { accountRepository.addPlanSetsToDB(data.result.planSetModels) }
                    .map { data }
            }
            .flatMapSingle { data ->
                accountRepository.flushPlans()
                    .flatMap {
                        // Plans are not a top-level field here; they are collected from every
                        // group's `plans`, and null lists count as empty.
                        accountRepository.addPlansToDB(
                            data.result.membershipPlanGroups?.flatMap { group -> group.plans.orEmpty() }.orEmpty()
                        )
                    }
                    .map { data }
            }
            .flatMapSingle { data ->
                accountRepository.flushComponents()
                    .flatMap { accountRepository.addComponentsToDB(data.result.tnPremiumComponents) }
                    .map { data }
            }
            .flatMapSingle { data ->
                setMembershipInfoToSDKs(data.result)
                accountRepository.flushUserMembership()
                    .flatMap { accountRepository.addUserMembershipToDB(data.result.subscriptions) }
                    .flatMap { getMembershipDataStream().firstOrError() }
            }

    /**
     * Only the first subscription is considered. Its plan is found by matching a plan's
     * `subscriptionId` against the subscription's `planId`. Unlimited eligibility needs three
     * things: an "UNLIMITED" plan set, an "UNLIMITED" component, and at least one plan that lists
     * that component.
     */
    private fun setMembershipInfoToSDKs(result: TNSubscriptionsResponse?) {
        val subscription = result?.subscriptions?.firstOrNull()
        val plans = ArrayList<MembershipPlan>()
        result?.membershipPlanGroups?.forEach { group ->
            plans.addAll(group.plans ?: emptyList())
        }
        val plan = plans.firstOrNull { it.subscriptionId == subscription?.planId }
        val unlimitedPlanSet = result?.planSetModels?.firstOrNull { it.planSetHandle == "UNLIMITED" }
        val unlimitedComponent = result?.tnPremiumComponents?.firstOrNull { it.handle == "UNLIMITED" }
        val unlimitedPlans = plans.filter { it.components.contains(unlimitedComponent?.componentId ?: "") }
        val isUnlimitedEligible = unlimitedPlanSet != null && unlimitedComponent != null && unlimitedPlans.isNotEmpty()

        // True only for the two handles named here; false when no plan matched.
        membershipPrefs.setMember2024Membership(
            plan?.handle == "ANNUAL_2024_V1" || plan?.handle == "MONTHLY_2024_V1"
        )

        val attributes = mapOf(
            "PlanCode" to (subscription?.planId ?: ""),
            "PlanName" to (plan?.handle ?: ""),
            "IsMember" to (subscription != null),
            "IsTrialer" to (plan?.payload?.isTrial ?: false),
            "IsUnlimitedEligible" to isUnlimitedEligible
        )
        // The attributes replace the feature-flag targeting values. Amplitude gets an empty
        // `membershipPlan` when there is no matching plan.
        FeatureFlagWrapperFactory.getWrapper().setAttributes(attributes, true)
        Amplitude.getInstance().identify(Identify().set("membershipPlan", plan?.handle ?: ""))
    }

    fun isThereAnUpgradePlanWithMoreCardAllowance(userSubscription: UserSubscription?): Single<Boolean> {
        return getPlansToUpgradeTo()
            .map { plans ->
                plans.any { plan -> userSubscription?.isEligibleForUpgrade(plan) == true }
            }
    }

    /**
     * `now` is captured once, when the method is called. Both sources are Singles, so this emits
     * once. An active row wins. Otherwise the result comes from comparing `now` with the cancelled
     * row's `validUntil`, where a missing value counts as 0.
     */
    fun hasActiveSubscription(): Flowable<Boolean> {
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
     * A cancelled subscription counts until its `cancelDate` passes, and the time is read again on
     * every emission. Any other non-active status gives false.
     */
    fun hasActiveSubscriptionStream(): Flowable<Boolean> {
        return lastSubscriptionStream.map { userMembershipOptional ->
            if (!userMembershipOptional.isPresent) return@map false
            if (userMembershipOptional.get().isActive) {
                return@map true
            } else if (userMembershipOptional.get().status == "cancelled") {
                return@map when (userMembershipOptional.get().cancelDate != null &&
                    userMembershipOptional.get().cancelDate!!.after(Calendar.getInstance().time)) {
                    true -> true
                    else -> false
                }
            }
            return@map false
        }
    }

    fun hasLedgerActivity(): Observable<Boolean> {
        return accountPrefs.hasLedgerActivityValueStream()
    }

    /**
     * Emits a single pair. The component Flowable has one item, and zip stops when its shorter
     * source completes, so later free-trial pref changes are not seen. The first value is true
     * only when the component exists and is enabled.
     */
    fun isComponentEnabled(
        component: SubscriptionComponent
    ): Flowable<Pair<Boolean, Boolean /* FreeTrialFlowEnabled */>> {
        return membershipComponentsDao.getComponentByHandleSingle(component.name)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { OptionalResult.unwrap(it) }
            .toFlowable()
            .zipWith(
                accountPrefs.shouldShowFreeTrialFlow().toFlowable(BackpressureStrategy.LATEST),
                BiFunction<Optional<TnPremiumComponent>, Boolean, Pair<Boolean, Boolean>> { comp, trial ->
                    Pair(comp.isPresent && comp.get().enabled, trial)
                }
            )
    }

    /**
     * Trial subscriptions are excluded even when active.
     */
    val isMember: Flowable<Boolean>
        get() = lastSubscriptionStream
            .map { subscription ->
                when (subscription.isPresent && !subscription.get().isTrial && subscription.get().isActive) {
                    true -> true
                    else -> false
                }
            }

    /**
     * `now` is fixed when this is called, so a long-lived subscriber keeps comparing against that
     * moment. Trial subscriptions never count.
     */
    fun isMemberCancelledAndStillActive(): Flowable<Boolean> {
        val now = Calendar.getInstance()

        return lastSubscriptionStream
            .map { subscription ->
                when (subscription.isPresent &&
                    !subscription.get().isTrial &&
                    subscription.get().cancelDate != null &&
                    subscription.get().cancelDate!!.after(now.time)) {
                    true -> true
                    false -> false
                }
            }
    }

    /**
     * Checks only that a trial group exists and that there is no ledger activity; the latter is
     * read at call time.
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

    private fun isSubscribedToUnlimitedPlan(): Single<Boolean> {
        return userMembershipDao.getLastUserMembershipByStatusSingle()
            .flatMap { membershipOpt ->
                val subscriptionOpt = UserMembershipTransformer.unwrap(membershipOpt)
                when (subscriptionOpt.isPresent) {
                    true -> getPlanByUuidOnce(subscriptionOpt.get().planId)
                        .map { planOpt -> planOpt.isPresent && planOpt.get().handle == "UNLIMITED" }
                    else -> Single.just(false)
                }
            }
    }

    val isTrialMember: Single<Boolean>
        get() = lastSubscription
            .map { subscription -> subscription.isPresent && subscription.get().isTrial }

    /**
     * A failed response is returned untouched. On success: the stored payment failure is cleared,
     * RAF is reported only for a positive cost, and then the plan sets are replaced with the ones
     * in the response.
     */
    fun joinMembership(
        paymentMethod: PaymentMethod,
        membershipId: String,
        monetaryCost: BigDecimal,
        recurring: Boolean,
        scheduledPlanId: String? = null
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        return membershipHttp.joinMembership(
            membershipId,
            paymentMethod.paymentMethodId,
            PriceUtils.convertToServerPrice(monetaryCost),
            recurring,
            scheduledPlanId
        )
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> {
                        // Clear membership payment failure information
                        paymentPrefs.setPaymentFailureInfo(null)

                        val report = if (monetaryCost > BigDecimal.ZERO) {
                            reportOrderForRAF(response, monetaryCost)
                        } else {
                            Single.just(false)
                        }
                        report
                            .flatMap { accountRepository.flushPlanSets() }
                            .flatMap { accountRepository.addPlanSetsToDB(response.result.membershipPlanSets) }
                            .map { response }
                    }
                    else -> Single.just(response)
                }
            }
    }

    /**
     * `runBlocking` holds whatever thread subscribes until the use case returns. The result is
     * always true; any exception from the use case surfaces as the Single's error.
     */
    private fun reportOrderForRAF(
        result: Data<UserSubscriptionsResponse, DataError>,
        monetaryCost: BigDecimal
    ): Single<Boolean> {
        return Single.fromCallable {
            runBlocking {
                reportOrderForRAFUseCase.execute(
                    ReportOrderForRAFUseCase.Params(
                        result.result.myAccount?.orderReference,
                        result.result.myAccount?.userUuid,
                        monetaryCost
                    )
                )
                true
            }
        }
    }

    fun planGroupForPlan(planId: String): Single<Optional<MembershipPlanGroup>> {
        return membershipPlanGroupsDao.getAllMembershipPlanGroups()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { groups ->
                PlanGroupTransformer.transformList(groups)
            }
            .map { groups ->
                Optional.of(
                    groups.find {
                        it.payload?.planIds?.contains(planId) ?: false
                    }
                )
            }
    }

    fun removeMembershipInvite(
        membershipId: String,
        inviteId: String
    ): Single<Boolean> {
        return membershipHttp.removeInvite(membershipId, inviteId)
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> accountRepository.flushMembershipInvites()
                        .flatMap { accountRepository.addMembershipInvites(response.result.membershipInvites!!) }
                        .map { true }
                    else -> Single.just(false)
                }
            }
    }

    fun resendMembershipInvite(
        membershipId: String,
        inviteId: String
    ): Single<Boolean> {
        return membershipHttp.resendInvite(membershipId, inviteId)
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> accountRepository.flushMembershipInvites()
                        .flatMap { accountRepository.addMembershipInvites(response.result.membershipInvites!!) }
                        .map { true }
                    else -> Single.just(false)
                }
            }
    }

    /**
     * On success every local row for this subscription id is deleted and the server's returned row
     * is stored in its place.
     */
    fun resubscribeToPlan(
        subscription: UserSubscription?,
        stripe: Boolean
    ): Single<Data<UserSubscription, DataError>> {
        return membershipHttp.subscriptionRenew(subscription?.subscriptionId, stripe)
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> userMembershipDao.deleteAllBySubscriptionId(subscription?.subscriptionId)
                        .flatMap { userMembershipDao.addUserMembership(response.result) }
                        .map { response }
                    else -> Single.just(response)
                }
            }
    }

    /**
     * Every failure is reported as `DataError.Other`; the server's error is not passed on.
     */
    fun sendMembershipInvite(
        membershipId: String,
        membershipInvite: MembershipInvite.SendInvite
    ): Single<Pair<Boolean, DataError?>> {
        return membershipHttp.sendInvite(membershipId, membershipInvite)
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> accountRepository.flushMembershipInvites()
                        .flatMap { accountRepository.addMembershipInvites(response.result.membershipInvites!!) }
                        .map { Pair<Boolean, DataError?>(true, null) }
                    else -> Single.just(Pair<Boolean, DataError?>(false, DataError.Other))
                }
            }
    }

    /**
     * Empty handles are ignored.
     */
    fun setAutomatedSaleHandle(handle: String) {
        if (handle.length > 0) {
            membershipPrefs.setAutomatedCreditSaleHandle(handle)
        }
    }

    fun setPaymentMethodRejectedPrior() {
        membershipPrefs.setPaymentMethodRejected(true)
    }

    fun setUnlimitedPlanMember(value: Boolean) {
        membershipPrefs.setUnlimitedPlanMember(value)
    }

    /**
     * Same local replacement as `resubscribeToPlan`, using the cancelled subscription returned by
     * the server.
     */
    fun unsubscribeFromPlan(
        subscription: UserSubscription?
    ): Single<Data<UserSubscription, DataError>> {
        return membershipHttp.cancelMembership(subscription?.subscriptionId)
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> userMembershipDao.deleteAllBySubscriptionId(subscription?.subscriptionId)
                        .flatMap { userMembershipDao.addUserMembership(response.result) }
                        .map { response }
                    else -> Single.just(response)
                }
            }
    }

    /**
     * Unlike `joinMembership`, the plan sets are added without a flush first.
     */
    @Deprecated("Using ChangeMembershipUseCase instead for stripe support")
    fun upgradeMembership(
        subscriptionId: String?,
        nextPlanId: String,
        monetoryCost: BigDecimal,
        paymentMethodId: String?,
        isRecurring: Boolean
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        return membershipHttp.upgradeMembership(
            subscriptionId,
            nextPlanId,
            paymentMethodId,
            PriceUtils.convertToServerPrice(monetoryCost),
            isRecurring
        )
            .flatMap { response ->
                when (response is Data.Success) {
                    true -> {
                        accountRepository.addPlanSetsToDB(response.result.membershipPlanSets)
                            .map { response }
                    }
                    else -> {
                        Single.just(response)
                    }
                }
            }
    }
}

private object PlanSetModelTransformer {
    @JvmStatic
    fun transformPlanSets(planSets: List<MembershipPlanSetEntity?>?): List<PlanSetModel> {
        // Sorted by base price ascending, with a missing price as 0.0. A blank country becomes
        // null. A null input gives an empty list.
        return planSets
            ?.sortedBy { set ->
                set?.payload?.basePrice ?: 0.0
            }
            ?.map { set ->
                PlanSetModel(
                    set,
                    set?.payload?.planId ?: "",
                    if (set?.payload?.country != null && set.payload?.country != "") set.payload?.country else null,
                    set?.payload?.discountPercentage ?: 0.0,
                    set?.payload?.region ?: "",
                    set?.payload?.basePrice ?: 0.0,
                    set?.payload?.monetaryCost ?: 0.0,
                    set?.payload?.currency ?: "",
                    set?.payload?.isDefault ?: false
                )
            }
            .orEmpty()
    }

    /**
     * Groups the plans by `groupId`; plans with no group go under "". For each group, the plan
     * with the highest card allowance is added as a default model, unless a default model for that
     * plan id already exists. Base price and cost both take the plan's `monetaryCost`. Example: a
     * group with allowances 4 and 8 gains one default model for the allowance-8 plan. Only
     * CAROUSEL and SUBSCRIPTION periods are kept, sorted by cost, with null cost as 0.
     */
    fun transformPlanSetModelsDefaultPlans(
        planSetModels: List<PlanSetModel>?,
        plans: List<MembershipPlan>?,
        filterFamilyPlans: Boolean
    ): List<PlanSetModel> {
        val planGroupMap = mutableMapOf<String, List<MembershipPlan>>()

        // With `filterFamilyPlans`, shared plans never become defaults.
        plans?.forEach { plan ->
            if (!filterFamilyPlans || (filterFamilyPlans && !plan.isShared)) {
                when (planGroupMap.containsKey(plan.groupId ?: "")) {
                    true -> {
                        val mutList = planGroupMap[plan.groupId!!]!!.toMutableList()
                        mutList.add(plan)
                        planGroupMap[plan.groupId ?: ""] = mutList
                    }
                    else -> planGroupMap[plan.groupId ?: ""] = listOf(plan)
                }
            }
        }

        val modelsList = planSetModels?.toMutableList() ?: mutableListOf()
        planGroupMap.forEach { entry ->
            val plan = entry.value.maxByOrNull { it.cardAllowance } ?: return@forEach
            if (modelsList.none { it.isDefault && it.planId == plan.uuid }) {
                // `plan.region` is asserted non-null here.
                modelsList.add(
                    PlanSetModel(
                        null,
                        plan.uuid,
                        null,
                        0.0, // No discount for default here!
                        plan.region!!,
                        plan.monetaryCost,
                        plan.monetaryCost,
                        plan.currency,
                        true
                    )
                )
            }
        }

        // This branch also drops models already marked as family plans, including those that came
        // from the input list.
        return if (filterFamilyPlans) {
            modelsList.filter {
                !it.isFamilyPlan
            }.filter {
                when (it.planPeriod) {
                    MembershipPlan.CAROUSEL -> true
                    MembershipPlan.SUBSCRIPTION -> true
                    else -> false
                }
            }.sortedBy { it.cost ?: 0f }
        } else {
            modelsList.filter {
                when (it.planPeriod) {
                    MembershipPlan.CAROUSEL -> true
                    MembershipPlan.SUBSCRIPTION -> true
                    else -> false
                }
            }.sortedBy { it.cost ?: 0f }
        }
    }

    fun transformPlanSetModelsPlanIds(planSetModels: List<PlanSetModel>?): List<String> {
        return planSetModels?.map { it.planId ?: "" }.orEmpty()
    }
}

/**
 * Null fields become empty strings, false or an empty list.
 */
private object PlanGroupTransformer {
    fun transform(planGroup: MembershipPlanGroupEntity): MembershipPlanGroup {
        return MembershipPlanGroup(
            planGroup,
            planGroup.name ?: "",
            planGroup.payload?.tagline ?: "",
            planGroup.payload?.description ?: "",
            planGroup.payload?.defaultPlanId ?: "",
            planGroup.payload?.freeTrial ?: false,
            planGroup.planIds ?: listOf()
        )
    }

    fun transformList(groups: List<MembershipPlanGroupEntity?>?): List<MembershipPlanGroup> {
        return groups?.filterNotNull()?.map { transform(it) }.orEmpty()
    }
}

private object MembershipInviteTransformer {
    fun unwrapAndTransformList(invites: List<MembershipInviteEntity?>?): List<MembershipInviteModel> {
        // Null entries pass the deleted filter, but `unwrapAndTransform` returns null for them, so
        // `filterNotNull` drops them.
        return invites?.filter { it?.deleted != 1 }
            ?.map { unwrapAndTransform(it) }
            ?.filterNotNull() ?: listOf()
    }

    fun unwrapAndTransform(membershipInviteEntity: MembershipInviteEntity?): MembershipInviteModel? {
        if (membershipInviteEntity?.payload == null) return null
        return MembershipInviteModel(
            membershipInviteEntity.email,
            membershipInviteEntity.response,
            membershipInviteEntity.uuid,
            membershipInviteEntity.membershipUuid,
            membershipInviteEntity.userUuid,
            membershipInviteEntity.payload!!.status
        )
    }
}

/**
 * An absent row gives empty. Missing payload fields fall back to empty strings, false or zero
 * price. The cancel, update and renewal dates stay null.
 */
private object UserMembershipTransformer {
    fun unwrap(entityOpt: OptionalResult<UserMembershipEntity?>): Optional<UserSubscription> {
        val entity = when (entityOpt.isPresent) {
            true -> OptionalResult.unwrap(entityOpt).get()
            else -> null
        }
        if (entity == null) return Optional.empty()

        return Optional.of(
            UserSubscription(
                entity.payload?.nextId ?: "",
                entity.payload?.cancelDate,
                entity.externalData ?: "",
                entity.payload?.gateway ?: "",
                entity.payload?.id ?: "",
                entity.payload?.invoiceId ?: "",
                entity.payload?.isMember ?: false,
                entity.payload?.lastUpdated,
                entity.payload?.pricePaid ?: BigDecimal.ZERO,
                entity.payload?.renews ?: false,
                entity.payload?.renewalDate,
                entity.payload?.planId ?: "",
                entity.payload?.status ?: "",
                entity.payload?.subscriptionId ?: "",
                entity.payload?.user_uuid ?: "",
                entity.deleted
            )
        )
    }
}
