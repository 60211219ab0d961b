package com.jalmevel.android.network.entities.requests.membership

import com.google.gson.annotations.SerializedName

/**
 * The order of an add-on product bought as a gift: who receives it, the message for them, the
 * price and the payment method it is paid with.
 */
data class MembershipGiftingRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("monetaryCost")
    val monetaryCost: Int,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String
)
