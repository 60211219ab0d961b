/*
 * Holds the data for a request to get a referrer finder URL, split into customer, implementation
 * and request parts; every part and field has a default, so an empty instance can be built and
 * callers set only what they know.
 */
package com.jalmevel.android.modules.network.data.requests.refer_friend

data class ApiGetReferrerFinderUrlRequest(

	val customer: Customer = Customer(),

	val implementation: Implementation = Implementation(),

	val request: Request = Request()
) {

	/**
	 * Every customer field is nullable and starts as null.
	 */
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
	 * Unless overridden, the close icon is hidden and the content is wrapped with branding.
	 */
	data class Implementation(
		val showCloseIcon: Boolean = false,
		val wrapContentWithBranding: Boolean = true
	)

	/**
	 * All app, device and session fields default to null.
	 */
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
}
