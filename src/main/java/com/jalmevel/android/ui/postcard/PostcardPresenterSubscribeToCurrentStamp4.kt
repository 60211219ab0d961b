/*
 * Packs the custom-stamp flag and the fixed-stamp flag into one Tuple, first and second in that
 * order, so both flags travel downstream together.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.repositories.Tuple
import io.reactivex.functions.BiFunction

 object PostcardPresenterSubscribeToCurrentStamp4 : BiFunction<Boolean, Boolean, Tuple<Boolean, Boolean>> {

    override fun apply(isCustomStamp: Boolean, isFixedStamp: Boolean): Tuple<Boolean, Boolean> {
        return Tuple(isCustomStamp, isFixedStamp)
    }

}
