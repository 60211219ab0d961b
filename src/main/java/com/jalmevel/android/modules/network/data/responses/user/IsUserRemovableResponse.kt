/*
 * Reads a nullable removable flag and a message from JSON through Gson field names.
 */
package com.jalmevel.android.modules.network.data.responses.user

import com.google.gson.annotations.SerializedName

data class IsUserRemovableResponse(
        @SerializedName("removable") val removable: Boolean? = null,
        @SerializedName("message") val message: String? = null
)
