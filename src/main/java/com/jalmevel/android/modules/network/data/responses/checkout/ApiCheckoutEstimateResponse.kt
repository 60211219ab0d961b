/*
 * Checkout estimate reply carrying a status string, the estimate data and any errors the server
 * reported.
 */
package com.jalmevel.android.modules.network.data.responses.checkout

import com.google.gson.annotations.SerializedName

data class ApiCheckoutEstimateResponse(
        @SerializedName("errors") val errors: List<ApiCheckoutError>? = emptyList(),
        @SerializedName("status") val status: String,
        @SerializedName("data") val data: ApiEstimateData) {

        /**
         * True only for the exact, case-sensitive "success"; "SUCCESS" gives false.
         */
        val isSuccessful: Boolean get() = "success" == status
}
