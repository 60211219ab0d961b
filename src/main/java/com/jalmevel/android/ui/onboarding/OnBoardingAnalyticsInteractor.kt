/*
 * Turns onboarding moments into analytics events: app launch, opening via a link, screen views,
 * "next" taps, social sign-up taps, sign-in and sign-up results, and trialler home screen views
 * and panel taps. Each method picks one event constant from
 * AnalyticsConstants.Events.AppOnBoarding, builds its events with getEvents, sometimes attaching a
 * single Amplitude value or a small map, and passes the result to the inherited sendEvents. The
 * methods keep no state of their own and can be called in any order. Only signUpSuccess also sends
 * a second event, a Branch COMPLETE_REGISTRATION event built directly.
 */
package com.jalmevel.android.ui.onboarding

import com.jalmevel.android.R
import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.analytics.base.BranchAnalyticsEvent
import com.jalmevel.android.utils.kotlin.getStringResource
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import javax.inject.Inject

/**
 * The injected AnalyticsSender goes straight to the AnalyticsInteractor base, which supplies the
 * sendEvents and sendEvent used below.
 */
class OnBoardingAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) : AnalyticsInteractor(analyticsSender) {

    /**
     * The session id is attached as the single Amplitude value of the splash-screen-viewed event.
     */
    fun onAppLaunched(sessionId: String) {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SplashScreenViewed.getEvents(
                payloadAmplitudeValue = sessionId))
    }

    /**
     * The URL the app was opened from is attached as the event's single Amplitude value.
     */
    fun onAppOpenedViaLink(sourceUrl: String) {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.AppOpenedViaLink.getEvents(
                payloadAmplitudeValue = sourceUrl))
    }

    /**
     * origin is nullable and is handed to getEvents unchanged, so callers may report a screen view
     * with no origin.
     */
    fun onBoardingScreenViewed(origin: String?) {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.OnBoardingScreenViewed.getEvents(
                payloadAmplitudeValue = origin))
    }

    /**
     * Methods from here to the trialler panel taps call getEvents with no arguments, so whatever
     * defaults it declares apply and no payload is added.
     */
    fun signInPasswordNextTapped() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignInPasswordNextTapped.getEvents())
    }

    fun signInPasswordScreenViewed() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignInPasswordScreenViewed.getEvents())
    }

    /**
     * The auth type goes into a one-entry map under "source", the same key signUpSuccess uses.
     */
    fun signInSuccess(authType: String) {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignIpSuccess.getEvents(
                payloadAmplitudeMap = mapOf("source" to authType)))
    }

    fun signUpCountryNextTapped() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignUpCountryNextTapped.getEvents())
    }

    fun signUpCountryScreenViewed() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignUpCountryScreenViewed.getEvents())
    }

    fun signUpEmailNextTapped() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignUpEmailNextTapped.getEvents())
    }

    fun signUpEmailScreenViewed() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignUpEmailScreenViewed.getEvents())
    }

    fun signUpNameNextTapped() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignUpNameNextTapped.getEvents())
    }

    fun signUpNameScreenViewed() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignUpNameScreenViewed.getEvents())
    }

    fun signUpPasswordNextTapped() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignUpPasswordNextTapped.getEvents())
    }

    fun signUpPasswordScreenViewed() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignUpPasswordScreenViewed.getEvents())
    }

    fun signUpSuccess(authType: String) {
        // Two separate sends happen in this order: the AppOnBoarding sign-up events with the auth
        // type under "source", then the Branch event below.
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SignUpSuccess.getEvents(
                payloadAmplitudeMap = mapOf("source" to authType)))
        // The same auth type appears here under "registration_method" rather than "source". The
        // description comes from a string resource.
        sendEvent(BranchAnalyticsEvent(
                standardEvent = BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION,
                eventDescription = getStringResource(R.string.str_user_completed_registration),
                customData = mapOf("registration_method" to authType)))
    }

    fun socialFacebookSignUpTapped() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SocialFacebookSignUpTapped.getEvents())
    }

    fun socialGoogleSignUpTapped() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.SocialGoogleSignUpTapped.getEvents())
    }

    /**
     * The three panel-tap methods differ only in the event constant they pick: GC, gifting and PC
     * panels.
     */
    fun triallerHomeScreenGCPanelTap() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.TriallerHomeScreenGCTap.getEvents())
    }

    fun triallerHomeScreenGiftingPanelTap() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.TriallerHomeScreenGiftingTap.getEvents())
    }

    fun triallerHomeScreenPCPanelTap() {
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.TriallerHomeScreenPCTap.getEvents())
    }

    /**
     * The flag is sent as isShowingGiftingPanel.
     */
    fun triallerHomeScreenViewed(isShowingGiftingPanel: Boolean) {
        // The flag stays a Boolean inside the map, so it is sent as true or false rather than as a
        // string.
        sendEvents(AnalyticsConstants.Events.AppOnBoarding.TriallerHomeScreenViewed.getEvents(
                payloadAmplitudeMap = mapOf("isShowingGiftingPanel" to isShowingGiftingPanel)))
    }
}
