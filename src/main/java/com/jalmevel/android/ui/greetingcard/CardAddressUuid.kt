/*
 * Maps a greeting card to its address uuid, giving an empty string when the address or its uuid is
 * null.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.objecttypes.products.GreetingCard

import io.reactivex.functions.Function

object CardAddressUuid : Function<GreetingCard, String> {
    override fun apply(card: GreetingCard): String {
        val address = card.address ?: return ""
        return address.uuid ?: ""
    }
}
