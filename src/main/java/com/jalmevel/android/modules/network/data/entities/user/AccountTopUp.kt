/*
 * Holds a top-up result parsed by Gson. The raw integer cost and tax fields stay internal, and
 * getters pass them through PriceUtils.convertToMonetaryPrice to give BigDecimal amounts,
 * recomputed on each read.
 */
package com.jalmevel.android.modules.network.data.entities.user

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.network.data.entities.credits.ApiBundle
import java.math.BigDecimal

class AccountTopUp {
  var payload: Payload? = null
  var bundle: ApiBundle? = null
  var resultingCredit: Int? = null
  @SerializedName("monetaryCost")
  internal var monetaryCostValue: Int? = null
  @SerializedName("tax")
  internal var taxValue: Int? = null

  val monetaryCost: BigDecimal
    get() = PriceUtils.convertToMonetaryPrice(monetaryCostValue)

  /**
   * When payload or its beforePrice is missing, null reaches the converter, just as with an absent
   * cost field.
   */
  val originalCost: BigDecimal
    get() = PriceUtils.convertToMonetaryPrice(payload?.beforePrice)

  val taxCost: BigDecimal
    get() = PriceUtils.convertToMonetaryPrice(taxValue)

  class Payload {

    // Starts at 0, unlike its siblings, so a response without totalSavings keeps 0 rather than
    // null.
    var totalSavings: Int? = 0
    var beforePrice: Int? = null
    var percentageSavings: Int? = null
  }
}
