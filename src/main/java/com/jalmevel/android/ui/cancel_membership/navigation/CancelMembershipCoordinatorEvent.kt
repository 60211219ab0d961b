/*
 * Flow-specific events: the coordinator maps Home to the panel deeplink and MemberTab to
 * subscription.
 */
package com.jalmevel.android.ui.cancel_membership.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent

sealed class CancelMembershipCoordinatorEvent: CoordinatorEvent {
    object Home: CancelMembershipCoordinatorEvent()
    object MemberTab: CancelMembershipCoordinatorEvent()
}
