// Stands in for the Instabug SDK internal com.instabug.apm.util.powermanagement.PowerManagementCallback
// (com.instabug.library:instabug-apm, not served): told about power-save mode and the limit it brings.
package com.instabug.apm.util.powermanagement

interface PowerManagementCallback {
    fun applyLimit(limit: Int)
    fun onStateChanged(isPowerSaveMode: Boolean)
}
