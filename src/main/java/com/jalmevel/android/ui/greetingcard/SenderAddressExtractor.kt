/*
 * Unwraps the address from its Optional and needs a present value, which
 * SenderAddressPresentFilter checks when placed before it.
 */
package com.jalmevel.android.ui.greetingcard

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.address.Address
import io.reactivex.functions.Function

object SenderAddressExtractor : Function<Optional<Address>, Address> {
    override fun apply(it: Optional<Address>): Address {
        return it.get()
    }
}
