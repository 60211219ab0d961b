/*
 * Runs onPositiveTap only for a Positive dialog tap and ignores every other tap.
 */
package com.jalmevel.android.ui.productflow.navigation

import com.jalmevel.android.core.views.DialogTap

class RemoveHandwritingTapListener(private val onPositiveTap: () -> Unit) : (DialogTap) -> Unit {
    override fun invoke(tap: DialogTap) {
        if (tap == DialogTap.Positive) {
            onPositiveTap()
        }
    }
}
