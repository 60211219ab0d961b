package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Analytics event objects grouped by screen, each with its event names and payload keys.
class AnalyticsConstants {
    // region Events
    class Events {

        object SettingsScreen {

            /**
             * Only the Amplitude event name is overridden here; every other field keeps whatever
             * AnalyticsConstantsBase gives it.
             */
            object UserSettingsViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "accountViewDetailsAndSettings"
            }
        }

        object TagSearch {

            /**
             * Holds the same string as SearchTypedInProgress's payload keys, so changing one
             * without the other makes them disagree.
             */
            const val PARAM_TEXT: String = "text"

            object SearchFieldTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchFieldTapped"
            }

            object SearchTypedInProgress : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchTypedInProgress"
                /**
                 * The in-house and Amplitude payload keys are the same string, so renaming one
                 * means renaming both to keep the payloads alike.
                 */
                override var PAYLOAD_KEY_IN_HOUSE: String = "text"
                override var PAYLOAD_KEY_AMPLITUDE: String = "text"
            }

            object SearchTermSubmitted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchTermSubmitted"
                override var PAYLOAD_KEY_IN_HOUSE: String = "searchTerm"
                override var PAYLOAD_KEY_AMPLITUDE: String = "searchTerm"
            }

            object SearchTermTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchTermTapped"
                override var PAYLOAD_KEY_IN_HOUSE: String = "suggestion"
                override var PAYLOAD_KEY_AMPLITUDE: String = "suggestion"
            }

            object SearchCancelTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchCancelTapped"
            }
        }

        object TrialPayWallV2 {

            object SkipButtonTapped : AnalyticsConstantsBase() {
                /**
                 * This is the only event here that sets AppsFlyer and Instabug names; each service
                 * gets its own string, so the three differ in wording and casing.
                 */
                override var EVENT_AMPLITUDE: String = "FreeTrialPaywallNoThanksClicked"
                override var EVENT_APPSFLYER: String = "af_no_thanks_button_clicked"
                override var EVENT_INSTABUG: String = "trial_skipped"
            }
        }

        object RetentionOffers {

            /**
             * The Cancelled and Current events differ only in their names; nothing here carries an
             * offer payload.
             */
            object RetentionOfferViewedCancelled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "retentionOfferViewedCancelled"
            }

            object RetentionOfferViewedCurrent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "retentionOfferViewedCurrent"
            }

            object RetentionOfferConverted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "retentionOfferConverted"
            }
        }

        object RatingModal {
            object RatingModalViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ratingModalViewed"
            }

            object RatingsModalNegativeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ratingsModalNegativeTapped"
            }

            object RatingsModalPositiveTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ratingsModalPositiveTapped"
            }

            object RatingsModalFeedbackSent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ratingsModalFeedbackSent"
                override var PAYLOAD_KEY_IN_HOUSE: String = "feedback"
                override var PAYLOAD_KEY_AMPLITUDE: String = "feedback"
            }
        }
    }
    // endregion
}
