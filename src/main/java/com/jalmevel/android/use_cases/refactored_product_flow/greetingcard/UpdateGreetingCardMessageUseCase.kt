/*
 * Rewrites the message text of greeting cards in the current order as an RxJava Single, either for
 * the one card named by uuid or for every card in the order. UI message fields are mapped to
 * database text entries once, written through the greeting card repository, and the order
 * repository is notified only after those writes succeed. The Single emits true on success, and a
 * failed lookup, write or notification reaches the subscriber as an error.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.mapper.productflow.GcTextUiToDbDataMapper
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.views.message.MessageLayoutViewParams
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UpdateGreetingCardMessageUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<UpdateGreetingCardMessageUseCase.Params, Boolean> {

    override fun getAction(params: UpdateGreetingCardMessageUseCase.Params): Single<Boolean> {
        // This is captured eagerly when getAction is called, before subscription, so a later
        // change of current order does not redirect the notification.
        val orderUuid = orderRepositoryRefactored.currentOrderUuid
        val textList = GcTextUiToDbDataMapper.mapList(params.messages)
        val updateAction = when {
            params.cardUuid.isEmpty() -> {
                // No card given: update every greeting card in the current order,
                // keeping the existing text for ignored fields
                orderRepositoryRefactored.currentOrder.toSingle().flatMap { order ->
                    Flowable.fromIterable(order.greetingCards)
                        .map { card ->
                            val filterList = mutableListOf<GreetingCardEntity.GCText>().apply {
                                textList.forEach { text ->
                                    if (params.fieldsToIgnore.any { it == text.index }) {
                                        card.messages.firstOrNull { it.index == text.index }
                                            ?.also { add(it) }
                                    } else
                                        add(
                                            GreetingCardEntity.GCText(
                                                text.index,
                                                text.text,
                                                text.level,
                                            )
                                        )
                                }
                            }
                            // Each card uuid is paired with its own list because kept fields
                            // differ per card, and toList waits for every card update before
                            // continuing.
                            card.uuid to filterList
                        }.flatMapSingle { (uuid, textList) ->
                            greetingCardRepositoryRefactored.updateMessagesForCardInOrder(
                                uuid,
                                textList
                            )
                        }.toList()
                }
            }
            else -> greetingCardRepositoryRefactored.updateMessagesForCardInOrder(
                params.cardUuid,
                textList.toMutableList()
            )
        }
        return updateAction
            .flatMap {
                orderRepositoryRefactored.notifyOrderUpdated(orderUuid = orderUuid)
            }
            .subscribeOn(Schedulers.io())
            .map { true }
    }

    data class Params(
        val cardUuid: String,
        val messages: List<MessageLayoutViewParams.MessageFieldTextUiData>,
        val fieldsToIgnore: List<Int> = listOf(),
    )
}
