/*
 * Turns a history call-to-action event into a shipment resend request for one card of a postcard
 * or greeting card order. The public entry point picks a reason from the event code, then branches
 * on the order's type to pick the card and call the order repository. When the resend succeeds,
 * that card's status is set to "Resent" through the postcard repository. In either case the
 * returned Single emits the resend result.
 */
package com.jalmevel.android.ui.history.order_summary

import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class ResendShipmentManager(
    val productRepository: ProductRepository,
    val orderRepository: OrderRepository,
    val addressRepository: AddressRepository,
    val postcardRepository: PostcardRepository,
    val greetingCardRepository: GreetingCardRepository
) {
    companion object {
        const val SHIPMENT_ALREADY_RESENT = "Shipment already resent"
        /**
         * These reason strings are sent as the resend reason; resendOrderFromHistoryEvent chooses
         * between them.
         */
        const val REASON_DID_NOT_ARRIVE = "did not arrive"
        const val REASON_DAMAGED_CARD = "damaged"
    }

    private fun resendGreetingCard(
        greetingCardOrder: GreetingCardOrder,
        cardId: String,
        reason: String
    ): Single<Data<ApiOrderShipment, DataError>> {
        // Falls back to the first addressed card, then to the base card
        val greetingCard = greetingCardOrder
            .addressedCards
            .firstOrNull { it.uuid == cardId }
            ?: greetingCardOrder.addressedCards.firstOrNull()
            ?: greetingCardOrder.baseCard

        // The resend call runs first; the status update is only subscribed inside flatMap, so it
        // runs only after a successful response.
        return orderRepository.resendShipment(
            greetingCardOrder.uuid,
            greetingCard.serverUuid,
            reason
        ).flatMap { data ->
            if (data.isSuccessful) {
                // zipWith waits for the status update to finish before emitting, and an error from
                // that update makes the whole returned Single fail.
                Single.just(data).zipWith(
                    postcardRepository.setPostcardStatusWithShipmentUuid(
                        greetingCard.serverUuid,
                        "Resent"
                    )
                )
            } else {
                // A failed result is paired with a placeholder false, so both branches emit the
                // same pair type for the map below.
                Single.just(data)
                    .zipWith(
                        Single.just(false)
                    )
            }
        }.map {
            // Only the shipment result reaches callers; the status update's value is dropped.
            it.first
        }
    }

    private fun resendPostcard(
        postcardOrder: PostcardOrder,
        cardId: String,
        reason: String
    ): Single<Data<ApiOrderShipment, DataError>> {
        // If no postcard matches cardId, the order's firstProduct is resent instead.
        val postcard = postcardOrder
            .postcards
            .firstOrNull { it.uuid == cardId }
            ?: postcardOrder.firstProduct

        return orderRepository.resendShipment(
            postcardOrder.uuid,
            postcard.serverUuid,
            reason
        ).flatMap { data ->
            if (data.isSuccessful) {
                Single.just(data).zipWith(
                    postcardRepository.setPostcardStatusWithShipmentUuid(
                        postcard.serverUuid,
                        "Resent"
                    )
                )
            } else {
                Single.just(data)
                    .zipWith(
                        Single.just(false)
                    )
            }
        }.map {
            it.first
        }
    }

    /**
     * Returns null, not a Single, when the event has no order or the order is neither type, so
     * callers must treat null as nothing to resend.
     */
    fun resendOrderFromHistoryEvent(event: HistoryCTAEvent): Single<Data<ApiOrderShipment, DataError>>? {
        val order = event.order
        if (order == null) {
            return null
        }

        // Event 13 means the card did not arrive; anything else is treated as damaged
        val reason = if (event.event == 13) {
            REASON_DID_NOT_ARRIVE
        } else {
            REASON_DAMAGED_CARD
        }

        // For example, a PostcardOrder with event code 13 goes to resendPostcard with the "did not
        // arrive" reason.
        return when (order) {
            is PostcardOrder -> {
                resendPostcard(order, event.cardId, reason)
            }

            is GreetingCardOrder -> {
                resendGreetingCard(order, event.cardId, reason)
            }

            else -> {
                null
            }
        }
    }
}
