/*
 * Shows the feature flag config dialog by setting the visibility state that FeatureFlagRowDismiss
 * clears.
 */
package com.jalmevel.android.ui.dev_tools

import androidx.compose.runtime.MutableState

private class FeatureFlagRowOpen(
    private val showConfigDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showConfigDialog.value = true
    }
}
