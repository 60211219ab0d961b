/*
 * Filter that keeps only orders that are PostcardOrder instances, so later operators receive only
 * postcard orders.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import io.reactivex.functions.Predicate

 object PostcardPresenterSubscribeToCurrentOrderStamp1 : Predicate<Order2> {
    override fun test(t: Order2): Boolean {
        return t is PostcardOrder
    }
}
