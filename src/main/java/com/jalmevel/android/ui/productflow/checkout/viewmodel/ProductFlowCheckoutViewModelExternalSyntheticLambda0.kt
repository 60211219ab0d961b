package com.jalmevel.android.ui.productflow.checkout.viewmodel

import com.jalmevel.android.modules.database.entities.OrderEntity

import io.reactivex.functions.Consumer

// Routes the emitted value to one of two view model callbacks, picked by classId.
class `ProductFlowCheckoutViewModel$$ExternalSyntheticLambda0`(
    val model: ProductFlowCheckoutViewModel,
    val classId: Int
) : Consumer<Any> {
    public override fun accept(p0: Any) {
        // Any classId other than 0 takes the second branch, and either cast throws
        // ClassCastException if the value has another type.
        when (this.classId) {
            0 -> ProductFlowCheckoutViewModel.`payNowRx$lambda$6`(this.model, p0 as Pair<Long, OrderEntity>)
            else -> ProductFlowCheckoutViewModel.`placeOrderInternal$lambda$15`(this.model, p0 as OrderEntity)
        }
    }
}
