/*
 * Describes the configuration object that Gson fills from server JSON, mapping each
 * @SerializedName key onto a property of ConfigSO or one of its nested types. Nested objects carry
 * upgrade rules, per-payment-method strings and flags, system messages and order delays, and
 * properties with private setters can be assigned only inside the class.
 */
package com.jalmevel.android.network.entities.server_objects.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigSO {

    /**
     * The initial 0 or "" holds when the JSON omits the key, while an explicit JSON null overrides
     * it, hence the nullable types.
     */
    @SerializedName("serverTime")
    val serverTime: Long? = 0

    @SerializedName("latestAppVersion")
    val latestAppVersion: String? = ""

    @SerializedName("maxExtraRecipients")
    val maxExtraRecipients: Int? = null

    /**
     * Its latestAppVersion is a Long, unlike the String field of the same JSON name on ConfigSO,
     * because each class maps its own JSON object.
     */
    class ForceUpgrade {
        @SerializedName("latestAppVersion")
        var latestAppVersion: Long = 0
            private set
        @SerializedName("minVersion")
        val minVersion: String? = ""
    }

    data class PaymentMethodTypes(
            @SerializedName("AndroidPay") val androidPay: String,
            @SerializedName("Card") val card: String,
            @SerializedName("PayPal") val payPal: String
    )

    /**
     * Uses the same AndroidPay, Card and PayPal keys as PaymentMethodTypes, but holds flags that
     * default to false.
     */
    data class BillingAddressCaptureConfig(
            @SerializedName("AndroidPay") val androidPay: Boolean = false,
            @SerializedName("Card") val card: Boolean = false,
            @SerializedName("PayPal") val payPal: Boolean = false
    )

    data class Psd2ComplianceConfig(
            @SerializedName("AndroidPay") val androidPay: Boolean = false,
            @SerializedName("Card") val card: Boolean = false,
            @SerializedName("PayPal") val payPal: Boolean = false
    )


    /**
     * The JSON object is keyed by "1" and "2", read here as error and warning, and either stays
     * null when its key is missing.
     */
    data class SystemMessages(
            @SerializedName("1") val error: SystemMessage? = null,
            @SerializedName("2") val warning: SystemMessage? = null
    ) {
        data class SystemMessage(
                @SerializedName("message_short") val messageShort: String? = "",
                @SerializedName("message_long") val messageLong: String? = "",
                @SerializedName("countries") val countries: List<Int> = emptyList()
        )
    }

    @SerializedName("systemMessages")
    var systemMessages: SystemMessages? = null
        private set

    @SerializedName("paymentMethodTypes")
    var paymentMethodTypes: PaymentMethodTypes? = null
        private set

    @SerializedName("billingAddressCaptureConfig")
    var billingAddressCaptureConfig: BillingAddressCaptureConfig? = null
        private set

    @SerializedName("psd2ComplianceConfig")
    var psd2ComplianceConfig: Psd2ComplianceConfig? = null
        private set

    @SerializedName("forceUpgrade")
    var forceUpgrade: ForceUpgrade? = null
        private set

    data class OrderDelay(
            val productGroupHandle: String = "",
            val productGroupId: String = "",
            val payload: Payload = Payload()
    ) {
        data class Payload(
                @SerializedName("expectedDelay") val expectedDelayInDays: Int = 0,
                val message: String = "",
                @SerializedName("postedDelay") val postedDelayInDays: Int = 0,
                val recipientCountries: List<Int> = emptyList()
        ) : Serializable
    }

    @SerializedName("orderDelays")
    val orderDelays: List<OrderDelay> = emptyList()

    /**
     * The JSON key name fills userTagName.
     */
    data class UserTag(@SerializedName("userTagId")
                       val userTagId: String = "",
                       @SerializedName("name")
                       val userTagName: String = "")
}
