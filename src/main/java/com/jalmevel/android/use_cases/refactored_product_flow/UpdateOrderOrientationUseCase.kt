/*
 * Sets landscape or portrait orientation on the order named in the params, then signals that the
 * order was updated. The product group picks whether the postcard or the greeting card repository
 * does the update. The result is whatever the update notice emits, typed as Any.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateOrderOrientationUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
) : ReactiveUseCase.SingleUseCase<UpdateOrderOrientationUseCase.Params, Any> {

    /**
     * Only "PC" and "GC" are handled. Any other group throws here, while getAction is building the
     * Single, so the exception reaches the caller directly instead of arriving later as an error
     * signal.
     */
    private fun getOrientationObservableByProductType(params: Params): Single<Boolean> = when (params.productGroup) {
        "PC" -> postcardRepositoryRefactored.updateOrderOrientation(params.isLandscape, params.orderUuid)
        "GC" -> greetingCardRepositoryRefactored.updateOrderOrientation(params.isLandscape,
            params.orderUuid)
        else -> throw IllegalArgumentException("Product type not found or not implemented yet - give devs more time for refactor")
    }

    override fun getAction(params: Params): Single<Any> {
        return getOrientationObservableByProductType(params)
            .flatMap { orderRepositoryRefactored.notifyOrderUpdated(params.orderUuid) }
    }

    data class Params(
        val productGroup: String,
        val orderUuid: String,
        val isLandscape: Boolean,
    )
}
