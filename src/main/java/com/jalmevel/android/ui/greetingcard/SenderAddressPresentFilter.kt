/*
 * Drops empty Optional addresses, so a later step such as SenderAddressExtractor only receives
 * values it can unwrap with get.
 */
package com.jalmevel.android.ui.greetingcard

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.address.Address
import io.reactivex.functions.Predicate

object SenderAddressPresentFilter : Predicate<Optional<Address>> {
    override fun test(it: Optional<Address>): Boolean {
        return it.isPresent
    }
}
