/*
 * Inherits all base formatter values and only sets the title, taken from the default promotion
 * dialog title resource.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.content.Context

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class HomeDepotSuccessFormatter(context: Context, promotion: Promotion) : HomeDepotBaseFormatter(context, promotion) {
    override val title: String
        get() = context.getString(R.string.promo_dialog_default_title)
}
