/*
 * Gson-mapped reply for in-app cancellation, carrying a url string and a valid flag.
 */
package com.jalmevel.android.modules.network.data.responses.in_app_cancellation

import com.google.gson.annotations.SerializedName

class ApiInAppCancellationResponse(
        @SerializedName("url")
        var url : String? = "",

        @SerializedName("valid")
        var valid : Boolean? = false

) {
}
