/*
 * Passes only false values, the exact inverse of MagicArtworkBuyDialogVisiblePredicate.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object MagicArtworkBuyDialogHiddenPredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = !it
}
