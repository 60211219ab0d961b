/*
 * Starts stamp rendering for the current postcard order. getAction waits for the first
 * PostcardOrder on the order stream, hands it to the render manager on a computation thread, and
 * then emits true. The input string is ignored. PostcardStampPostRenderAction gets the postcard
 * repository for the step after rendering.
 */
package com.jalmevel.android.use_cases.postcard

import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.graphics.rendering.post_render.PostcardStampPostRenderAction
import com.jalmevel.android.graphics.rendering.requests.StampRenderRequest
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import javax.inject.Inject

class PostcardRenderStampUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val postcardRepository: PostcardRepository,
    private val renderManager: RenderManager
) : ReactiveUseCase.FlowableUseCase<String, Boolean> {

    private fun renderStamp(order: PostcardOrder) {
        // Requires the order to hold at least one Postcard with a stamp image. Only the first
        // postcard's stamp is rendered.
        val postcard = order.postcards[0] as Postcard
        val request = StampRenderRequest(order, postcard.stampImage!!)
        val postRenderAction = PostcardStampPostRenderAction(order, postcardRepository)

        renderManager.requestRender(request, postRenderAction)
    }

    /**
     * Because of take(1), the stream ends after one order. True is emitted at most once, after the
     * render request is made, and does not mean rendering has finished.
     */
    override fun getAction(input: String): Flowable<Boolean> {
        return orderRepository.currentOrderStreamRefactored
            .filter { it is PostcardOrder }
            .cast(PostcardOrder::class.java)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .take(1)
            .observeOn(BaseRxSchedulers.schedulerComputationV2)
            .doOnNext { order -> renderStamp(order) }
            .map { true }
    }
}
