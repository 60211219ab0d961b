/*
 * Screen calls the proposition presenter makes to fill texts, images and title, hide the third
 * slot, and close.
 */
package com.jalmevel.android.ui.order_proposition

import com.jalmevel.android.objecttypes.orders.OrderPropositionItem

interface PropositionView {

    fun setImages(items: List<OrderPropositionItem>)
    fun setTexts(items: List<OrderPropositionItem>)
    fun setTitle(title: String)
    fun cancelActivity()
    fun finish()
    fun hide3rdProposition()
}
