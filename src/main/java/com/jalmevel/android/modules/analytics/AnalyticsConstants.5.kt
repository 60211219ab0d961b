package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

/**
 * Each nested object is a process-wide singleton standing for one event. The event strings are set
 * by hand, not derived from the object names, so a rename in one place does not carry over to the
 * other.
 */
object AnalyticsConstants {

    object Events {

        object EventsCalendar {

            object RemindersCalendarAddReminderTapped : AnalyticsConstantsBase() {

                /**
                 * These overrides are `var`, so assigning one at runtime changes the value for
                 * every caller in the process, not just for one send.
                 */
                override var EVENT_AMPLITUDE = "remindersCalendarAddReminderTapped"
            }

            object RemindersCalendarMonthViewed : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarMonthViewed"
            }

            object RemindersCalendarViewed : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarViewed"

                /**
                 * Only the Amplitude payload key is overridden here. The in-house key keeps
                 * whatever the base class supplies, unlike RemindersCalendarPanelTapped, which
                 * sets both keys.
                 */
                override var PAYLOAD_KEY_AMPLITUDE = "origin"
            }

            object RemindersCalendarSendCardTapped : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarSendCardTapped"
            }

            object RemindersCalendarMarkAsSent : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarMarkAsSent"
            }

            object RemindersCalendarPanelTapped : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarPanelTapped"

                /**
                 * Both payload keys are given the same name, "panelText", so each destination
                 * receives the value under an identical key.
                 */
                override var PAYLOAD_KEY_AMPLITUDE = "panelText"

                override var PAYLOAD_KEY_IN_HOUSE = "panelText"
            }
        }

        object FamilyPlan {

            object FamilyPlanInviteScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteScreenViewed"
            }

            object FamilyPlanConfirmationScreenViewedPostInvite : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanConfirmationScreenViewedPostInvite"
            }

            object FamilyPlanConfirmationScreenViewedPostPurchase : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanConfirmationScreenViewedPostPurchase"
            }

            object FamilyPlanInviteSomeoneElseTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteSomeoneElseTapped"
            }

            object FamilyPlanSkipForNowTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanSkipForNowTapped"
            }

            object FamilyPlanSendInviteTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanSendInviteTapped"
            }

            object FamilyPlanGoToAccountTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanGoToAccountTapped"
            }

            object FamilyPlanInviteErrorScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteErrorScreenViewed"
            }

            object FamilyPlanRemoveMemberTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanRemoveMemberTapped"
            }

            object FamilyPlanCancelInviteTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanCancelInviteTapped"
            }

            object FamilyPlanResendInviteTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanResendInviteTapped"
            }

            object FamilyPlanInviteResent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteResent"
            }

            object FamilyPlanInviteCancelled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteCancelled"
            }

            object FamilyPlanMemberRemoved : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanMemberRemoved"
            }

            object FamilyPlanAccountScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanAccountScreenViewed"
            }

            object FamilyPlanRedeemInviteScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanRedeemInviteScreenViewed"
                /**
                 * This is the only event in this file that also names an AppsFlyer event. Its
                 * string uses the snake_case "af_" form rather than the camelCase used for
                 * Amplitude.
                 */
                override var EVENT_APPSFLYER: String = "af_family_plan_redeem_screen_viewed"
            }

            object FamilyPlanInviteeDetailsScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteeDetailsScreenViewed"
            }

            /**
             * The object name and its event string share this spelling, so any code referring to
             * either must use it exactly as written.
             */
            object FamilyPlanInviteAccpeted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteAccpeted"
            }

            object FamilyPlanRedeemedWithIncorrectEmail : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanRedeemedWithIncorrectEmail"
            }
        }

        object GiftingUpSells {

            /**
             * The object name says "AgeConfirmation…Tap", while the event string reads
             * "alcoholConfirmationDialogConfirmTapped".
             */
            object AlcoholAgeConfirmationConfirmTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "alcoholConfirmationDialogConfirmTapped"
            }

            object AlcoholAgeConfirmationCancelTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "alcoholConfirmationDialogCancelTapped"
            }
        }
    }
}
