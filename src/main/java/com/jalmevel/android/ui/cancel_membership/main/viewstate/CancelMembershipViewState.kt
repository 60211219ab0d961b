/*
 * The screen is either a cancellation view (nullable URL plus isBrightBack flag) or a Loading
 * toggle.
 */
package com.jalmevel.android.ui.cancel_membership.main.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class CancelMembershipViewState : ViewState {
    data class CancellationView(val cancellationUrl: String?, val isBrightBack: Boolean): CancelMembershipViewState()
    data class Loading(val shouldShow: Boolean) : CancelMembershipViewState()
}
