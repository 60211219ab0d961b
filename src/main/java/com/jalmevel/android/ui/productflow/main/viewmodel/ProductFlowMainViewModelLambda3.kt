/*
 * Routes each Rx emission to one of two view-model callbacks chosen by classId.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import com.jalmevel.android.modules.database.entities.OrderEntity

import io.reactivex.functions.Consumer

internal class ProductFlowMainViewModelLambda3(
    private val model: ProductFlowMainViewModel,
    private val classId: Int,
) : Consumer<Any> {
    override fun accept(o: Any) {
        // With 0 the value must be a Boolean, and with any other id an OrderEntity, or the cast
        // throws.
        when (classId) {
            0 -> model.onBooleanResult(o as Boolean)
            else -> model.onOrderResult(o as OrderEntity)
        }
    }
}
