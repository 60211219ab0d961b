/*
 * Runs the optional follow-up on every dialog tap, whichever button; null skips it.
 */
package com.jalmevel.android.ui.productflow.navigation

import com.jalmevel.android.core.views.DialogTap

internal class AddImageDialogTapHandler(val toDoNext: (() -> Unit)?) : (DialogTap) -> Unit {
    override fun invoke(it: DialogTap) {
        toDoNext?.invoke()
    }
}
