/*
 * Gson-mapped user account payload with currency, credit balance, integer timestamps, a ledger
 * activity flag and an optional nested billing address.
 */
package com.jalmevel.android.network.entities.server_objects.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * leaving absent JSON fields at these defaults.
 */
data class UserAccountServerObject(
	@SerializedName("currencyCode") val currencyCode: String? = null,
	@SerializedName("creditBalance") val creditBalance: Int = 0,
	@SerializedName("updatedAt") val updatedAt: Int = 0,
	@SerializedName("createdAt") val createdAt: Int = 0,
	@SerializedName("hasLedgerActivity") val hasLedgerActivity: Boolean = false,
	@SerializedName("billingAddress") val billingAddress: BillingAddress? = null
) {

	data class BillingAddress(
		@SerializedName("countyState") val countyState: String? = null,
		@SerializedName("postCode") val postCode: String? = null
	)
}
