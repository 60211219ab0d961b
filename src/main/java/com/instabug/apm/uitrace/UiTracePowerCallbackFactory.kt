/*
 * Wraps the given CacheModel in a new UiTracePowerCallback, so the callback writes into that same
 * model.
 */
package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.CacheModel
import com.instabug.library.factory.ParameterizedFactory

internal class UiTracePowerCallbackFactory : ParameterizedFactory<UiTracePowerCallback, CacheModel> {
    override fun create(type: CacheModel): UiTracePowerCallback = UiTracePowerCallback(type)
}
