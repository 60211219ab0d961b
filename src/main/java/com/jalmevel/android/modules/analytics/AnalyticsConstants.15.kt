package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Nested event objects, each providing its Amplitude event name and payload keys.
object AnalyticsConstants {

    object Events {

        object ProductFlow {

            /**
             * The payload key "errorCode" is shared with CheckoutPromoCodeInvalid, but the event
             * name differs, so the two are recorded as separate events.
             */
            object CheckoutAutoPromoCodeInvalid : AnalyticsConstantsBase() {

                /**
                 * Overrides are vars on a singleton object, so assigning one anywhere changes this
                 * event's name or key for every later caller in the process.
                 */
                override var EVENT_AMPLITUDE: String = "autoPromoError"
                override var PAYLOAD_KEY_AMPLITUDE: String = "errorCode"
            }

            object CheckoutBackTapped : AnalyticsConstantsBase() {
                /**
                 * In-house and Amplitude keys are set separately here, so editing one leaves the
                 * other unchanged.
                 */
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var EVENT_AMPLITUDE: String = "checkoutScreenBackButtonTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            object CheckoutCreditPackNoThanksTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "CreditScreenNoThanksTapped"
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            /**
             * Two payload keys live in Params instead of a single PAYLOAD_KEY override, so this
             * object's base payload keys keep whatever AnalyticsConstantsBase gives them.
             */
            object CheckoutCreditPackUpSellSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "CreditScreenPackSelected"

                object Params {
                    const val CREDIT_PACK = "creditPackSelected"
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object CheckoutEstimateEndpointResponseTime : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "time"
                override var EVENT_AMPLITUDE: String = "checkoutEstimateEndpointResponseTime"
                override var PAYLOAD_KEY_AMPLITUDE: String = "time"
            }

            object CheckoutOrderEndpointResponseTime : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "time"
                override var EVENT_AMPLITUDE: String = "checkoutEstimateOrderEndpointResponseTime"
                override var PAYLOAD_KEY_AMPLITUDE: String = "time"
            }

            object CheckoutOrderSummaryCostInfoTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var EVENT_AMPLITUDE: String = "checkoutScreenOrderSummaryCostInfoButtonTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            object CheckoutOrderSummaryMembershipUpsell : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "orderSummaryUpsell"
                override var PAYLOAD_KEY_AMPLITUDE: String = "type"
            }

            /**
             * Only the event name is overridden; both payload keys stay at whatever
             * AnalyticsConstantsBase supplies.
             */
            object CheckoutOrderSummaryUnlimitedPanel : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "UnlimitedOrderSummaryPanelTapped"
            }

            object CheckoutPaymentButtonTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var EVENT_AMPLITUDE: String = "checkoutScreenPaymentCTAButtonTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            object CheckoutPaymentEditTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var EVENT_AMPLITUDE: String = "checkoutScreenEditPaymentMethodButtonTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            /**
             * This is not an AnalyticsConstantsBase subclass. Its name is a compile-time constant
             * in EVENT, so code that reads EVENT_AMPLITUDE cannot be handed this object.
             */
            object CheckoutPostageEditTapped {
                const val EVENT = "checkoutScreenEditPostageDateTapped"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object CheckoutPromoCodeApplied : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "promoApplied"
                override var PAYLOAD_KEY_AMPLITUDE: String = "promocode"
            }

            /**
             * No payload key is overridden, so this event carries the base defaults only.
             */
            object CheckoutPromoCodeApplyTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "applyPromoCodeTapped"
            }

            object CheckoutPromoCodeInvalid : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "invalidPromo"
                override var PAYLOAD_KEY_AMPLITUDE: String = "errorCode"
            }

            object CheckoutPromoCodeRemoveTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "removePromoCodeTapped"
            }

            object CheckoutPromoCodeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "addPromoCodeTapped"
            }

        }
    }
}
