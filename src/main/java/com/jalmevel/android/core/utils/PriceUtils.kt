package com.jalmevel.android.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

class PriceUtils {

    companion object {

        private val DIVISOR = BigDecimal(100)

        /**
         * Convert a price received in cents into a fully-formed money amount
         * Example 10 pounds received as 1000 will be returned as "10.00" (two decimal points)
         */
        fun convertToMonetaryPrice(serverValue: Int?): BigDecimal {
            var result = BigDecimal.ZERO
            if (serverValue != null && serverValue != 0) {
                // Kept to two decimal places, e.g. 1999 becomes 19.99; null and 0 both give zero.
                result = BigDecimal(serverValue).divide(DIVISOR, 2, RoundingMode.HALF_UP)
            }

            return result
        }

        /**
         * Convert pounds and pence number to cents to be sent to the server
         * Example 12.01 pounds will become 1201 cents
         */
        fun convertToServerPrice(monetaryValue: BigDecimal?): Int {
            // toInt drops any fraction below a cent, e.g. 12.015 gives 1201; null gives 0.
            return monetaryValue?.multiply(DIVISOR)?.toInt() ?: 0
        }

    }
}
