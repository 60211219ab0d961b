/*
 * Turns user actions on the onboarding steps into analytics events and sends them through the
 * inherited sendEvents. The steps covered are the relationship step, the trial homescreen, the
 * trial paywall and the video step. Each handler sends one or two fixed events. When it sends two,
 * the order of the calls sets the order in which the events are sent. The viewed handlers for the
 * relationship, trial homescreen and video steps call the inherited resetScreenTracking before
 * sending their event. videoStepSkipTapped measures its durations from the inherited
 * screenStartTime.
 */
package com.jalmevel.android.ui.onboarding_v2

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.AnalyticsUtils
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class OnBoardingV2AnalyticsInteractor
@Inject
constructor(
        analyticsSender: AnalyticsSender
): AnalyticsInteractor(analyticsSender) {

    // Sends the next-tapped event before the selection event.
    fun relationshipSelected(handle: String) {
        sendEvents(AnalyticsConstants.Events.OnBoarding.RelationshipScreenStepNextTapped.getEvents())
        // The selection event takes ten positional arguments: handle fills the first and seventh,
        // and every other slot is null.
        sendEvents(AnalyticsConstants.Events.OnBoarding.RelationshipScreenStepSelection.getEvents(
                handle, null, null, null, null, null, handle, null, null, null))
    }

    fun relationshipStepSkipTapped() {
        sendEvents(AnalyticsConstants.Events.OnBoarding.RelationshipScreenStepSkipTapped.getEvents())
    }

    fun relationshipStepViewed() {
        resetScreenTracking()
        sendEvents(AnalyticsConstants.Events.OnBoarding.RelationshipScreenStepViewed.getEvents())
    }

    fun trialHomescreenStepGcTapped() {
        sendEvents(AnalyticsConstants.Events.OnBoarding.TrialHomescreenStepGcTapped.getEvents())
    }

    fun trialHomescreenStepPcTapped() {
        sendEvents(AnalyticsConstants.Events.OnBoarding.TrialHomescreenStepPcTapped.getEvents())
    }

    fun trialHomescreenStepViewed() {
        resetScreenTracking()
        sendEvents(AnalyticsConstants.Events.OnBoarding.TrialHomescreenStepViewed.getEvents())
    }

    // Sends the confirmation-viewed event first, then the signed-up event.
    fun trialPaywallSignedUp() {
        sendEvents(AnalyticsConstants.Events.OnBoarding.TrialPaywallStepConfirmationViewed.getEvents())
        sendEvents(AnalyticsConstants.Events.OnBoarding.TrialPaywallStepSignedUp.getEvents())
    }

    fun trialPaywallSkipTapped() {
        sendEvents(AnalyticsConstants.Events.OnBoarding.TrialPaywallStepSkipTapped.getEvents())
    }

    fun trialPaywallViewed() {
        sendEvents(AnalyticsConstants.Events.OnBoarding.TrialPaywallStepViewed.getEvents())
    }

    fun videoStepContinueTapped() {
        sendEvents(AnalyticsConstants.Events.OnBoarding.VideoScreenStepContinueTapped.getEvents())
    }

    fun videoStepSkipTapped() {
        // Both durations are computed from the same screenStartTime by separate calls, so they
        // report the elapsed time on screen, not the actual playback position.
        sendEvents(AnalyticsConstants.Events.OnBoarding.VideoScreenStepViewedTime.getEvents(
                timeSpentOnScreenSeconds = AnalyticsUtils.getTimeDurationInSecBetweenNow(screenStartTime),
                videoPlayedSeconds = AnalyticsUtils.getTimeDurationInSecBetweenNow(screenStartTime)
        ))
        // Sent after the viewed-time event, so that event precedes the skip event.
        sendEvents(AnalyticsConstants.Events.OnBoarding.VideoScreenStepSkipTapped.getEvents())
    }

    fun videoStepVideoFinished() {
        sendEvents(AnalyticsConstants.Events.OnBoarding.VideoScreenStepVideoFinished.getEvents())
    }

    fun videoStepViewed() {
        resetScreenTracking()
        sendEvents(AnalyticsConstants.Events.OnBoarding.VideoScreenStepViewed.getEvents())
    }

}
