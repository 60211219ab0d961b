/*
 * Keeps all base formatter values except the blurb, which is swapped for a separate list string
 * resource.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.content.Context

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class HomeDepotListFormatter(context: Context, promotion: Promotion) : HomeDepotBaseFormatter(context, promotion) {
    override val blurb: String
        get() = context.getString(R.string.promo_home_depot_list_blurb)
}
