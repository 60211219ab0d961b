/*
 * Holds a user's account record as Gson maps it from the JSON keys named in each SerializedName;
 * every property has a default, so Kotlin emits a no-argument constructor and keys absent from the
 * JSON keep those defaults.
 */
package com.jalmevel.android.modules.network.data.entities.user

import com.google.gson.annotations.SerializedName

data class ApiUserAccount(@SerializedName("currencyCode")
                          val currencyCode: String? = null,
                          @SerializedName("creditBalance")
                          val creditBalance: Int = 0,
                          @SerializedName("updatedAt")
                          val updatedAt: Int = 0,
                          @SerializedName("createdAt")
                          val createdAt: Long = 0,
                          @SerializedName("hasLedgerActivity")
                          val hasLedgerActivity: Boolean = false,
                          @SerializedName("billingAddress")
                          val billingAddress: ApiUserBillingAddress? = null)
