/*
 * Lets the history list request another page of orders.
 */
package com.jalmevel.android.ui.history

interface HistoryAdapterScrollListener {

    /**
     * limit is the page size and offset the number of orders already loaded.
     */
    fun loadOrderItems(limit: Int, offset: Int)

}
