/*
 * Disables the subscription cache, blocks until the first emission, then invokes the callback.
 */
package com.jalmevel.android.ui.payment.checkoutV2

private suspend fun CheckoutViewModelV2.refreshSubscriptions(callback: () -> Unit) {
    subscriptionRepository.ignoreSubscriptionsCache = true
    subscriptionRepository.jalmevelSubscriptions.blockingFirst()
    callback()
}
