/*
 * Gson request body mapping each permission name to a granted flag.
 */
package com.jalmevel.android.network.entities.requests.user

import com.google.gson.annotations.SerializedName

data class UserPermissions(@SerializedName("permissions") val permissions: Map<String, Boolean>)
