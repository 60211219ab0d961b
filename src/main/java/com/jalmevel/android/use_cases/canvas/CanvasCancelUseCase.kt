/*
 * Cancels a canvas shipment on the server and, only when that call succeeds, marks the canvas
 * locally as Rejected.
 */
package com.jalmevel.android.use_cases.canvas

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.objecttypes.products.Canvas
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single

class CanvasCancelUseCase(
    private val canvasRepository: CanvasRepository,
    private val orderRepository: OrderRepository
) : ReactiveUseCase.SingleUseCase<CanvasCancelUseCase.CanvasCancelParams, Boolean> {

    override fun getAction(params: CanvasCancelUseCase.CanvasCancelParams): Single<Boolean> {
        return orderRepository.cancelShipment(params.order.getServerUuid(), params.canvas.getServerUuid())
                .flatMap { if (it.isSuccessful) updateCanvasStatus(params.canvas) else Single.just(false) }
    }

    private fun updateCanvasStatus(canvas: Canvas): Single<Boolean> {
        // The value returned by setCanvasStatus is discarded, so any successful completion reports
        // true.
        return canvasRepository.setCanvasStatus(canvas, "Rejected").map { true }
    }

    /**
     * Bundles the order and canvas whose server UUIDs identify the shipment to cancel.
     */
    @StabilityInferred(parameters = 0)
    data class CanvasCancelParams(val order: CanvasOrder, val canvas: Canvas)
}
