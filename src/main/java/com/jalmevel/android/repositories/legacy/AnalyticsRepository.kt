/*
 * Sends app analytics and user identity to several tracking SDKs. Most report helpers build a
 * report object and pass it to reportAnalyticsEvent, which checks which services the report
 * targets and forwards each one's key and data. sendHomeScreenViewed goes straight to
 * PushConnector instead. Identity methods push the user id or UUID to the push, Amplitude,
 * AppsFlyer and Crashlytics clients. sessionId and flowId live in the companion, so every instance
 * and Java static caller shares them.
 */
package com.jalmevel.android.repositories.legacy

import androidx.compose.runtime.internal.StabilityInferred
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dortatix.android.Dortatix
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.BugsnagAnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData
import com.jalmevel.android.analytics.data_types.FirebaseAnalyticData
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.FirstPurchaseAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ProductStartedAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.PurchaseAnalyticsReport
import com.jalmevel.android.analytics.events.signin.SignUpAnalyticsReport
import com.jalmevel.android.modules.network.data.entities.user.ApiUser
import com.jalmevel.android.utils.kotlin.ifTrue
import ie.nordavex.extremepush.PushConnector
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@StabilityInferred(parameters = 0)
class AnalyticsRepository @Inject constructor(
    private val facebookLogger: AppEventsLogger,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    companion object {

        /**
         * Generated once when the class loads; only resetSessionId replaces it.
         */
        @JvmStatic
        var sessionId: String = UUID.randomUUID().toString()

        /**
         * Each call assigns a new random UUID, so later reads of sessionId see the new value.
         */
        fun resetSessionId() {
            sessionId = UUID.randomUUID().toString()
        }

        /**
         * Starts empty; resetFlowId(false) starts a flow with a fresh id.
         */
        @JvmStatic
        var flowId: String = ""
    }

    /**
     * Reads the shared companion flowId, so every instance returns the same value.
     */
    fun getFlowIdValue(): String {
        return flowId
    }

    /**
     * clear = true empties flowId and returns early; clear = false assigns a new random UUID, so
     * two calls with false give two different ids.
     */
    fun resetFlowId(clear: Boolean) {
        if (clear) {
            flowId = ""
            return
        }
        flowId = UUID.randomUUID().toString()
    }

    @Deprecated(message = "Legacy code. Extend AnalyticsInteractor is the new way")
    /** Sets a property on the analytics user (Amplitude's identify), e.g. userHasUsedTextSticker. */
    fun setUserProperty(propertyName: String, value: Any) {
        // The value is converted with toString first, so a Boolean true is stored as the string
        // "true".
        Amplitude.getInstance().identify(Identify().set(propertyName, value.toString()))
    }

    /**
     * Each service is checked separately, so one report can reach AppsFlyer, Facebook and Firebase
     * in one call. Each cast assumes the data returned for a service is that service's data class,
     * and it throws ClassCastException otherwise.
     */
    fun reportAnalyticsEvent(report: AnalyticsReport) {
        if (report.reportsToService(AnalyticsService.APPS_FLYER)) {
            val appsFlyerData = report.getAnalyticsDataForService(AnalyticsService.APPS_FLYER) as AppsFlyerAnalyticsData
            // AppsFlyer needs a Context, taken from ApplicationController.appContext.
            AppsFlyerLib.getInstance().logEvent(ApplicationController.appContext, appsFlyerData.key, appsFlyerData.data)
        }
        if (report.reportsToService(AnalyticsService.FACEBOOK)) {
            val facebookData = report.getAnalyticsDataForService(AnalyticsService.FACEBOOK) as FacebookAnalyticsData
            // With null data the event is logged by key alone; otherwise the data goes along as
            // parameters.
            if (facebookData.data == null) {
                facebookLogger.logEvent(facebookData.key)
            } else {
                facebookLogger.logEvent(facebookData.key, facebookData.data)
            }
        }
        if (report.reportsToService(AnalyticsService.BUGSNAG)) {
            val bugsnagData = report.getAnalyticsDataForService(AnalyticsService.BUGSNAG) as BugsnagAnalyticsData
            if (bugsnagData.isReportAsException) {
                bugsnagData.exception
            }
        }
        if (report.reportsToService(AnalyticsService.FIREBASE)) {
            val firebaseData =
                report.getAnalyticsDataForService(AnalyticsService.FIREBASE) as FirebaseAnalyticData
            firebaseAnalytics.logEvent(firebaseData.key, firebaseData.data)
        }

    }

    /**
     * Delegates to setUserUUID with an empty id, so AppsFlyer and Crashlytics receive the same
     * value.
     */
    fun resetUserUUID() {
        setUserUUID("")
    }

    fun sendHomeScreenViewed() {
        PushConnector.mPushConnector.hitEvent("HomescreenDidLoad")
    }

    /**
     * A null user returns before any SDK call. Otherwise the user id goes to the identity clients,
     * and the email becomes a push tag, sent as an empty string when null. signInCompleted is
     * reported only when isSignIn is true, so callers using the default get identity setup without
     * that event.
     */
    fun sendSignInEvent(user: ApiUser?, isSignIn: Boolean = false) {
        user ?: return
        Dortatix.getInstance().registerUser(user.userId, user.email)
        PushConnector.mPushConnector.setUser(user.userId)
        PushConnector.mPushConnector.hitTag("email", user.email.orEmpty())
        Amplitude.getInstance().setUserId(user.userId)

        if (isSignIn) reportSimple("signInCompleted")
    }


    fun sendSignUpCompleteEvent() {
        reportAnalyticsEvent(SignUpAnalyticsReport())
    }

    /**
     * One id becomes the AppsFlyer customer id, the Crashlytics user id and the tn_user_id custom
     * key.
     */
    fun setUserUUID(userUUID: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userUUID)
        FirebaseCrashlytics.getInstance().setUserId(userUUID)
        FirebaseCrashlytics.getInstance().setCustomKey("tn_user_id", userUUID)
    }

    /**
     * The purchase report is always sent. The first-purchase report follows only when
     * isFirstTransaction is true, so null or false sends one event and true sends two with the
     * same price, credits and currency.
     */
    fun reportCreditsPaymentDone(isFirstTransaction: Boolean?, totalPrice: BigDecimal, numberOfCredits: Int, currencyCode: String) {
        reportAnalyticsEvent(PurchaseAnalyticsReport(totalPrice, numberOfCredits, currencyCode))

        isFirstTransaction?.ifTrue {
            reportAnalyticsEvent(FirstPurchaseAnalyticsReport(totalPrice, numberOfCredits, currencyCode))
        }
    }

    fun reportOneParamEvent(eventKey: String, paramKey: String, paramValue: String) {
        reportAnalyticsEvent(SingleExtraAnalyticsReport(eventKey, paramKey, paramValue))
    }

    fun reportProductStarted(handle: String) {
        reportAnalyticsEvent(ProductStartedAnalyticsReport(handle))
    }

    fun reportSimple(eventKey: String) {
        reportAnalyticsEvent(SimpleAnalyticsReport(eventKey))
    }
}
