/*
 * Pairs a payment method kind with an optional server record and mutable selection and card-error
 * flags.
 */
package com.jalmevel.android.ui.payment.change

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import java.io.Serializable

data class PaymentMethodViewModel(
        val type: PaymentMethodType,
        var paymentMethod: PaymentMethod? = null,
        var isSelected: Boolean = false,
        var cardError: Boolean = false
) : Serializable
