/*
 * Bundles a payment method with a flag marking a membership upgrade.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

data class CompleteMembershipParams(
    val paymentMethod: PaymentMethod,
    val isMembershipUpgrade: Boolean
)
