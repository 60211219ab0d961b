/*
 * Defines the one-off commands for the upsell modal: open the unlimited upsell dialog or dismiss
 * it.
 */
package com.jalmevel.android.ui.main.unlimited_upsell.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class UnlimitedUpsellModalViewEvent : ViewEvent {
    object StartUnlimitedUpsellDialog : UnlimitedUpsellModalViewEvent()
    object DismissDialog : UnlimitedUpsellModalViewEvent()
}
