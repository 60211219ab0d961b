/*
 * Declares the base type for the intro screen's one-off view events.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class MembershipIntroViewEvent : ViewEvent
