/*
 * Passes only true values, the exact inverse of MagicArtworkBuyDialogHiddenPredicate.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object MagicArtworkBuyDialogVisiblePredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
