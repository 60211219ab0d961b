/*
 * Builds a nested request for recording an order, split into address, customer, order and
 * request-context groups. Every field in the nested groups is a nullable String, so a caller sets
 * only the values it knows.
 */
package com.jalmevel.android.modules.network.data.requests.refer_friend

/**
 * Every parameter has a default, so a bare constructor call yields four empty groups whose fields
 * are all null rather than null groups.
 */
data class ApiMentionMeRecordOrderRequest(
    val address: Address = Address(),
    val customer: Customer = Customer(),
    val order: Order = Order(),
    val request: Request = Request()
) {
    /**
     * The order total is held as a String, so any number formatting happens before it is set here.
     */
    data class Order(
        val couponCode: String? = null,
        val currencyCode: String? = null,
        val dateString: String? = null,
        val orderIdentifier: String? = null,
        val total: String? = null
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
     * The address group carries only the country.
     */
    data class Address(
        val addressCountry: String? = null
    )

}
