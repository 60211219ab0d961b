/*
 * Wraps a credit expiry's month count, read by Gson from the months key.
 */
package com.jalmevel.android.database.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditExpiry(

    @SerializedName("months")
    val months: Int? = 0

) : Serializable
