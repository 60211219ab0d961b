/*
 * Decides whether a card order may leave the message step. It reads the current order from the
 * repository once and maps it to MoveToNextStep, or to MissingMessage when a postcard order has
 * neither a typed nor a drawn message.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case to check if a card order has a message, before moving to the next step
 */
class OrderEmptyMessageUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
) : ReactiveUseCase.SingleNoParamUseCase<OrderEmptyMessageUseCase.Result> {

    override fun getAction(): Single<Result> =
        orderRepositoryRefactored
            .currentOrder
            .toSingle()
            .map { orderEntity ->
                if (orderEntity.isPostcardOrder()) {
                    // Only the first postcard is checked, and a null postcard list, an empty list,
                    // a null message or an empty message all make this false.
                    val hasTypedMessage = orderEntity.postcards?.firstOrNull()?.message?.isNotEmpty() == true
                    // A drawn message is recognised only by its image path containing
                    // "handwriting_scans"; a null payload or a null path counts as no drawing.
                    val hasDrawnMessage = orderEntity.postcards?.firstOrNull()?.insideImagePayload
                        ?.fullImagePath
                        ?.contains("handwriting_scans") == true

                    if (hasTypedMessage || hasDrawnMessage) {
                        Result.MoveToNextStep
                    } else {
                        Result.MissingMessage
                    }
                } else {
                    Result.MoveToNextStep
                }
            }

    sealed class Result {
        object MoveToNextStep : Result()
        object MissingMessage : Result()
    }
}
