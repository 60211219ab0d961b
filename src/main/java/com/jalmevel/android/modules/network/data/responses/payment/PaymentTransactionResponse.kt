/*
 * Gson reads a payment response whose paymentTransaction object fills the nested
 * PaymentTransaction; both classes are Serializable, so the whole result can be stored or passed
 * on as one object.
 */
package com.jalmevel.android.modules.network.data.responses.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentTransactionResponse(
    @SerializedName("paymentTransaction")
    var transaction: PaymentTransaction? = null
) : Serializable {

    /**
     * Every field is nullable with a default, so Kotlin gives a no-argument constructor and fields
     * missing from the JSON keep those defaults.
     */
    data class PaymentTransaction(
        @SerializedName("currency") var currency: String? = null,
        @SerializedName("amount") var amount: Double? = null,
        @SerializedName("paymentMethodId") var paymentMethodId: String? = null,
        @SerializedName("paymentTransactionId") var paymentTransactionId: String? = null,
        @SerializedName("paymentId") var paymentId: String? = null,
        @SerializedName("appliedCredits") var appliedCredits: Int? = null,
        @SerializedName("bundleId") var bundleId: String? = null,
        @SerializedName("isFirstTransaction") var isFirstTransaction: Boolean? = false
    ) : Serializable
}
