/*
 * Adapts a single applyToAll result into the two-flag callback, always passing applyText as true.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

class ApplyTextDialogCallback(
    private val applyToAllCallback: (
        applyText: Boolean,
        applyToAll: Boolean
    ) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(applyToAll: Boolean) {
        applyToAllCallback(true, applyToAll)
    }
}
