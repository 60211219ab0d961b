/*
 * Builds and caches the Compose span tracking components as a process-wide singleton, wiring them
 * from ServiceLocator dependencies. The configuration store and the event dispatcher are cached in
 * volatile fields with double-checked locking on the service locator lock, while the spans handler
 * is cached only through a weak reference. One configuration store is shared by the handler, the
 * recorder, the controller and the configuration parser, so values parsed into it are seen by all
 * of them. Each nullable getter returns null when a required dependency is unavailable and caches
 * nothing in that case, so a later call retries.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.ComposeEventListener
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationParser
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationStore
import com.instabug.apm.compose.compose_spans.handler.ComposeSpanHandler
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseHandler
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandlerImpl
import com.instabug.apm.compose.compose_spans.model.ComposableSpanCaptures
import com.instabug.apm.compose.compose_spans.model.ComposeSpanCursorParser
import com.instabug.apm.compose.compose_spans.model.transform.ComposableNameMapper
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanContentValuesMapper
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanListMapper
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanMapper
import com.instabug.apm.configuration.ConfigurationListener
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.networking.mapping.sessions.SessionConsumer
import com.instabug.apm.networking.mapping.sessions.SessionEnricher
import com.instabug.library.factory.Factory
import com.instabug.library.map.Mapper
import com.instabug.library.util.threading.PoolProvider
import com.instabug.apm.common.concurrent.KeyedExecutorService
import org.json.JSONArray
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

internal object ComposeSpansProvider {

    /**
     * Set only once a controller is fully built; it is read outside the lock first so the common
     * path takes no lock.
     */
    @Volatile
    private var dispatcher: ComposeSpansController? = null

    @Volatile
    private var composeConfiguration: ComposeConfigurationStore? = null

    /**
     * Held weakly, so once nothing else keeps the handler alive it can be collected, and the next
     * getSpansHandler call builds a fresh one with a new database handler.
     */
    @Volatile
    private var handlerRef: WeakReference<ComposeSpansHandler>? = null

    fun getEventDispatcher(): ComposeSpansControl? {
        // The nested calls below lock the same monitor again through getSpansHandler and
        // getComposeConfiguration. This works because JVM monitors are reentrant, and it keeps the
        // whole graph built under one lock.
        return dispatcher ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
            // The second check inside the lock stops two racing threads from each building a
            // controller. If the listener factory, configuration or handler is null, the result is
            // null and the field stays unset.
            dispatcher ?: createListenerFactory()?.let { listenerFactory ->
                getComposeConfiguration()?.let { configuration ->

                    getSpansHandler()?.let { handler ->
                        ComposeSpansController(
                            ServiceLocator.getApmConfigurationProvider(),
                            createExecutor(),
                            listenerFactory,
                            configuration,
                            handler
                        ).also {
                            dispatcher = it
                        }
                    }
                }
            }
        }
    }


    fun getSpansHandler(): ComposeSpansHandler? {

        return handlerRef?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
            // Needs a session cache handler, a database manager and a configuration store; if any
            // is missing, the result is null and nothing is cached.
            handlerRef?.get() ?: ServiceLocator.getSessionCacheHandler()?.let { sessionCacheHandler ->
                createSpansHandler()?.let { databaseHandler ->
                    getComposeConfiguration()?.let { configuration ->
                        ComposeSpansHandlerImpl(
                            databaseHandler,
                            sessionCacheHandler,
                            configuration,
                            ServiceLocator.getApmLogger()
                        ).also {
                            handlerRef = WeakReference(it)
                        }
                    }
                }
            }
        }
    }

    fun createSessionListener(): SessionConsumer? {
        // Each call returns a new saver, but every saver wraps whichever handler is cached at that
        // moment.
        return getSpansHandler()?.let { ComposeSessionSpansSaver(it) }
    }

    private fun createSpansHandler(): ComposeSpanHandler? {
        return ServiceLocator.getDatabaseManager()?.let { composeSpansDb ->
            ComposeSpansDatabaseHandler(
                composeSpansDb,
                ComposeSpanContentValuesMapper(),
                ComposeSpanCursorParser(),
                ServiceLocator.getApmLogger()
            )
        }

    }

    private fun createListenerFactory(): Factory<ComposeEventListener>? {
        return createComposeListener()?.let { ComposeListenerFactory(it) }
    }

    private fun createComposeListener(): ComposeSpanListener? {
        // The recorder reuses the cached handler and configuration store, so spans it records go
        // to the same handler the session saver reads from, as long as that handler stays cached.
        return getSpansHandler()?.let { handler ->
            getComposeConfiguration()?.let { configuration ->
                ServiceLocator.getSessionHandler()?.let { sessionHandler ->
                    ComposeSpanRecorder(
                        handler,
                        sessionHandler,
                        ComposeSpanMapper(),
                        ComposableNameMapper(150, ServiceLocator.getApmLogger()),
                        configuration
                    )
                }
            }
        }
    }

    /**
     * Every create call wraps the same shared recorder in a new ComposeSpansListener, so all
     * listeners feed one recorder.
     */
    private class ComposeListenerFactory(private val composeSpanListener: ComposeSpanListener) :
        Factory<ComposeEventListener> {
        override fun create(): ComposeEventListener {
            return ComposeSpansListener(composeSpanListener)
        }
    }

    private fun createExecutor(): Executor {
        // A new keyed executor is built on the shared ordered pool executor each time a controller
        // is created, which happens once while the dispatcher stays cached.
        return KeyedExecutorService("ComposeEventDispatcher", PoolProvider.getInstance().orderedExecutor)
    }

    private fun getComposeConfiguration(): ComposeConfigurationStore? {
        return composeConfiguration ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
            // Needs both the regular and the read-once preference property factories, because the
            // store persists its values through them.
            composeConfiguration ?: ServiceLocator.getPreferencePropertyFactory()?.let { preferencePropertyFactory ->
                ServiceLocator.getReadOncePreferencePropertyFactory()?.let { readOncePreferencePropertyFactory ->
                    ComposeConfigurationStore(
                        ServiceLocator.getApmConfigurationProvider(),
                        ServiceLocator.getLimitConstraintApplier(),
                        preferencePropertyFactory,
                        readOncePreferencePropertyFactory
                    ).also {
                        composeConfiguration = it
                    }
                }
            }

        }
    }

    fun createConfigurationProvider(): ConfigurationListener? {
        // The parser writes into the shared store, so configuration received later changes what
        // the handler, recorder and controller read.
        return getComposeConfiguration()?.let { ComposeConfigurationParser(it) }
    }

    fun createMapper(): Mapper<List<ComposableSpanCaptures>, JSONArray> {
        // Not cached: each call builds a fresh list mapper with its own ComposeSpanConfigProvider.
        return ComposeSpanListMapper(ComposeSpanConfigProvider())
    }

    fun createSessionJsonMapper(): SessionEnricher {
        return ComposeSessionJsonMapper(createMapper())
    }
}
