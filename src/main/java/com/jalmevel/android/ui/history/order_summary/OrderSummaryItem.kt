/*
 * Holds one order's summary values in read-only properties; cardUuid, isSTS and quantity have
 * defaults.
 */
package com.jalmevel.android.ui.history.order_summary

import com.jalmevel.android.ui.address_book.AddressUi

class OrderSummaryItem(
    val orderUuid: String,
    val address: AddressUi,
    val status: String,
    val cardUuid: String = "",
    val isSTS: Boolean = false,
    val quantity: Int = 1
)
