/*
 * Maps a ConstraintManager to the integer it holds under the "addressLimit" key, for an Rx map
 * step.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.constraints.ConstraintManager

import io.reactivex.functions.Function

internal object AddressLimitFunction : Function<ConstraintManager, Int> {
    override fun apply(constraints: ConstraintManager): Int {
        return constraints.getIntConstraint("addressLimit")
    }
}
