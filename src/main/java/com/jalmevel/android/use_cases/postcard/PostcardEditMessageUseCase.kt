/*
 * Renders a postcard message as an image and sends it, emitting the status codes from the
 * companion object as it goes. getAction renders the message, stores the rendered path on the
 * order, uploads the file and then updates the card's message with the upload result.
 * getActionSingle takes no part in this chain.
 */
package com.jalmevel.android.use_cases.postcard

import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.graphics.rendering.requests.PostcardMessageRenderRequest
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single

class PostcardEditMessageUseCase(
    private val postcardRepository: PostcardRepository,
    private val orderRepository: OrderRepository,
    private val renderManager: RenderManager
) : UseCaseRxV2<PostcardEditMessageUseCase.Params, Int>() {
    /**
     * Only emits UPDATING; nothing is rendered or sent.
     */
    override fun getActionSingle(input: Params): Single<Int> {
        return Single.just(UPDATING)
    }

    /**
     * Emits UPDATING first, then SUCCESS or ERROR for each update response; an exception anywhere
     * in the chain reaches the subscriber as an error signal, not as ERROR.
     */
    private fun editMessageStandard(order: PostcardOrder, card: Postcard, message: String): Flowable<Int> {
        return renderMessage(order, message)
            .flatMapSingle { s: String -> orderRepository.uploadImage(s, "PCMessageEdit") }
            .flatMapSingle { s -> postcardRepository.updateMessage(order, card, s, message) }
            .map { updateMessageResponse -> if (updateMessageResponse.isSuccessful) SUCCESS else ERROR }
            .startWith(UPDATING)
    }

    private fun renderMessage(order: PostcardOrder, message: String): Flowable<String> {
        // The render is requested on the computation scheduler and the path is saved to the order
        // on the io scheduler; the save result is dropped so the rendered path flows on to the
        // upload.
        return Flowable.just(PostcardMessageRenderRequest(order, message))
            .observeOn(BaseRxSchedulers.schedulerComputationV2)
            .flatMap { renderRequest -> renderManager.requestRender(renderRequest) }
            .observeOn(BaseRxSchedulers.schedulerIoV2)
            .flatMap { s ->
                postcardRepository.saveMessageImagePathToOrder(order, s)
                    .map { _ ->
                        s
                    }
            }
    }

    override fun getAction(input: Params): Flowable<Int> {
        return editMessageStandard(input.order, input.card, input.message)
    }

    data class Params(val order: PostcardOrder, val card: Postcard, val message: String)

    companion object {
        /**
         * Status values emitted by getAction; for example, an update response whose isSuccessful
         * is false yields 2.
         */
        const val UPDATING = 0
        const val SUCCESS = 1
        const val ERROR = 2
    }
}
