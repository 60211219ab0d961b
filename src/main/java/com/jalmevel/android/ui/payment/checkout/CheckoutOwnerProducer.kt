/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package com.jalmevel.android.ui.payment.checkout

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class CheckoutOwnerProducer(val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0),
        Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return (this.ownerProducer.invoke() as ViewModelStoreOwner)
    }
}
