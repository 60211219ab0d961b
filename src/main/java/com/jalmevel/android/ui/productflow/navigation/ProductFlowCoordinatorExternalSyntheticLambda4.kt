/*
 * A Consumer that needs no coordinator: classId 0 sends the emitted Boolean to the empty-message
 * handler, and any other id sends it to the email handler.
 */
package com.jalmevel.android.ui.productflow.navigation

import io.reactivex.functions.Consumer

class ProductFlowCoordinatorExternalSyntheticLambda4(
    val toDoNext: () -> Unit,
    val classId: Int
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        when (classId) {
            0 -> ProductFlowCoordinator.checkOrderEmptyMessageBeforeNextLambda8(toDoNext, obj as Boolean)
            else -> ProductFlowCoordinator.checkOrderRequiresEmailBeforeNextLambda10(toDoNext, obj as Boolean)
        }
    }
}
