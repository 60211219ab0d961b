/*
 * Chooses a default payment method from a list by lastAuthorized time.
 */
package com.jalmevel.android.network.entities.server_objects.payment

object PaymentMethodsHelper {

    // Most recently authorized method that can be reused
    fun getLastUsedPaymentForMemberships(methods: List<PaymentMethod>): PaymentMethod? {
        // The sort is stable, so among equal times the later-listed reusable method wins.
        return methods.sortedBy { it.lastAuthorized }.lastOrNull { !it.useableOnce }
    }

    fun getLastUsedPaymentForProducts(methods: List<PaymentMethod>): PaymentMethod? {
        // An empty list gives null.
        return methods.maxByOrNull { it.lastAuthorized }
    }
}
