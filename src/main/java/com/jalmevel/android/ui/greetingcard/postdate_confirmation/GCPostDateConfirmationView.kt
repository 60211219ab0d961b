/*
 * Callbacks the presenter uses to show postage and arrival dates, either for one card or as a list
 * of delivery groups.
 */
package com.jalmevel.android.ui.greetingcard.postdate_confirmation

import com.jalmevel.android.objecttypes.delivery_info.DeliveryDateInfo

interface GCPostDateConfirmationView {

    fun setSTSTitle(numOfCopies: Int)

    fun setRecipientNameTitle(name: String)

    fun setPostageDate(date: String)

    fun setArriveDate(date: String)

    fun setListData(deliveries: List<DeliveryDateInfo>)

    fun setPostageDateTitle(postageDate: String)

    fun showListState(show: Boolean)
}
