/*
 * A single state shape carrying the starting count and blank flag, emitted once from the view
 * model's init.
 */
package com.jalmevel.android.ui.address_book.send_to_self.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class SendToSelfViewState() : ViewState {
    data class SetSendToSelfInitialState(val count: Int, val isBlank: Boolean) : SendToSelfViewState()
}
