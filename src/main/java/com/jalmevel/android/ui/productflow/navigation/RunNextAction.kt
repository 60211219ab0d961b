/*
 * Adapter that runs the optional follow-up when invoked; null does nothing.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class RunNextAction(val toDoNext: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        toDoNext?.invoke()
    }
}
