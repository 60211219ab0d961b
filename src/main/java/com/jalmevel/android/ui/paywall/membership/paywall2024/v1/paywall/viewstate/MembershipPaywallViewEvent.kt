/*
 * Sealed ViewEvent root for the paywall, with no subtypes declared.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class MembershipPaywallViewEvent : ViewEvent
