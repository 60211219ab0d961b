/*
 * Converts between decimal money amounts and the integer hundredths the server uses, treating null
 * as zero in both directions.
 */
package com.jalmevel.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

@Deprecated
public class PriceUtils {

    private static BigDecimal divisor = new BigDecimal(100);

    public static int convertToServerPrice(BigDecimal integerPart) {
        if (integerPart == null) {
            return 0;
        }
        // intValue drops the fraction: 12.345 becomes 1234.5, then 1234.
        return integerPart.multiply(divisor).intValue();
    }

    public static BigDecimal convertToMonetaryPrice(Integer serverInteger) {
        if (serverInteger == null) {
            return BigDecimal.ZERO;
        }
        // Scale 2 with HALF_UP, so 1234 becomes 12.34.
        return new BigDecimal(serverInteger).divide(divisor, 2, RoundingMode.HALF_UP);
    }
}
