/*
 * Picks where the billing address comes from: a present payment method supplies its own billing
 * address, otherwise the shared home address stream is used.
 */
package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.ui.address_book.AddressUi
import io.reactivex.Flowable
import org.reactivestreams.Publisher

private class BillingAddressOrHomeFallback(private val homeAddress: Flowable<Optional<AddressUi>>) :
    (Optional<out PaymentMethod>) -> Publisher<out Optional<AddressUi>> {
    override fun invoke(it: Optional<out PaymentMethod>): Publisher<out Optional<AddressUi>> {
        return when {
            // Emits the one wrapped address and completes, while homeAddress is returned as is.
            it.isPresent -> Flowable.just(Optional.of(it.get().billingAddress))
            else -> homeAddress
        }
    }
}
