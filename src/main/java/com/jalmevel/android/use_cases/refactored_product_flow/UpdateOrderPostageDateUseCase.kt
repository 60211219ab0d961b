/*
 * Sets a postage date on the current order, either for one card or for the whole order, through
 * the repository that matches the order's type. It then signals that the order was updated and
 * emits true. The order entity is fetched on subscription, and all of the work is subscribed on
 * the IO scheduler.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.BaseProductOrderRepository
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UpdateOrderPostageDateUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
) : ReactiveUseCase.SingleUseCase<UpdateOrderPostageDateUseCase.Params, Boolean> {

    /**
     * An unknown type throws inside the flatMapSingle lambda, so subscribers get it as an error
     * signal instead of it escaping getAction.
     */
    private fun getCorrectRepository(order: OrderEntity): BaseProductOrderRepository<*> = when (order.type) {
        "PC" -> postcardRepositoryRefactored

        "GC" -> greetingCardRepositoryRefactored

        else -> throw java.lang.IllegalStateException("No repositories for order type")
    }

    override fun getAction(params: Params): Single<Boolean> {
        // This is captured when getAction runs, while the entity is fetched later, so the notice
        // goes to this uuid even if the current order changes in between.
        val currentOrderUuid = orderRepositoryRefactored.currentOrderUuid
        return orderRepositoryRefactored.currentOrder.flatMapSingle { order ->
            val repo = getCorrectRepository(order)
            // A given card gets its own postage date, otherwise the whole order is updated
            params.cardUuid?.let {
                repo.updateCardPostageDate(params.postageDate, it)
            } ?: repo.updateOrderPostageDate(params.postageDate, order.uuid)
        }.flatMap { orderRepositoryRefactored.notifyOrderUpdated(currentOrderUuid) }
            .map { true }
            .subscribeOn(Schedulers.io())
    }

    data class Params(val postageDate: Long, val cardUuid: String? = null)
}
