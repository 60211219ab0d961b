/*
 * Promotion formatter that gives the generic promo badge drawables, a null image URI and empty
 * strings for every text field.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.net.Uri
import com.jalmevel.android.R

class DefaultPromotionFormatter : PromotionFormatter {
    override val defaultImageResource: Int
        get() = R.drawable.badge_promo_large
    override val listImageResource: Int
        get() = R.drawable.badge_promo_list_item
    override val imagePathUri: Uri?
        get() = null
    override val title: String
        get() = ""
    override val blurb: String
        get() = ""
    override val expiry: String
        get() = ""
    override val positiveButton: String
        get() = ""
    override val negativeButton: String
        get() = ""
    /**
     * Both buttons report as shown even though their labels are empty strings.
     */
    override fun showPositiveButton(): Boolean = true
    override fun showNegativeButton(): Boolean = true
}
