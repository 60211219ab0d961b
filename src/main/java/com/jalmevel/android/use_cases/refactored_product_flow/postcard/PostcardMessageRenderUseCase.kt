/*
 * Renders the current postcard order's message to an image and saves the image path against the
 * order. The order entity is converted to a PostcardOrder, and the first postcard's translated
 * message is sent to RenderManager. When the inside image path points to a handwriting scan, that
 * path is used as it is and no render is requested. The first resulting path is then stored
 * through the postcard repository. The whole chain subscribes on the IO scheduler.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.graphics.rendering.requests.PostcardMessageRenderRequest
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.translate

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class PostcardMessageRenderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val renderManager: RenderManager
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {

    override fun getAction(): Single<Boolean> {
        // The uuid is read when getAction is called, not when the chain runs, so the save goes to
        // the order that was current at that moment.
        val currentOrderUuid = orderRepositoryRefactored.currentOrderUuid
        return orderRepositoryRefactored.currentOrder.toSingle().flatMap {
            val order = ObjectTypeAdapters.OrdersAdapter.entityToPostcardOrder(it) as PostcardOrder
            val messageText =
                it.postcards?.firstOrNull()?.message?.translate() ?: ""
            // An empty path cannot contain the scan marker, so it always falls through to
            // rendering.
            val imagePath = it.postcards?.firstOrNull()?.insideImagePayload?.fullImagePath ?: ""
            // Handwriting scans are already rendered images, so they are used as they are
            if (imagePath.contains("handwriting_scans")) {
                Single.just(listOf(imagePath))
            } else {
                // toList gathers all emitted paths into one list, so both branches yield a Single
                // of a list of paths.
                renderManager.requestRender(
                    PostcardMessageRenderRequest(
                        order,
                        messageText
                    )
                ).toList()
            }
        }.flatMap {
            // Index 0 is read here and again for the save, so only the first rendered path is
            // kept.
            Timber.d("Rendered message path is: ${it[0]}")
            postcardRepositoryRefactored.saveRenderedMessageForOrder(
                path = it[0],
                orderUuid = currentOrderUuid
            )
        }.subscribeOn(Schedulers.io())
    }
}
