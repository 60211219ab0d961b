/*
 * Wraps a map from permission name to boolean flag under the "permissions" JSON key.
 */
package com.jalmevel.android.modules.network.data.requests.user

import com.google.gson.annotations.SerializedName

data class ApiUserPermissions(
    @SerializedName("permissions") val permissions: Map<String, Boolean>
)
