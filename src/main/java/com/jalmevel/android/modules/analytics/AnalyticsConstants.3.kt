package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

/**
 * The strings here are matched exactly by whatever consumes the events, including case and spaces.
 * Renaming a Kotlin identifier is harmless, but editing a string value produces a different event
 * or key name.
 */
object AnalyticsConstants {

    val PAYLOAD_KEY_PAYMENT_METHOD = "payment_method"
    val PAYLOAD_KEY_PROMO_CODE = "promo_code"
    val PAYLOAD_KEY_TRANSACTION = "transaction_id"

    val PAYLOAD_KEY_PRODUCT_ID = "product_id"

    val PAYLOAD_KEY_PAYMENT_ERROR_CODE = "code"
    val PAYLOAD_KEY_PAYMENT_ERROR_DESCRIPTION = "payment_error_description"
    val GOOGLE_PAY_NOT_AVAILABLE_CODE = "google_pay_not_available"
    val PAYMENT_ERROR_CODE = "payment_error"

    val PAYLOAD_KEY_THREE_DS_TYPE = "three_ds_type"
    val THREE_DS_TYPE_PAYOK = "payok"

    val PAYLOAD_KEY_NOTIFICATION_TYPE = "notificationType"
    val NOTIFICATION_TYPE_LOCAL = "local"
    val NOTIFICATION_TYPE_REMOTE = "remote"
    val PUSH_DISABLED_TYPE = "push_disabled"

    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_RESULT = "scout_result"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_SELECTED_FROM_API = "selected_from_api"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_SYSTEM_ERROR = "scout_system_error"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_NETWORK_ERROR = "scout_network_error"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_BEST_MATCH_ID = "scout_best_match_id"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_BEST_MATCH_SCORE = "scout_best_match_score"
    val PAYLOAD_KEY_USER_ADDRESS_DETAILS_FILLED = "details_filled"

    //  predefined objects for events
    val EVENT_KEY_TRACK_EVENT = "TrackEvent"
    val EVENT_KEY_IDENTITY = "Identity"
    /**
     * This holds the same string as EVENT_KEY_TRACK_EVENT, so the value alone cannot tell a screen
     * event from a track event.
     */
    val EVENT_KEY_TRACK_SCREEN = "TrackEvent"
    val EVENT_KEY_REVENUE = "revenue"
    val EVENT_KEY_TRACK_EVENT_NOTE_CONFIRMED = "G Screen Note Confirmed"
    val EVENT_KEY_TRACK_EVENT_PAYMENT_FAIL = "G Payment Error"

    val EVENT_KEY_TRACK_EVENT_DIGITAL_PRODUCT_SENT = "g service received and opened"

    /**
     * Each event below is a singleton object that overrides mutable vars from
     * AnalyticsConstantsBase. An assignment to one of them at run time changes that name for every
     * later caller in the process.
     */
    object Events {

        object SettingsButton {
            object SettingsButton : AnalyticsConstantsBase() {
                override var EVENT_IN_HOUSE = "settingsTap"
                override var EVENT_AMPLITUDE = "settings_button_clicked"

                object Params {
                    /**
                     * SOURCE is a const, so its value is inlined into callers at compile time. The
                     * other entries are plain vals that are read at run time.
                     */
                    const val SOURCE = "source"

                    val ON_SCREEN_SAVED = "screen_saved"
                    val ON_SCREEN_INTRO = "screen_intro"
                    val ON_SCREEN_SETTINGS = "screen_settings"
                    val ON_SCREEN_DOWNTIME = "screen_downtime"
                    val ON_SCREEN_SPLASH = "screen_splash"
                    val ON_SECTION_ILLUSTRATION_MODAL = "section_illustration_modal"
                    val ON_SCREEN_ILLUSTRATION_PREVIEW = "screen_illustration_preview"

                    val SUBSCRIBE = "subscription_bottomsheet"
                    val POST_CARD_SETTINGS = "postcard_settings"
                }
            }
        }

        object CarTypeSelector {
            object ThemePickerThemeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "simplifiedIllustrationScreenIllustrationTapped"
            }

            /**
             * Both the in-house and the Amplitude payload key are set to the same "invokeSource",
             * so the parameter arrives under one name in both places.
             */
            object ThemePickerOccasionThemeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "artworkTapped"
                override var PAYLOAD_KEY_IN_HOUSE: String = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE: String = "invokeSource"
            }

            /**
             * These objects override only EVENT_AMPLITUDE. The other members keep whatever
             * AnalyticsConstantsBase assigns them.
             */
            object ThemePickerOccasionTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "simplifiedIllustrationScreenOccasionTapped"
            }

            object ThemePickerViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "simplifiedIllustrationScreenViewed"
            }
        }

        object ChristmasList {

            object ChristmasListSendCardTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListSendCardTapped"
            }

            object ChristmasListCreateListTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListCreateListTapped"
            }

            object ChristmasListAddressRemoved : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListAddressRemoved"
            }

            object ChristmasListShowExistingListTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListShowExistingListTapped"
            }

            /**
             * The count of addresses is sent under "numberOfAddresses" for both the in-house and
             * the Amplitude payload.
             */
            object ChristmasListCreated : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListCreated"
                override var PAYLOAD_KEY_IN_HOUSE: String = "numberOfAddresses"
                override var PAYLOAD_KEY_AMPLITUDE: String = "numberOfAddresses"
            }

            object ChristmasListAddressAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListAddressAdded"
            }

            object ChristmasListComplete : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListComplete"
            }
        }

        object Debuging {
            /**
             * Only the Amplitude payload key is overridden here. The in-house key stays at the
             * base value.
             */
            object OnNewIntent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "debug_onNewIntent"
                override var PAYLOAD_KEY_AMPLITUDE: String = "payload"
            }

            object LaunchingRemindersScreen : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "debug_launchingRemindersScreen"
            }

            object DeeplinkCallback : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "debug_xtremePushDeeplinkCallback"
                override var PAYLOAD_KEY_AMPLITUDE: String = "deeplink"
            }

            object DeeplinkFetched : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "debug_xtremePushDeeplinkFetched"
                override var PAYLOAD_KEY_AMPLITUDE: String = "deeplink"
            }
        }

        object Drafts {

            object ProductDraftDiscarded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "productDraftDiscarded"
            }

            object ProductSavedAsDraft : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "productSavedAsDraft"
            }

            object DraftTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "draftTapped"
            }

            object DraftsSeeAllTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "draftsSeeAllTapped"
            }
        }

        object CreditsScreen {

            object CreditSliderBundleTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "creditSliderBundleTapped"
            }

            object CreditBundlePurchased : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "creditBundlePurchased"
            }

            object CreditLedgerViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "creditLedgerViewed"
            }

            object CreditScreenPreviousPurchasesTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "creditScreenPreviousPurchasesTapped"
            }

            /**
             * The event is sent as "CreditScreenViewed", which differs from this object's name.
             * Renaming the object leaves the reported event unchanged, and changing the string
             * breaks continuity with events already recorded under it.
             */
            object CreditPackUpSellViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "CreditScreenViewed"

                /**
                 * These keys are separate from the base class payload properties. Callers
                 * reference them directly as constants.
                 */
                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    const val INVOKE_SOURCE = "invokeSource"
                }
            }
        }

    }
}
