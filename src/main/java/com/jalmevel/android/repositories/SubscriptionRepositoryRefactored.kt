/*
 * Keeps the user's membership state in step between the membership HTTP API, the local DAOs and
 * the membership and payment preference stores, and reads the feature flags that gate membership
 * screens. Calls that join or change a membership or fetch its basic info write the server result
 * into the DAOs before handing it back, so later local lookups see it. Fetching basic info also
 * refreshes the 2024-plan preference, pushes membership attributes to the feature-flag wrapper and
 * to Amplitude, and then fetches and stores the plans for the subscribed handles. Two async styles
 * sit side by side: RxJava Singles subscribed on the io scheduler and suspend functions on
 * Dispatchers.IO. Offer and paywall timers are millisecond timestamps from
 * System.currentTimeMillis kept in preferences and compared with the current time.
 */
package com.jalmevel.android.repositories

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.daos.MembershipComponentsDao
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao
import com.jalmevel.android.modules.database.daos.MembershipPlansDao
import com.jalmevel.android.modules.database.daos.UserMembershipDao
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.in_app_cancellation.ApiInAppCancellationRequest
import com.jalmevel.android.modules.network.data.requests.membership.ApiMembershipRequest
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembership
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipBasicResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse
import com.jalmevel.android.modules.network.http.MembershipHttp
import com.jalmevel.android.prefs.MembershipPrefs
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.mapper.membership.ApiUserMembershipBasicToDbDataMapper
import com.jalmevel.android.repositories.mapper.membership.ApiUserMembershipToDbDataMapper
import com.jalmevel.android.repositories.mapper.membership.MembershipPlanToMembershipPlanEntityMapper
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injection graph, so all callers share the same DAOs and preference stores.
 */
