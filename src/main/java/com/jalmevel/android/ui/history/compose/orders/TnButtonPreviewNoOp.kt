/*
 * Callback that does nothing, for places where a button needs an action.
 */
package com.jalmevel.android.ui.history.compose.orders

private object TnButtonPreviewNoOp : () -> Unit {
    override fun invoke() {}
}
