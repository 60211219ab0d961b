/*
 * Passes only false values and drops every true one, inverting the usual filter.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToMagicArtworkBuyDialogS1 : Predicate<Boolean> {
    override fun test(isVisible: Boolean): Boolean {
        return !isVisible
    }
}
