/*
 * Wraps the list that the JSON sends under the key creditLogs.
 */
package com.jalmevel.android.modules.network.data.entities.user

import com.google.gson.annotations.SerializedName

data class ApiUserCreditLog(@SerializedName("creditLogs")
                            val creditLog: List<ApiCreditLog>)
