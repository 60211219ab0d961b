/*
 * Wraps the removedHandwriting callback as a function object that forwards every invocation
 * unchanged.
 */
package com.jalmevel.android.ui.productflow.main.view

internal class ProductFlowMainFragmentRemovedHandwritingAction(
    private val removedHandwriting: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        removedHandwriting.invoke()
    }
}
