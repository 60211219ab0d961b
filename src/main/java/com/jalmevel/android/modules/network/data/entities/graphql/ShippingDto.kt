/*
 * Nested data classes mirror a shipping response in which each shipping time pairs an estimate
 * text with the recipient countries it covers.
 */
package com.jalmevel.android.modules.network.data.entities.graphql

data class ShippingDto(val shipping: Shipping) {
    data class Shipping(val shippingTimes: List<ShippingTime>)

    data class ShippingTime(
        val recipientCountries: List<RecipientCountry>,
        val shippingTimeEstimateCopy: String
    )

    data class RecipientCountry(val countryCode: String, val displayName: String)
}
