/*
 * Reports order-history and order-detail user actions to analytics. Each method picks a fixed
 * event definition from the OrderHistory constants and attaches a single id value, a small
 * key-value map, or nothing. It then passes the resulting events to the inherited sendEvents. The
 * class holds no state, so calls are independent and need no ordering.
 */
package com.jalmevel.android.ui.history

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class HistoryAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) : AnalyticsInteractor(analyticsSender) {

    /**
     * The order-detail card events pass cardId as their single payload value. The next five
     * methods follow the same shape with a different event each.
     */
    fun orderStatusScreenViewed(cardId: Long) {
        sendEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusScreenViewed.getEvents(
                payloadAmplitudeValue = cardId))
    }

    fun orderStatusPreviewTapped(cardId: Long) {
        sendEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusPreviewTapped.getEvents(
                payloadAmplitudeValue = cardId))
    }

    fun orderStatusCopyCard(cardId: Long) {
        sendEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusCopyCard.getEvents(
                payloadAmplitudeValue = cardId))
    }

    fun orderStatusCancelCard(cardId: Long) {
        sendEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusCancelCard.getEvents(
                payloadAmplitudeValue = cardId))
    }

    fun orderStatusEditOrder(cardId: Long) {
        sendEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusEditOrder.getEvents(
                payloadAmplitudeValue = cardId))
    }

    fun orderStatusAddEventReminder(cardId: Long) {
        sendEvents(AnalyticsConstants.Events.OrderHistory.OrderDetails.OrderStatusAddEventReminder.getEvents(
                payloadAmplitudeValue = cardId))
    }

    /**
     * Screen-level event sent without any payload.
     */
    fun orderHistoryScreenViewed() {
        sendEvents(AnalyticsConstants.Events.OrderHistory.Orders.OrderHistoryScreenViewed.getEvents())
    }

    /**
     * The map always reports the id under "orderID", along with the constant "handle" value
     * "postShipped", whatever the order's actual state.
     */
    fun sendSupportTicketTapped(orderId: Long) {
        val extraData = mapOf(
            "orderID" to orderId,
            "handle" to "postShipped",
        )
        sendEvents(
            AnalyticsConstants.Events.OrderHistory.OrderDetails.SendSupportTicketTapped.getEvents(
                payloadAmplitudeMap = extraData,
            ),
        )
    }

    /**
     * Here a serial id, not an order id, fills the "orderID" key, and the reason is always
     * "deliverability".
     */
    fun supportTicketSent(serialId: Long) {
        val extraData = mapOf(
            "orderID" to serialId,
            "supportTicketReason" to "deliverability",
        )
        sendEvents(
            AnalyticsConstants.Events.OrderHistory.OrderDetails.SupportTicketSent.getEvents(
                payloadAmplitudeMap = extraData,
            ),
        )
    }

    /**
     * Marked deprecated, so Kotlin call sites get a warning; it sends no payload.
     */
    @Deprecated("used in legacy screens")
    fun deliveryTrackingLinkTapped() {
        sendEvents(AnalyticsConstants.Events.OrderHistory.ShipmentSummary.DeliveryTrackingLinkTapped.getEvents())
    }
}
