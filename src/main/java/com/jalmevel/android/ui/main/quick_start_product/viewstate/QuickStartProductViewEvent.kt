/*
 * Defines the single quick-start event, which carries the tapped panel's handle string.
 */
package com.jalmevel.android.ui.main.quick_start_product.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class QuickStartProductViewEvent : ViewEvent {
    data class StartProductFlow(val handle: String) : QuickStartProductViewEvent()
}
