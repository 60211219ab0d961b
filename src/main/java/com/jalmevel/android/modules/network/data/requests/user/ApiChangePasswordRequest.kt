/*
 * Gson request body pairing a new password with the current one; both fields are nullable and
 * read-only.
 */
package com.jalmevel.android.modules.network.data.requests.user

import com.google.gson.annotations.SerializedName

class ApiChangePasswordRequest(
    @SerializedName("newPassword") val newPassword: String? = null,
    @SerializedName("currentPassword") val currentPassword: String? = null
)
