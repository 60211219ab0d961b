/*
 * Builds and hands out the app flow feature's collaborators: configuration, cache and flow
 * handlers, validators, use cases, the manager and a keyed executor. Most getters resolve their
 * inputs through other getters here. A use case request therefore first fetches the shared flow
 * handler, which needs the configuration and the database-backed cache handler. A null from any
 * link in that chain comes back out and nothing gets stored, so the next call retries the whole
 * build. The create functions skip the caches and return a new instance on every call.
 */
package com.instabug.apm.appflow.di

import com.instabug.apm.appflow.AppFlowJsonMapper
import com.instabug.apm.appflow.AppFlowReadinessListener
import com.instabug.apm.appflow.AppFlowSessionListener
import com.instabug.apm.appflow.AppFlowSessionTrimmer
import com.instabug.apm.appflow.AppStateFlowDispatcher
import com.instabug.apm.appflow.configuration.AppFlowConfiguration
import com.instabug.apm.appflow.configuration.AppFlowConfigurationParser
import com.instabug.apm.appflow.configuration.AppFlowConfigurationProvider
import com.instabug.apm.appflow.handler.AppFlowCacheHandler
import com.instabug.apm.appflow.handler.AppFlowCacheHandlerImpl
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.handler.AppFlowHandlerImpl
import com.instabug.apm.appflow.manager.AppFlowManager
import com.instabug.apm.appflow.manager.FlowManager
import com.instabug.apm.appflow.usecases.AppFlowUseCase
import com.instabug.apm.appflow.usecases.AppStateFlowUseCase
import com.instabug.apm.appflow.usecases.AttributeUseCase
import com.instabug.apm.appflow.usecases.BackgroundFlowUseCase
import com.instabug.apm.appflow.usecases.ClearFlowsUseCase
import com.instabug.apm.appflow.usecases.EnableFlowTrackingUseCase
import com.instabug.apm.appflow.usecases.FlowEndUseCase
import com.instabug.apm.appflow.usecases.FlowNameValidationUseCase
import com.instabug.apm.appflow.usecases.FlushFlowsUseCase
import com.instabug.apm.appflow.usecases.SessionFlowUseCase
import com.instabug.apm.appflow.validate.AttributeNameValidator
import com.instabug.apm.appflow.validate.AttributeValidator
import com.instabug.apm.appflow.validate.AttributeValueValidator
import com.instabug.apm.appflow.validate.FlowValidator
import com.instabug.apm.appflow.validate.NameValidator
import com.instabug.apm.appflow.validate.ValueValidator
import com.instabug.apm.appStateDispacher.AppStateDispatcher
import com.instabug.apm.common.concurrent.KeyedExecutorService
import com.instabug.apm.configuration.ConfigurationListener
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.networking.mapping.sessions.SessionConsumer
import com.instabug.apm.networking.mapping.sessions.SessionEnricher
import com.instabug.apm.v3_session_data_readiness.FlowReadinessManager
import com.instabug.apm.v3_session_data_readiness.SessionDataReadiness
import com.instabug.apm.appflow.map.FlowAttributeMapper
import com.instabug.apm.appflow.map.FlowDataMapper
import com.instabug.apm.appflow.map.FlowJsonMapper
import com.instabug.apm.appflow.map.FlowRecordMapper
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService

/**
 * Lazily creates and caches the app flow dependencies. The configuration and the manager are
 * held strongly, everything else only weakly. Each getter checks its cache first and only takes
 * the service locator lock when it has to create the instance.
 */
internal object AppFlowServiceLocator {

    /**
     * Weak, so the keyed executor can be collected once nothing else references it; getExecutor
     * then builds a new one on the next call.
     */
    private var executor: WeakReference<ExecutorService>? = null

    /**
     * Volatile so that a value written under the lock is seen by the unlocked first read in
     * getAppFlowConfiguration; once set it stays for the object's lifetime.
     */
    @Volatile
    private var configuration: AppFlowConfigurationProvider? = null

    /**
     * The same instance is returned as FlowManager and as FlowReadinessManager, so AppFlowManager
     * has to satisfy both types.
     */
    @Volatile
    private var manager: AppFlowManager? = null

