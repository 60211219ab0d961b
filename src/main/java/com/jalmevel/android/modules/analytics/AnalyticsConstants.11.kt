package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

/**
 * Each nested object that extends AnalyticsConstantsBase is a singleton whose overridden names are
 * vars, so an assignment anywhere changes them for every later use. Keys not overridden keep what
 * AnalyticsConstantsBase supplies.
 */
class AnalyticsConstants {
    class Events {
        object DortatixScreenCategories {
            const val PRODUCT = "product"
            const val PAYMENT = "payment"
            const val MEMBERSHIP = "membership"
        }

        object OccasionsScreen {

            object ScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "OccasionPanelViewed"
            }
        }

        object MembershipGifting {
            object RedeemRecipientMembershipGift : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "redeemRecipientMembershipGift"
            }

            object RecipientCreditPackGiftRedeemed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "recipientCreditPackGiftRedeemed"
                /**
                 * In-house and Amplitude keys are set separately even though they are equal here,
                 * so either can change on its own.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "credits"
                override var PAYLOAD_KEY_AMPLITUDE = "credits"
            }

            object RecipientMembershipGiftRedeemed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "recipientMembershipGiftRedeemed"
                override var PAYLOAD_KEY_IN_HOUSE = "handle"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
            }
        }

        object MembershipPaywall {
            object PremiumPaywallViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tnPremiumPaywallViewed"

                object Params {
                    const val INVOKE_SOURCE = "invokeSource"
                    const val HANDLE = "handle"
                    const val PRODUCT_HANDLE = "productHandle"
                    const val USER_TAG = "userTag"
                }
            }

            object PremiumPaywallPlanTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tnPremiumPaywallPlanTapped"

                object Params {
                    /**
                     * "chosenPlanHandle" is declared separately in three Params objects, and each
                     * copy must be edited on its own.
                     */
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN = "chosenPlanHandle"
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_ACTION = "isUpgrade"
                }
            }

            object PremiumPaywallUpgrade : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tnPremiumPaywallUpgrade"
                override var EVENT_APPSFLYER = "af_subscribe"

                object Params {
                    /**
                     * This key is not the "invokeSource" used by PremiumPaywallViewed, so the two
                     * events carry the invoke source under different names.
                     */
                    const val KEY_PAYWALL_INVOKE_SOURCE = "Paywall Invoke Source 0"
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN = "chosenPlanHandle"
                    const val KEY_TN_PREMIUM_IS_FLASH_SALE = "purchasedFromFlashSale"
                    const val KEY_PRODUCT_HANDLE = "productHandle"
                }
            }

            /**
             * One object names this event for Amplitude, AppsFlyer and Dortatix, each with its own
             * string.
             */
            object OnMembershipStart : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tnPremiumPaywallBought"
                override var EVENT_APPSFLYER = "af_start_trial"
                override var EVENT_DORTATIX = "start_free_trial"

                object Params {
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN = "chosenPlanHandle"
                    const val KEY_PRODUCT_HANDLE = "productHandle"
                    const val KEY_TN_PREMIUM_HAS_SPECIAL_PLACE_ADDED = "hasAddedSpecialPlace"
                }
            }

            /**
             * Unlike its siblings, this object does not extend AnalyticsConstantsBase and holds
             * compile-time constants only.
             */
            object MembershipPaywallViewed {
                /**
                 * This repeats DortatixScreenCategories.MEMBERSHIP as a separate literal, so
                 * changing one leaves the other unchanged.
                 */
                const val DORTATIX_SCREEN_CATEGORY = "membership"
                const val EVENT_DORTATIX = "membership_paywall"
            }
        }

        object MembershipPaymentFailure {
            object PaymentMethodRejected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "paymentMethodRejected"
            }

            object FullScreenTriggered : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "paymentFailureScreen"
            }

            object FullScreenUpdateMethodTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "MembershipPaymentFailureFullScreenUpdateMethodTapped"
            }

            object FullScreenPayPalTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "MembershipPaymentFailureFullScreenPayPalTapped"
            }

            object SystemAlertTriggered : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "paymentFailureDeviceMessage"
            }

            object SystemAlertUpdateTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "MembershipPaymentFailureSystemAlertUpdateTapped"
            }

            object UserWithPriorRejectedPaymentMethodBecameMember : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "userWithPriorRejectedPaymentMethodBecameMember"
            }

            object UpdatedPaymentMethod : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "MembershipPaymentFailureDidChangePaymentMethod"
            }
        }
    }
}
