/*
 * Wraps the tax rates Gson reads from the "salestax" key.
 */
package com.jalmevel.android.modules.network.data.responses.tax

import com.google.gson.annotations.SerializedName

class SalesTaxRatesResponse(@SerializedName("salestax") var salesTax: SalesTaxRates? = null)
