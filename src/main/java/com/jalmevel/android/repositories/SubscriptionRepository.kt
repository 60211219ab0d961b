/*
 * Keeps a device-side picture of the user's membership. Plans, plan groups, plan sets, components,
 * the user's subscriptions and invites live in database tables reached through DAOs, while single
 * flags and timestamps live in MembershipPrefs, PaymentPrefs and AccountPrefs. Write paths call
 * MembershipHttp first and, when the response succeeds, map it with
 * ObjectTypeAdapters.MembershipAdapter and write it through a DAO, so readers of the DAO streams
 * see the change. getJalmevelSubscriptions refreshes the cached tables in a fixed order and ends
 * by recomputing free-trial eligibility. Database work is moved to BaseRxSchedulers.schedulerIoV2
 * with subscribeOn, while plain pref getters and Single.just pref values are read on the caller's
 * thread when a method is called.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.network.entities.requests.membership.MembershipInvite
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.network.managers.MembershipHttp
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.prefs.MembershipPrefs
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.core.translation.Translator
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.math.BigDecimal
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Pair

/**
 * Each instance builds its own collaborators and DAO handles in its field initialisers, so
 * constructing one needs the ApplicationController instance and app context to be available
 * already.
 */
class SubscriptionRepository {
    /** The app's singletons for this repository, which is created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun membershipPrefs(): MembershipPrefs
        fun paymentPrefs(): PaymentPrefs
        fun membershipHttp(): MembershipHttp
    }

    /**
     * Resolved from the Hilt singleton component at construction. The pref and http fields below
     * read from it, and Kotlin runs property initialisers in declaration order, so it must stay
     * declared before them.
     */
    private val deps: Deps = EntryPoints.get(ApplicationController.getInstance(), Deps::class.java)
    private val accountPrefs = AccountPrefs()
    private val membershipPrefs = deps.membershipPrefs()
    internal val paymentPrefs = deps.paymentPrefs()
    private val membershipHttp = deps.membershipHttp()
    internal val promotionRepository = PromotionsRepository()
    internal val accountRepository = AccountRepository()

    /**
     * Each DAO field asks AppDatabase.getInstance for the database and casts the result to
     * AppDatabase; the internal ones can be reached from other code in the same module.
     */
    internal val membershipPlanGroupsDao = (AppDatabase.getInstance(ApplicationController.getAppContext()) as AppDatabase).membershipPlanGroupsDao()
    internal val membershipPlanSetsDao = (AppDatabase.getInstance(ApplicationController.getAppContext()) as AppDatabase).membershipPlanSetsDao()
    internal val membershipPlansDao = (AppDatabase.getInstance(ApplicationController.getAppContext()) as AppDatabase).membershipPlansDao()
    private val membershipComponentsDao = (AppDatabase.getInstance(ApplicationController.getAppContext()) as AppDatabase).membershipComponentsDao()
    internal val userMembershipDao = (AppDatabase.getInstance(ApplicationController.getAppContext()) as AppDatabase).userMembershipDao()
    private val membershipInvitesDao = (AppDatabase.getInstance(ApplicationController.getAppContext()) as AppDatabase).membershipInvitesDao()

    /**
     * Kept only in memory on this instance, unlike the prefs-backed flags, so it starts false for
     * every new repository and is lost when the process ends.
     */
    private var membershipPaymentFailFullScreenShown: Boolean = false

    fun getGetAutomatedSaleHandle(): String {
        return membershipPrefs.automatedCreditSaleHandle
    }

    /**
     * fetch the start day parameter from the prefs
     */
    fun getGetAutomatedSaleStartDay(): Int {
        return membershipPrefs.autoSaleTimeFrameMinDays
    }

    /**
     * fetch the end day parameter from the prefs
     */
    fun getGetAutomatedSaleEndDay(): Int {
        return membershipPrefs.autoSaleTimeFrameMaxDays
    }

    /**
     * set the start day parameter in prefs
     */
    fun setAutomatedSaleStartDay(day: Int) {
        membershipPrefs.autoSaleTimeFrameMinDays = day
    }

    /**
     * set the end day parameter in prefs
     */
    fun setAutomatedSaleEndDay(day: Int) {
        membershipPrefs.autoSaleTimeFrameMaxDays = day
    }

    fun setAutomatedSaleHandle(handle: String) {
        // Empty handles are ignored here, so resetAutomatedSaleHandle is the way to store ""
        // again.
        if (handle.isNotEmpty()) {
            membershipPrefs.automatedCreditSaleHandle = handle
        }
    }

    fun hasUserPurchasedCreditsInAutoSale(): Boolean {
        return membershipPrefs.automatedSaleCreditsPurchased
    }

    fun setAutomatedCreditsPurchased() {
        membershipPrefs.automatedSaleCreditsPurchased = true
    }

    fun resetAutomatedSaleHandle() {
        membershipPrefs.automatedCreditSaleHandle = ""
    }

    fun getAutoSaleHandleStream(): Observable<String>
            = membershipPrefs.autoSaleHandleObservable

    fun getHasSeenTNPremiumPaywallValue(): Boolean {
        return membershipPrefs.seenTNPremiumPaywallValue
    }

    fun setHasSeenTNPremiumPaywall() {
        membershipPrefs.setSeenTNPremiumPaywall()
    }

    fun resetHasSeenTNPremiumPaywall() {
        membershipPrefs.resetSeenTNPremiumPaywall()
    }

    fun hasSeenTNPremiumPaywall(): Observable<Boolean> {
        return membershipPrefs.seenTNPremiumPaywall
    }

    fun getHasSeenTNPremiumPaywallValuePerFlow(): Boolean
            = membershipPrefs.seenTNPremiumPaywallValuePerFlow

    fun setHasSeenTNPremiumPaywallPerFlow() {
        membershipPrefs.setSeenTNPremiumPaywallPerFlow()
    }

    fun resetHasSeenTNPremiumPaywallPerFlow() {
        membershipPrefs.resetSeenTNPremiumPaywallPerFlow()
    }

    fun getHasSeenTNPremiumPaywallValueExistingUser(): Boolean {
        return membershipPrefs.seenTNPremiumPaywallValueExistingUser
    }

    fun hasLedgerActivity(): Observable<Boolean> = accountPrefs.hasLedgerActivityValueStream()

    fun getHasLegderActivity() = accountPrefs.hasLedgerActivityValue()

    fun setHasSeenTNPremiumPaywallExistingUser() {
        membershipPrefs.setSeenTNPremiumPaywallExistingUser()
    }

