// Stands in for the Instabug SDK internal com.instabug.early_crash.configurations.EarlyCrashConfigProvider
// (com.instabug.library:instabug-crash, not served): the early-crash capture settings.
package com.instabug.early_crash.configurations

internal interface EarlyCrashConfigProvider {
    fun isEarlyCaptureEnabled(): Boolean
    fun setEarlyCaptureEnabledFromServer(enabled: Boolean)
}
