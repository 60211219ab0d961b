package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Nested analytics event names and payload-key constants. The overridden
// properties come from AnalyticsConstantsBase, which is declared elsewhere.
object AnalyticsConstants {
    object Events {
        object ProductFlow {
            /**
             * Each object is a process-wide singleton and these are vars, so assigning one
             * anywhere changes the value for every later reader.
             */
            object AddMessageTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "addMessageTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            object CheckoutAboutOrderExpandTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "checkoutScreenAboutYourOrderExpandTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            /**
             * Only the Amplitude payload key is overridden here. PAYLOAD_KEY_IN_HOUSE keeps
             * whatever AnalyticsConstantsBase declares.
             */
            object CheckoutAddSomethingMembershipPanel : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "checkoutPanelTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "type"
            }

            /**
             * Unlike the AnalyticsConstantsBase subclasses, these are const vals: compile-time
             * constants that are inlined at each use site and cannot be reassigned.
             */
            object CheckoutAddCardViewed {
                const val DORTATIX_SCREEN_CATEGORY = "payment"
                const val EVENT_DORTATIX = "add_payment_card"
            }

            object CheckoutAddSomethingBannerTapped {
                const val EVENT = "checkoutScreenAddSomethingBannerTapped"

                /**
                 * These are the payload key names that go with EVENT.
                 */
                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object AddAddressViewed {
                const val EVENT = "productAddressViewed"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object AddressAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "productAddressAdded"
                override var EVENT_DORTATIX = "new_address_added"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            /**
             * Every property not overridden here keeps its AnalyticsConstantsBase value.
             */
            object AddDeliveryUpSellOptionTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "addDeliveryUpsellOptionTapped"
            }

            object BackViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "productBackViewed"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            object BackViewedGC : AnalyticsConstantsBase() {
                override var EVENT_INSTABUG = "gc_inside_viewed"
            }

            object BackViewedPC : AnalyticsConstantsBase() {
                override var EVENT_INSTABUG = "pc_back_viewed"
            }

            object BackNextTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "productBackNextTappedViewed"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            object BackTimeSpent {
                const val EVENT = "timeSpentOnBackScreen"

                /**
                 * Both keys belong to one payload for EVENT, so a renamed key must be changed
                 * wherever the payload is read.
                 */
                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    const val SECONDS = "seconds"
                }
            }

            object CaptionAdded {

                /**
                 * These are private, so callers pass the card type to getEvent instead of picking
                 * a constant directly.
                 */
                private const val EVENT_PC = "captionAddedPC"
                private const val EVENT_GC = "captionAddedGC"

                /**
                 * Matching is exact and case-sensitive. Only "PC" and "GC" map to an event, and
                 * any other value, such as "pc", returns an empty string.
                 */
                fun getEvent(type: String): String {
                    return when (type) {
                        "PC" -> EVENT_PC
                        "GC" -> EVENT_GC
                        else -> ""
                    }
                }
            }
        }

        object PhotoCutouts {
            object PhotoCutoutsPhotoChanged : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsPhotoChanged"
            }

            object PhotoCutoutsBackgroundChanged : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsBackgroundChanged"
                override var PAYLOAD_KEY_AMPLITUDE = "themeId"
                override var PAYLOAD_KEY_IN_HOUSE = "themeId"
            }

            object PhotoCutoutsBackgroundSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsBackgroundSelected"
                override var PAYLOAD_KEY_AMPLITUDE = "themeId"
                override var PAYLOAD_KEY_IN_HOUSE = "themeId"
            }

            object PhotoCutoutsLoadingTime : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsLoadingTime"
                override var PAYLOAD_KEY_AMPLITUDE = "timeInterval"
                override var PAYLOAD_KEY_IN_HOUSE = "timeInterval"
            }

            object PhotoCutoutsFlowStarted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsFlowStarted"
            }
        }
    }
}
