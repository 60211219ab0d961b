package com.jalmevel.android.utils

import android.content.Context
import com.jalmevel.android.R

/**
 * The names of the products as the order screens write them, from their type codes (PC, GC, CV,
 * PF): "postcard", "greeting cards" and so on.
 */
class ProductNameHelper(private val context: Context) {

    fun getProductName(productType: String?): String = getProductName(productType, 1)

    fun getProductName(productType: String?, count: Int): String {
        val (one, many) = when (productType) {
            "PC" -> "postcard" to "postcards"
            "GC" -> "greeting card" to "greeting cards"
            "CV" -> "canvas" to "canvases"
            "PF" -> "photo frame" to "photo frames"
            else -> "card" to "cards"
        }
        return if (count == 1) one else many
    }

    fun getProductNameFromType(productType: String?): String = getProductName(productType)

    fun getCreditString(credits: Int): String =
        context.resources.getQuantityString(R.plurals.credit_amount, credits, credits)
}
