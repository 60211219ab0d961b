/*
 * Overrides the title and both button labels, using a second positive-label resource and the
 * shared cancel string for the negative button, while blurb, expiry and images stay inherited.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.content.Context

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class HomeDepotRedeemFormatter(context: Context, promotion: Promotion) : HomeDepotBaseFormatter(context, promotion) {
    override val positiveButton: String
        get() = context.getString(R.string.promo_dialog_home_depot_positive2)
    override val negativeButton: String
        get() = context.getString(R.string.base_cancel)
    override val title: String
        get() = context.getString(R.string.promo_dialog_home_depot_title)
}
