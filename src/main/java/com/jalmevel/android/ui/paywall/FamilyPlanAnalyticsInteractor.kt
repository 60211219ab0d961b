/*
 * Turns family plan screen views and taps into analytics calls. Every public method takes a fixed
 * event definition from AnalyticsConstants.Events.FamilyPlan, gets its events with getEvents and
 * hands the result to the inherited sendEvents. The AnalyticsSender arrives through constructor
 * injection and goes straight to the AnalyticsInteractor base. No method keeps state or returns a
 * value, so calls may come in any order, and this class does no deduplication of repeated calls.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

/**
 * The sender is not kept as a field here; it is only passed to the AnalyticsInteractor
 * constructor.
 */
class FamilyPlanAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) :
    AnalyticsInteractor(analyticsSender) {

    /**
     * This method takes no arguments, like all but one here, so this class adds no screen-specific
     * data to the event.
     */
    fun familyPlanAccountScreenViewed() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanAccountScreenViewed.getEvents())
    }

    fun familyPlanCancelInviteTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanCancelInviteTapped.getEvents())
    }

    /**
     * Post-invite and post-purchase confirmation views are separate events. The caller chooses
     * which one to send, and neither takes a parameter.
     */
    fun familyPlanConfirmationScreenViewedPostInvite() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanConfirmationScreenViewedPostInvite.getEvents())
    }

    fun familyPlanConfirmationScreenViewedPostPurchase() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanConfirmationScreenViewedPostPurchase.getEvents())
    }

    fun familyPlanGoToAccountTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanGoToAccountTapped.getEvents())
    }

    fun familyPlanInviteAccpeted() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanInviteAccpeted.getEvents())
    }

    fun familyPlanInviteCancelled() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanInviteCancelled.getEvents())
    }

    fun familyPlanInviteErrorScreenViewed() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanInviteErrorScreenViewed.getEvents())
    }

    fun familyPlanInviteResent() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanInviteResent.getEvents())
    }

    fun familyPlanInviteScreenViewed() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanInviteScreenViewed.getEvents())
    }

    fun familyPlanInviteSomeoneElseTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanInviteSomeoneElseTapped.getEvents())
    }

    fun familyPlanInviteeDetailsScreenViewed() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanInviteeDetailsScreenViewed.getEvents())
    }

    fun familyPlanMemberRemoved() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanMemberRemoved.getEvents())
    }

    fun familyPlanRedeemInviteScreenViewed() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanRedeemInviteScreenViewed.getEvents())
    }

    fun familyPlanRedeemedWithIncorrectEmail() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanRedeemedWithIncorrectEmail.getEvents())
    }

    fun familyPlanRemoveMemberTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanRemoveMemberTapped.getEvents())
    }

    fun familyPlanResendInviteTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanResendInviteTapped.getEvents())
    }

    fun familyPlanSendInviteTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanSendInviteTapped.getEvents())
    }

    fun familyPlanSkipForNowTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanSkipForNowTapped.getEvents())
    }

    fun familyPlanPaywallViewed() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanPaywallViewed.getEvents())
    }

    /**
     * This is the only method with input. The tapped question goes to getEvents both as its first
     * argument and as payloadAmplitudeValue, and an empty string is passed on unchanged to both.
     */
    fun familyPlanPaywallFaqOptionTapped(question: String) {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanPaywallFaqOptionTapped.getEvents(question, payloadAmplitudeValue = question))
    }

    fun familyPlanPaywallShareTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanPaywallShareTapped.getEvents())
    }

    fun familyPlanPaywallCTATapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanPaywallCTATapped.getEvents())
    }

    fun familyPlanPaymentSuccess() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanPaymentSuccess.getEvents())
    }

    /**
     * Monthly and yearly taps are two distinct events rather than one event with a plan argument.
     */
    fun familyPlanMonthlyTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanMonthlyTapped.getEvents())
    }

    fun familyPlanYearlyTapped() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanYearlyTapped.getEvents())
    }

    /**
     * Each call sends once, with no throttling here. A caller that invokes it on every scroll
     * callback sends one event per callback.
     */
    fun familyPlanPaywallScrolled() {
        sendEvents(AnalyticsConstants.Events.FamilyPlan.FamilyPlanPaywallScrolled.getEvents())
    }
}
