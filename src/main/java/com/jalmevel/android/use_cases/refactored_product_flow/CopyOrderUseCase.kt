/*
 * Copies an existing order by looking it up by UUID and passing it to the postcard or
 * greeting-card copy use case that matches its product, emitting the String that use case
 * produces.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CopyGreetingCardOrderUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CopyPostcardOrderUseCase
import io.reactivex.Single
import javax.inject.Inject

class CopyOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val copyPostcardOrderUseCase: CopyPostcardOrderUseCase,
    private val copyGreetingCardOrderUseCase: CopyGreetingCardOrderUseCase
) : ReactiveUseCase.SingleUseCase<CopyOrderUseCase.Params, String> {

    override fun getAction(params: Params): Single<String> {
        return orderRepositoryRefactored.getOrderByUuid(params.orderUuid)
            .toSingle()
            .flatMap { order ->
                getCopyUseCase(order)
            }
    }

    /**
     * Postcard is tested before greeting card; for any other product error() throws
     * IllegalStateException inside flatMap, which RxJava turns into an error of the returned
     * Single.
     */
    private fun getCopyUseCase(order: OrderEntity): Single<String> {
        val params = BaseCopyOrderShipmentUseCase.Params(order)
        return when {
            order.isPostcardOrder() -> copyPostcardOrderUseCase.getAction(params)
            order.isGreetingCardOrder() -> copyGreetingCardOrderUseCase.getAction(params)
            else -> error("Product not yet supported")
        }
    }

    data class Params(
        val orderUuid: String
    )
}
