/*
 * Models a purchasable credit bundle as the server sends it, and turns its integer price fields
 * into BigDecimal amounts. The raw values sit in the ServerValue and discount fields. The computed
 * getters pass them through PriceUtils.convertToMonetaryPrice on every read. Nothing is cached, so
 * a change to a raw field shows at once.
 */
package com.jalmevel.android.modules.network.data.entities.credits

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.utils.PriceUtils
import java.io.Serializable
import java.math.BigDecimal

class ApiBundle(

        @SerializedName("offeredCredits")
        var offeredCredits: Int? = null,

        @SerializedName("bundlePrice")
        var bundlePriceServerValue: Int? = null,

        @SerializedName("bundleId")
        val bundleId: String? = null,

        @SerializedName("totalMonetarySaving")
        var totalMonetarySavingServerValue: Int? = null,

        @SerializedName("freeCredits")
        var freeCredits: Int? = null,

        @SerializedName("pricePerCredit")
        var pricePerCreditServerValue: Int? = null,

        @SerializedName("paidCredits")
        var paidCredits: Int? = null,

        @SerializedName("bundleTax")
        var bundleTaxServerValue: Int? = null,

        @SerializedName("taxRate")
        var taxRate: Float? = null,

        @SerializedName("feature")
        var feature: String = "",

        @SerializedName("discount")
        var discount: Discount? = null,

        @SerializedName("payload")
        var payload: Payload? = null) : Serializable {

    var productId: String? = null

    /**
     * Must be Serializable like its parent, because Java serialization of an ApiBundle throws
     * NotSerializableException when it meets a non-serializable field value.
     */
    class Discount(

            @SerializedName("originalPrice")
            var originalPrice: Int,

            @SerializedName("originalPriceTax")
            var originalPriceTax: Int) : Serializable

    class Payload(

            @SerializedName("bundleImageUrl")
            var bundleImageUrl: String? = null) : Serializable

    val bundlePrice: BigDecimal
        get() = PriceUtils.convertToMonetaryPrice(bundlePriceServerValue)

    /**
     * Subtracts the converted tax from the converted gross price. If these convert to 12.00 and
     * 2.00, the result is 10.00.
     */
    val bundlePriceWithoutTax: BigDecimal
        get() = PriceUtils.convertToMonetaryPrice(bundlePriceServerValue).subtract(bundleTax)

    val bundleTax: BigDecimal
        get() = PriceUtils.convertToMonetaryPrice(bundleTaxServerValue)

    /**
     * Throws NullPointerException when offeredCredits is null, so read it only for bundles that
     * carry that field.
     */
    val numberOfCredits: Int
        get() = offeredCredits!!

    val numberOfFreeCredits: Int
        get() = if (freeCredits != null) freeCredits!! else 0

    /**
     * Gives an empty string, not "0", when freeCredits is absent, unlike numberOfFreeCredits.
     */
    val numberOfFreeCreditsString: String
        get() = if (freeCredits != null) freeCredits!!.toString() else ""

    /**
     * Without a discount, the original price is simply the current bundlePrice.
     */
    val originalPrice: BigDecimal
        get() = if (discount == null) bundlePrice else PriceUtils.convertToMonetaryPrice(discount!!.originalPrice)

    /**
     * Unlike originalPrice, a missing discount gives zero tax here rather than falling back to
     * bundleTax.
     */
    val originalPriceTax: BigDecimal
        get() {
            if (discount == null) {
                return BigDecimal.ZERO
            } else {
                return PriceUtils.convertToMonetaryPrice(discount!!.originalPriceTax)
            }
        }

    val pricePerCredit: BigDecimal
        get() = PriceUtils.convertToMonetaryPrice(pricePerCreditServerValue)

    val totalMonetarySaving: BigDecimal
        get() = PriceUtils.convertToMonetaryPrice(totalMonetarySavingServerValue)
}
