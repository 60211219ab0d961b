/*
 * Maps each emitted constraint manager to its integer constraint named "addressLimit", so the
 * stream carries that limit onward.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.constraints.ConstraintManager
import io.reactivex.functions.Function

 object PostcardPresenterSubscribeToAddress5 : Function<ConstraintManager, Int> {

    @Throws(Exception::class)
    override fun apply(t: ConstraintManager): Int {
        return t.getIntConstraint("addressLimit")
    }

}
