package com.jalmevel.android.core.utils

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** Prices travel as pence to and from the server; checkout shows and sends them through these. */
class PriceUtilsTest {

    @Test
    fun pencePricesConvertBothWays() {
        assertEquals(BigDecimal("19.99"), PriceUtils.convertToMonetaryPrice(1999))
        assertEquals(BigDecimal.ZERO, PriceUtils.convertToMonetaryPrice(null))
        assertEquals(1201, PriceUtils.convertToServerPrice(BigDecimal("12.01")))
        assertEquals(0, PriceUtils.convertToServerPrice(null))
    }
}
