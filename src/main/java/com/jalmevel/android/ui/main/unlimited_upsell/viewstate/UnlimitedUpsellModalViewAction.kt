/*
 * Defines the two taps the unlimited upsell modal can report: dismissing it or asking to learn
 * more.
 */
package com.jalmevel.android.ui.main.unlimited_upsell.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class UnlimitedUpsellModalViewAction : ViewAction {
    object OnDismissTapped : UnlimitedUpsellModalViewAction()
    object OnLearnMoreTapped : UnlimitedUpsellModalViewAction()
}