@Singleton
class SubscriptionRepositoryRefactored @Inject constructor(
    private val membershipPrefs: MembershipPrefs,
    private val membershipHttp: MembershipHttp,
    private val userMembershipDao: UserMembershipDao,
    internal val membershipComponentsDao: MembershipComponentsDao,
    private val membershipPlanGroupsDao: MembershipPlanGroupsDao,
    private val membershipPlanSetsDao: MembershipPlanSetsDao,
    internal val membershipPlansDao: MembershipPlansDao,
    private val paymentPrefs: PaymentPrefs
) {

    /**
     * Handles used to find the unlimited plan set and component in local storage.
     */
    companion object {
        const val UNLIMITED_COMPONENT_HANDLE = "UNLIMITED"
        const val UNLIMITED_PLAN_SET_HANDLE = "UNLIMITED"

        /** Feature flag keys read only by this repository. */
        private const val PRODUCT_FLOW_PAYWALL_FLAG = "product-flow-membership-paywall"
        private const val UNLIMITED_UPSELL_DIALOG_FLAG = "home-unlimited-upsell-dialog"
    }

    /**
     * Only a Data.Success is persisted; any other result passes through untouched. A lone
     * userSubscription is used only when the list is null or empty. Otherwise the list is stored,
     * or an empty list if it is null. In both branches the original response is emitted only after
     * the DAO insert succeeds, so an insert error fails the whole Single.
     */
    internal fun handleUserMembershipResponse(response: Data<ApiUserMembershipResponse>): Single<Data<ApiUserMembershipResponse>> =
        if (response is Data.Success) {
            val userSubscriptions = response.result.userSubscriptions
            if (userSubscriptions.isNullOrEmpty() &&
                response.result.userSubscription != null
            ) {
                // Pushes plan code, member status and gateway to the feature-flag wrapper before
                // the membership is cached.
                response.result.userSubscription?.let { setMembershipInfoToSDKsFullResponse(it) }
                // The condition above has already checked userSubscription for null, so the
                // non-null assertion holds here.
                userMembershipDao.insertSingle(ApiUserMembershipToDbDataMapper.map(response.result.userSubscription!!))
                    .map { response }
            } else {
                userMembershipDao.insertListAsSingle(ApiUserMembershipToDbDataMapper.mapList(response.result.userSubscriptions?: arrayListOf()).toMutableList()).map { response }
            }
        } else {
            Single.just(response)
        }

    /**
     * Every value comes from the first subscription only. A null result or an empty list gives
     * empty strings, IsMember false and the braintree gateway.
     */
    private fun setMembershipInfoToSDKs(result: ApiUserMembershipBasicResponse?) {
        // 2024 plans switch the wording from credits to cards
        membershipPrefs.member2024Membership =
            result?.userSubscriptions?.firstOrNull()?.planHandle == "ANNUAL_2024_V1" ||
                    result?.userSubscriptions?.firstOrNull()?.planHandle == "MONTHLY_2024_V1"

        // Counts as stripe when the first subscription has a stripeSubscriptionId that nullIfEmpty
        // leaves non-null.
        val isStripeGateway =
            result?.userSubscriptions?.firstOrNull()?.stripeSubscriptionId?.nullIfEmpty() != null

        val params: Map<String, Any> = mapOf(
            "PlanCode" to (result?.userSubscriptions?.firstOrNull()?.planId ?: ""),
            "PlanName" to (result?.userSubscriptions?.firstOrNull()?.planHandle ?: ""),
            "IsMember" to (result?.userSubscriptions?.isNotEmpty() == true),
            "MembershipPaymentGateway" to (if (isStripeGateway) "stripe" else "braintree")
        )
        // The same attribute map is sent to the feature-flag wrapper and, through Identify, the
        // plan handle to Amplitude.
        val wrapper =
            FeatureFlagWrapperFactory.getWrapper()
        wrapper.setAttributes(
            params, true
        )
        // Sets the Amplitude user property membershipPlan to the first plan handle, or an empty
        // string when there is none.
        val amplitudeIdentify = Identify()
            .set(
                "membershipPlan",
                result?.userSubscriptions?.firstOrNull()?.planHandle ?: ""
            )
        Amplitude.getInstance()
            .identify(amplitudeIdentify)
    }

    /**
     * Unlike setMembershipInfoToSDKs, this sends no PlanName, always reports IsMember as true and
     * updates neither Amplitude nor the 2024 preference.
     */
    private fun setMembershipInfoToSDKsFullResponse(
        userSubscription: ApiUserMembership
    ) {
        // Any non-null payment gateway on nextPayment is reported as stripe; a missing nextPayment
        // or gateway gives braintree.
        val isStripeGateway = userSubscription.nextPayment?.paymentGateway != null


        val params: Map<String, Any> = mapOf(
            "PlanCode" to (userSubscription.planId ?: ""),
            "IsMember" to true,
            "MembershipPaymentGateway" to (if (isStripeGateway) "stripe" else "braintree")
        )
        val wrapper =
            FeatureFlagWrapperFactory.getWrapper()
        wrapper.setAttributes(
            params, true
        )

    }

    /**
     * Status strings are matched by the DAO query; these three wrappers differ only in the status
     * they pass.
     */
    suspend fun activeSubscription() =
        withContext(Dispatchers.IO) { getSubscriptionByStatus("active") }

    suspend fun cancelledSubscription() =
        withContext(Dispatchers.IO) { getSubscriptionByStatus("cancelled") }

    /**
     * Always sends isUpgrade = true, with the target plan as nextPlanId. The response goes through
     * handleUserMembershipResponse, so the changed membership is cached before subscribers see it.
     */
    fun changeMembership(
        userMembershipUuid: String,
        planId: String,
        paymentMethodId: String,
        cost: Int,
        isRecurring: Boolean = true,
        scheduledPlanId: String? = null,
        useStripeGateway: Boolean,
        paymentIntent: PaymentTransactionErrorResponse.PaymentIntent?
    ): Single<Data<ApiUserMembershipResponse>> =
        ApiMembershipRequest(
            nextPlanId = planId,
            paymentMethodId = paymentMethodId,
            monetaryCost = cost,
            isRecurring = isRecurring,
            scheduledPlanId = scheduledPlanId,
            isUpgrade = true,
            paymentIntent = paymentIntent
        ).let {
            // The gateway flag picks the Stripe endpoint or the default endpoint; the request body
            // is the same for both.
            if (useStripeGateway) {
                membershipHttp.changeMembershipStripe(userMembershipUuid, it)
            } else {
                membershipHttp.changeMembership(userMembershipUuid, it)
            }
        }.flatMap(::handleUserMembershipResponse)


    /**
     * Only nextPlanId is set, and nothing is written locally; the raw estimate response is
     * returned.
     */
    fun changeMembershipEstimate(
        userMembershipUuid: String,
        planId: String
    ) =
        ApiMembershipRequest(
            nextPlanId = planId
        ).let {
            membershipHttp.changeMembershipEstimate(userMembershipUuid, it)
        }

    suspend fun changePaymentMethodForSubscription(
        subscriptionId: String,
        newPaymentMethodId: String
    ) = withContext(Dispatchers.IO) {
        // blockingFirst holds the IO thread until the payment-intent preference emits its first
        // value, which is why the call is wrapped in Dispatchers.IO.
        paymentPrefs.paymentIntentId.blockingFirst().let {
            membershipHttp.changePaymentMethod(subscriptionId, newPaymentMethodId, it)
        }
    }


    /**
     * Applies only to members on a 2024 plan. String.replace is case-sensitive and replaces every
     * occurrence, including inside longer words. For example, "Buy a credit pack" becomes "Buy a
     * card bundle".
     */
    fun changeToCardsIfRequired(text: String): String =
        if (isMember2024Membership()) {
            text
                .replace("Credit", "Card")
                .replace("Credits", "Cards")
                .replace("credit", "card")
                .replace("credits", "cards")
                .replace("pack", "bundle")
        } else {
            text
        }


    /**
     * Returns the flag value with its config map. When the wrapper returns null, the flag's
     * default is returned with a null config.
     */
    suspend fun checkoutPriceLedMembershipUpsellPaywallWithConfig(): Pair<Boolean, Map<*, *>?> =
        with(FeatureFlags.CheckoutPaymentMembershipUpsellPaywall) {
            FeatureFlagWrapperFactory.getWrapper()
                .getBoolVariantWithConfig(this.key, this.default, this.type) ?: (this.default to null)
        }

    /**
     * The gap between showings comes from the flag config and is 30 days when missing; the result
     * never drops below 0.
     */
    suspend fun daysLeftToShowPriceLedPaywallAgain(): Int {
        val config = checkoutPriceLedMembershipUpsellPaywallWithConfig().second
        // The config value is cast as a Double, the type numeric values in this config map are
        // expected to have.
        val daysBetweenShowingPaywall = (config?.get("daysBetweenShowingPaywall") as Double?) ?: 30.0
        // Integer division truncates to whole days. For example, seen 45 hours ago gives 162000000
        // ms / 86400000 = 1 day, so 30 - 1 = 29 days are left. A last-seen value of 0 gives a huge
        // day count, so the result is 0.
        val daysSinceLastSeen =
            (System.currentTimeMillis() - membershipPrefs.priceLedPaywallLastSeen) / (1000 * 60 * 60 * 24)
        return (daysBetweenShowingPaywall - daysSinceLastSeen).coerceAtLeast(0.0).toInt()
    }

    /**
     * Returns the negation of the flag value, or of its default when the wrapper returns null.
     */
    suspend fun experimentMembershipPremiumFeaturesLocked() =
        with(FeatureFlags.ExperimentMembershipPremiumFeaturesLocked) {
            !(FeatureFlagWrapperFactory.getWrapper()
                .getBoolVariant(this.key, this.default, this.type) ?: this.default)
        }

    suspend fun fetchBasicMembershipInfoCached() =
        withContext(Dispatchers.IO) { membershipHttp.getBasicMembershipInfoCached() }

    /**
     * Order matters: subscriptions are stored first, then the preferences and SDK attributes are
     * set, and then the plans for the subscribed handles are fetched and stored. A null dataResult
     * skips all three, and the raw response is returned either way.
     */
    suspend fun fetchBasicMembershipInfoFromServer() =
        withContext(Dispatchers.IO) {
            val data = membershipHttp.getBasicMembershipInfo()
            with(data.dataResult) {
                this?.userSubscriptions?.let {
                    userMembershipDao.insertListSuspend(
                        ApiUserMembershipBasicToDbDataMapper.mapList(
                            it
                        ).toMutableList()
                    )
                }

                if (this != null) {
                    setMembershipInfoToSDKs(this)
                    if (this.userSubscriptions != null) {
                        // Subscriptions without a plan handle are dropped; an empty list still
                        // triggers a plans request with no handles.
                        val plansHandles = this.userSubscriptions!!.mapNotNull { it.planHandle }

                        fetchMembershipPlansFromServer(plansHandles)
                    }
                }
            }
            data
        }

    /**
     * Runs in the caller's context and stores whatever plans come back. The response is returned
     * unchanged, so callers can also read it.
     */
    suspend fun fetchMembershipPlansFromServer(handles: List<String>) =
        membershipHttp.getMembershipPlans(handles).also {
            membershipPlansDao.insertListSuspend(
                ObjectTypeAdapters.fromObjectTo(
                    it.dataResult?.plans
                )
            )
        }

    /**
     * Plans priced with the promo code are mapped to entities but never stored, so they do not
     * overwrite the cached plans. A missing plans list gives an empty result.
     */
    suspend fun fetchMembershipPlansPromoCode(handles: List<String>, stripePromoCode: String) =
        MembershipPlanToMembershipPlanEntityMapper().mapList(
            membershipHttp.getMembershipPlansPromoCode(
                handles,
                stripePromoCode
            ).dataResult?.plans ?: arrayListOf()
        )


    /**
     * True only when a last membership exists and its plan description is known and lacks "Trial".
     * A null description makes the comparison false; for example, the description "Unlimited
     * Trial" also gives false.
     */
    internal fun isSubscribedToUnlimitedPlan(): Single<Boolean> =
        userMembershipDao.getLastUserMembershipByStatusSingle().flatMap { membership ->
            Single.just(
                membership.isPresent &&
                        membership.get().userMembershipPlan?.payload?.description?.contains(("Trial")) == false
            )
        }


    /**
     * Sends the plan as membershipId with isUpgrade = false. A paymentIntent is attached only when
     * nullIfEmpty leaves the confirmed intent id non-null.
     */
    fun joinMembership(
        planId: String,
        paymentMethodId: String,
        cost: Int,
        isRecurring: Boolean = true,
        scheduledPlanId: String? = null,
        useStripeGateway: Boolean,
        confirmedPaymentIntentId: String?,
        stripePromoCode: String? = null
    ): Single<Data<ApiUserMembershipResponse>> =
        ApiMembershipRequest(
            membershipId = planId,
            paymentMethodId = paymentMethodId,
            monetaryCost = cost,
            isRecurring = isRecurring,
            scheduledPlanId = scheduledPlanId,
            stripePromoCode = stripePromoCode,
            isUpgrade = false,

            paymentIntent = confirmedPaymentIntentId.nullIfEmpty()?.let {
                PaymentTransactionErrorResponse.PaymentIntent(it)
            }

        ).let {
            // The gateway flag chooses the Stripe or default join endpoint, and the result is
            // cached through handleUserMembershipResponse.
            if(useStripeGateway) {
                membershipHttp.joinMembershipStripe(it)
            } else {
                membershipHttp.joinMembership(it)
            }
        }.flatMap { handleUserMembershipResponse(it) }


    /**
     * Same fallback rule as the price-led paywall flag: the default value with a null config.
     */
    suspend fun membershipPaywallType(): Pair<String, Map<*, *>?> =
        with(FeatureFlags.MembershipPaywallType) {
            FeatureFlagWrapperFactory.getWrapper()
                .getStringVariantWithConfig(this.key, this.default, this.type) ?: (this.default to null)
        }

    suspend fun pastDueSubscription() = withContext(Dispatchers.IO) {
        getSubscriptionByStatus("past_due")
    }


    /**
     * Stores the timestamp that daysLeftToShowPriceLedPaywallAgain measures from.
     */
    fun priceLedPaywallSeen() {
        membershipPrefs.priceLedPaywallLastSeen = System.currentTimeMillis()
    }

    /**
     * Replaces nothing explicitly; the server's component list, or an empty list, is handed to the
     * DAO insert.
     */
    suspend fun saveUserComponentsFromServer() =
        withContext(Dispatchers.IO) {
            val userComponentsResponse = membershipHttp.getUserComponents()
            membershipComponentsDao.insertListSuspend(
                ObjectTypeAdapters.fromObjectTo(
                    userComponentsResponse.dataResult?.userComponents ?: arrayListOf()
                )
            )
        }

    /**
     * This value is overwritten on every basic-info fetch by setMembershipInfoToSDKs.
     */
    fun setMember2024Membership(value: Boolean) {
        membershipPrefs.member2024Membership = value
    }
    /**
     * Tooltip flags are read and written straight through to the preferences, with no caching
     * here.
     */
    var membershipFilterTooltipSeen: Boolean
        get() = membershipPrefs.membershipFilterTooltipSeen
        set(value) {
            membershipPrefs.membershipFilterTooltipSeen = value
        }

    var membershipStickerTooltipSeen: Boolean
        get() = membershipPrefs.membershipStickerTooltipSeen
        set(value) {
            membershipPrefs.membershipStickerTooltipSeen = value
        }
    /**
     * A value of 0 means the annual offer timer has not started yet.
     */
    fun getUnlimitedAnnualOfferTimeSeen() = membershipPrefs.unlimitedAnnualOfferTimeSeen

    /**
     * Milliseconds left of the 49-hour annual offer window that starts when the offer is first
     * seen; never below 0.
     */
    fun getUnlimitedAnnualOfferTimeRemaining(): Long =
        (176400000L - (System.currentTimeMillis() - getUnlimitedAnnualOfferTimeSeen())).coerceAtLeast(0L)


    fun getUnlimitedUpsellDialogTimeSeen(): Long = membershipPrefs.unlimitedUpsellDialogTimeSeen

    fun setUnlimitedUpsellDialogTimeSeen(time: Long) {
        membershipPrefs.unlimitedUpsellDialogTimeSeen = time
    }

    /**
     * Starts the offer clock only once: later calls keep the first timestamp, so the offer window
     * cannot be restarted.
     */
    fun setUnlimitedOfferTimer() {
        if(membershipPrefs.unlimitedAnnualOfferTimeSeen == 0L) {
            membershipPrefs.unlimitedAnnualOfferTimeSeen = System.currentTimeMillis()
        }
    }
    /**
     * 7*24*60*60*1000 = 604800000 fits in an Int and is widened for the Long comparison. The offer
     * counts as expired only after the timer has started and more than 7 days have passed; for
     * example, seen 8 days ago gives true.
     */
    fun getUnlimitedOfferWeekExpired() =
        (getUnlimitedAnnualOfferTimeSeen() > 0 &&
                7*24*60*60*1000 < System.currentTimeMillis() - getUnlimitedAnnualOfferTimeSeen())

    /**
     * Only a stored flag, separate from isSubscribedToUnlimitedPlan, which reads the DAO.
     */
    fun isUnlimitedPlanMember() = membershipPrefs.isUnlimitedPlanMember

    fun setUnlimitedPlanMember(value: Boolean) {
        membershipPrefs.isUnlimitedPlanMember = value
    }

    /**
     * These boolean flag readers fall back to the flag's default when the wrapper returns null.
     */
    suspend fun homeScreenBannerEnabled() =
        with(FeatureFlags.HomeBannerMembershipEnabled) {
            FeatureFlagWrapperFactory.getWrapper()
                .getBoolVariant(this.key, this.default, this.type) ?: this.default
        }

    suspend fun isCancelWebDialogEnabled()=
        with(FeatureFlags.MembershipCancelWebDialog) {
            FeatureFlagWrapperFactory.getWrapper()
                .getBoolVariant(this.key, this.default, this.type) ?: this.default
        }

    /**
     * Needs both the flag and an unexpired offer week; before setUnlimitedOfferTimer runs, the
     * week never counts as expired.
     */
    suspend fun isPaywallAnnualOfferEnabled() =
        with(FeatureFlags.PaywallAnnualOfferEnabled) {
            (FeatureFlagWrapperFactory.getWrapper()
                .getBoolVariant(this.key, this.default, this.type) ?: this.default) &&

                    !getUnlimitedOfferWeekExpired()
        }

    /** Whether the unlimited paywall shows its skip button. */
    suspend fun isPaywallSkipCtaEnabled() =
        with(FeatureFlags.PaywallSkipCtaEnabled) {
            FeatureFlagWrapperFactory.getWrapper().getBoolVariant(this.key, this.default, this.type)
        }

    /**
     * Handles are looked up in upper case. A missing component, or one whose isEnabled is not
     * true, gives false.
     */
    suspend fun isMembershipComponentEnabled(componentName: String) =
        withContext(Dispatchers.IO) {
            val component =
                membershipComponentsDao.getComponentByHandleSuspend(componentName.uppercase())
            component?.isEnabled == true
        }


    /**
     * Both local lookups run in parallel on the io scheduler and are then combined with the
     * subscription check. The user is eligible only when not subscribed to a non-trial plan and
     * when neither a stored plan set nor a stored component with an UNLIMITED handle exists.
     */
    fun isEligibleToUnlimited(): Single<Boolean> =
        Singles.zip(
            membershipPlanSetsDao.getPlanSetByHandleSingle(UNLIMITED_PLAN_SET_HANDLE)
                .subscribeOn(Schedulers.io()),
            membershipComponentsDao.getComponentByHandleSingle(UNLIMITED_COMPONENT_HANDLE)
                .subscribeOn(Schedulers.io())
        ).flatMap { (set, com) ->
            isSubscribedToUnlimitedPlan().map { subscribed ->
                !subscribed &&
                        !(set.isPresent &&
                                set.get().handle!!.contains(UNLIMITED_PLAN_SET_HANDLE)) &&
                        !(com.isPresent &&
                                com.get().handle!!.contains(UNLIMITED_COMPONENT_HANDLE))
            }
        }.subscribeOn(Schedulers.io())


    /** Whether the trial paywall shows in the product flow (checkout shows it regardless). */
    suspend fun isProductFlowPaywallEnabled(): Boolean =
        FeatureFlagWrapperFactory.getWrapper()
            .getBoolVariant(PRODUCT_FLOW_PAYWALL_FLAG, false, TrafficType.User)

    /**
     * Defaults to false for the User traffic type, with no entry in FeatureFlags.
     */
    suspend fun isUnlimitedUpsellDialogEnabled(): Boolean =
        FeatureFlagWrapperFactory.getWrapper()
            .getBoolVariant(UNLIMITED_UPSELL_DIALOG_FLAG, false, TrafficType.User)

    suspend fun isInAppCancellationEnabled() =
        with(FeatureFlags.MembershipCancelOnMobile) {
            FeatureFlagWrapperFactory.getWrapper()
                .getBoolVariant(this.key, this.default, this.type) ?: this.default
        }

    fun isMember2024Membership() = membershipPrefs.member2024Membership


    /**
     * Reads the DAO directly and returns its entity, without the adapter conversion that
     * getSubscriptionByStatus applies.
     */
    suspend fun getActiveMembership() = withContext(Dispatchers.IO) {
        userMembershipDao.getActiveUserMembership()
    }

    /**
     * Every argument defaults to an empty string, 0 or false. The values are copied into a nested
     * request: top-level identity fields, an account block and custom user info. The call suspends
     * on the Rx response through await and returns the URL, or null when there is no data.
     */
    suspend fun getMembershipCancellationBrightBackUrl(
        appId: String? = "",
        email: String? = "",
        subscriptionId: String? = "",
        firstName: String? = "",
        lastName: String? = "",
        saveReturnUrl: String? = "",
        cancelConfirmationUrl: String? = "",
        internalId: String? = "",
        plan: String? = "",
        planTerm: String? = "",
        companyName: String? = "",
        companyDomain: String? = "",
        status: String? = "",
        country: String? = "",
        planId: String? = "",
        renewalDate: Long? = 0,
        isTrialUser: Boolean? = false,
        creditBalance: Long? = 0,
        creditsLost: Long? = 0,
        paymentAmount: Long? = 0,
        totalCardsSent: Long? = 0,
        billingCycleStartDate: Long? = 0,
        mobile: Boolean? = false
    ): String? =
        ApiInAppCancellationRequest().also {
            it.appId = appId
            it.email = email
            it.subscriptionId = subscriptionId
            it.firstName = firstName
            it.lastName = lastName
            it.saveReturnUrl = saveReturnUrl
            it.cancelConfirmationUrl = cancelConfirmationUrl
            // Plan and company details go in the account block, separately from the custom
            // user-info block.
            it.account = ApiInAppCancellationRequest.Account().also { account ->
                account.internalId = internalId
                account.plan = plan
                account.planTerm = planTerm
                account.companyName = companyName
                account.companyDomain = companyDomain
            }
            it.custom = ApiInAppCancellationRequest.CustomInfo().also { custom ->
                custom.userInfo = ApiInAppCancellationRequest.CustomInfo.UserInfo().also { userInfo ->
                    userInfo.status = status
                    userInfo.country = country
                    userInfo.planId = planId
                    userInfo.renewalDate = renewalDate
                    userInfo.isTrialUser = isTrialUser
                    userInfo.creditBalance = creditBalance
                    userInfo.creditsLost = creditsLost
                    userInfo.paymentAmount = paymentAmount
                    userInfo.totalCardsSent = totalCardsSent
                    userInfo.billingCycleStartDate = billingCycleStartDate
                    userInfo.mobile = mobile
                }
            }
        }.let {
            membershipHttp.getInAppCancellationUrl(it).await().let {
                it.dataResult?.url
            }
        }

    /**
     * Reads the pre-cancel page URL from the cancellation parameters; a null dataResult gives
     * null.
     */
    suspend fun getMembershipCancellationUrl(): String? =
        membershipHttp.getMembershipCancellationParams().dataResult?.tnChurnkeyPreCancelPageURL

    /**
     * Stores the payment failure in the payment preferences only when the response carries data.
     * The result is null when there is no data.
     */
    suspend fun getMembershipPaymentFailureFromServer(userMembershipId: String) =
        withContext(Dispatchers.IO) {
            membershipHttp.getMembershipPaymentFailure(userMembershipId).run {
                this.dataResult
            }?.let {
                paymentPrefs.setPaymentFailureInfo(it.paymentFailure)
            }
        }

    suspend fun getMembershipPlanByHandle(handle: String) =
        withContext(Dispatchers.IO) {
            membershipPlansDao.getMembershipPlanByHandle(handle)
        }

    fun getMembershipPlanByUuid(uuid: String) =
        membershipPlansDao.getMembershipPlanByUuidSingle(uuid)
            .subscribeOn(Schedulers.io())

    suspend fun getMembershipPlanByUuidSuspend(uuid: String) = withContext(Dispatchers.IO) {
        membershipPlansDao.getMembershipPlanByUuidSuspend(uuid)
    }

    fun getMembershipPlanByUuids(uuids: List<String>) =
        membershipPlansDao.getMembershipPlansByUuid(uuids)
            .subscribeOn(Schedulers.io())

    fun getMembershipPlanSetByHandle(handle: String) =
        membershipPlanSetsDao.getPlanSetByHandleSingle(handle)
            .subscribeOn(Schedulers.io())

    fun getMembershipPlanSetByUuid(uuid: String) =
        membershipPlanSetsDao.getPlanSetByUuidSingle(uuid)
            .subscribeOn(Schedulers.io())

    /**
     * Cache first: if any stored plan matches, the local list is returned as it is. For example,
     * with handles [A, B] and only A stored, [A] comes back without a fetch. Only when nothing
     * matches are plans fetched from the server, stored and read again.
     */
    suspend fun getMembershipPlansByHandle(handles: List<String>): List<MembershipPlanEntity> =
        withContext(Dispatchers.IO) {
            val plans =
                membershipPlansDao.getMembershipPlansByHandles(handles).orEmpty()
            if (plans.isNotEmpty()) {

                plans
            } else {
                fetchMembershipPlansFromServer(handles)
                membershipPlansDao.getMembershipPlansByHandles(handles).orEmpty()
            }
        }

    /**
     * Unlike getMembershipPlanByUuids, no subscribeOn is applied, so the DAO Single runs on the
     * subscriber's scheduler.
     */
    fun getMembershipPlansByUuids(uuids: List<String>): Single<List<MembershipPlanEntity>> =
        membershipPlansDao.getMembershipPlansByUuid(uuids)

    fun getMembershipComponentsByUuids(uuids: List<String>): Single<List<MembershipComponentEntity>> =
        membershipComponentsDao.getMembershipComponentsByUuid(uuids)


    /**
     * Converts the stored entity to the domain membership through the adapter, and returns null
     * when no membership has that status.
     */
    suspend fun getSubscriptionByStatus(status: String) =
        withContext(Dispatchers.IO) {
            userMembershipDao.getUserMembershipByStatusSuspend(
                status
            )?.let {
                ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(
                    it
                )
            }
        }


    /**
     * The result is wrapped in an optional rather than erroring when there is no trial group.
     */
    fun getTrialPlanGroup() =
        membershipPlanGroupsDao.getTrialPlanGroupOptionalSingle()
            .subscribeOn(Schedulers.io())

    fun getUserMembership() =
        userMembershipDao.getLastUserMembershipByStatusSingle()
            .subscribeOn(Schedulers.io())

    /**
     * True when an active membership exists. Otherwise it is true when a cancelled one exists and
     * the current time is past its validUntil. A null validUntil compares against 0, so such a
     * cancelled record counts.
     */
    suspend fun hasActiveSubscription() =
        (activeSubscription() != null ||
                cancelledSubscription().let {
                    it != null &&
                            Calendar.getInstance().timeInMillis > (it.validUntil ?: 0)
                })

    /**
     * Blocking: the stored membership that is not expired (active, past due or cancelled) is on
     * a trial plan.
     */
    val isActiveFreeTrialer: Boolean
        get() = userMembershipDao.getActiveUserMembership()?.let { membership ->
            membershipPlansDao.getMembershipPlanByUuidSingle(membership.planUuid).blockingGet()
                .orNull()?.payload?.isTrial
        } ?: false


}
