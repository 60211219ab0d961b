/*
 * Defines the two user taps the membership intro screen reports: dismissing it or continuing.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class MembershipIntroViewAction : ViewAction {
    object OnDismissTapped : MembershipIntroViewAction()
    object OnContinueTapped : MembershipIntroViewAction()
}
