/*
 * Describes one credit grant from the API as Gson maps it field by field: its issue and expiry
 * times, the amount left and the debits drawn against it.
 */
package com.jalmevel.android.modules.network.data.entities.user

import androidx.annotation.Nullable
import com.google.gson.annotations.SerializedName

data class ApiCreditLog(
        @Nullable
        @SerializedName("referenceId")
        val referenceId: String?,
        @SerializedName("creditted")
        val creditted: Int,
        @SerializedName("expiresAt")
        val expiresAt: Long,
        @SerializedName("type")
        val type: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("createdAt")
        val createdAt: Long,
        @SerializedName("remaining")
        val remaining: Int,
        @SerializedName("debits")
        val debits: List<Debits>?,
        var isDebitVisible: Boolean = false
) {

  companion object {
    const val SUBSCRIPTION_CREDIT = "subscriptionCredit"
  }
}
