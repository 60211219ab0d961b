/*
 * Holds optional cancel, failure and success callbacks and subclass-supplied options for a payment
 * flow; start invokes only the cancel callback, and does nothing if it is null.
 */
package com.jalmevel.android.payment.base

import com.jalmevel.android.modules.database.entities.PaymentMethodEntity

abstract class BaseBraintreePaymentHelper {

    var cancelListener: (() -> Unit)? = null

    var failureListener: ((throwable: Throwable) -> Unit)? = null

    var successListener: ((paymentMethod: PaymentMethodEntity) -> Unit)? = null

    abstract val options: BraintreeHelperOptions

    fun start() {
        cancelListener?.invoke()
    }
}
