/*
 * Defines the string codes "A" and "B" for sale design variants.
 */
package com.jalmevel.android.core.constants

object SaleConstants {

    const val SALE_DESIGN_A = "A"

    const val SALE_DESIGN_B = "B"
}
