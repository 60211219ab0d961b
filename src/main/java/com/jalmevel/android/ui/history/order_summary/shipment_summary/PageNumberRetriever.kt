/*
 * Reports which carousel page shows the message and which shows the address.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary

interface PageNumberRetriever {
    fun getMessagePageNumber(): Int
    fun getAddressPageNumber(): Int

}