    /**
     * Cache handler over the database; createFlowHandler reuses it while it is still reachable
     * rather than opening a second one.
     */
    private var dataHandler: WeakReference<AppFlowCacheHandler>? = null

    /**
     * Each use case getter below depends on this handler, so if it cannot be built they all return
     * null.
     */
    private var flowHandler: WeakReference<AppFlowHandler>? = null

    /**
     * When a weakly held use case is collected, its getter rebuilds it on the next call with fresh
     * validators around the current flow handler.
     */
    private var startFlowUseCase: WeakReference<AppFlowUseCase>? = null

    private var endFlowUseCase: WeakReference<AppFlowUseCase>? = null

    private var setAttributeUseCase: WeakReference<AppFlowUseCase>? = null

    private var flowUseCase: WeakReference<AppFlowUseCase>? = null

    private var singleFlowUseCase: WeakReference<AppFlowUseCase>? = null

    @Volatile
    private var sessionUseCase: WeakReference<AppFlowUseCase>? = null

    private var updateFlowUseCase: WeakReference<AppFlowUseCase>? = null

    private var cacheFlowUseCase: WeakReference<AppFlowUseCase>? = null

    /**
     * One AppStateFlowUseCase shared by the start, end and set-attribute use cases while it stays
     * reachable.
     */
    private var flowDataUseCase: WeakReference<AppFlowUseCase>? = null

    /**
     * Returned by getFlowReadiness and passed into SessionFlowUseCase as its readiness listener.
     */
    private var readinessProvider: WeakReference<AppFlowReadinessListener>? =
        null

