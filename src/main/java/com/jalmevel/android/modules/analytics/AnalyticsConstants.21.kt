package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Each event object overrides the event-name and payload-key properties
// inherited from AnalyticsConstantsBase.
object AnalyticsConstants {

    /**
     * Each event is a singleton object with var overrides, so reassigning a name anywhere changes
     * it for the whole process.
     */
    object Events {

        object TrialPayWallV3 {
            /**
             * Shares the "skip" payload key with ViewMembershipDismissAlert.
             */
            object ViewDiscountedMembershipDismissAlert: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "viewDiscountedMembershipDismissAlert"
                override var PAYLOAD_KEY_AMPLITUDE: String = "skip"
            }
            object DismissPaywallTapped: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "dismissPaywallTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "handle"
            }
            object ViewMembershipDismissAlert: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "viewMembershipDismissAlert"
                override var PAYLOAD_KEY_AMPLITUDE: String = "skip"
            }
            object SendACardTappedMyMembershipScreen: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "sendACardTappedMyMembershipScreen"
            }
            object TopUpTappedMyMembershipScreen: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "topUpTappedMyMembershipScreen"
            }
            object IntroFeatureLedScreenViewed: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "introFeatureLedScreenViewed"
                object Params {
                    /**
                     * Param keys are compile-time constants, unlike the overridable event names;
                     * "productHandle" is the same string used in OnMembershipStart.Params.
                     */
                    const val KEY_PRODUCT_HANDLE = "productHandle"
                    const val KEY_USER_TAG = "userTag"
                }
            }
            object ChangePaymentButtonTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "FreeTrialPaywallV3ChangePaymentButtonTapped"
                override var EVENT_APPSFLYER: String = "af_trial_payment_method_cta_tapped"
            }
            object PayButtonTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "FreeTrialPaywallV3PayButtonTapped"
                override var EVENT_DORTATIX: String = "free_trial_paywall_join_tapped"
            }
            object DirectDebitFakeDoorTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "directDebitPaymentMethodTapped"
            }

            /**
             * Sets the Amplitude, AppsFlyer and Dortatix names together; events that skip an
             * override keep the base-class value for that property.
             */
            object OnMembershipStart: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "tnPremiumPaywallBought"
                override var EVENT_APPSFLYER: String = "af_start_trial"
                override var EVENT_DORTATIX: String = "start_free_trial"
                object Params {
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN = "chosenPlanHandle"
                    const val KEY_PRODUCT_HANDLE = "productHandle"
                    const val KEY_TN_PREMIUM_HAS_SPECIAL_PLACE_ADDED = "hasAddedSpecialPlace"
                }
            }
        }

        object UserProfiles {
            object UserProfileViewed: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "userProfileViewed"
            }

            object ChangeProfilePhotoTapped: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "changeProfilePhotoTapped"
            }

            object ProfilePhotoResetted: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "profilePhotoResetted"
            }

            object ProfilePhotoAdded: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "profilePhotoAdded"
            }

            /**
             * These two keys are new members, not overrides, so code that reads only the
             * base-class properties never sees them; callers must name this object directly.
             */
            object EventReminderDeleted: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "eventReminderDeleted"
                var PAYLOAD_KEY_EVENT_TYPE: String = "eventType"
                var PAYLOAD_KEY_EVENT_NAME: String = "eventName"
            }

            /**
             * Both payload keys are "eventID", so the Amplitude and in-house payloads carry the
             * value under the same name.
             */
            object CardSentFromEventReminder: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "cardSentFromEventReminder"
                override var PAYLOAD_KEY_AMPLITUDE: String = "eventID"
                override var PAYLOAD_KEY_IN_HOUSE: String = "eventID"
            }

            object CardSentByTappingSendCardButtonFromUserProfile: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "cardSentByTappingSendCardButtonFromUserProfile"
            }

        }

    }

    object ProductTypes {
        const val PRODUCT_PC = "PC"
        const val PRODUCT_PF = "PF"
        const val PRODUCT_CV = "CV"
        const val PRODUCT_GC = "GC"
    }

    /**
     * Empty, so it defines no user property names yet.
     */
    object UserProperties
}
