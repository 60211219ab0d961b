/*
 * Resends one shipment of an order and, when the order repository reports success, marks the
 * greeting card tied to that shipment as "Resent". The order call runs first, and the card update
 * is chained through flatMap only on success. Otherwise the Single emits false and the card
 * repository is not called.
 */
package com.jalmevel.android.use_cases.greeting_card

import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single

/**
 * The reason is fixed at construction and sent with every resend this instance makes.
 */
class GreetingcardResendUseCase(val greetingCardRepository: GreetingCardRepository, val orderRepository: OrderRepository, val reason: String) : ReactiveUseCase.SingleUseCase<GreetingcardResendUseCase.GreetingcardResendParams, Boolean> {

    data class GreetingcardResendParams(val orderUuid: String, val shipmentUuid: String)

    override fun getAction(input: GreetingcardResendParams): Single<Boolean> {
        return orderRepository.resendShipment(input.orderUuid, input.shipmentUuid, reason).flatMap { response: Data<ApiOrderShipment, DataError> ->
            // Only mark the card as resent when the resend request succeeded
            if (response.isSuccessful) updateGreetingcardStatus(input.shipmentUuid) else Single.just(false)
        }
    }

    /**
     * Emits true once the status write emits, discarding its value. An error from the write
     * reaches the subscriber as an error, not as false.
     */
    private fun updateGreetingcardStatus(shipmentUuid: String): Single<Boolean> =
            greetingCardRepository.setGreetingCardStatusWithShipmentUuid(shipmentUuid, "Resent").map { _ -> true }
}
