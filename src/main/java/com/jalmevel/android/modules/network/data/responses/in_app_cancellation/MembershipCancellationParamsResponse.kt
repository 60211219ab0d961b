/*
 * Gson-mapped bundle of four string parameters returned for membership cancellation, each nullable
 * and defaulting to an empty string.
 */
package com.jalmevel.android.modules.network.data.responses.in_app_cancellation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key absent from the JSON keeps "" while an explicit JSON
 * null still yields null.
 */
class MembershipCancellationParamsResponse (

        @SerializedName("churnkeyAutoHash")
        var churnkeyAutoHash : String? = "",

        @SerializedName("extCustId")
        var extCustId: String? = "",

        @SerializedName("extSubId")
        var extSubId : String? = "",

        @SerializedName("tnChurnkeyPreCancelPageURL")
        var tnChurnkeyPreCancelPageURL : String? = ""


) {
}
