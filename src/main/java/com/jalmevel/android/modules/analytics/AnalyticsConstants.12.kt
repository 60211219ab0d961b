package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

class AnalyticsConstants {
    companion object {
        private const val UNKNOWN = "Unknown"
    }

    /**
     * Only the payload key is overridden, so EVENT_AMPLITUDE stays as AnalyticsConstantsBase
     * defines it.
     */
    object SessionIdCreator : AnalyticsConstantsBase() {
        /**
         * These overrides are var on singleton objects, so assigning one at runtime changes it for
         * every caller in the process.
         */
        override var PAYLOAD_KEY_AMPLITUDE: String = "sessionID"
    }

    class Meta {
        object AuthorizationError : AnalyticsConstantsBase() {
            override var EVENT_AMPLITUDE: String =  "AuthorizationError"

            object Params {
                const val KEY_REQUEST = "Request"
            }
        }

        object AppUserIdentified : AnalyticsConstantsBase() {
            override var EVENT_AMPLITUDE: String =  "appUserIdentified"

            object Params {
                const val KEY_USER_ID = "userId"
            }
        }

        object ReceivedPayload : AnalyticsConstantsBase() {
            override var EVENT_AMPLITUDE: String =  "receivedPayload"
        }

        /**
         * As with SessionIdCreator, only the payload key is set here.
         */
        object AdvertisingIdCollected : AnalyticsConstantsBase() {
            override var PAYLOAD_KEY_AMPLITUDE: String = "advertisingID"
        }
    }

    class Events {

        object OrderHistory {
            object Orders {
                object OrderHistoryScreenViewed : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderHistoryViewed"
                }
            }

            object OrderDetails {
                object OrderStatusScreenViewed : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusViewed"
                    /**
                     * Every order status event uses "orderID", the same string as the KEY_ORDER_ID
                     * params below; keep them equal so the order id appears under one key across
                     * events.
                     */
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusEditOrder : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusEditOrder"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusCopyCard : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusCopyCard"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusCancelCard : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusCancelCard"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusAddEventReminder : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusAddEventReminder"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusPreviewTapped : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusPreviewTapped"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object SendSupportTicketTapped : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "sendSupportTicketTapped"

                    object Params {
                        const val KEY_ORDER_ID = "orderID"
                        const val KEY_HANDLE = "handle"
                    }
                }

                object SupportTicketSent : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "supportTicketSent"

                    object Params {
                        const val KEY_REASON = "supportTicketReason"
                        const val KEY_ORDER_ID = "orderID"
                    }
                }
            }

            /**
             * Referencing anything inside this object produces a deprecation warning at compile
             * time.
             */
            @Deprecated("Used in legacy screens")
            object ShipmentSummary {
                object DeliveryTrackingLinkTapped : AnalyticsConstantsBase() {
                    /**
                     * The string says orderHistory, not ShipmentSummary; changing it renames the
                     * event.
                     */
                    override var EVENT_AMPLITUDE: String = "orderHistoryTrackingLinkTapped"
                }
            }
        }

    }
}
