/*
 * Serializable Gson model of the costs of changing a subscription plan, with nested reward and
 * payload objects; every nested class implements Serializable too, because Java serialization of
 * the outer object fails on any referenced object that does not.
 */
package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Monetary fields are plain Int values defaulting to 0, so a missing key and a real zero look the
 * same; rewards and payload stay null when absent.
 */
data class ApiChangePlanCosts(
        @SerializedName("subscriptionId") var subscriptionId: String? = "",
        @SerializedName("monetaryCost") var monetaryCost: Int = 0,
        @SerializedName("monetaryTax") var monetaryTax: Int = 0,
        @SerializedName("rewards") var rewards: Reward? = null,
        @SerializedName("originalChangePlanCost") var originalChangePlanCost: Int = 0,
        @SerializedName("payload") var payload: Payload? = null
) : Serializable {

    /**
     * Reward is a plain class, so unlike the data classes here it compares by identity.
     */
    class Reward(
            @SerializedName("creditAmount") var creditAmount: Int? = 0,
            @SerializedName("creditExpiry") var creditExpiry: CreditExpiry? = null
    ) : Serializable {
        /**
         * Credit expiry in months, 0 when the key is absent.
         */
        data class CreditExpiry(
                @SerializedName("months") var months: Int = 0
        ) : Serializable
    }

    /**
     * Flags whether the change is a downgrade, plus an integer priority; these default to false
     * and 0.
     */
    class Payload(
            @SerializedName("isDowngrade") var isDowngrade: Boolean = false,
            @SerializedName("priority") var priority: Int = 0
    ) : Serializable

}
