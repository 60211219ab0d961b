/*
 * Emits whether the current order's first greeting card already has a gcPackOption chosen. A null
 * greetingCards list, an empty list or an unset option all map to false.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single

import javax.inject.Inject

class StartGcPackMessageSelectionUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {

    override fun getAction(): Single<Boolean> {
        return orderRepositoryRefactored.currentOrder
            .toSingle()
            .map { order -> order.greetingCards?.firstOrNull()?.gcPackOption != null }
    }
}
