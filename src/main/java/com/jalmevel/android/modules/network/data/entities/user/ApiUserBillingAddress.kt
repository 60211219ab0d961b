/*
 * Carries the billing address nested inside ApiUserAccount; all three fields are nullable, so any
 * key missing from the JSON stays null.
 */
package com.jalmevel.android.modules.network.data.entities.user

import com.google.gson.annotations.SerializedName

class ApiUserBillingAddress(@SerializedName("countyState")
                            val countyState: String?,
                            @SerializedName("countryId")
                            val countryId: Int?,
                            @SerializedName("postCode")
                            val postCode: String?)
