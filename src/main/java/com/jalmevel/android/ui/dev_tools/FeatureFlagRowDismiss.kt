/*
 * Hides the feature flag config dialog by clearing the visibility state that FeatureFlagRowOpen
 * sets.
 */
package com.jalmevel.android.ui.dev_tools

import androidx.compose.runtime.MutableState

private class FeatureFlagRowDismiss(
    private val showConfigDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showConfigDialog.value = false
    }
}
