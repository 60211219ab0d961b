/*
 * Inputs a payment helper reads: a token, the host fragment, a price with its currency code, and a
 * membership flag.
 */
package com.jalmevel.android.payment.base

import androidx.fragment.app.Fragment

import java.math.BigDecimal

interface BraintreeHelperOptions {
    val token: String
    val fragment: Fragment
    val price: BigDecimal
    val currencyCode: String
    val isMembership: Boolean
}
