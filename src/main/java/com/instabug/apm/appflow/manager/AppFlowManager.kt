/*
 * Queues each flow operation from the controller and session listener onto the executor, where a
 * use case is fetched fresh from its provider and skipped when the provider yields null.
 * Monitoring state is held in two fields: the app-state listener registered with the dispatcher
 * and the session-readiness object registered with the lazy data provider. Monitoring starts by
 * filling both fields and is switched off by onConfigChanged, which clears them and runs the
 * disabled use case when the configuration turns off.
 */
package com.instabug.apm.appflow.manager

import com.instabug.apm.appStateDispacher.AppStateDispatcher
import com.instabug.apm.appStateDispacher.AppStateEventListener
import com.instabug.apm.appflow.configuration.AppFlowConfiguration
import com.instabug.apm.appflow.usecases.AppFlowNewSessionUseCase
import com.instabug.apm.common.concurrent.ExecutorErrors
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.handler.session.SessionHandler
import com.instabug.apm.handler.session.SessionStartListener
import com.instabug.apm.model.ApmEvent
import com.instabug.apm.v3_session_data_readiness.AppFlowSessionListener
import com.instabug.apm.v3_session_data_readiness.SessionDataReadiness
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

internal class AppFlowManager(
    private val startUseCaseProvider: DependencyProvider<AppFlowNewSessionUseCase<ApmEvent>>,
    private val endUseCaseProvider: DependencyProvider<AppFlowNewSessionUseCase<ApmEvent>>,
    private val setAttributeUseCaseProvider: DependencyProvider<AppFlowNewSessionUseCase<ApmEvent>>,
    private val disabledUseCaseProvider: DependencyProvider<AppFlowNewSessionUseCase<Unit>>,
    private val launchUseCaseProvider: DependencyProvider<AppFlowNewSessionUseCase<Unit>>,
    private val configuration: AppFlowConfiguration,
    private val sessionObserver: SessionStartListener,
    private val appStateListenerProvider: DependencyProvider<AppStateEventListener?>,
    private val appStateDispatcher: AppStateDispatcher,
    private val sessionReadinessProvider: DependencyProvider<SessionDataReadiness?>,
    private val lazyDataProvider: SessionDataReadinessProvider,
    private val executorProvider: DependencyProvider<ExecutorService>,
) : AppFlowController, AppFlowSessionListener {

    /**
     * A getter rather than a stored value, so every access asks the provider again instead of
     * keeping one executor.
     */
    private val executor: ExecutorService get() = executorProvider()
    /**
     * Null means not registered; onConfigChanged resets both fields to null so that a later
     * startMonitoring registers new instances.
     */
    private var currentAppState: AppStateEventListener? = null
    private var sessionData: SessionDataReadiness? = null

    /**
     * Adds the session observer on every call, but registers listeners only while no app-state
     * listener is held; if the provider returns null the field stays null and the next call
     * retries. Runs on the caller's thread, not the executor.
     */
    fun startMonitoring() {
        SessionHandler.addObserver(sessionObserver)
        if (currentAppState == null) {
            currentAppState = appStateListenerProvider()
            currentAppState?.let { appStateDispatcher.addListener(it) }

            // refreshEnabled can fill this field too, so the check keeps a second readiness
            // listener from being added.
            if (sessionData == null) {
                sessionData = sessionReadinessProvider()?.apply {
                    lazyDataProvider.addListener(this)
                }
            }
        }
    }

    override fun onAppLaunch() {
        executor.execute {
            launchUseCaseProvider()?.invoke(Unit)
        }
    }

    override fun refreshEnabled() {
        // Runs on the executor and blocks until done; failures are reported, not thrown
        executor.runCatching {
            // get() blocks the caller until the task finishes; unlike startMonitoring, the task
            // attaches only the readiness listener, not the app-state listener or the session
            // observer.
            submit(Callable {
                if (configuration.enabled) {
                    if (sessionData == null) {
                        sessionData = sessionReadinessProvider()?.apply {
                            lazyDataProvider.addListener(this)
                        }
                    }
                }
            }).get()
        }.exceptionOrNull()?.let { ExecutorErrors.reportError(it) }
    }

    /**
     * The use case is resolved inside the task, so a null provider result at run time drops the
     * event without an error.
     */
    override fun endFlow(name: ApmEvent) {
        executor.execute {
            endUseCaseProvider()?.invoke(name)
        }
    }

    override fun startFlow(name: ApmEvent) {
        executor.execute {
            startUseCaseProvider()?.invoke(name)
        }
    }

    /**
     * The enabled flag is read on the executor at run time, so a disabled configuration turns this
     * into a no-op.
     */
    override fun resumeMonitoring() {
        executor.execute {
            if (configuration.enabled) {
                startMonitoring()
            }
        }
    }

    override fun setFlowAttribute(attribute: ApmEvent) {
        executor.execute {
            setAttributeUseCaseProvider()?.invoke(attribute)
        }
    }

    /**
     * When enabled, startMonitoring leaves already held listeners in place; when disabled, each
     * listener is unregistered before its field is nulled, so re-enabling later registers fresh
     * ones, and the disabled use case runs last.
     */
    override fun onConfigChanged() {
        executor.execute {
            if (configuration.enabled) {
                startMonitoring()
            } else {
                SessionHandler.removeObserver(sessionObserver)
                currentAppState?.let { appStateDispatcher.unregisterListener(it) }
                currentAppState = null

                sessionData?.let { lazyDataProvider.removeListener(it) }
                sessionData = null

                disabledUseCaseProvider()?.invoke(Unit)
            }
        }
    }
}
