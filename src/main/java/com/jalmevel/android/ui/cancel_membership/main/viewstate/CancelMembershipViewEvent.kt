/*
 * Closed set of view events for this screen; Error is its only member.
 */
package com.jalmevel.android.ui.cancel_membership.main.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class CancelMembershipViewEvent : ViewEvent {
    object Error : CancelMembershipViewEvent()
}
