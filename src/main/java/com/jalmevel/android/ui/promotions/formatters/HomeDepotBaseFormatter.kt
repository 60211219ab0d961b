/*
 * Open formatter whose text comes from string resources resolved through the held Context on each
 * property read, and whose expiry comes from the Promotion. Subclasses override single properties
 * such as title or blurb, and anything they leave alone falls back to these values.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.content.Context
import android.net.Uri
import android.support.annotation.DrawableRes

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

open class HomeDepotBaseFormatter(protected val context: Context, protected val promotion: Promotion) : PromotionFormatter {
    /**
     * The title is empty here, so subclasses that need a heading override it.
     */
    override val title: String
        get() = ""
    override val blurb: String
        get() = context.getString(R.string.promo_dialog_home_depot_blurb)
    override val expiry: String
        get() = promotion.getExpiry()
    override val positiveButton: String
        get() = context.getString(R.string.promo_dialog_home_depot_positive)
    override val negativeButton: String
        get() = context.getString(R.string.promo_dialog_home_depot_negative)
    override fun showPositiveButton(): Boolean = true
    override fun showNegativeButton(): Boolean = true
    /**
     * The dialog image and the list image use the same flag badge drawable.
     */
    override val defaultImageResource: Int
        @DrawableRes get() = R.drawable.badge_american_flag
    override val listImageResource: Int
        @DrawableRes get() = R.drawable.badge_american_flag
    override val imagePathUri: Uri?
        get() = null
}
