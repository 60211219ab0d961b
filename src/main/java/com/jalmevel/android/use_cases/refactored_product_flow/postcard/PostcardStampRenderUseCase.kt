/*
 * Renders the stamp for whichever order is current, tells the order repository after each render
 * emission, and reports true once the whole chain has finished.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PostcardStampRenderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRenderStampUseCase: PostcardRenderStampUseCase
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {

    override fun getAction(): Single<Boolean> {
        // The order is read when getAction is called, not at subscription, so a later change of
        // the current order does not affect a chain already built.
        val orderUuid = orderRepositoryRefactored.currentOrderUuid
        // Each notification finishes before the next emission is handled; toList then waits for
        // the source to complete, so true comes once, even after zero emissions, and any error
        // fails the Single.
        return postcardRenderStampUseCase.getAction(orderUuid)
            .concatMapSingle { orderRepositoryRefactored.notifyOrderUpdated(orderUuid) }
            .subscribeOn(Schedulers.io())
            .toList()
            .map { true }
    }
}
