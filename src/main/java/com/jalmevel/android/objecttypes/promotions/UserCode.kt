/*
 * Immutable Gson-mapped pair of a handle and its value.
 */
package com.jalmevel.android.objecttypes.promotions

import com.google.gson.annotations.SerializedName

data class UserCode (

        @SerializedName("handle")
        val handle: String,

        @SerializedName("value")
        val value: String


)
