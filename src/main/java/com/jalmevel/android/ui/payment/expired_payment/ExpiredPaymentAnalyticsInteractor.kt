/*
 * This class sends the analytics for a failed membership payment, with one method per moment. Each
 * method passes that event's getEvents() result to the inherited sendEvents. Callers pick the
 * method matching what the user saw or tapped. None take arguments or keep state.
 */
package com.jalmevel.android.ui.payment.expired_payment

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class ExpiredPaymentAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    /**
     * Records that a user whose payment method was earlier rejected has become a member.
     */
    fun userWithPriorRejectedPaymentMethodBecameMember() {
        sendEvents(
            AnalyticsConstants.Events.MembershipPaymentFailure.UserWithPriorRejectedPaymentMethodBecameMember.getEvents()
        )
    }

    /**
     * Counterpart of systemAlertShown for the full screen view.
     */
    fun fullScreenShown() {
        sendEvents(
            AnalyticsConstants.Events.MembershipPaymentFailure.FullScreenTriggered.getEvents()
        )
    }

    // The CTA to update payment method in the full screen view is tapped
    fun fullScreenUpdateMethodTapped() {
        sendEvents(
            AnalyticsConstants.Events.MembershipPaymentFailure.FullScreenUpdateMethodTapped.getEvents()
        )
    }

    // The system wide alert appears for people whose payment method fails renewal.
    fun systemAlertShown() {
        sendEvents(
            AnalyticsConstants.Events.MembershipPaymentFailure.SystemAlertTriggered.getEvents()
        )
    }

    /**
     * Records a tap on the update action in the system wide alert.
     */
    fun systemAlertUpdateTapped() {
        sendEvents(
            AnalyticsConstants.Events.MembershipPaymentFailure.SystemAlertUpdateTapped.getEvents()
        )
    }

    /**
     * Records a rejection of the user's payment method.
     */
    fun paymentMethodRejected() {
        sendEvents(
            AnalyticsConstants.Events.MembershipPaymentFailure.PaymentMethodRejected.getEvents()
        )
    }

    /**
     * Records a PayPal tap on the full screen view.
     */
    fun fullScreenPayPalTap() {
        sendEvents(
            AnalyticsConstants.Events.MembershipPaymentFailure.FullScreenPayPalTapped.getEvents()
        )
    }

    /**
     * Records a successful payment method update.
     */
    fun paymentMethodUpdated() {
        sendEvents(
            AnalyticsConstants.Events.MembershipPaymentFailure.UpdatedPaymentMethod.getEvents()
        )
    }
}
