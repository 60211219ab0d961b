/*
 * Runs the action only when confirmed is exactly true; false, null and errors are ignored.
 */
package com.jalmevel.android.ui.payment.checkoutV2

internal class ConfirmMembershipPaymentCallback(
    private val onConfirmed: () -> Unit,
) : (Boolean?, Throwable?) -> Unit {

    override fun invoke(confirmed: Boolean?, error: Throwable?) {
        if (confirmed == true) {
            onConfirmed()
        }
    }
}
