/*
 * Calls moveNext only when the dialog's positive button is tapped; any other tap does nothing.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

import com.jalmevel.android.core.views.DialogTap

internal class RevertScheduleDateDialogTap(
    private val moveNext: () -> Unit
): (DialogTap) -> Unit {
    override fun invoke(tap: DialogTap) {
        if (tap == DialogTap.Positive) {
            moveNext.invoke()
        }
    }

}
