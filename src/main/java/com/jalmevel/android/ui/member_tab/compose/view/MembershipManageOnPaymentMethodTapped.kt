/*
 * Function object whose invoke runs the wrapped payment-method tap callback unchanged.
 */
package com.jalmevel.android.ui.member_tab.compose.view

internal class MembershipManageOnPaymentMethodTapped(
    private val onPaymentMethodTapped: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onPaymentMethodTapped()
    }
}
