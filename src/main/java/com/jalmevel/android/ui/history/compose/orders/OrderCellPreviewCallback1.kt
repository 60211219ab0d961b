package com.jalmevel.android.ui.history.compose.orders

/**
 * No-op callback used by OrderCellPreview.
 */
private object OrderCellPreviewCallback1 : () -> Unit {
    /**
     * Left empty so taps in the preview do nothing.
     */
    override fun invoke() {

    }
}