    fun getActiveSubscriptionStream(): Flowable<Optional<UserSubscription>> {
        // Emits again whenever the stored memberships with status "active" change; when several
        // rows match, only the first row of the list the DAO returns is used.
        return userMembershipDao.getUserMembershipByStatusFlowable("active")
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map {
                    if (it.isNotEmpty()) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(it[0])) else Optional.empty<UserSubscription>()
                }
    }

    fun getActiveOrCanceledSubscriptionStream(): Flowable<Optional<UserSubscription>> {
        return userMembershipDao.getActiveOrCancelledUserMembershipFlowable()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map {
                    // Each entity the DAO emits is wrapped with Optional.of, so this map never
                    // produces an empty Optional; how a missing row shows up depends on the DAO.
                    Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(it))
                }
    }

    fun getActiveSubscription(): Single<Optional<UserSubscription>> {
        // Reads once; the DAO already returns an Optional, and only a present entity is converted
        // to a model.
        return userMembershipDao.getUserMembershipByStatusSingle("active")
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map {
                    if (it.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(it.get())) else Optional.empty<UserSubscription>()
                }
    }

    private fun getCanceledSubscription(): Single<Optional<UserSubscription>> {
        // Same as getActiveSubscription but for status "cancelled"; hasActiveSubscription uses it
        // to count cancelled memberships that still run.
        return userMembershipDao.getUserMembershipByStatusSingle("cancelled")
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map {
                    if (it.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(it.get())) else Optional.empty<UserSubscription>()
                }
    }

    /**
     * Gets last user membership, either active, cancelled, expired
     */
    fun getLastSubscriptionStream(): Flowable<Optional<UserSubscription>> {
        // Each change of the last stored membership is turned into a model and then, through
        // flatMapSingle, given its plan by one lookup per emission.
        return userMembershipDao.getLastUserMembershipByStatusFlowable()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { userMembershipEntityOptional ->
                    if (userMembershipEntityOptional.isNotEmpty()) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(userMembershipEntityOptional[0])) else Optional.empty<UserSubscription>()
                }
                .flatMapSingle { userMembershipOptional: Optional<UserSubscription> ->
                    if (userMembershipOptional.isPresent) {
                        // getPlanByUuidOnce returns an empty Optional without a query when planId
                        // is empty, so a membership without a plan id passes through unchanged.
                        getPlanByUuidOnce(userMembershipOptional.get().planId)
                                .map { planOption: Optional<MembershipPlan> ->
                                    //attach the plan to the subscription when it is found
                                    if (planOption.isPresent) {
                                        val member = userMembershipOptional.get()
                                        // The plan is set on the same UserSubscription object,
                                        // which is then wrapped again; when no plan is found the
                                        // membership is emitted with activePlan left as the
                                        // adapter set it.
                                        member.activePlan = planOption.get()
                                        Optional.of(member)
                                    } else userMembershipOptional
                                }
                    } else Single.just(userMembershipOptional)
                }
    }

    /**
     * Gets last user membership, either active, cancelled, expired
     */
    fun getLastSubscription(): Single<Optional<UserSubscription>> {
        // One-shot twin of getLastSubscriptionStream with the same mapping and plan attachment,
        // but from a single DAO read, so later changes are not seen.
        return userMembershipDao.getLastUserMembershipByStatusSingle()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { userMembershipEntityOptional ->
                    if (userMembershipEntityOptional.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(userMembershipEntityOptional.get())) else Optional.empty<UserSubscription>()
                }
                .flatMap { userMembershipOptional: Optional<UserSubscription> ->
                    if (userMembershipOptional.isPresent) {
                        getPlanByUuidOnce(userMembershipOptional.get().planId)
                                .map { planOption: Optional<MembershipPlan> ->
                                    //attach the plan to the subscription when it is found
                                    if (planOption.isPresent) {
                                        val member = userMembershipOptional.get()
                                        member.activePlan = planOption.get()
                                        Optional.of(member)
                                    } else userMembershipOptional
                                }
                    } else Single.just(userMembershipOptional)
                }
    }

    // check if user has an active subscription
    fun hasActiveSubscription(): Flowable<Boolean> {
        // Taken once when the method is called; both inputs are one-shot reads, so the zip emits a
        // single value compared against this moment.
        val calendar = Calendar.getInstance()

        // Zips the one-shot active and cancelled reads into one boolean; distinctUntilChanged has
        // at most one value to pass here.
        return Flowable
                .zip(
                        getActiveSubscription().toFlowable(),
                        getCanceledSubscription().toFlowable(),
                        BiFunction { active: Optional<UserSubscription>, canceled: Optional<UserSubscription> ->
                            if (active.isPresent) {
                                // Any stored active membership wins without looking at the
                                // cancelled one.
                                return@BiFunction true
                            }

                            // A cancelled membership still counts only if it reports itself not
                            // expired and the current time is at or before validUntil; a null
                            // validUntil becomes 0 and fails the time check. Example: validUntil
                            // 2000 and now 1500 give true; now 2500 gives false.
                            if (canceled.isPresent && canceled.get().isNotExpired() && (calendar.timeInMillis <= (canceled.get().validUntil ?: 0L))) {
                                return@BiFunction true
                            }

                            return@BiFunction false
                        })
                .distinctUntilChanged()
    }

    fun hasActiveSubscriptionStream(): Flowable<Boolean> {
        // Looks only at the most recent membership, so an active row that is not the latest is not
        // considered; the value is recomputed on every database change.
        return getLastSubscriptionStream().map { lastSubscription: Optional<UserSubscription> ->
            //check if an active or non-expired cancelled subscription is present
            if (lastSubscription.isPresent) {
                with(lastSubscription.get()) {
                    // Active counts outright, cancelled counts while isNotExpired() holds, and any
                    // other status gives false.
                    if (status == UserSubscription.STATUS_ACTIVE || (status == UserSubscription.STATUS_CANCELLED && isNotExpired())) return@map true
                }
            }

            return@map false //default to false
        }
    }

    /**
     * True for any stored last membership, including expired or cancelled ones, since only
     * presence is checked.
     */
    fun isMember(): Flowable<Boolean>
            = getLastSubscriptionStream()
            .map {
                //check if any subscription
                it.isPresent
            }

    fun getFreeTrialGroupStream(): Flowable<Optional<MembershipPlanGroup>> {
        // Emits on every change to the trial plan group rows; the first row of the list becomes
        // the Optional and further rows are dropped.
        return membershipPlanGroupsDao.getTrialPlanGroupFlowable()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { groupList ->
                    // create an optional from zero or one element
                    if (groupList.isNotEmpty()) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(groupList[0]))
                    else Optional.empty<MembershipPlanGroup>()
                }
    }

    /* ==================== USER MEMBERSHIP LIFECYCLE ======================================== */

    /**
     * join TN premium membership plan
     */
    fun joinMembership(
            paymentMethod: PaymentMethod,
            membershipId: String,
            monetaryCost: BigDecimal,
            recurring: Boolean,
            scheduledPlanId: String? = null
    ): Single<Data<UserSubscriptionsResponse, DataError>> {
        // The caller's BigDecimal cost is converted by PriceUtils into the value sent with the
        // request.
        val serverPrice = PriceUtils.convertToServerPrice(monetaryCost)
        // The network call runs first, and the database is touched only when it reports success,
        // so a failed join leaves the local membership table as it was.
        return membershipHttp.joinMembership(membershipId, paymentMethod.paymentMethodId, serverPrice, recurring, scheduledPlanId)
                .flatMap { data ->
                    if (data.isSuccessful) {
                        val e = ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(data.result.userSubscription)
                        // The returned subscription is written first and passkit data stored
                        // after, so passkit data is saved only when both the server call and the
                        // insert succeed; a failing insert errors the Single and skips it.
                        return@flatMap userMembershipDao.insertSingle(e)
                                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                .map {
                                    paymentMethod.passkit_data?.let {
                                        //if successfully paid, add passkit data to the passkit repository
                                        paymentPrefs.addPassKitData(it, paymentMethod.ghost)
                                    }
                                    data
                                }
                    } else {
                        // The failed response is re-typed with Data.convertErrorToOtherObjectType
                        // to match the declared return type.
                        return@flatMap Single.just(Data.convertErrorToOtherObjectType(data))
                    }
                }
    }

    /**
     * change a payment method for a specific subscription
     */
    fun changePaymentMethodForSubscription(
            subscriptionId: String?,
            newPaymentMethodId: String?)
            : Single<Data<UserSubscriptionsResponse, DataError>> {

        // Same write-after-success pattern as joinMembership, but the response is returned
        // unchanged on both paths and no passkit data is stored.
        return membershipHttp.changePaymentMethod(subscriptionId, newPaymentMethodId)
                .flatMap { data ->
                    if (data.isSuccessful) {
                        val e = ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(data.result.userSubscription)
                        return@flatMap userMembershipDao.insertSingle(e)
                                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                .map {
                                    data
                                }
                    } else {
                        return@flatMap Single.just(data)
                    }
                }
    }

    /**
     * Sends the converted price with the target plan; on success the returned subscription is
     * written through insertSingle, otherwise the error is re-typed and nothing is written.
     */
    fun upgradeMembership(
            subscriptionId: String?,
            nextPlanId: String,
            monetoryCost: BigDecimal,
            paymentMethodId: String?,
            isRecurring: Boolean): Single<Data<UserSubscriptionsResponse, DataError>>
            = membershipHttp.upgradeMembership(subscriptionId, nextPlanId, paymentMethodId, PriceUtils.convertToServerPrice(monetoryCost), isRecurring)
            .flatMap { data ->
                return@flatMap if (data.isSuccessful) {
                    val membership = userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(data.result.userSubscription))
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map {
                                data
                            }
                    membership
                } else {
                    Single.just(Data.convertErrorToOtherObjectType(data))
                }
            }


    /**
     * Only a successful response that carries a subscription is stored, with isMember forced to
     * true in the copy, and the result is then (true, null). Otherwise the pair holds the
     * response's own success flag and error, so a success without a subscription still reports
     * true.
     */
    fun sendMembershipInvite(membershipId: String, membershipInvite: MembershipInvite.SendInvite): Single<Pair<Boolean, DataError?>>
            = membershipHttp.sendInvite(membershipId, membershipInvite)
            .flatMap { data ->
                return@flatMap if (data.isSuccessful && data.result.subscription != null) {
                    userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(data.result.subscription.copy(isMember = true)))
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map { Pair<Boolean, DataError?>(true, null) }
                } else Single.just(Pair<Boolean, DataError?>(data.isSuccessful, data.error))
            }

    fun getTranslationManager(): Flowable<Translator> {
        // Wraps the application's translator object as read at call time; the Flowable emits that
        // one value and completes.
        return Flowable.just(ApplicationController.getInstance().translationManagerObject)
    }

    fun hasFailedMembershipPayment(): Flowable<Pair<String, String>> {
        // For each failed plan id the prefs emit, subscribes to the failure reason stream and
        // pairs that id with each reason it emits; LATEST keeps only the newest value when the
        // consumer lags.
        return paymentPrefs.failedPaymentPlanId
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap { failedPlanId ->
                    paymentPrefs.failedPaymentPlanReason.toFlowable(BackpressureStrategy.LATEST)
                            .map {
                                Pair(failedPlanId, it)
                            }
                }
    }

    fun getMembershipPaymentFailureInfo(): Pair<String, String?>? {
        val planId = paymentPrefs.failedPaymentPlanIdValue
        val planReason = with(paymentPrefs.failedPaymentPlanReasonValue) { this }
        // A null or blank plan id yields null, while the reason is passed through even when null.
        // Example: a planId of "" gives null, and "p1" with reason null gives ("p1", null).
        return if (planId.isNullOrBlank()) null else Pair(planId, planReason)
    }

    fun getMembershipPaymentFailFullScreenWasShown() = membershipPaymentFailFullScreenShown

    fun setMembershipPaymentFailFullScreenShown(seen: Boolean) {
        // Not persisted; the value lives only as long as this instance.
        membershipPaymentFailFullScreenShown = seen
    }

    /**
     * A missing stored value reads as 0L.
     */
    fun getWhenMembershipPaymentFailDialogWasShown() = paymentPrefs.whenMembershipPaymentFailureDialogShown?.toLong() ?: 0L

    fun setMembershipPaymentFailDialogShown() {
        paymentPrefs.setMembershipPaymentFailureDialogShown()
    }

    fun getPaywallConditionBasedOnCountry(country: Country?): Flowable<Optional<MembershipPlan.PaywallConditions>> {
        if (country == null) Optional.empty<MembershipPlan.PaywallConditions>()
        // Recomputed on every change to the stored plans: all plans are mapped to models, then
        // filtered by country.
        return membershipPlansDao.getMembershipPlansFlowable()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { list ->
                    list.map { planEntity ->
                        ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(planEntity)
                    }
                }
                .map {
                    // Keeps plans whose paywall country list contains the code from
                    // countryToIsoCountryCode(country); plans without conditions or countries drop
                    // out because the chain yields null, not true. The lowest planGroup pricing
                    // priority wins. Example: matching plans with priorities 3 and 1 give the
                    // conditions of the priority-1 plan.
                    val plan = it.filter { plan -> plan.paywallConditions?.countries?.contains(countryToIsoCountryCode(country)) == true }
                            .sortedBy { m -> m.planGroup.pricing.priority }.firstOrNull()

                    val conditions = plan?.paywallConditions
                    // Empty when no plan matched or the chosen plan has no paywall conditions.
                    if (conditions != null) Optional.of(conditions)
                    else Optional.empty<MembershipPlan.PaywallConditions>()
                }
    }

    fun setMembershipUgradeOfferSeen() {
        // Stores the current time in milliseconds on every call; isMemberUpgradeOfferExpired and
        // isMemberOfferSeen read it, and resetMembershipUpgradeOfferScreen puts it back to 0.
        membershipPrefs.membershipUpgradeOfferSeen = Calendar.getInstance().timeInMillis
    }

    fun getMembershipUpgradeOfferSeenTimestamp() = membershipPrefs.membershipUpgradeOfferSeen

    /**
     * The cancel request is sent even when subscription is null, with a null id; only a successful
     * response with a non-null caller subscription updates the store.
     */
    fun unsubscribeFromPlan(subscription: UserSubscription?) : Single<Data<UserSubscription, DataError>>
            = membershipHttp.cancelMembership(subscription?.subscriptionId).flatMap { data ->
        if (data.isSuccessful && subscription != null) {

            val canceledSubscription = data.result.subscription

            // Starts from the caller's copy, marks it cancelled and takes the membership,
            // transaction and date fields from the server's reply, while other fields keep the
            // caller's values.
            val copySubscription = subscription.copy(isCancelled = true, isMember = canceledSubscription.isMember, latestTransactionId = canceledSubscription.latestTransactionId, startDate = canceledSubscription.startDate, endDate = canceledSubscription.endDate)
            val e = ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(copySubscription)
            return@flatMap userMembershipDao.insertSingle(e)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .map {
                        // Returns the merged copy, not the server object, once the insert has
                        // succeeded.
                        Data(copySubscription)
                    }

        } else {
            // Covers both a failed call and a null subscription; the response goes through
            // Data.convertErrorToOtherObjectType.
            return@flatMap Single.just(Data.convertErrorToOtherObjectType<UserSubscription>(data))
        }
    }

    /**
     * Mirrors unsubscribeFromPlan for the renew request: a successful reply with a non-null caller
     * subscription is merged into a copy, stored and returned.
     */
    fun resubscribeToPlan(subscription: UserSubscription?) : Single<Data<UserSubscription, DataError>>
            = membershipHttp.subscriptionRenew(subscription?.subscriptionId)
            .flatMap { data ->
                if (data.isSuccessful && subscription != null) {
                    val canceledStatus = subscription.isCancelled
                    val updatedSubscription = data.result.subscription
                    // isCancelled is written as the negation of the caller's flag, so a
                    // subscription passed in with true is stored with false.
                    val copySubscription = subscription.copy(isMember = updatedSubscription.isMember, latestTransactionId = updatedSubscription.latestTransactionId, startDate = updatedSubscription.startDate, endDate = updatedSubscription.endDate, isCancelled = !canceledStatus)
                    val s = ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(copySubscription)
                    return@flatMap userMembershipDao.insertSingle(s)
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map {
                                Data(copySubscription)
                            }
                }

                // Reached when the call failed or subscription was null.
                return@flatMap Single.just(Data.convertErrorToOtherObjectType<UserSubscription>(data))
            }

    /**
     * Same store-on-success pattern as sendMembershipInvite, reduced to a boolean: a success
     * without a subscription returns true without writing, and a failure returns false.
     */
    fun resendMembershipInvite(membershipId: String, inviteId: String): Single<Boolean>
            = membershipHttp.resendInvite(membershipId, inviteId)
            .flatMap { data ->
                return@flatMap if (data.isSuccessful && data.result.subscription != null) {
                    userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(data.result.subscription.copy(isMember = true)))
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map { true }
                } else Single.just(data.isSuccessful)
            }

    /**
     * Same flow for removing an invite; the returned subscription is stored with isMember set to
     * true.
     */
    fun removeMembershipInvite(membershipId: String, inviteId: String): Single<Boolean>
            = membershipHttp.removeInvite(membershipId, inviteId)
            .flatMap { data ->
                return@flatMap if (data.isSuccessful && data.result.subscription != null) {
                    userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(data.result.subscription.copy(isMember = true)))
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map { true }
                } else Single.just(data.isSuccessful)
            }

    /**
     * Same flow for cancelling an invite, with the same isMember override on the stored copy.
     */
    fun cancelMembershipInvite(membershipId: String, inviteId: String): Single<Boolean>
            = membershipHttp.cancelInvite(membershipId, inviteId)
            .flatMap { data ->
                return@flatMap if (data.isSuccessful && data.result.subscription != null) {
                    userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(data.result.subscription.copy(isMember = true)))
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map { true }
                } else Single.just(data.isSuccessful)
            }

    /**
     * After a successful accept, reloads all membership data through getJalmevelSubscriptions and
     * waits for its first emission; if that reload response is unsuccessful, its filter leaves the
     * stream empty and firstOrError fails with NoSuchElementException.
     */
    fun acceptMembershipInvite(inviteId: String): Single<Boolean>
            = membershipHttp.acceptInvite(inviteId)
            .flatMap { data -> if (data.isSuccessful) getJalmevelSubscriptions().firstOrError().map { true } else Single.just(data.isSuccessful) }

    fun isNewAndEigibleToFreeTrialUser(): Single<Boolean> {
        // Eligible when a trial plan group is stored and there is no ledger activity; unlike
        // checkIfUserIsEligibleForFreeTrial it checks neither the group's isValid and isDateRange
        // nor past memberships. The ledger flag is read when the method is called, not when it is
        // subscribed.
        return Single.zip(
                membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2),
                Single.just(accountPrefs.hasLedgerActivityValue()),
                BiFunction { trialPlanGroup: Optional<MembershipPlanGroup>, hasLedgerActivity: Boolean ->
                    trialPlanGroup.isPresent && !hasLedgerActivity
                })
    }

    /**
     * Check if this user is offered to join the free trial, based on the trial plan group,
     * the last subscription and the ledger activity.
     * The result is stored in the account prefs.
     */
    fun checkIfUserIsEligibleForFreeTrial(isFlow: Boolean = false): Single<Boolean> {
        // The three zipped inputs are whether the stored trial group exists and is both valid and
        // in its date range, the last membership with its plan attached, and the ledger flag read
        // at call time.
        return Single.zip(
                membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { trialPlanGroup: Optional<MembershipPlanGroup> ->
                            trialPlanGroup.isPresent &&
                                    with(trialPlanGroup.get()) {
                                        isValid && isDateRange
                                    }
                        },
                getLastSubscription(),
                Single.just(accountPrefs.hasLedgerActivityValue()),
                Function3 { mainFreeTrialGroup: Boolean, lastSubscription: Optional<UserSubscription>, hasLedgerActivity: Boolean ->
                    return@Function3 when {
                        !mainFreeTrialGroup -> false //free trial parameters are not valid
                        !lastSubscription.isPresent && !hasLedgerActivity-> true //new user
                        // Example: valid group, no membership and ledger activity give true with
                        // the default isFlow false, and false with isFlow true.
                        !lastSubscription.isPresent && hasLedgerActivity-> !isFlow //existing user
                        // A past membership blocks the trial when it was a free trial or still
                        // reports isMember; only a membership with both flags false qualifies.
                        lastSubscription.isPresent -> lastSubscription.get().let { member -> !member.isFreeTrial && !member.isMember } //existing user was member model
                        else -> false //safety measure
                        }
                }
        )
        .doOnSuccess { isEligible ->
            accountPrefs.setShouldShowFreeTrialFlow(isEligible) }
        .map { it }
    }

    fun checkIfUserIsEligibleForFreeTrialDeepLink(): Single<Boolean> {
        // Same rule as checkIfUserIsEligibleForFreeTrial without the ledger input: a user with no
        // stored membership qualifies whatever the ledger activity, and the result is not written
        // to the prefs.
        return Single.zip(
                membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { trialPlanGroup: Optional<MembershipPlanGroup> ->
                            trialPlanGroup.isPresent &&
                                    with(trialPlanGroup.get()) {
                                        isValid && isDateRange
                                    }
                        },
                getLastSubscription(),
                BiFunction { mainFreeTrialGroup: Boolean, lastSubscription: Optional<UserSubscription> ->
                    return@BiFunction when {
                        !mainFreeTrialGroup -> false //free trial parameters are not valid
                        !lastSubscription.isPresent  -> true //new user
                        lastSubscription.isPresent -> lastSubscription.get().let { member -> !member.isFreeTrial && !member.isMember } //existing user was member model
                        else -> false //safety measure
                    }
                }
        )
        .map { it }
    }

    fun setFreeTrialExperimentSeen() {
        // Only the first sighting is recorded; later calls keep the original timestamp, which
        // isFreeTrialExperimentReseted measures from.
        if(membershipPrefs.freeTrialExperimentSeen == 0L)
            membershipPrefs.freeTrialExperimentSeen = Calendar.getInstance().timeInMillis
    }

    fun isIncentiveOfferEligibleStream(): Flowable<Boolean> {
        // Re-evaluated whenever the stored seen time changes; the clock is read per emission, so
        // no new value is emitted by itself when the two days run out.
        return membershipPrefs.incentiveOfferSeenObservable
                .toFlowable(BackpressureStrategy.LATEST)
                .map { seenTimestamp ->
                    //offer was seen no more than two days ago
                    val isWithinTwoDays = Calendar.getInstance().timeInMillis - seenTimestamp <= 172800000L
                    // 172800000 ms is 2 × 24 × 60 × 60 × 1000. A 0 (never seen) or -1 (bought)
                    // timestamp fails the > 0 check. Example: seen 1,000 ms ago gives true; seen
                    // 172,800,001 ms ago gives false.
                    seenTimestamp > 0L && isWithinTwoDays
                }
    }

    fun isIncentiveOfferSeen() : Boolean {
        // Both 0 (never seen) and -1 (bought, set by setIncentiveOfferBought) read as not seen.
        return membershipPrefs.incentiveOfferSeen > 0
    }

    fun setIncentiveOfferBought() {
        // -1 is a marker distinct from 0: setIncentiveOfferSeen only writes while the value is 0,
        // so after a purchase the offer cannot be marked seen again.
        membershipPrefs.incentiveOfferSeen = -1L
    }

    fun setIncentiveOfferSeen() {
        // Records only the first sighting, so the two-day window stays fixed from then on.
        if(membershipPrefs.incentiveOfferSeen == 0L)
            membershipPrefs.incentiveOfferSeen = Calendar.getInstance().timeInMillis
    }

    /**
     * The offer is valid only for 2 days after it was seen.
     * Check if that time has passed
     */
    fun isIncentiveOfferExpired(): Boolean {
        val expTime = 172800000 //2 days in milliseconds
        return if(membershipPrefs.incentiveOfferSeen > 0) {
            val currentTimestamp = Calendar.getInstance()
            // Strictly more than two days counts as expired; exactly 172800000 ms after the
            // sighting is not yet expired, matching the <= in isIncentiveOfferEligibleStream. The
            // Int constant is compared with the Long difference.
            expTime < currentTimestamp.timeInMillis - membershipPrefs.incentiveOfferSeen
        } else {
            // Never seen or bought (0 or -1) is reported as not expired.
            false
        }
    }

    fun isIncentiveOfferSeenAndExpired(): Boolean {
        val expTime = 172800000 //2 days in milliseconds
        val currentTimestamp = Calendar.getInstance()
        // Computed even for 0 or -1, where the difference is huge and the result true, so the > 0
        // check on the next line decides those cases.
        val hasExpired = expTime < currentTimestamp.timeInMillis - membershipPrefs.incentiveOfferSeen
        // Gives the same answer as isIncentiveOfferExpired for every stored value: false unless
        // the timestamp is positive and more than two days old.
        return membershipPrefs.incentiveOfferSeen > 0L && hasExpired
    }

    /**
     * the discount expires 7 days after it was first seen. If no discount is seen, returns false
     */
    fun isMemberDiscountExpired(): Boolean {
        // 604800000 ms is 7 × 86,400,000. Example: seen eight days ago gives true; seen exactly
        // seven days ago gives false.
        val expTime = 604800000 //7 days in milliseconds
        return if(membershipPrefs.membershipDiscountSeenTimestamp > 0) {
            val currentTimestamp = Calendar.getInstance()
            expTime < currentTimestamp.timeInMillis - membershipPrefs.membershipDiscountSeenTimestamp
        } else {
            false
        }
    }

    /**
     * set offer seen timestamp, if not already set
     */
    fun setMembershipDiscountSeen() {
        if(membershipPrefs.membershipDiscountSeenTimestamp == 0L)
            // First sighting only; the seven-day window in isMemberDiscountExpired counts from
            // this value.
            membershipPrefs.membershipDiscountSeenTimestamp = Calendar.getInstance().timeInMillis
    }

    fun setPaypalDescriptionText(value: String) {
        membershipPrefs.paypalDescriptionText = value
    }

    fun getPaypalDescriptionText(): String {
        return membershipPrefs.paypalDescriptionText
    }

    /**
     * the upgrade offer expires 2 days after it was seen. If no upgrade offer is seen, returns false
     */
    fun isMemberUpgradeOfferExpired(): Boolean {
        // Same two-day rule as the incentive offer, applied to the time set by
        // setMembershipUgradeOfferSeen, which, unlike the discount setter, moves the start forward
        // on every call.
        val expTime = 172800000 //2 days in milliseconds
        return if(membershipPrefs.membershipUpgradeOfferSeen > 0) {
            val currentTimestamp = Calendar.getInstance()
            expTime < currentTimestamp.timeInMillis - membershipPrefs.membershipUpgradeOfferSeen
        } else {
            false
        }
    }

    /**
     * reset the membership upgrade offer seen timestamp
     */
    fun resetMembershipUpgradeOfferScreen() {
        // Putting it back to 0 makes both isMemberUpgradeOfferExpired and isMemberOfferSeen return
        // false.
        membershipPrefs.membershipUpgradeOfferSeen = 0L
    }

    /**
     * true when the free trial experiment was never seen or was seen more than 30 days ago
     */
    fun isFreeTrialExperimentReseted(): Boolean {
        // 2592000000 is larger than Int.MAX_VALUE, so Kotlin types the literal as Long; it is 30 ×
        // 86,400,000 ms.
        val expTime = 2592000000 //30 days in milliseconds
        // A stored time of 0 or less counts as reset; otherwise strictly more than 30 days must
        // have passed since the sighting.
        return membershipPrefs.freeTrialExperimentSeen <= 0L ||
                expTime < Calendar.getInstance().timeInMillis - membershipPrefs.freeTrialExperimentSeen
    }

    /**
     * save to prefs whether the premium artwork dialog is seen
     */
    fun setPremiumArtworkDialogSeen(seen: Boolean) {
        membershipPrefs.seenPremiumArtworkDialog = seen
    }

    /**
     * check if artwork dialog is seen
     */
    fun isPremiumArtworkDialogSeen() : Boolean {
        return membershipPrefs.seenPremiumArtworkDialog
    }

    fun setMembershipDiscountPlanUuid(uuid: String) {
        membershipPrefs.membershipDiscountPlanUUID = uuid
    }

    fun getMembershipDiscountPlanUuid() : String {
        return membershipPrefs.membershipDiscountPlanUUID
    }

    fun isMemberOfferSeen(): Boolean {
        return membershipPrefs.membershipUpgradeOfferSeen > 0
    }

    fun isPaymentMethodRejectedPrior() : Boolean {
        return membershipPrefs.paymentMethodRejected
    }

    fun setPaymentMethodRejectedPrior() {
        membershipPrefs.paymentMethodRejected = true
    }

    fun resetPaymentMethodRejectedPrior() {
        membershipPrefs.paymentMethodRejected = false
    }

    fun isMembershipExplantionSeen() : Boolean {
        return membershipPrefs.membershipExplanationSeen
    }

    fun setMembershipExplantionSeen() {
        membershipPrefs.membershipExplanationSeen = true
    }

    fun getHasSpecialPlaceAdded(): Boolean = membershipPrefs.specialPacesAdded

    /**
     * mark in prefs that special places are added
     */
    fun setHasSpecialPacesAdded() {
        membershipPrefs.specialPacesAdded = true
    }

    //save the seen value to the prefs manager
    fun setFreePostageSeenForProduct(product: String, seen: Boolean) {
        membershipPrefs.setSeenFreePostage(product, seen)
    }

    /**
     * Looks components up by the handle from component.getName(); only the first row's active flag
     * is used, and no row gives false.
     */
    fun isMembershipComponentEnabled(component: SubscriptionComponent): Single<Boolean>
            = membershipComponentsDao.getComponentByHandleSingle(component.getName())
        .map { components -> components.firstOrNull()?.active ?: false }
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    /**
     * An absent component gives an empty Optional; the DAO read runs on the IO scheduler.
     */
    fun getComponentByUuid(uuid: String): Single<Optional<TnPremiumComponent>>
            = membershipComponentsDao.getComponentByUuidSingle(uuid)
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { entityOptional ->
            if (entityOptional.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipComponent(entityOptional.get()))
            else Optional.empty<TnPremiumComponent>()
        }

    /**
     * get a plan set by its uuid
     */
    fun getPlanSetByIdOnce(planSetId: String): Single<Optional<PlanSetModel>>
            = membershipPlanSetsDao.getPlanSetByUuidSingle(planSetId)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { entityOptional ->
                if (entityOptional.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanSet(entityOptional.get()))
                else Optional.empty<PlanSetModel>()
            }
            .doOnError { it.printStackTrace() }


    /**
     * get a plan set by its handle
     */
    fun getPlanSetByHandleOnce(planSetHandle: String): Single<Optional<PlanSetModel>>
        = membershipPlanSetsDao.getPlanSetByHandleSingle(planSetHandle)
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { entityOptional ->
            if (entityOptional.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanSet(entityOptional.get()))
            else Optional.empty<PlanSetModel>()
        }
        .doOnError { it.printStackTrace() }


    //price of the main free trial plan, 0 when there is none
    fun getTrialPrice(): Single<Float>
            = getFreeTrialGroupStream()
                .take(1).map { group -> if (group.isPresent) group.get().plans.firstOrNull()?.uuid ?: "" else "" }
                .flatMapSingle { planId -> getPlanByUuidOnce(planId) }
                .map { plan -> if (plan.isPresent) plan.get().pricing?.getOrNull(0)?.visibleCost?.toInt() ?: 0 else 0 }
                .map { it.toFloat() }
                .single(0f)


    /**
     * Zips the single component flag with the free-trial-flow pref stream; the first source emits
     * once, so the result is one pair built from the first value of each, then completion, and
     * later pref changes are not delivered.
     */
    fun isComponentEnabled(component: SubscriptionComponent): Flowable<Pair<Boolean, Boolean>>
            = Flowable.zip(
            membershipComponentsDao.getComponentByHandleSingle(component.getName())
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .map { components -> components.firstOrNull()?.active ?: false }
                    .toFlowable(),
            accountPrefs.shouldShowFreeTrialFlow().toFlowable(BackpressureStrategy.LATEST),
            BiFunction { isEnabled: Boolean, isFreeTrialEnabled: Boolean ->
                Pair(isEnabled, isFreeTrialEnabled)
            })

    /* ------------------- membership plans ---------------------- */

    fun getMembershipDataStream(): Flowable<List<MembershipPlan>>
            = membershipPlansDao.getMembershipPlansFlowable()
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { planList ->
            planList.map { planEntity ->
                ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(planEntity)
            }
        }

    /**
     * A null handle is sent as "" and a null period as 0; an absent plan becomes an empty
     * Optional.
     */
    fun getPlanByHandle(handle: String?, planPeriod: Int?): Single<Optional<MembershipPlan>>
            = membershipPlansDao.getMembershipPlanByHandleFlowable(handle
            ?: "", planPeriod ?: 0)
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { membershipPlanOptional ->
            if (membershipPlanOptional.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(membershipPlanOptional.get()))
            else Optional.empty<MembershipPlan>()
        }

    /**
     * A null uuid is queried as ""; each entity the DAO emits is converted, and what happens when
     * no row matches depends on the DAO.
     */
    fun getPlanByUuid(uuid: String?): Flowable<MembershipPlan>
            = membershipPlansDao.getMembershipPlanByUuidFlowable(uuid ?: "")
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map {
            return@map with(it) {
                ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(this)
            }
        }

    /**
     * Every emission is wrapped with Optional.of, so this stream itself never emits an empty
     * Optional.
     */
    fun getPlanByUuidStream(uuid: String): Flowable<Optional<MembershipPlan>>
            = membershipPlansDao.getMembershipPlanByUuidFlowable(uuid)
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(it) }
        .map { Optional.of(it) }

    /**
     * A null or empty id returns an empty Optional at once, without a database read;
     * getLastSubscription and getLastSubscriptionStream pass memberships without a plan id through
     * this path.
     */
    fun getPlanByUuidOnce(id: String?): Single<Optional<MembershipPlan>> =
            if (StringUtils.isEmpty(id)) Single.just(Optional.empty())
            else membershipPlansDao.getMembershipPlanByUuidSingle(id ?: "")
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .map {
                        if (it.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(it.get()))
                        else Optional.empty<MembershipPlan>()
                    }

    fun getPlansToUpgradeTo(): Single<List<MembershipPlan>> {
        // Orders plans by the visible cost of their first pricing entry, ascending; a null plan,
        // null pricing or null cost counts as 0. Example: costs 10 and 5 give 10 − 5 = 5, so the
        // second plan sorts first.
        val weightComparator = { membershipPlan1: MembershipPlan?, membershipPlan2: MembershipPlan?
            -> (membershipPlan1?.pricing
                ?.get(0)?.visibleCost ?: AtomicInteger(0)).toInt() - (membershipPlan2
                    ?.pricing?.get(0)?.visibleCost ?: AtomicInteger(0)).toInt()
        }

        // Only plans with active == 1 and display == 1 from the active plan sets are offered,
        // cheapest first.
        return getActivePlans().map { plans ->
            plans.filter { membershipPlan ->
                membershipPlan.active == 1 && membershipPlan.display == 1
            }.sortedWith(Comparator { membershipPlan1, membershipPlan2 -> weightComparator(membershipPlan1, membershipPlan2) })
        }

    }

    /**
     * True when any upgrade plan allows more cards than the user's current plan; a null
     * subscription or plan compares against 0. Example: a current allowance of 2 and plans
     * allowing 1 and 4 give true.
     */
    fun isThereAnUpgradePlanWithMoreCardAllowance(userSubscription: UserSubscription?): Single<Boolean>
            = getPlansToUpgradeTo()
            .map { plans ->
                plans.firstOrNull { plan ->
                    plan.cardAllowance > (userSubscription?.membershipPlan?.cardAllowance ?: 0)
                } != null
            }

    /**
     * The trial flag comes from the last membership's payload; a missing payload or a null isTrial
     * gives false.
     */
    fun isTrialMember(): Single<Boolean>
            = getLastSubscription()
            .map { it.isPresent && it.get().payload?.isTrial == true }

    /**
     * Refreshes the cached data from one membership response, in this order: past-due prefs,
     * components, plan groups, plan sets, user memberships, plans, then free-trial eligibility,
     * which reads the tables just written. Each write runs on the IO scheduler and passes the
     * response on. An unsuccessful response is dropped by the filter, so nothing is written and
     * the stream completes without a value.
     */
    fun getJalmevelSubscriptions(): Flowable<List<MembershipPlan>>
            = membershipHttp.jalmevelMemberships.toFlowable()
            .filter { it.isSuccessful }
            .doOnNext { data ->
                paymentPrefs.setFailedPaymentPlanId(data.result.pastDueSubscription?.planId ?: "")
                // An absent past-due subscription writes "" to both prefs, which
                // getMembershipPaymentFailureInfo turns into null; a new failure overwrites the
                // old one.
                paymentPrefs.setFailedPaymentReason(data.result.pastDueSubscription?.errorCode ?: "")
            }
            .flatMapSingle { data ->
                membershipComponentsDao.insertListAsSingle(ObjectTypeAdapters.fromObjectTo(data.result.tnPremiumComponents
                        ?: arrayListOf()))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { data }
            }
            .flatMapSingle { data ->
                membershipPlanGroupsDao.insertListAsSingle(ObjectTypeAdapters.fromObjectTo(data.result.planGroups
                        ?: arrayListOf()))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { data }
            }
            .flatMapSingle { data ->
                membershipPlanSetsDao.insertListAsSingle(ObjectTypeAdapters.fromObjectTo(data.result.planSets
                        ?: arrayListOf()))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { data }
            }
            .flatMapSingle { data ->
                userMembershipDao.deleteUserMemberships()
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { data }
            }
            .flatMapSingle { data ->
                val subscription = data.result.subscription
                // Memberships were deleted in the step before, so when the reply holds no
                // subscription the table stays empty and readers such as getLastSubscriptionStream
                // see no membership.
                if (subscription != null) {
                    // The current subscription is the only membership row written in this refresh.
                    userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(subscription))
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map { data }
                } else Single.just(data)
            }
            .map { data ->
                return@map data.result.plans ?: arrayListOf()
            }
            .flatMapSingle { plans ->
                membershipPlansDao.insertListAsSingle(ObjectTypeAdapters.fromObjectTo(plans))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { plans }
            }
            .flatMapSingle { plans -> checkIfUserIsEligibleForFreeTrial().map { plans } }


    /**
     * Loads every plan group on each call and returns the first whose plan list contains planId;
     * no match gives an empty Optional.
     */
    fun planGroupForPlan(planId: String): Single<Optional<MembershipPlanGroup>>
            = membershipPlanGroupsDao.getAllMembershipPlanGroups()
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { list ->
            list.map {
                ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(it)
            }
        }
        .map { list ->
            Optional.ofNullable(list.find { planGroup ->
                planGroup.plans.any { plan ->
                    plan.uuid == planId
                }
            })
        }


    /**
     * Uses the BaseRxSchedulers class from the core utils package, not the imported one; how an
     * absent trial group shows up depends on the DAO.
     */
    fun getMainFreeTrialPlanGroup(): Single<MembershipPlanGroup>
            = membershipPlanGroupsDao.getTrialPlanGroup()
        .subscribeOn(com.jalmevel.android.core.utils.rx.BaseRxSchedulers.schedulerIoV2)
        .map { ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(it) }

    /**
     * Wraps every group with Optional.of, so this map never yields an empty Optional.
     */
    fun getMainFreeTrialPlanGroupOnce(): Single<Optional<MembershipPlanGroup>>
            = membershipPlanGroupsDao.getTrialPlanGroup()
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(it)) }

    /**
     * Errors are printed and then still passed on to the subscriber, since doOnError does not
     * swallow them.
     */
    fun getActivePlanSets(): Single<List<PlanSetModel>>
            = membershipPlanSetsDao.getAllActivePlanSets()
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { list ->
            list.map { ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanSet(it) }
        }
        .doOnError { it.printStackTrace() }

    fun getActivePlanSetModelsStream(): Flowable<List<PlanSetModel>>
            = membershipPlanSetsDao.getAllActivePlanSetsStream()
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { list ->
            list.map { ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanSet(it) }
        }

    /**
     * Collects the plan ids of every active plan set, skipping sets without plan cycles, flattens
     * them into one list and loads those plans.
     */
    fun getActivePlans(): Single<List<MembershipPlan>>
            = getActivePlanSets()
        .map { list ->
            list.mapNotNull {
                // planIds is turned into a list with asList before flattening; ids shared by
                // several sets appear more than once in the id list.
                it.planCycles?.planIds
            }.flatMap { it.asList() }
        }
        .flatMap { ids -> getPlansByUuidOnce(ids) }


    /**
     * A null list is queried as an empty list, and the uuid filter then drops everything, so the
     * result is empty. Otherwise only plans whose uuid was asked for are kept, then only those
     * that are active or have a non-empty uuid.
     */
    fun getPlansByUuidOnce(uuids: List<String>?): Single<List<MembershipPlan>> = membershipPlansDao.getMembershipPlansByUuid(uuids?.toList()
            ?: listOf())
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { list ->
            list.map {
                ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(it)
            }.filter { uuids?.contains(it.uuid) ?: false }
                    .mapNotNull { if (it.active == 1 || it.uuid?.isNotEmpty() == true) it else null }
        }
        .doOnError { it.printStackTrace() }

    /**
     * The stored invites are replaced on success or the cannot-process error; any other failure
     * leaves them as they are.
     */
    fun getMembershipInvite(): Single<Boolean>
            = membershipHttp.invite
            .flatMap { data ->
                if (data.isSuccessful || data.error.isHTTPCannotProcessError()) {
                    // Clearing happens before the next step's insert, so after a success or the
                    // cannot-process error the table holds only the row that step writes.
                    membershipInvitesDao.deleteAllInvites()
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map { data }
                } else Single.just(data)
            }
            .flatMap { data ->
                return@flatMap if (data.isSuccessful && data.result != null) {
                    // Builds the stored invite from the shared subscription's id and status and
                    // the master subscription's plan id, turning nulls into ""; the shared
                    // subscription and master user go into the payload.
                    membershipInvitesDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.membershipInviteToEntity(MembershipInviteModel(data.result.sharedSubscription?.id ?: "", data.result.sharedSubscription?.status
                            ?: "", data.result.masterSubscription?.planId ?: "", payload = MembershipInviteModel.Payload(data.result.sharedSubscription, data.result.masterUser))))
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map { true }
                } else if (!data.isSuccessful && data.error.isHTTPCannotProcessError()) {
                    // On the cannot-process error a placeholder invite with empty ids and status
                    // "cancelled" is stored, and false is returned. Any other failure leaves the
                    // invite table as it was.
                    membershipInvitesDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.membershipInviteToEntity(MembershipInviteModel("", "cancelled", "")))
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                            .map { false }
                } else Single.just(false)
            }

    fun isMemberCancelledAndStillActive(): Flowable<Boolean> {
        // Captured once at call time; every later emission of the stream is compared against this
        // fixed moment, not the current time.
        val cal = Calendar.getInstance()
        // True only for a last membership flagged cancelled whose end date lies after that moment;
        // a missing end date counts as 0 and gives false.
        return getLastSubscriptionStream()
                .map { it.isPresent && it.get().isCancelled && it.get().endDate?.time ?: 0L > cal.timeInMillis }
    }


    /**
     * Which plans qualify is decided by the DAO query; each returned entity is mapped to a model.
     */
    fun getSubscriptionWithChangePlanCost(): Single<List<MembershipPlan>> =
            membershipPlansDao.getMembershipPlansWithChangePlanCost()
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .map {
                        it.map { mEntity ->
                            ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(mEntity)
                        }
                    }


    /**
     * An absent invite gives an empty Optional.
     */
    fun getMembershipInviteByUuid(inviteUuid: String): Single<Optional<MembershipInviteModel>>
            = membershipInvitesDao.getMembershipInviteByUuidSingle(inviteUuid)
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { entityOptional ->
            if (entityOptional.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipInvite(entityOptional.get()))
            else Optional.empty<MembershipInviteModel>()
        }

    /**
     * Re-emits the whole invite list on every change to the table.
     */
    fun getMembershipInvitesStream(): Flowable<List<MembershipInviteModel>>
            = membershipInvitesDao.getMembershipInvitesFlowable()
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { list ->
            list.map { entity ->
                ObjectTypeAdapters.MembershipAdapter.entityToMembershipInvite(entity)
            }
        }


    /**
     * Re-emits on every change to the active plan sets. With filterFamilyPlans, each emission
     * reloads all plan groups, collects the ids of groups whose planTypeId is the family type and
     * drops plan sets belonging to them; otherwise the list passes through unchanged.
     */
    fun getActiveDefaultPlanSets(filterFamilyPlans: Boolean = false): Flowable<List<PlanSetModel>>
            = getActivePlanSetModelsStream()
        .flatMapSingle { selectedList ->
            return@flatMapSingle if (filterFamilyPlans) {
                membershipPlanGroupsDao.getAllMembershipPlanGroups()
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .map { planGroups ->
                            //ids of the plan groups holding family plans
                            val familyPlanGroupIds = planGroups.map { planGroup ->
                                ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(planGroup)
                            }
                                    .filter { it.planTypeId == MembershipPlanGroupEntity.MEMBERSHIP_PLANGROUP_TYPE_FAMILY }
                                    .map { it.id }
                            // Example: with group A of family type and group B, plan sets in A and
                            // B leave only the set in B.
                            selectedList.filter { it.planGroupId !in familyPlanGroupIds }.toList()
                        }
            } else Single.just(selectedList)
        }
}
