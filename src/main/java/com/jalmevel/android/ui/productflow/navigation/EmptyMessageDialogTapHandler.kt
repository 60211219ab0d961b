/*
 * Runs the optional follow-up only when the positive button is tapped; other taps are ignored.
 */
package com.jalmevel.android.ui.productflow.navigation

import com.jalmevel.android.core.views.DialogTap

internal class EmptyMessageDialogTapHandler(val toDoNext: (() -> Unit)?) : (DialogTap) -> Unit {
    override fun invoke(it: DialogTap) {
        if (it == DialogTap.Positive) toDoNext?.invoke()
    }
}
