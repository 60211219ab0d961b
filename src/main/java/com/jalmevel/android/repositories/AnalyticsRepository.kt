/*
 * Fans analytics reports out to several tracking services and keeps user identity and Leanplum
 * profile attributes in step with the signed-in account. Each report helper builds an
 * AnalyticsReport and hands it to reportAnalyticsEvent, which asks the report which services it
 * targets and passes each service the data that report supplies for it. Construction injects the
 * AnalyticsSender through the Hilt entry point and creates the SDK clients, so an instance can
 * report only after its init block has run. Flow and session ids live in the companion object and
 * are shared by every instance.
 */
package com.jalmevel.android.repositories

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.leanplum.Leanplum
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService.APPS_FLYER
import com.jalmevel.android.analytics.AnalyticsService.BUGSNAG
import com.jalmevel.android.analytics.AnalyticsService.FACEBOOK
import com.jalmevel.android.analytics.AnalyticsService.FIREBASE
import com.jalmevel.android.analytics.AnalyticsService.IN_HOUSE
import com.jalmevel.android.analytics.AnalyticsService.LEANPLUM
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.BugsnagAnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData
import com.jalmevel.android.analytics.data_types.FirebaseAnalyticData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.analytics.data_types.LeanPlumAnalyticData
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.FirstPurchaseAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.InitiatedCheckoutAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ProductStartedAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.PurchaseAnalyticsReport
import com.jalmevel.android.analytics.events.signin.SignUpAnalyticsReport
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.analytics.base.AnalyticsProvider
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.analytics.base.SimpleAnalyticsEvent
import com.jalmevel.android.modules.network.data.entities.user.ApiUser
import com.jalmevel.android.modules.network.http.AnalyticsHttp
import com.jalmevel.android.network.entities.server_objects.payment.PaymentTransaction
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.StringUtils
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Repository class for analytics.
 */
class AnalyticsRepository {
    @Inject
    lateinit var analyticsHttp: AnalyticsHttp

    /**
     * Filled in by Deps.inject during init; reading it before then throws
     * UninitializedPropertyAccessException. It carries the in-house events.
     */
    @Inject
    lateinit var analyticsSender: AnalyticsSender
    /**
     * Source of the user UUID, email and names that setLeanPlumAttributes copies into the Leanplum
     * profile.
     */
    private val accountManager: TNAccountManager
    private val facebookLogger // in-sdk installed analytics
            : AppEventsLogger
    private val firebaseAnalytics: FirebaseAnalytics
    private val gson: Gson

    /**
     * Returns the shared companion flowId, which stays empty until resetFlowId(false) gives it a
     * fresh UUID.
     */
    fun getFlowIdValue(): String {
        return flowId
    }

    /**
     * Each service is checked on its own, so one report can reach any subset of the six. The data
     * for each service is cast to that service's type, and a report that returns another type for
     * a service it claims throws ClassCastException.
     */
    fun reportAnalyticsEvent(report: AnalyticsReport) {
        if (report.reportsToService(IN_HOUSE)) {
            val inHouseData = report.getAnalyticsDataForService(IN_HOUSE) as InHouseAnalyticsData
            // Null in-house data is sent as an empty map, and the event is addressed only to the
            // in-house provider.
            analyticsSender!!.sendEvent(SimpleAnalyticsEvent(
                inHouseData.key,
                inHouseData.data as Map<String, Any>? ?: emptyMap(), listOf(AnalyticsProvider.ANALYTICS_IN_HOUSE)
            ))
        }
        if (report.reportsToService(APPS_FLYER)) {
            val appsFlyerData =
                report.getAnalyticsDataForService(APPS_FLYER) as AppsFlyerAnalyticsData
            AppsFlyerLib.getInstance().logEvent(ApplicationController.Companion.appContext, appsFlyerData.key, appsFlyerData.data as Map<String, Any>?)
        }
        if (report.reportsToService(FACEBOOK)) {
            val facebookData = report.getAnalyticsDataForService(FACEBOOK) as FacebookAnalyticsData
            // With no data, the event is logged by key alone, because the parameter overload
            // expects a Bundle.
            if (facebookData.data == null) {
                facebookLogger!!.logEvent(facebookData.key)
            } else facebookLogger!!.logEvent(
                facebookData.key,
                facebookData.data as Bundle?
            )
        }
        if (report.reportsToService(BUGSNAG)) {
            val bugsnagData = report.getAnalyticsDataForService(BUGSNAG) as BugsnagAnalyticsData
            if (bugsnagData.isReportAsException) {
                bugsnagData.exception
            }
        }
        // The Leanplum call runs on the IO dispatcher in its own CoroutineScope, so runBlocking
        // returns without waiting for the track call to finish.
        if (report.reportsToService(LEANPLUM)) {
            val leanPlumData = report.getAnalyticsDataForService(LEANPLUM) as LeanPlumAnalyticData
            runBlocking {
                CoroutineScope(Dispatchers.IO)
                    .launch {
                        Leanplum.track(leanPlumData.key, leanPlumData.data as Map<String, Any>?)
                    }
            }
        }
        if (report.reportsToService(FIREBASE)) {
            val firebaseData = report.getAnalyticsDataForService(FIREBASE) as FirebaseAnalyticData
            // Firebase takes its parameters as a Bundle, the same form the Facebook branch passes
            // on.
            firebaseAnalytics!!.logEvent(firebaseData.key, firebaseData.data as Bundle?)
        }
    }

