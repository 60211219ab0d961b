/*
 * Loads one card's shipment history from the local database and combines it with that card's
 * status, address and dates into a single TimelineStatus for the view. init starts an Rx
 * subscription that reads on the IO scheduler and delivers on the main thread. Each emission
 * rebuilds the whole timeline in setTimelineStatus and pushes it to the view. The subscription is
 * tied to the view binding, so it should start after the view is bound, and it stops when the view
 * unbinds.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline

import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.OrderShipmentUiData
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.productServerUuid
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

/**
 * Keeps no timeline state between emissions; every timeline is rebuilt from the order passed to
 * init.
 */
class TimelinePresenter(
    val orderRepository: OrderRepository,
    val orderRepositoryRefactored: OrderRepositoryRefactored
) : Presenter<TimelineView>() {

    /**
     * Each call starts a new subscription; cardId picks both the history to load and the card
     * whose status drives the timeline.
     */
    fun init(order: Order2, cardId: String) {
        subscribeToShipmentHistory(order, cardId)
    }

    private fun subscribeToShipmentHistory(order: Order2, cardId: String) {
        // The product key falls back to an empty string when the order has no product uuid for
        // cardId. Errors go to an RxV2ErrorHandler with an empty block, so nothing in this class
        // reacts to a failed read.
        val shipmentHistoryFromDbObs = orderRepositoryRefactored
            .getOrderShipmentHistoryFromDb(order.serverUuid, order.productServerUuid(cardId) ?: "")
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { historyData -> setTimelineStatus(historyData, order, cardId) },
                RxV2ErrorHandler { }
            )

        // Disposed when the view unbinds, so no later emission reaches view().
        disposeOnUnbindView(shipmentHistoryFromDbObs)
    }

    private fun setTimelineStatus(historyData: List<OrderShipmentUiData>, order: Order2, cardId: String) {
        var processedAt = 0L
        var resentAt = 0L
        var postedAt = 0L

        // Only the first history entry is read. Its statusList is scanned in order, so a status
        // that appears twice keeps the later movedAt, and a null movedAt is stored as 0, which
        // later counts as missing.
        historyData.getOrNull(0)?.apply {
            this.statusList.forEach { history ->
                when (history.toStatus) {
                    "Processed" -> processedAt = history.movedAt ?: 0
                    "Resent" -> resentAt = history.movedAt ?: 0
                    "Posted" -> postedAt = history.movedAt ?: 0
                }
            }
        }

        // Defaults if no card is found or the order is neither type: an empty status, which falls
        // to the basic timeline, no address, and Postcard as the product type.
        var status = ""
        var address: AddressUi? = null
        var scheduledPostageDate: Long? = 0
        var updated: Long? = null
        var productType: Consumable = Consumable.Postcard

        when (order) {
            is PostcardOrder -> {
                // Falls back to the first postcard when none has the requested uuid; with no
                // postcards the fields keep their defaults.
                val postcard = order.postcards.find { it.uuid == cardId }
                    ?: order.postcards.firstOrNull()

                postcard?.apply {
                    status = this.status
                    address = this.address
                    scheduledPostageDate = this.postageDate
                    updated = this.modified
                }
            }
            is GreetingCardOrder -> {
                productType = Consumable.GreetingCard
                // The chain ends at baseCard, so a greeting card order always yields a card here,
                // and an empty status on the chosen card is replaced by the base card's status.
                val baseCard = order.addressedCards.find { it.uuid == cardId }
                    ?: order.addressedCards.firstOrNull()
                    ?: order.baseCard

                baseCard?.apply {
                    status = if (this.status.isNotEmpty()) {
                        this.status
                    } else {
                        order.baseCard.status
                    }
                    address = this.address
                    scheduledPostageDate = this.postageDate
                    updated = this.modified
                }
            }
        }
        // orders in the 'Initiated' or 'Processed' state can still be edited shortly after they were created
        val canBeEdited = (Timestamp.now() - order.created < 1800)

        // canBeEdited is only passed on for Initiated and Processed. In every branch, a
        // processedAt of 0 means no Processed entry was found, and order.created is shown instead:
        // with only Posted at 500 and created at 100, processedAt is 100 and postedAt is 500.
        val timelineUi = when (status) {
            "Initiated", "Processed" -> {
                // Here postedAt also falls back to order.created, unlike the branches below.
                TimelineStatus(
                    status = status,
                    createdAt = order.created,
                    processedAt = if (processedAt == 0L) order.created else processedAt,
                    postedAt = if (postedAt == 0L) order.created else postedAt,
                    canBeEdited = canBeEdited,
                    address = address,
                    orderDelays = order.product?.orderDelaysInfo
                )
            }
            "Scheduled" -> {
                // A null postage date on the card becomes 0.
                TimelineStatus(
                    status = status,
                    createdAt = order.created,
                    processedAt = if (processedAt == 0L) order.created else processedAt,
                    scheduledPostageDate = scheduledPostageDate ?: 0,
                    address = address,
                    order2 = order
                )
            }
            "Posted" -> {
                // postedAt stays 0 when the history has no Posted entry.
                TimelineStatus(
                    status = status,
                    createdAt = order.created,
                    processedAt = if (processedAt == 0L) order.created else processedAt,
                    postedAt = postedAt,
                    address = address,
                    updatedAt = order.updated,
                    order2 = order,
                    orderDelays = order.product?.orderDelaysInfo
                )
            }
            "Resent" -> {
                // resentAt falls back first to the card's modified time, then to order.created:
                // with no Resent entry, modified null and created 100, resentAt is 100.
                TimelineStatus(
                    status = status,
                    createdAt = order.created,
                    processedAt = if (processedAt == 0L) order.created else processedAt,
                    postedAt = postedAt,
                    address = address,
                    resentAt = if (resentAt == 0L) updated ?: order.created else resentAt,
                    order2 = order
                )
            }
            "Draft" -> {
                // Draft keeps only the timestamps, with no address or order.
                TimelineStatus(
                    status = status,
                    createdAt = order.created,
                    processedAt = if (processedAt == 0L) order.created else processedAt,
                    postedAt = postedAt
                )
            }
            "ReturnToSender" -> {
                TimelineStatus(
                    status = status,
                    createdAt = order.created,
                    processedAt = if (processedAt == 0L) order.created else processedAt,
                    postedAt = postedAt,
                    address = address
                )
            }
            else -> {
                // any other status gets a basic timeline
                TimelineStatus(
                    status = status,
                    createdAt = order.created,
                    processedAt = if (processedAt == 0L) order.created else processedAt,
                    postedAt = postedAt,
                    address = address
                )
            }
        }

        // productType is a var, so it is set once here for all branches rather than in each
        // constructor call.
        timelineUi.productType = productType
        // Runs on the main thread because of observeOn in subscribeToShipmentHistory.
        view().setTimelineUi(timelineUi)
    }

}
