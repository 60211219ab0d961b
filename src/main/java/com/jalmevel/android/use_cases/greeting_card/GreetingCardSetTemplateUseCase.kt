/*
 * Applies a template to the current greeting card order by reading the order once, merging its
 * captions with the template's captions, saving both, and then announcing that the order changed.
 * getAction runs these steps in sequence on the IO scheduler, with buildCaptions doing the merge.
 * getActionSingle ignores its input and returns true.
 */
package com.jalmevel.android.use_cases.greeting_card

import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single

class GreetingCardSetTemplateUseCase(
        private val orderRepository: OrderRepository,
        val greetingCardRepository: GreetingCardRepository
)
    : UseCaseRxV2<GreetingCardSetTemplateUseCase.Params, Any>() {

    data class Params(val orderUuid: String,
                      val template: Template)

    override fun getAction(input: Params): Flowable<Any> {
        /**
         * The order comes from the current order of this type, not from a lookup by orderUuid.
         * Because of take(1), the save and notify steps run at most once.
         */
        return orderRepository.getCurrentOrderByTypeStreamRefactored(GreetingCardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .take(1)
                .map { order: GreetingCardOrder -> order.baseCard.captions }
                .map { captions: List<GreetingCard.GCText> ->
                    buildCaptions(captions, input.template)
                }
                .flatMapSingle { captions: List<GreetingCard.GCText> ->
                    greetingCardRepository
                            .saveTemplateAndCaptionsToOrder(input.orderUuid, input.template, captions)
                }.flatMapSingle {
                    // The value emitted by the use case is whatever notifyOrderChanged yields, not
                    // the save result.
                    orderRepository.notifyOrderChanged(input.orderUuid)
                }
    }

    private fun buildCaptions(currentCaptions: List<GreetingCard.GCText>,
                              template: Template): List<GreetingCard.GCText> {
        val result = mutableListOf<GreetingCard.GCText>()
        // If two captions share an index, toMap keeps the later one.
        val currentIndexCaptionMap = currentCaptions.map { it.index to it }.toMap()

        // The result follows the template's order. A level 1 caption takes the template text,
        // while other levels, such as the level 2 written by GreetingCardSaveCaptionUseCase, are
        // kept. For example, current {0: level 1, 1: level 2} with template indices 0 and 2 gives
        // [0 from template, 2 from template], and index 1 is dropped.
        template.captions.forEach { (_, templateIndex, value) ->
            if (currentIndexCaptionMap.containsKey(templateIndex)) {
                currentIndexCaptionMap[templateIndex]?.let { caption ->
                    if (caption.level == 1) {
                        val updatedCaption =
                                GreetingCard.GCText(templateIndex, value, 1)
                        result.add(updatedCaption)
                    } else {
                        result.add(caption)
                    }
                }
            } else {
                //caption not present before, add it as it is from template
                val customTnPresentCaption =
                        GreetingCard.GCText(templateIndex, value, 1)
                result.add(customTnPresentCaption)
            }
        }

        // When the template has no captions, the existing captions are kept unchanged.
        if (result.isEmpty() && !currentIndexCaptionMap.isEmpty()) {
            currentIndexCaptionMap.forEach { (index, caption) ->
                result.add(caption)
            }
        }
        return result
    }

    override fun getActionSingle(input: Params): Single<Any> {
        return Single.just(true)
    }
}
