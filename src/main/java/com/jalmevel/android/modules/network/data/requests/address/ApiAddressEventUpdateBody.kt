/*
 * Request body carrying only a status string, written under "status".
 */
package com.jalmevel.android.modules.network.data.requests.address

import com.google.gson.annotations.SerializedName

data class ApiAddressEventUpdateBody(@SerializedName("status") var status: String)
