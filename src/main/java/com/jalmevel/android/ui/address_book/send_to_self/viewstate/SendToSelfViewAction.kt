/*
 * The two user inputs the view model accepts: a new card count and a blank-card toggle.
 */
package com.jalmevel.android.ui.address_book.send_to_self.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class SendToSelfViewAction(): ViewAction {
    data class OnSendToSelfCountChanged(val count: Int) : SendToSelfViewAction()
    data class OnSendToSelfBlankChanged(val isBlank: Boolean) : SendToSelfViewAction()
}
