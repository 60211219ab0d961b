/*
 * Holds the request data as nested immutable data classes, with a default for every property, so a
 * caller can build it with only the values it knows. Equality and copy come from the data class
 * members.
 */
package com.jalmevel.android.modules.network.data.requests.refer_friend

/**
 * Each group defaults to an empty instance of its own class, never null, so a bare constructor
 * call still yields all five groups.
 */
data class ApiGetRAFOfferRequest(
    val address: Address = Address(),
    val customer: Customer = Customer(),
    val implementation: Implementation = Implementation(),
    val order: Order = Order(),
    val request: Request = Request()
) {
    /**
     * Only these two flags are non-null. By default the close icon is hidden and branding wrapping
     * is on.
     */
    data class Implementation(
        val showCloseIcon: Boolean = false,
        val wrapContentWithBranding: Boolean = true
    )

    data class Request(
        val appName: String? = null,
        val appVersion: String? = null,
        val authenticationToken: String? = null,
        val deviceType: String? = null,
        val ipAddress: String? = null,
        val localeCode: String? = null,
        val partnerCode: String? = null,
        val situation: String? = null,
        val userDeviceIdentifier: String? = null,
        val variation: String? = null
    )

    /**
     * Total is kept as a nullable string, not a number.
     */
    data class Order(
        val couponCode: String? = null,
        val currencyCode: String? = null,
        val dateString: String? = null,
        val orderIdentifier: String? = null,
        val total: String? = null
    )

    data class Customer(
        val customField: String? = null,
        val emailAddress: String? = null,
        val firstname: String? = null,
        val segment: String? = null,
        val surname: String? = null,
        val title: String? = null,
        val uniqueIdentifier: String? = null
    )

    /**
     * Carries only a country value, null unless given.
     */
    data class Address(
        val addressCountry: String? = null
    )
}
