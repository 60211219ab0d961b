/*
 * Runs the about-order use case that matches the current order's product type. The current order
 * is read as a Single, then flatMap passes its uuid to either the postcard or the greeting card
 * use case, whose result is returned unchanged.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class CheckoutAboutOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardAboutOrderUseCase: PostcardAboutOrderUseCase,
    private val greetingCardAboutOrderUseCase: GreetingCardAboutOrderUseCase
): ReactiveUseCase.SingleNoParamUseCase<AboutOrderUseCase.AboutOrderResult> {
    override fun getAction(): Single<AboutOrderUseCase.AboutOrderResult> {
        val currentOrder = orderRepositoryRefactored.currentOrder.toSingle()

        // The lookup runs inside flatMap, so the exception for an unsupported product reaches
        // subscribers as an error of the returned Single rather than being thrown here.
        return currentOrder.flatMap { order ->
            getAboutOrderUseCase(order)
                .getAction(AboutOrderUseCase.Params(order.uuid))
        }
    }

    private fun getAboutOrderUseCase(
        order: OrderEntity
    ): AboutOrderUseCase {
        // The checks run in order, so an order that passes both checks goes to the postcard use
        // case.
        return when {
            order.isPostcardOrder() -> {
                postcardAboutOrderUseCase
            }
            order.isGreetingCardOrder() -> {
                greetingCardAboutOrderUseCase
            }
            else -> {
                throw IllegalStateException("Product not supported yet")
            }
        }
    }
}
