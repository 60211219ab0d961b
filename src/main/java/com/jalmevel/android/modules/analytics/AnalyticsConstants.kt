package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

/**
 * Class holds constants for analytics parameters like different screen names, events and
 * parameters of the screen events and attribute of the analytics user.
 */

object AnalyticsConstants {

    object AuthTypes {
        const val AUTH_EMAIL = "email"
        const val AUTH_FB = "fb"
        const val AUTH_GOOGLE_SSO = "googlesso"
    }

    object Events {

        /**
         * Declared as a var rather than a const, so it is read at runtime and not inlined, and any
         * code can reassign it.
         */
        var EVENT_TIME = "event_time"

        object AddressSyncing {

            /**
             * Each event object overrides only the names it uses; every other name keeps the
             * default from AnalyticsConstantsBase.
             */
            object AddressUpdateFailed : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE: String = "addressUpdateFailed"

                object Params {
                    const val EVENTS = "recipient_events"
                    const val ERROR_CODE = "error_code"
                }
            }
        }


        object AddressBook {

            object AddAddressTapped : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "add_new_address"
            }

            object ScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "addressScreenViewed"
                /**
                 * The in-house and Amplitude payloads both use the key "invokeSource".
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE = "invokeSource"
            }

            object RelationshipAdded : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "new_relationship_added"
            }

            object BirthdayAdded : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "new_birthday_added"
            }
        }

        object AddressBookForm {

            object InvalidStateZipComboAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "invalidStateZipComboAdded"
            }
        }

        object ApiError {

            /**
             * These keys sit at the ApiError level rather than in one event, so every API error
             * event below can share them.
             */
            const val KEY_TYPE = "type"
            const val KEY_CODE = "code"
            const val KEY_MESSAGE = "message"

            object CheckoutEstimateAPIError : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE: String = "checkoutEstimateAPIError"
            }

            object CheckoutEstimateOrderAPIError : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE: String = "checkoutEstimateOrderAPIError"
            }

            object StripeCheckoutPaymentFailed : AnalyticsConstantsBase() {
                /**
                 * Unlike its camelCase neighbours, this name has a space and a capital letter.
                 * Changing it changes the event name.
                 */
                override var EVENT_AMPLITUDE: String = "Payment failed"

                object Params {
                    const val DECLINE_CODE = "decline_code"
                    const val ERROR_CODE = "error_code"
                }
            }
        }

        object App {

            object Launched : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "appLaunched"
            }

            object Reopened : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "appReopened"
            }

            object FirstOpen : AnalyticsConstantsBase() {
                /**
                 * This name is snake_case, unlike the other App events.
                 */
                override var EVENT_AMPLITUDE = "first_open"
            }
        }
    }

}
