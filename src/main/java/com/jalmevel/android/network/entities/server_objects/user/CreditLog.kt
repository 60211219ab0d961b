/*
 * Maps one credit entry from JSON with Gson, carrying its amounts, timestamps and the optional
 * list of Debits drawn against it.
 */
package com.jalmevel.android.network.entities.server_objects.user

import androidx.annotation.Nullable
import com.google.gson.annotations.SerializedName

data class CreditLog(
        @Nullable
        @SerializedName(value = "referenceId")
        val referenceId: String?,
        @SerializedName(value = "creditted")
        val creditted: Int,
        @SerializedName(value = "expiresAt")
        val expiresAt: Long,
        @SerializedName(value = "type")
        val type: String,
        @SerializedName(value = "id")
        val id: Int,
        @SerializedName(value = "createdAt")
        val createdAt: Long,
        @SerializedName(value = "remaining")
        val remaining: Int,
        @SerializedName(value = "debits")
        val debits: List<Debits>?,
        var isDebitVisible : Boolean = false
) {
    companion object {
        const val SUBSCRIPTION_CREDIT = "subscriptionCredit"
    }
}
