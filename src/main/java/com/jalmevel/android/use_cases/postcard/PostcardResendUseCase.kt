/*
 * Asks the order repository to resend a postcard's shipment. If the response is successful, it
 * marks the local postcard "Resent" and emits true. An unsuccessful response emits false. The
 * resend reason comes from the constructor, not from the params.
 */
package com.jalmevel.android.use_cases.postcard

import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import io.reactivex.Flowable
import io.reactivex.Single

class PostcardResendUseCase(
    val postcardRepository: PostcardRepository,
    val orderRepository: OrderRepository,
    val reason: String
) : UseCaseRxV2<PostcardResendUseCase.PostcardResendParams, Boolean>() {

    /**
     * Whatever the repository emits is replaced with true.
     */
    private fun updatePostcardStatus(shipmentUuid: String) =
        postcardRepository.setPostcardStatusWithShipmentUuid(shipmentUuid, "Resent").map { true }

    override fun getAction(input: PostcardResendParams): Flowable<Boolean> {
        return Flowable.just(false)
    }

    override fun getActionSingle(input: PostcardResendParams): Single<Boolean> {
        return orderRepository.resendShipment(
            input.orderUuid,
            input.postcardServerUuid,
            reason
        ).flatMap { response ->

            if (response.isSuccessful) {
                // The postcard server uuid is also used as the shipment uuid for the local status
                // update.
                updatePostcardStatus(input.postcardServerUuid)
            } else {
                // An unsuccessful response becomes false rather than an error. Errors raised by
                // the resend call itself still propagate.
                Single.just(false)
            }
        }
    }

    data class PostcardResendParams(
        val orderUuid: String,
        val postcardServerUuid: String
    )

}
