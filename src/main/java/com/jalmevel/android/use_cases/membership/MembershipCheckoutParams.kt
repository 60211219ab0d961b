/*
 * Holds the data for a membership checkout: an optional plan, the user's optional existing
 * subscription, and a required payment method.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

data class MembershipCheckoutParams (
    val membership: MembershipPlan? = null,
    val userMembership: UserSubscription? = null,
    val paymentMethod: PaymentMethod
)
