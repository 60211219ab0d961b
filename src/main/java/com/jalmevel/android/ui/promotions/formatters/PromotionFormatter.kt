/*
 * Defines the texts, images and button visibility that a promotion view reads, so each promotion
 * type and step can provide its own formatter.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.net.Uri

interface PromotionFormatter {
    val title: String
    val blurb: String
    val expiry: String
    val positiveButton: String
    val negativeButton: String
    val defaultImageResource: Int
    val listImageResource: Int
    /**
     * This value is nullable, so callers must cope with a promotion that has no image path.
     */
    val imagePathUri: Uri?
    fun showPositiveButton(): Boolean
    fun showNegativeButton(): Boolean
}
