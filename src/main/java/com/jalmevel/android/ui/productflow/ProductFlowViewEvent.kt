/*
 * Holds the product flow view events; CloseActivity is the only one.
 */
package com.jalmevel.android.ui.productflow

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ProductFlowViewEvent : ViewEvent {

    object CloseActivity : ProductFlowViewEvent()
}
