package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Analytics event objects for the payment methods and member tab screens, with their
// Amplitude event names and payload keys.
class AnalyticsConstants {

    /**
     * Each event is an object, so there is one instance per process. Because the overrides are
     * vars, assigning one changes it for every caller that reads it afterwards.
     */
    class Events {

        object MemberTab {
            object ScreenViewed : AnalyticsConstantsBase() {
                /**
                 * This string is the name the event is reported under. A changed string is
                 * reported as a different event, not as a renamed one.
                 */
                override var EVENT_AMPLITUDE = "memberTabViewed"
                /**
                 * The in-house and Amplitude keys share one name, so the source that opened the
                 * member tab sits under the same field in each payload.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE = "invokeSource"
            }

            /**
             * Objects that override only EVENT_AMPLITUDE keep whatever payload keys
             * AnalyticsConstantsBase declares, so they report no screen-specific payload field of
             * their own.
             */
            object ManageMembershipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipTapped"
            }

            object ManageMembershipAlternativesScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativesScreenViewed"
            }

            object ManageMembershipEndBenefits1Tapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipEndBenefits1Tapped"
            }

            object ManageMembershipSendMyFreeCardsTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipSendMyFreeCardsTapped"
            }

            object ManageMembershipAlternativeKeepMyMembershipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativeKeepMyMembershipTapped"
            }

            object ManageMembershipAlternativeNoThanksTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativeNoThanksTapped"
            }

            object ManageMembershipAlternativePeriodTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativePeriodTapped"
            }

            object ManageMembershipAlternativePeriodConverted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativePeriodConverted"
            }

            object ManageMembershipHigherPackTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipHigherPackTapped"
            }

            object ManageMembershipHigherPackPurchased : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipHigherPackPurchased"
            }

            object ManagedMembershipAlternativeDowngradeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "managedMembershipAlternativeDowngradeTapped"
            }

            object ManageMembershipAlternativeDowngradeConverted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativeDowngradeConverted"
            }

            object ManageMembershipCurrentPackOtherCyclePurchased : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipCurrentPackOtherCyclePurchased"
            }

            object CancellationConfirmationEndMyMembershipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "cancellationConfirmationEndMyMembershipTapped"
            }

            object CancellationConfirmationKeepMyMembershipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "cancellationConfirmationKeepMyMembershipTapped"
            }

            object CreditScreenNoThanksTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "creditScreenNoThanksTapped"
            }

            object SentCancellationSurvey : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "sentCancellationSurvey"
                /**
                 * The in-house and Amplitude keys share one name, so the selected cancellation
                 * reason IDs can be found under the same field in either destination.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "membershipCancellationReasonIDs"
                override var PAYLOAD_KEY_AMPLITUDE = "membershipCancellationReasonIDs"
            }
        }

        object ManagePaymentMethods {

            object AccountPaymentMethodScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodScreenViewed"
            }

            object AccountPaymentMethodAddCardTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodAddCardTapped"
            }

            object AccountPaymentMethodFormViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodFormViewed"
            }

            object AccountPaymentMethodFormSubmitted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodFormSubmitted"
            }

            object AccountPaymentMethodTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodTapped"
            }

            object AccountPaymentMethodDeleteTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodDeleteTapped"
            }

            object AccountPaymentMethodDefaultChanged : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodDefaultChanged"
                /**
                 * The in-house and Amplitude keys share one name, so the provider of the card made
                 * default is read from one field in both payloads.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "cardProvider"
                override var PAYLOAD_KEY_AMPLITUDE = "cardProvider"
            }
        }
    }
}
