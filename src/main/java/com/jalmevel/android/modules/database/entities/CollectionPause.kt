/*
 * Gson-mapped pause record; both fields are nullable, so either may be missing.
 */
package com.jalmevel.android.modules.database.entities

import com.google.gson.annotations.SerializedName

data class CollectionPause(
    @SerializedName("resumesAt")
    val resumesAt: Long? = null,
    @SerializedName("behavior")
    val behavior: String? = null
)
