package com.jalmevel.android.ui.history

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

/**
 * Sends the order history and order details analytics events.
 */
class HistoryAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) : AnalyticsInteractor(analyticsSender) {

    fun orderStatusScreenViewed(orderId: Long) {
        // Order details events pass the order as serialId.
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusScreenViewed,
                serialId = orderId))
    }

    fun orderStatusPreviewTapped(orderId: Long) {
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusPreviewTapped,
                serialId = orderId))
    }

    fun orderStatusCopyCard(orderId: Long) {
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusCopyCard,
                serialId = orderId))
    }

    fun orderStatusCancelCard(orderId: Long) {
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusCancelCard,
                serialId = orderId))
    }

    fun orderStatusEditOrder(orderId: Long) {
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusEditOrder,
                serialId = orderId))
    }

    fun orderStatusAddEventReminder(orderId: Long) {
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusAddEventReminder,
                serialId = orderId))
    }

    fun orderHistoryScreenViewed() {
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.OrderHistory.Orders.OrderHistoryScreenViewed))
    }

    /**
     * Unlike the other order events, the support ticket events pass no serialId. They put the
     * order under "orderID" in extraData.
     */
    fun sendSupportTicketTapped(orderId: Long) {
        // The handle is always "postShipped", whatever state the order is in.
        val extraData = mapOf(
            "orderID" to orderId,
            "handle" to "postShipped",
        )
        sendEvents(
            AnalyticsConstantsBase.getEvents(
                AnalyticsConstants.Events.OrderHistory.OrderDetails.SendSupportTicketTapped,
                extraData = extraData,
            ),
        )
    }

    fun supportTicketSent(serialId: Long) {
        // The reason is always "deliverability". The serialId argument is reported under the
        // "orderID" key.
        val extraData = mapOf(
            "orderID" to serialId,
            "supportTicketReason" to "deliverability",
        )
        sendEvents(
            AnalyticsConstantsBase.getEvents(
                AnalyticsConstants.Events.OrderHistory.OrderDetails.SupportTicketSent,
                extraData = extraData,
            ),
        )
    }

    @Deprecated("used in legacy screens")
    fun deliveryTrackingLinkTapped() {
        // No order id is attached, so these events cannot be tied to a specific order.
        sendEvents(AnalyticsConstantsBase.getEvents(AnalyticsConstants.Events.OrderHistory.ShipmentSummary.DeliveryTrackingLinkTapped))
    }
}
