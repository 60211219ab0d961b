/*
 * Does nothing when invoked, for callers that need a () -> Unit action.
 */
package com.jalmevel.android.ui.productflow.navigation

internal object NoOpFlowAction : () -> Unit {
    override fun invoke() = Unit
}
