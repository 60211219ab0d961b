/*
 * Identity filter that passes true values through unchanged and drops every false value.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToMagicArtworkBuyDialogS4 : Predicate<Boolean> {
    override fun test(showDialog: Boolean): Boolean {
        return showDialog
    }
}
