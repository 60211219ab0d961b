/*
 * Envelope that unwraps the changePlanCosts object, left null when the key is absent.
 */
package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName

data class ApiChangePlanCostsResponse(
    @SerializedName("changePlanCosts") val changePlanCosts: ApiChangePlanCosts? = null
)
