package com.jalmevel.android.utils

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

/**
 * The user's payment methods kept in memory between fetches; null or empty means they must be
 * fetched again.
 */
object PaymentManager {

    @JvmStatic
    var paymentMethods: List<PaymentMethod>? = null

    @JvmStatic
    fun addPaymentMethod(paymentMethod: PaymentMethod) {
        paymentMethods = (paymentMethods ?: emptyList()) + paymentMethod
    }

    @JvmStatic
    fun removePaymentMethod(paymentMethodId: String?) {
        paymentMethods = paymentMethods?.filter { it.paymentMethodId != paymentMethodId }
    }
}
