/*
 * Receives taps on order rows in the history list.
 */
package com.jalmevel.android.ui.history

import com.jalmevel.android.objecttypes.products.Order2

interface OnOrderClickListener {

    fun onOrderClicked(order: Order2)

}
