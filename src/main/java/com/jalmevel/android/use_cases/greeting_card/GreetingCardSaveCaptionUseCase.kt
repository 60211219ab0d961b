package com.jalmevel.android.use_cases.greeting_card

import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import io.reactivex.Single

/**
 * Gets the existing [GreetingCard.GCText] captions from the order and replaces the caption at the
 * given index unless it has a higher level. If the order has no captions yet, the new one is added.
 */
class GreetingCardSaveCaptionUseCase(
        private val orderRepository: OrderRepository,
        private val greetingCardRepository: GreetingCardRepository
) : UseCaseRxV2<GreetingCardSaveCaptionUseCase.Params, Boolean>() {

    /**
     * take(1) limits this to a single save per call, even if the order stream emits again
     * afterwards.
     */
    override fun getAction(input: Params) =
            orderRepository.getOrderByUuidStreamRefactored(GreetingCardOrder::class.java, input.orderUuid)
                    .take(1)
                    .map { order -> getNewCaptionsObject(order, input.index, input.text) }
                    .flatMapSingle { captions -> greetingCardRepository.saveCaptionToOrder(input.orderUuid, captions) }
                    .map { true }

    private fun getNewCaptionsObject(order: GreetingCardOrder, index: Int, text: String): MutableList<GreetingCard.GCText> {
        val captions = order.baseCard.captions
        // Captions saved here get level 2. An existing caption at the same index is replaced only
        // when its level is 2 or lower, so higher levels are kept.
        val newCaption = GreetingCard.GCText(index, text, 2)
        if (captions.isEmpty()) {
            //nothing in captions yet, add the new one
            captions.add(newCaption)
        } else {
            // Builds a new list in the original order instead of editing the order's captions in
            // place.
            val processedCaptions: MutableList<GreetingCard.GCText> = mutableListOf()
            captions.forEach { caption ->
                if (caption.index == index && caption.level <= 2) {
                    //we need to replace existing caption
                    processedCaptions.add(newCaption)
                } else {
                    //found other caption for existing order
                    processedCaptions.add(caption)
                }
            }
            if (captions.none { it.index == index }) {
                //no caption at this index yet, add the new one
                processedCaptions.add(newCaption)
            }
            return processedCaptions
        }
        return captions
    }

    /**
     * Returns false without reading or saving anything; the save happens only in getAction.
     */
    override fun getActionSingle(input: Params): Single<Boolean> {
        return Single.just(false)
    }

    data class Params(
            val orderUuid: String,
            val index: Int,
            val text: String
    )
}
