/*
 * Holds a top-up's amounts as nullable integers and exposes them as BigDecimal values by passing
 * each through PriceUtils.convertToMonetaryPrice; the before-price comes from the nested Payload.
 */
package com.jalmevel.android.network.entities.server_objects.user

import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.utils.PriceUtils
import java.math.BigDecimal

class AccountTopUp {
    var payload: Payload? = null
    var bundle: Bundle? = null
    var resultingCredit: Int? = null
    /**
     * Internal, so outside callers read the cost through getMonetaryCost rather than the raw
     * integer.
     */
    internal var monetaryCost: Int? = null
    internal var tax: Int? = null
    fun getMonetaryCost(): BigDecimal = PriceUtils.convertToMonetaryPrice(monetaryCost)

    val taxCost: BigDecimal
        get () = PriceUtils.convertToMonetaryPrice(tax)

    val originalCost: BigDecimal?
        get() = PriceUtils.convertToMonetaryPrice(payload?.beforePrice)

    class Payload {
        var beforePrice: Int? = null
        var totalSavings: Int? = 0
        var percentageSavings: Int? = null
    }
}
