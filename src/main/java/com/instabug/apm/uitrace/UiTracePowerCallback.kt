/*
 * Writes power limits and a power-save flag onto one CacheModel; the flag is set but never
 * cleared.
 */
package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.CacheModel
import com.instabug.apm.util.powermanagement.PowerManagementCallback

internal class UiTracePowerCallback(private val model: CacheModel) : PowerManagementCallback {
    override fun applyLimit(limit: Int) {
        // A limit of -1 marks that none has been applied yet, so the first limit is taken as is;
        // later ones can only lower it, for example 30 then 50 keeps 30.
        val newLimit = model.limit.let {
            if (it == -1) limit else Math.min(limit, it)
        }
        model.limit = newLimit
    }

    override fun onStateChanged(isPowerSaveMode: Boolean) {
        if (isPowerSaveMode) model.isPowerSaveMode = true
    }
}
