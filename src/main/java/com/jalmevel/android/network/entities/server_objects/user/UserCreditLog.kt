/*
 * Gson wrapper that maps the JSON "creditLogs" array onto creditLog.
 */
package com.jalmevel.android.network.entities.server_objects.user

import com.google.gson.annotations.SerializedName

data class UserCreditLog(
	@SerializedName("creditLogs") val creditLog: List<CreditLog>
)
