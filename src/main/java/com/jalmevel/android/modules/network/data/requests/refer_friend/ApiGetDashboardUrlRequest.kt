/*
 * Holds a request as two nested groups of optional strings, customer details and request context,
 * so callers can set only the fields they have.
 */
package com.jalmevel.android.modules.network.data.requests.refer_friend

/**
 * Both groups default to instances whose fields are all null, so ApiGetDashboardUrlRequest() with
 * no arguments builds a fully empty request.
 */
data class ApiGetDashboardUrlRequest(val customer: Customer = Customer(), val request: Request = Request()) {
    data class Customer(val customField: String? = null,
                        val emailAddress: String? = null,
                        val firstname: String? = null,
                        val segment: String? = null,
                        val surname: String? = null,
                        val title: String? = null,
                        val uniqueIdentifier: String? = null)

    /**
     * As data classes, two Request values with equal fields compare equal, and copy changes single
     * fields.
     */
    data class Request(val appName: String? = null,
                       val appVersion: String? = null,
                       val authenticationToken: String? = null,
                       val deviceType: String? = null,
                       val ipAddress: String? = null,
                       val localeCode: String? = null,
                       val partnerCode: String? = null,
                       val situation: String? = null,
                       val userDeviceIdentifier: String? = null,
                       val variation: String? = null)
}
