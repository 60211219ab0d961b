/*
 * Cancels a photo frame's shipment on the server and, only when that call reports success, sets
 * the frame's local status to "Rejected". The resulting Single emits true after both steps finish,
 * or false when the server response is unsuccessful.
 */
package com.jalmevel.android.use_cases.photo_frame

import com.jalmevel.android.objecttypes.products.PhotoFrame
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single

class PhotoFrameCancelUseCase(
    private val photoFrameRepository: PhotoFrameRepository,
    private val orderRepository: OrderRepository
) : ReactiveUseCase.SingleUseCase<PhotoFrameCancelUseCase.PhotoFrameCancelParams, Boolean> {
    override fun getAction(params: PhotoFrameCancelParams): Single<Boolean> =
        orderRepository.cancelShipment(params.order.serverUuid, params.photoFrame.serverUuid)
            .flatMap {
                if (it.isSuccessful) {
                    updatePhotoFrameStatus(params.photoFrame)
                } else {
                    // An unsuccessful response becomes false rather than an error, but errors
                    // raised by either repository call still propagate to the subscriber.
                    Single.just(false)
                }
            }

    /**
     * Emits true as soon as the status write emits, whatever value the repository returns.
     */
    private fun updatePhotoFrameStatus(photoFrame: PhotoFrame): Single<Boolean> =
        photoFrameRepository.setPhotoFrameStatus(photoFrame, "Rejected")
            .map { true }

    data class PhotoFrameCancelParams(
        val order: PhotoFrameOrder,
        val photoFrame: PhotoFrame
    )
}
