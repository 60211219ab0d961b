package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

/**
 * Passes the call straight to onRemove and adds no behaviour.
 */
internal class RemovePromoCodeAction(
    private val onRemove: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onRemove.invoke()
    }
}
