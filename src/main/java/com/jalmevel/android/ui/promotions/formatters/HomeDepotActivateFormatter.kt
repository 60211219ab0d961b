/*
 * Keeps every value from its base formatter except the title, which it reads from a dialog title
 * string resource.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.content.Context

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class HomeDepotActivateFormatter(context: Context, promotion: Promotion) : HomeDepotBaseFormatter(context, promotion) {

    override val title: String
        get() = context.getString(R.string.promo_dialog_home_depot_title)
}
