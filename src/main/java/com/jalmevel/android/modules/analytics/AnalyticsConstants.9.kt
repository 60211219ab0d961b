package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Analytics event constants for the main screen and the manage membership flow.
object AnalyticsConstants {

    object Events {

        object MainScreen {
            /**
             * Each override is a var on a singleton object, so reassigning it changes the value
             * for every caller for the rest of the process.
             */
            object QuickStartButtonTapped : AnalyticsConstantsBase() {
                /**
                 * The event string says "Floating", unlike the object name.
                 */
                override var EVENT_AMPLITUDE = "quickStartFloatingButtonTapped"
            }

            object QuickStartGCTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "quickStartGCTapped"
            }

            object QuickStartPCTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "quickStartPCTapped"
            }

            object TabTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tabTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
            }

            object ViewCardSelector : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "viewCardSelector"
            }

            /**
             * The in-house and Amplitude keys are separate fields that happen to match; changing
             * one does not change the other.
             */
            object TagTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE = "tagName"
                override var PAYLOAD_KEY_AMPLITUDE = "tagName"
                override var EVENT_DORTATIX = "tap_tag"
                override var EVENT_AMPLITUDE = "homeScreenTagTapped"
            }

            /**
             * Only the Dortatix event is set; the other names keep their base values.
             */
            object SubTagTapped : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "tap_subtag"
            }

            object ReminderBannerViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "reminderBannerViewed"
                override var PAYLOAD_KEY_IN_HOUSE = "eventType"
                override var PAYLOAD_KEY_AMPLITUDE = "eventType"
            }

            object ReminderBannerTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "reminderBannerTapped"
                override var PAYLOAD_KEY_IN_HOUSE = "eventType"
                override var PAYLOAD_KEY_AMPLITUDE = "eventType"
            }

            object ReminderBannerDismissed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "reminderBannerDismissed"
                override var PAYLOAD_KEY_IN_HOUSE = "eventType"
                override var PAYLOAD_KEY_AMPLITUDE = "eventType"
            }

            object ReminderBannerSeeAllTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "reminderBannerSeeAllTapped"
                override var PAYLOAD_KEY_IN_HOUSE = "eventType"
                override var PAYLOAD_KEY_AMPLITUDE = "eventType"
            }

            object TagResultsViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tagResultsViewed"
            }

            object TagResultsScrolled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tagResultsScrolled"
            }

            object TapPcCardSelector : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tapPcCardSelector"
            }

            object TapGcCardSelector : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tapGcCardSelector"
            }

            object TapGcPackCardSelector : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tapGcPackCardSelector"
            }

            object PanelTapped : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "tap_panel"
            }

            object ThemeBlockTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE = "handle"
                /**
                 * The Amplitude event name is "artworkTapped", not a theme-block name, so search
                 * by this string rather than the object name.
                 */
                override var EVENT_AMPLITUDE = "artworkTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
                override var EVENT_DORTATIX = "tap_theme_block"
            }

            /**
             * Params.KEY_BLOCK_NAME matches PAYLOAD_KEY_IN_HOUSE; keep them equal if either is
             * renamed. No Amplitude payload key is set, so it keeps the base value.
             */
            object ThemeBlockMoreCtaTapped : AnalyticsConstantsBase() {
                object Params {
                    const val KEY_BLOCK_NAME = "blockName"
                    const val KEY_THEME_BLOCK_NAME = "themeBlockName"
                }

                override var EVENT_AMPLITUDE = "themeBlockMoreCtaTapped"
                override var PAYLOAD_KEY_IN_HOUSE = "blockName"
            }

            /**
             * Unlike the other events, this one and ManageMembershipViewed do not extend
             * AnalyticsConstantsBase and use const val, so they cannot be passed where an
             * AnalyticsConstantsBase is expected; they pair an Dortatix screen name with its
             * category.
             */
            object OrdersScreenViewed {
                const val EVENT_DORTATIX = "orders"
                const val DORTATIX_SCREEN_CATEGORY = "product"
            }

        }

        object ManageMembershipFlow {
            object CancelTrial : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "cancelled_trial"
            }

            object ManageMembershipViewed {
                const val EVENT_DORTATIX = "manage_membership"
                const val DORTATIX_SCREEN_CATEGORY = "membership"
            }
        }

    }
}
