/*
 * Sealed root for the states the cancel-membership container screen can render.
 */
package com.jalmevel.android.ui.cancel_membership.container.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class CancelMembershipActivityViewState : ViewState