    /**
     * Takes the flow handler as an argument because its callers already resolved one while holding
     * the lock. A cached instance is returned without looking at the argument. The return inside
     * run exits this function, and the monitor is still released because synchronized is inline
     * with a finally.
     */
    private fun provideFlowDataUseCase(flowHandler: AppFlowHandler): AppFlowUseCase =
        flowDataUseCase?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
            flowDataUseCase?.get() ?: run {
                val appStateProvider = AppStateProvider()
                return AppStateFlowUseCase(appStateProvider, flowHandler).also {
                    flowDataUseCase = WeakReference(it)
                }
            }
        }


    /**
     * When no preference property factory exists, the return exits the whole function with null
     * before configuration is assigned, so later calls try again.
     */
    fun getAppFlowConfiguration(): AppFlowConfiguration? =
        configuration ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
            configuration ?: run {

                val propertyFactory = ServiceLocator.getPreferencePropertyFactory() ?: return null
                AppFlowConfigurationProvider(
                    apmConfigurationProvider = ServiceLocator.getApmConfigurationProvider(),
                    limitConstraintApplier = ServiceLocator.getLimitConstraintApplier(),
                    propertyFactory = propertyFactory
                ).also {
                    configuration = it
                }
            }
        }

    /**
     * Wraps the shared flow handler in a ClearFlowsUseCase; the return null in the elvis leaves
     * the getter before flowUseCase is assigned.
     */
    fun getFlowUseCase(): AppFlowUseCase? = flowUseCase?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        flowUseCase?.get() ?: run {
            ClearFlowsUseCase(getFlowHandler() ?: return null).also {
                flowUseCase = WeakReference(it)
            }
        }
    }

    /**
     * Chains three nullable steps: the flow handler, an "endFlow" validator (null without
     * configuration), then the use case, and also runs only when all succeed. Example: with no
     * database manager, getFlowDataHandler gives null, so createFlowHandler and getFlowHandler
     * give null, the let is skipped, and null is returned with endFlowUseCase left unchanged.
     */
    fun getEndFlowUseCase(): AppFlowUseCase? = endFlowUseCase?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        endFlowUseCase?.get()
            ?: getFlowHandler()?.let { getFlowHandler ->
                createFlowValidator("endFlow")?.let { flowValidator ->
                    FlowNameValidationUseCase(
                        appFlowHandler = getFlowHandler,
                        internalLogger = ServiceLocator.getApmLogger(),
                        flowValidator = flowValidator,
                        nameValidator = NameValidator(logger = ServiceLocator.getApmLogger()),
                        valueValidator = ValueValidator(logger =  ServiceLocator.getApmLogger()),
                        flowDataUseCase = provideFlowDataUseCase(getFlowHandler)
                    )
                }
            }
                ?.also {
                    endFlowUseCase = WeakReference(it)
                }

    }

    /**
     * Holds the lock while createFlowHandler takes it again through getAppFlowConfiguration and
     * getFlowDataHandler; this nesting works because JVM monitors are reentrant.
     */
    private fun getFlowHandler(): AppFlowHandler? = flowHandler?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        flowHandler?.get() ?: run {
            createFlowHandler()?.also {
                flowHandler = WeakReference(it)
            }
        }
    }


    /**
     * Returns the same object as getFlowManager, typed as the narrower FlowManager.
     */
    fun getAppFlowManager(): FlowManager? = getFlowManager()

    /**
     * Built at most once per successful build; if configuration is missing nothing is stored and a
     * later call tries again.
     */
    fun getFlowManager(): AppFlowManager? = manager ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        manager ?: run {
            createFlowManager()?.also {
                manager = it
            }
        }
    }

    /**
     * Needs both the flow handler and the configuration. The readiness listener is fetched inside
     * the lock and may be null, and that value is passed on to SessionFlowUseCase as it is.
     */
    fun getSessionUseCase(): AppFlowUseCase? = sessionUseCase?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        sessionUseCase?.get()
            ?: getFlowHandler()?.let { flowHandler ->
                getAppFlowConfiguration()?.let {
                        SessionFlowUseCase(
                            appFlowHandler = flowHandler,
                            configuration = it,
                            readinessListener = getFlowReadiness(),
                            sessionInfoProvider = ServiceLocator.getSessionInfoProvider(),
                        )
                    }
            }
                ?.also {
                    sessionUseCase = WeakReference(it)
                }

    }

    /**
     * Null whenever getFlowManager returns null.
     */
    fun getFlowReadinessManager(): FlowReadinessManager? = getFlowManager()

    /**
     * Not cached: each call wraps the current flow handler and configuration in a new
     * AppFlowSessionTrimmer, or returns null if either is unavailable.
     */
    fun createSessionMapper(): SessionConsumer? {
        val configuration = getAppFlowConfiguration() ?: return null
        val flowHandler = getFlowHandler() ?: return null
        return AppFlowSessionTrimmer(flowHandler, configuration)
    }

    /**
     * Follows the same null chain as getEndFlowUseCase with the "startFlow" method name. It builds
     * a FlowEndUseCase and also gives it its own new AppStateProvider.
     */
    fun getStartFlowUseCase(): AppFlowUseCase? = startFlowUseCase?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        startFlowUseCase?.get()
            ?: getFlowHandler()?.let { getFlowHandler ->
                createFlowValidator("startFlow")?.let { flowValidator ->
                    FlowEndUseCase(
                        appFlowHandler = getFlowHandler,
                        internalLogger = ServiceLocator.getApmLogger(),
                        flowValidator = flowValidator,
                        nameValidator = NameValidator(logger = ServiceLocator.getApmLogger()),
                        valueValidator = ValueValidator(logger =  ServiceLocator.getApmLogger()),
                        appStateProvider = AppStateProvider(),
                        flowDataUseCase = provideFlowDataUseCase(getFlowHandler)
                    )
                }
            }
                ?.also {
                    startFlowUseCase = WeakReference(it)
                }

    }


    /**
     * A new validator on each call; the name becomes methodName, as with "startFlow" and "endFlow"
     * above.
     */
    fun createFlowValidator(name: String): FlowValidator? {
        val configuration = getAppFlowConfiguration() ?: return null
        return FlowValidator(
            methodName = name,
            apmConfiguration = ServiceLocator.getApmConfigurationProvider(),
            appFlowConfiguration = configuration,
            logger = ServiceLocator.getApmLogger()
        )

    }

    /**
     * Public and uncached: each call returns a new AppFlowHandlerImpl, while getFlowHandler is the
     * cached path. Returns null if the configuration, the cache handler or the session metadata
     * cache handler is unavailable.
     */
    fun createFlowHandler(): AppFlowHandlerImpl? {
        val configuration = getAppFlowConfiguration() ?: return null
        val cacheHandler = getFlowDataHandler() ?: return null
        val metaDataHandler = ServiceLocator.getSessionMetaDataCacheHandler() ?: return null
        return AppFlowHandlerImpl(
            appFlowDataHandler = cacheHandler,
            oomHandler = metaDataHandler,
            sessionHandler = ServiceLocator.getSessionHandler(),
            appFlowConfig = configuration,
            internalLogger =  ServiceLocator.getApmLogger(),
            spanIDProvider = ServiceLocator.getAppLaunchIdProvider()
        )
    }

    /**
     * Only the configuration is checked for null here; the other arguments are provider objects
     * and ServiceLocator results passed as they are. The session listener and the manager each get
     * a separate ExecutorProvider instance.
     */
    private fun createFlowManager(): AppFlowManager? {
        val flowConfiguration = getAppFlowConfiguration() ?: return null
        return AppFlowManager(
            startUseCaseProvider = StartUseCaseProvider(),
            setAttributeUseCaseProvider = SetAttributeUseCaseProvider(),
            disabledUseCaseProvider = DisabledUseCaseProvider(),
            sessionObserverProvider = SessionObserverProvider(),
            appStateLifecycleProvider = AppStateListenerProvider(),
            appFlowConfig = flowConfiguration,
            sessionListener = AppFlowSessionListener(
                executor = ExecutorProvider(),
                newSessionUseCase = NewSessionUseCaseProvider()
            ),
            flowDataProvider = FlowDataProvider(),
            appStateDispatcher = ServiceLocator.getAppStateEventDispatcher(),
            executorProvider = ExecutorProvider(),
            sessionDataProvider = SessionDataProvider(),
            readinessProvider =  ServiceLocator.getAPMSessionLazyDataProvider()
        )
    }

    /**
     * Delegates the build to createSetAttributeUseCase, which runs inside this lock; a null result
     * leaves setAttributeUseCase unchanged.
     */
    fun getSetAttributeUseCase(): AppFlowUseCase? = setAttributeUseCase?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        setAttributeUseCase?.get() ?: run {
            createSetAttributeUseCase()?.also {
                setAttributeUseCase = WeakReference(it)
            }
        }
    }

    /**
     * Stores a FlushFlowsUseCase; when getFlowHandler returns null, both let and also are skipped
     * and null is returned without anything stored.
     */
    fun getSingleFlowUseCase(): AppFlowUseCase? = singleFlowUseCase?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        singleFlowUseCase?.get() ?: run {
            val flowHandler  = getFlowHandler()
            val flushFlowsUseCase = flowHandler?.let { FlushFlowsUseCase(it) }

            flushFlowsUseCase?.also {
                singleFlowUseCase = WeakReference(it)
            }
        }
    }

    /**
     * While the keyed executor is still referenced, the listener shares it with dispatchers made
     * by createFlowDispatcher.
     */
    fun getFlowReadiness(): SessionDataReadiness? = readinessProvider?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        readinessProvider?.get() ?: run {
            getFlowHandler()?.let {
                AppFlowReadinessListener(
                    executor = getExecutor(),
                    flowHandler =  it
                )
            }?.also {
                readinessProvider = WeakReference(it)
            }
        }
    }

    /**
     * Never null and never cached: each call builds a new dispatcher with new listener and
     * subscriber objects on the shared keyed executor.
     */
    fun createFlowDispatcher(): AppStateDispatcher =
        AppStateFlowDispatcher(
            FlowSessionListener(),
            AppFlowCacheSubscriber(),
            getExecutor()
        )

    /**
     * Returns null, and stores nothing, if either the flow handler or the configuration is
     * unavailable.
     */
    fun getUpdateFlowUseCase(): AppFlowUseCase? = updateFlowUseCase?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        updateFlowUseCase?.get() ?: run {
            getFlowHandler()?.let { flowHandler ->
                getAppFlowConfiguration()?.let {
                    EnableFlowTrackingUseCase(
                        appFlowHandler = flowHandler,
                        appFlowConfiguration = it,
                    )
                }
            }
                ?.also {
                    updateFlowUseCase = WeakReference(it)
                }

        }
    }

    /**
     * Same null chain as getUpdateFlowUseCase, producing a BackgroundFlowUseCase.
     */
    fun getCacheFlowUseCase(): AppFlowUseCase? = cacheFlowUseCase?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        cacheFlowUseCase?.get() ?: run {
            getFlowHandler()?.let { flowHandler ->
                getAppFlowConfiguration()?.let { appFlowConfiguration ->
                    BackgroundFlowUseCase(
                        appFlowHandler = flowHandler,
                        appFlowConfiguration = appFlowConfiguration,
                    )
                }
            }
                ?.also {
                    cacheFlowUseCase = WeakReference(it)
                }

        }
    }

    /**
     * Wraps the pool's ordered executor in a KeyedExecutorService under the "app_flow_executor"
     * key. The return stores the weak reference first and then leaves the lock. The declared type
     * is non-null, so callers get an executor without a null check.
     */
    fun getExecutor(): ExecutorService = executor?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        executor?.get() ?: run {
            val orderedExecutor = PoolProvider.getInstance().orderedExecutor
            return KeyedExecutorService(
                "app_flow_executor",
                orderedExecutor
            ).also {
                executor = WeakReference(it)
            }
        }
    }

    /**
     * A new parser over the current configuration on each call; null when the configuration cannot
     * be built.
     */
    fun createConfigurationAdapter():ConfigurationListener? {
        val appFlowConfig = getAppFlowConfiguration() ?: return null
        return AppFlowConfigurationParser(appFlowConfig)
    }

    /**
     * Needs none of the cached dependencies, so it is always a new non-null enricher.
     */
    fun createSessionMapperAdapter(): SessionEnricher = AppFlowJsonMapper(FlowJsonMapper())

    /**
     * Returns null without storing anything when ServiceLocator has no database manager. That null
     * then passes up through createFlowHandler to every use case getter.
     */
    private fun getFlowDataHandler(): AppFlowCacheHandler? =
        dataHandler?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
            dataHandler?.get() ?: run {
                val dataSource = ServiceLocator.getDatabaseManager() ?: return null
                AppFlowCacheHandlerImpl(
                    dataSource = dataSource,
                    internalLogger =  ServiceLocator.getApmLogger(),
                    flowRecordMapper = FlowRecordMapper(),
                    attributeMapper = FlowAttributeMapper(),
                    flowDataMapper = FlowDataMapper()
                ).also {
                    dataHandler = WeakReference(it)
                }
            }
        }

    /**
     * Called only from getSetAttributeUseCase while the lock is held. Builds an AttributeValidator
     * for "setFlowAttribute" and wraps NameValidator and ValueValidator in their attribute
     * versions. getAppFlowConfiguration is read twice, and the second read returns the instance
     * the first one stored.
     */
    private fun createSetAttributeUseCase(): AppFlowUseCase? {
        val getFlowHandler = getFlowHandler() ?: return null

        val flowValidator =
            getAppFlowConfiguration()?.let {
                AttributeValidator(
                    methodName = "setFlowAttribute",
                    apmConfiguration = ServiceLocator.getApmConfigurationProvider(),
                    appFlowConfiguration = it,
                    internalLogger =  ServiceLocator.getApmLogger()
                )
            } ?: return null

        val appFlowConfiguration =  getAppFlowConfiguration() ?: return null
        return AttributeUseCase(
            appFlowHandler = getFlowHandler,
            internalLogger =  ServiceLocator.getApmLogger(),
            flowValidator = flowValidator,
            nameValidator = AttributeNameValidator(
                attributeNameSanitizer = NameValidator(logger =  ServiceLocator.getApmLogger()),
                internalLogger =  ServiceLocator.getApmLogger()
            ),
            valueValidator = AttributeValueValidator(ValueValidator(logger =  ServiceLocator.getApmLogger())),
            appFlowConfiguration = appFlowConfiguration,
            flowDataUseCase = provideFlowDataUseCase(getFlowHandler)
        )
    }
}
