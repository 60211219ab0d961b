/*
 * A function object that runs the given callback each time it is invoked.
 */
package com.jalmevel.android.ui.productflow.navigation

class RemoveHandwritingRemovedAction(private val onRemoved: () -> Unit) : () -> Unit {
    override fun invoke() {
        onRemoved()
    }
}
