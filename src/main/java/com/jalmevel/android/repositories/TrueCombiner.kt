/*
 * Combines two Boolean signals into true, whatever value either input has.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.BiFunction

object TrueCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(first: Boolean, second: Boolean): Boolean {
        return true
    }
}
