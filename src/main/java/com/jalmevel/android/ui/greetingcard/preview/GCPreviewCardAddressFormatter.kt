/*
 * Formats the recipient text shown on a greeting card preview from the card's address. An address
 * whose type is "home" counts as sending to oneself: it gets no address line, and its name line
 * shows the card quantity instead.
 */
package com.jalmevel.android.ui.greetingcard.preview

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.utils.StringUtils

class GCPreviewCardAddressFormatter
constructor(private val context: Context) {

    private fun getSendToSelfString(card: GreetingCard): String {
        return context.getString(R.string.sts_preview, card.quantity)
    }

    // Returns an empty string for a "home" address; otherwise it formats the gc_address resource
    // with line1 and town.
    fun getAddressString(card: GreetingCard): String {
        val address: AddressUi = card.address
        return if (("home" == address.type)) {
            ""
        } else context.getString(R.string.gc_address, address.line1, address.town)
    }

    // A "home" address wins over any names. Otherwise an empty last name picks the first-name-only
    // resource, and a present one picks the resource with both names.
    fun getNameString(card: GreetingCard): String {
        val address: AddressUi = card.address
        return if ("home" == address.type) {
            getSendToSelfString(card)
        } else if (StringUtils.isEmpty(address.lastName)) {
            context.getString(R.string.gc_to_first, address.firstName)
        } else {
            context.getString(R.string.gc_to_first_and_last,
                    address.firstName,
                    address.lastName)
        }
    }
}
