package com.jalmevel.android.ui.productflow.photopicker.view

/**
 * Wrapper for callback in the apply text dialog,
 * always passes false as the first argument and the dialog choice as the second
 */
private class ApplyTextDialogCallback(
    private val applyToAllCallback: (Boolean, Boolean) -> Unit
) : (Boolean) -> Unit {

    /**
     * The first argument is always false; only the dialog choice is forwarded as the second.
     */
    override fun invoke(applyToAll: Boolean) = applyToAllCallback(false, applyToAll)
}
