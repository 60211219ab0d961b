/*
 * Renders the paywall's payment section as a lazy-list item from the view state, wiring its three
 * buttons to view actions through the tap wrappers.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState

internal class PaymentSectionLazyItem(
    private val viewState: MembershipPaywallViewState,
    private val viewAction: (MembershipPaywallViewAction) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // While the state is loading, the item emits nothing at all.
        if (!viewState.isLoading) {
            PaymentSectionItems(
                type = viewState.paymentData?.type,
                text = viewState.paymentData?.text,
                dismissCta = viewState.dismissCta,
                onChangePayment = remember(viewAction) { PaymentMethodTappedAction(viewAction) },
                onPay = remember(viewAction) { PayTappedAction(viewAction) },
                onDismissCta = remember(viewAction) { DismissTappedAction(viewAction) }
            )
        }
    }
}
