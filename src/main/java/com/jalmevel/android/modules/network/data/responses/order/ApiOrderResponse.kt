/*
 * Gson response that wraps a single order body under the "order" key.
 */
package com.jalmevel.android.modules.network.data.responses.order

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.requests.order.ApiOrderBody

data class ApiOrderResponse(
    @SerializedName("order")
    val order: ApiOrderBody
)