    /**
     * Always reports the purchase. It adds the first-purchase report only when the result holds a
     * transaction flagged as first; a present transaction with a null flag throws
     * NullPointerException at the !! check.
     */
    fun reportCreditsPaymentDone(
        result: Data<PaymentTransaction, DataError>,
        totalPrice: BigDecimal,
        numberOfCredits: Int,
        currencyCode: String
    ) {
        reportAnalyticsEvent(
            PurchaseAnalyticsReport(
                totalPrice,
                numberOfCredits,
                currencyCode
            )
        )
        val transaction = result.result
        if (transaction != null && transaction.isFirstTransaction!!) {
            reportAnalyticsEvent(
                FirstPurchaseAnalyticsReport(
                    totalPrice,
                    numberOfCredits,
                    currencyCode
                )
            )
        }
    }

    /**
     * Same purchase report as reportCreditsPaymentDone, but without the first-purchase check.
     */
    fun sendPurchaseCreditsEvent(totalPrice: BigDecimal, numberOfCredits: Int, currencyCode: String) {
        reportAnalyticsEvent(PurchaseAnalyticsReport(totalPrice, numberOfCredits, currencyCode))
    }

    fun reportFirstPurchase(totalPrice: BigDecimal, numberOfCredits: Int, currencyCode: String) {
        reportAnalyticsEvent(FirstPurchaseAnalyticsReport(totalPrice, numberOfCredits, currencyCode))
    }

    fun reportOneParamEvent(eventKey: String, paramKey: String, paramValue: String) {
        reportAnalyticsEvent(SingleExtraAnalyticsReport(eventKey, paramKey, paramValue))
    }

    fun reportProductStarted(handle: String) {
        reportAnalyticsEvent(ProductStartedAnalyticsReport(handle))
    }

    /**
     * The user reached checkout for productType (e.g. "Credits"). The credit count is not part of
     * the report.
     */
    fun sendUserReachedCheckoutEvent(productType: String, credits: Int) {
        reportAnalyticsEvent(InitiatedCheckoutAnalyticsReport(productType))
    }

    fun reportSimple(eventKey: String) {
        reportAnalyticsEvent(SimpleAnalyticsReport(eventKey))
    }

    /**
     * Passing true empties the shared flowId, and passing false starts a new flow, for example
     * "3f2a…" replacing "". Because flowId sits in the companion object, every instance sees the
     * change.
     */
    fun resetFlowId(clear: Boolean) {
        if (clear) {
            flowId = ""
            return
        }
        flowId = UUID.randomUUID().toString()
    }

    /**
     * Routes through setUserUUID with an empty id. That clears Leanplum user content when
     * StringUtils treats the id as empty, and passes the same empty id to AppsFlyer and
     * Crashlytics.
     */
    fun resetUserUUID() {
        setUserUUID("")
    }

    /**
     * A null user does nothing. Otherwise the Leanplum id is set, and only the non-null email and
     * name fields go into the attribute map, so absent fields are left out rather than sent as
     * null. signInCompleted is reported only when isSignIn is true, and it defaults to false.
     */
    fun sendSignInEvent(user: ApiUser?, isSignIn: Boolean = false) {
        if (user == null) return
        Leanplum.setUserId(user.userId)
        val userAttributes = HashMap<String, Any>()
        if (user.email != null) userAttributes["Email address"] = user.email!!
        if (user.firstName != null) userAttributes["First name"] = user.firstName!!
        if (user.lastName != null) userAttributes["Last name"] = user.lastName!!
        Leanplum.setUserAttributes(user.userId, userAttributes)
        if (isSignIn) reportAnalyticsEvent(SimpleAnalyticsReport("signInCompleted"))
    }

