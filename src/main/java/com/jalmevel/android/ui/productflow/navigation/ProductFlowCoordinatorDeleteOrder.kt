package com.jalmevel.android.ui.productflow.navigation

internal fun ProductFlowCoordinator.deleteOrderAfterCheckBack(toDoNext: (() -> Unit)?) {
    toDoNext?.invoke()
}
