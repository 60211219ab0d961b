/*
 * Builds the screen-loading parts of APM from shared services taken from ServiceLocator,
 * SettingsManager and UiTraceServiceLocator. The manager is one lazily created instance, made
 * under double-checked locking on the shared service-locator lock. It is withheld as null on API
 * levels below JELLY_BEAN. Every other create method builds a fresh object on each call, so
 * callers that need one shared handler, factory or validator must keep the returned instance
 * themselves.
 */
package com.instabug.apm.screenloading.di

import android.os.Build
import com.instabug.apm.configuration.TraceConfiguration
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.di.TimeProvider
import com.instabug.apm.screenloading.ScreenLoadingAvailabilityChecker
import com.instabug.apm.screenloading.handler.ActivityScreenLoadingHandler
import com.instabug.apm.screenloading.handler.ScreenLoadingHandler
import com.instabug.apm.screenloading.handler.ScreenLoadingHandlerFactory
import com.instabug.apm.screenloading.manager.ScreenLoadingManager
import com.instabug.apm.screenloading.manager.ScreenLoadingManagerImpl
import com.instabug.apm.screenloading.repo.ScreenLoadingRepository
import com.instabug.apm.screenloading.repo.ScreenLoadingRepositoryFactory
import com.instabug.apm.screenloading.validator.AutoCaptureTraceValidator
import com.instabug.apm.screenloading.validator.EndScreenLoadingValidator
import com.instabug.apm.sanitization.InputValidator
import com.instabug.apm.uitrace.di.UiTraceServiceLocator
import com.instabug.library.BuildFieldsProvider
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.settings.SettingsManager

internal object ScreenLoadingServiceLocator {

    /**
     * Volatile so the unlocked first check in getManager sees a manager fully written by another
     * thread. It stays null until getManager builds it.
     */
    @Volatile
    private var manager: ScreenLoadingManagerImpl? = null

    /**
     * Wires the manager with the named screen-loading executor and the activity callback
     * dispatcher from the UI trace locator. It also gets new instances of the handler providers,
     * repository factory, time provider and capture stages. It is called only from getManager
     * while the lock is held.
     */
    private fun createManager(): ScreenLoadingManagerImpl {
        return ScreenLoadingManagerImpl(
            apmConfigurationProvider = ServiceLocator.getApmConfigurationProvider(),
            executor = ServiceLocator.getExecutor("screen-loading-executor"),
            deviceMetaDataProvider = SettingsManager.getInstance(),
            screenLoadingHandlerFactoryProvider = NativeScreenLoadingHandlerFactoryProvider(),
            handlerProvider = ScreenLoadingHandlerProvider(),
            activityCallbackDispatcher = UiTraceServiceLocator.getActivityCallbackDispatcher(),
            screenLoadingRepositoryFactory = ScreenLoadingRepositoryFactory(),
            cacheHandler = ServiceLocator.getUiLoadingMetricCacheHandler(),
            logger = ServiceLocator.getApmLogger(),
            timeProvider = TimeProvider(),
            capturingStages = ScreenLoadingStages()
        )
    }

    fun getManager(): ScreenLoadingManager? {
        if (manager == null) {
            synchronized(ServiceLocator.getServiceLocatorLock()) {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited.
                if (manager == null) {
                    val buildVersion = BuildFieldsProvider.provideBuildVersion()
                    // Below API 16 no manager is built. The field then stays null, so each later
                    // call takes the lock and repeats the check, and callers must handle a null
                    // result.
                    manager = if (buildVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        null
                    } else {
                        createManager()
                    }
                }
            }
        }
        return manager
    }

    /**
     * Returns a new ScreenLoadingHandler each call and does not cache it, so its pending-trace
     * state belongs to the caller.
     */
    fun createHandler(): ScreenLoadingHandler {
        return ScreenLoadingHandler(
            configurationProvider = ServiceLocator.getApmConfigurationProvider(),
            cacheHandler = ServiceLocator.getUiLoadingMetricCacheHandler(),
            executor = ServiceLocator.getExecutor("screen-loading-executor"),
            logger = ServiceLocator.getApmLogger(),
        )
    }

    fun createHandlerFactory(): ParameterizedFactory<ActivityScreenLoadingHandler, ScreenLoadingRepository> {
        return ScreenLoadingHandlerFactory(
            executor = ServiceLocator.getExecutor("screen-loading-executor"),
            mainThreadHandlerProvider = MainThreadHandlerProvider(),
            configurationProvider = ServiceLocator.getApmConfigurationProvider(),
            logger = ServiceLocator.getApmLogger(),
        )
    }

    fun createValidator(): InputValidator {
        return EndScreenLoadingValidator(
            configurationProvider = ServiceLocator.getApmConfigurationProvider(),
            logger = ServiceLocator.getApmLogger(),
        )
    }

    fun createDefaultValidator(): InputValidator {
        return AutoCaptureTraceValidator()
    }

    fun createTraceConfiguration(): TraceConfiguration {
        return ScreenLoadingAvailabilityChecker(
            apmConfigurationProvider = ServiceLocator.getApmConfigurationProvider(),
            logger = ServiceLocator.getApmLogger(),
        )
    }
}
