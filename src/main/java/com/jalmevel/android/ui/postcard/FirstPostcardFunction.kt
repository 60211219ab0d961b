/*
 * Maps a postcard order to its first postcard for use in an RxJava chain.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder

import io.reactivex.functions.Function

object FirstPostcardFunction : Function<PostcardOrder, Postcard> {
    /**
     * Index 0 is read without a check, so an order with no postcards throws here.
     */
    override fun apply(o: PostcardOrder) = o.postcards[0]
}
