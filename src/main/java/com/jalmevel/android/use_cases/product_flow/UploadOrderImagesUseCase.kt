/*
 * Uploads the one image that belongs to a canvas or photo-frame order, stores the returned remote
 * path on that product, and emits the path wrapped in a Data2 success list. getAction adapts
 * getActionSingle to the Flowable contract. getActionSingle picks an upload chain from the order's
 * runtime type. Each chain uploads through orderRepository first, then saves the path through the
 * matching product repository.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import io.reactivex.Single

class UploadOrderImagesUseCase(val orderRepository: OrderRepository,
                               val postcardRepository: PostcardRepository,
                               val greetingCardRepository: GreetingCardRepository,
                               val canvasRepository: CanvasRepository,
                               val photoFrameRepository: PhotoFrameRepository,
                               val renderManager: RenderManager,
                               val analyticsRepository: AnalyticsRepository) : ReactiveUseCase.FlowableUseCase<Order2, Data2<List<String>>> {
    override fun getAction(order: Order2): Flowable<Data2<List<String>>> {
        // The Single becomes a Flowable that emits at most one item.
        return getActionSingle(order).toFlowable()
    }

    fun getActionSingle(order: Order2): Single<Data2<List<String>>> {
        // Any other order type yields an empty success list and triggers no upload.
        return when (order) {
            is CanvasOrder -> {
                uploadCanvasImage(order)
                        .map { Data2.success(listOf(it)) }
            }
            is PhotoFrameOrder -> {
                uploadPhotoFrameImage(order)
                        .map { Data2.success(listOf(it)) }
            }
            else -> Single.just(Data2.success(emptyList()))
        }
    }

    private fun uploadCanvasImage(order: CanvasOrder): Single<String>{
        // The path is saved only after the upload succeeds. An error from the upload or the save
        // reaches subscribers as an error, not as a Data2 value. The trailing map replaces the
        // save result with the uploaded path.
        return orderRepository.uploadImage(order.canvas.imagePath, "CV")
                .flatMap { path ->
                    canvasRepository.saveRemoteImagePath(order.canvas.uuid, order.canvas.orderUuid, path)
                            .map { path }
                }
    }

    private fun uploadPhotoFrameImage(order: PhotoFrameOrder): Single<String>{
        // Same as the canvas chain, but the path is saved under the photo frame uuid alone, with
        // no order uuid.
        return orderRepository.uploadImage(order.photoFrame.frontImageFullPath, "PF")
                .flatMap { path ->
                    photoFrameRepository.saveRemoteImagePath(order.photoFrame.uuid, path)
                            .map { path }
                }
    }
}
