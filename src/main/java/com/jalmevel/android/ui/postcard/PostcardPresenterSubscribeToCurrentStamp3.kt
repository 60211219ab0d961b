/*
 * Maps each emitted constraint manager to its Boolean constraint named "isFixedStamp", so the
 * stream carries that flag onward.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.constraints.ConstraintManager
import io.reactivex.functions.Function

 object PostcardPresenterSubscribeToCurrentStamp3 : Function<ConstraintManager, Boolean> {

    @Throws(Exception::class)
    override fun apply(t: ConstraintManager): Boolean {
        return t.getBooleanConstraint("isFixedStamp")
    }

}
