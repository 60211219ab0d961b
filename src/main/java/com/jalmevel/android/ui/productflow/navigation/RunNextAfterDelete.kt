/*
 * Callback handed to deleteOrder; invoking it runs the optional follow-up, if any.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class RunNextAfterDelete(val toDoNext: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        toDoNext?.invoke()
    }
}