    /**
     * The report goes through the normal fan-out, and a separate "Sign up" Leanplum event is
     * tracked directly.
     */
    fun sendSignUpCompleteEvent() {
        reportAnalyticsEvent(SignUpAnalyticsReport())
        Leanplum.track("Sign up")
    }

    /** A new address was added: the events the address book form sends for one. */
    fun sendAddAddressEvent() {
        Leanplum.track("New address added")
        reportAnalyticsEvent(SimpleAnalyticsReport("add_address", false, true))
    }

    @Throws(InterruptedException::class)
    fun setLeanPlumAttributes(userMembership: UserSubscription?) {
        runBlocking {
            CoroutineScope(Dispatchers.IO)
                .launch {
                    Leanplum.setUserId(accountManager!!.userUUID)
                    val userAttributes = HashMap<String, Any?>()
                    userAttributes["Email address"] = accountManager.userEmail
                    userAttributes["First name"] = accountManager.userFirstName
                    userAttributes["Last name"] = accountManager.userLasttName
                    val hasActivePlan =
                        userMembership != null && userMembership.isNotExpired()
                    val hasFamilyPlan =
                        userMembership?.activePlan?.payload?.isFamilyPlan ?: false
                    val isMasterAccount =
                        userMembership?.isMasterAccount ?: false
                    // The member type needs both an active, unexpired plan and a family plan. A
                    // master account then counts as "Owner" and anyone else as "Invitee". A null
                    // membership or an expired plan gives "None".
                    val familyMemberTypeValue: String = if (hasActivePlan && hasFamilyPlan && isMasterAccount) {
                        "Owner"
                    } else if (hasActivePlan && hasFamilyPlan) {
                        "Invitee"
                    } else {
                        "None"
                    }
                    userAttributes["Family member type"] = familyMemberTypeValue
                    var totalActiveMembers = 0
                    val sharedSubscriptions =
                        if ((userMembership == null)) null else userMembership.sharedSubscriptions
                    // Only shared subscriptions whose status is exactly "active" are counted. For
                    // example, three shared entries with two active give 2, and an Owner then
                    // reaches 3 after the increment below, while an Invitee stays at 2.
                    if (sharedSubscriptions != null) {
                        totalActiveMembers = sharedSubscriptions.stream()
                            .filter { p: UserSubscription.SharedSubscriptions -> p.status == "active" }
                            .count()
                            .toInt()
                    }
                    // The owner counts as a member of their own family plan
                    if (familyMemberTypeValue == "Owner") {
                        totalActiveMembers++
                    }
                    userAttributes["Family plan members"] = totalActiveMembers
                    Leanplum.setUserAttributes(accountManager.userUUID, userAttributes)
                }
        }
    }

    /**
     * An empty id clears Leanplum content first, and the same id, empty or not, is then pushed to
     * AppsFlyer and to Crashlytics as both the user id and the tn_user_id custom key.
     */
    fun setUserUUID(userUUID: String) {
        if (StringUtils.isEmpty(userUUID)) Leanplum.clearUserContent()
        AppsFlyerLib.getInstance().setCustomerUserId(userUUID)
        FirebaseCrashlytics.getInstance().setUserId(userUUID)
        FirebaseCrashlytics.getInstance().setCustomKey("tn_user_id", userUUID)
    }

    /** The app's singletons for this repository, which is created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun inject(repository: AnalyticsRepository)
    }

    /**
     * These ids are process-wide. sessionId gets a UUID when the class is first loaded and keeps
     * it until resetSessionId replaces it.
     */
    companion object {
        @JvmStatic
        var flowId = ""

        @JvmStatic
        var sessionId = UUID.randomUUID().toString()

        fun resetSessionId() {
            sessionId = UUID.randomUUID().toString()
        }
    }

    init {
        // Injection runs first, so analyticsSender is set before the remaining fields are
        // assigned. Both need ApplicationController to be initialised before any instance is
        // created.
        EntryPoints.get(ApplicationController.getInstance(), Deps::class.java).inject(this)
        accountManager = TNAccountManager()
        // The Facebook and Firebase clients are created from the application context, so each
        // instance holds its own Facebook logger.
        facebookLogger =
            AppEventsLogger.newLogger(ApplicationController.Companion.appContext)
        firebaseAnalytics = FirebaseAnalytics.getInstance(
            ApplicationController.Companion.appContext
        )
        gson = Gson()
    }
}
