/*
 * Factory whose create call returns the UiLoadingMetricHandler from ServiceLocator on every call.
 */
package com.instabug.apm.screenloading

import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler
import com.instabug.library.factory.Factory

internal class UiLoadingMetricHandlerFactory : Factory<UiLoadingMetricHandler> {

    override fun create(): UiLoadingMetricHandler {
        return ServiceLocator.getUiLoadingMetricHandler()
    }
}
