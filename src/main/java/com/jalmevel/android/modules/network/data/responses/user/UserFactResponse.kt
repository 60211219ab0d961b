/*
 * Wraps the user fact Gson reads from the "userfacts" key; null if absent.
 */
package com.jalmevel.android.modules.network.data.responses.user

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.user.ApiUserFact

data class UserFactResponse(
        @SerializedName("userfacts") val userFact: ApiUserFact? = null
)
