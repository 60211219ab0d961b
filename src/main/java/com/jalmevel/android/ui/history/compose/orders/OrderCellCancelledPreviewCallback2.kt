package com.jalmevel.android.ui.history.compose.orders

/**
 * No-op callback used by OrderCellCancelledPreview.
 */
private object OrderCellCancelledPreviewCallback2 : () -> Unit {
    /**
     * Left empty so taps in the preview do nothing.
     */
    override fun invoke() {

    }
}
