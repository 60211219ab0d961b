/*
 * Ignores the boolean it receives and returns the same stored Single of payment methods each time,
 * so true and false both switch to that lookup.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import io.reactivex.Single
import io.reactivex.SingleSource

private class ExistingBillingAddressSelector(private val existingBillingAddress: Single<List<PaymentMethod>>) :
    (Boolean) -> SingleSource<out List<PaymentMethod>> {
    override fun invoke(it: Boolean): SingleSource<out List<PaymentMethod>> {
        return existingBillingAddress
    }
}
