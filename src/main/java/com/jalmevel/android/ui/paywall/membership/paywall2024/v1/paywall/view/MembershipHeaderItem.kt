/*
 * Renders the paywall header row inside a lazy list, passing the view state's title and a dismiss
 * callback to MembershipHeaderTitle.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState

internal class MembershipHeaderItem(
    private val viewState: MembershipPaywallViewState,
    private val viewAction: (MembershipPaywallViewAction) -> Unit,
) {

    @Composable
    fun LazyItemScope.Item() {
        val title = viewState.title

        // Keyed on viewAction, so the same action object survives recomposition and is rebuilt
        // only when a different callback is passed in.
        val onDismiss = remember(viewAction) {
            OnDismissTappedAction(viewAction)
        }

        MembershipHeaderTitle(
            title,
            onDismiss,
        )
    }
}
