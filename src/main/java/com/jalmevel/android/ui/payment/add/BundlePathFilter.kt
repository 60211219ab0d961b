/*
 * Predicate accepting only payment details whose isBundle flag is set.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.objecttypes.payments.PaymentDetails

private object BundlePathFilter : (PaymentDetails) -> Boolean {
    override fun invoke(it: PaymentDetails): Boolean {
        return it.isBundle
    }
}
