/*
 * Holds the account top-up Gson reads from the "topUp" key; null if absent.
 */
package com.jalmevel.android.modules.network.data.responses.user

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.user.AccountTopUp

class CalculateTopUpResponse {

    @SerializedName("topUp")
    var topUp: AccountTopUp? = null
}
