/*
 * Builds a screen loading repository from a new metric handler factory, the cache handler from the
 * service locator and the default stage validator.
 */
package com.instabug.apm.screenloading.repo

import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.screenloading.UiLoadingMetricHandlerFactory
import com.instabug.apm.screenloading.di.ScreenLoadingServiceLocator
import com.instabug.library.factory.Factory

internal class ScreenLoadingRepositoryFactory: Factory<ScreenLoadingRepository> {
    override fun create(): ScreenLoadingRepository {
        return ScreenLoadingRepositoryImpl(
            UiLoadingMetricHandlerFactory(),
            ServiceLocator.getUiLoadingMetricCacheHandler(),
            ScreenLoadingServiceLocator.createDefaultValidator())
    }
}
