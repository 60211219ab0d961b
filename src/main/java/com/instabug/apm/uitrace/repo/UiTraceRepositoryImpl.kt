/*
 * Keeps in-memory UI traces keyed by a runtime id and drives them through creation,
 * initialization, session assignment, ending and clearing. Each step runs the model handler on a
 * trace's components, then passes the cache model to the cache updater when one is provided. The
 * map is state shared by every method, and callers must synchronize access themselves.
 */
package com.instabug.apm.uitrace.repo

import com.instabug.apm.cache.model.CacheModel
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.uitrace.UiTraceComponents
import com.instabug.apm.uitrace.handler.UiTraceCacheUpdater
import com.instabug.apm.uitrace.handler.UiTraceModelHandler
import com.instabug.apm.uitrace.model.UiTraceEndParams
import com.instabug.apm.uitrace.model.UiTraceInitParams
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.util.collections.LimitedLinkedHashmap

internal class UiTraceRepositoryImpl(
    private val handlerProvider: DependencyProvider<UiTraceCacheUpdater?>,
    private val uiTraceWrapperFactoryProvider: DependencyProvider<ParameterizedFactory<UiTraceComponents?, Long>?>,
    private val logger: InternalLogger,
    private val uiTraceWrapperHandler: UiTraceModelHandler
) : UiTraceRepository {

    /**
     * Created on first use with MAX_TRACES_COUNT as its limit and holds the live traces by runtime
     * trace id.
     */
    private val uiTracesMap: LimitedLinkedHashmap<String, UiTraceComponents> by lazy {
        LimitedLinkedHashmap(MAX_TRACES_COUNT)
    }

    /**
     * A blank id yields null without calling the factory. A non-null result is stored under the id
     * and replaces any earlier entry for it.
     */
    override fun createUiTrace(runtimeTraceId: String, timeStampMicros: Long): UiTraceComponents? =
        if (runtimeTraceId.isNotBlank()) uiTraceWrapperFactoryProvider.invoke()
            ?.create(timeStampMicros)
            .apply { this?.let { uiTracesMap[runtimeTraceId] = it } }
        else null

    /**
     * retrieve uiTraceComponents for uitrace's runtimeRaceId, or create one if not exist,
     * this method is not thread-safe, to make it thread-safe, synchronize calling it.
     * @param runtimeTraceId unique runtime id for uitrace, the same id used to start the uiTrace should be used to retrieve it
     * @param timeStampMicros creation time if uiTrace is not found
     */

    override fun getOrCreateUiTrace(
        runtimeTraceId: String,
        timeStampMicros: Long
    ): UiTraceComponents? = uiTracesMap[runtimeTraceId] ?: createUiTrace(
        runtimeTraceId, timeStampMicros
    )


    /**
     * Each trace's hang handler is stopped before it is reset, then stopAll is called on the cache
     * updater. The traces stay in the map.
     */
    override fun stopAllUiHangs() {
        uiTracesMap.values.asSequence()
            .map { components -> components.uiHangsHandler }
            .forEach { handler ->
                handler.stop()
                handler.reset()
            }
        handlerProvider.invoke()?.stopAll()
    }

    override fun initUiTrace(runtimeTraceId: String, initModel: UiTraceInitParams) {
        // A trace missing from the map is created here using the init timestamp.
        getOrCreateUiTrace(
            timeStampMicros = initModel.timeStampMicros,
            runtimeTraceId = runtimeTraceId
        )?.apply {
            // The handler applies the init values first, so the cache model passed to update
            // already carries them.
            uiTraceWrapperHandler.onInit(this, initModel)
            handlerProvider.invoke()
                ?.update(this.cacheModel)
        }
    }


    @Suppress("TooGenericExceptionCaught")
    override fun setSessionId(sessionId: String) {
        runCatching {
            // Only models still lacking a session id are assigned and persisted. If one throws,
            // the rest are skipped and the error is reported.
            uiTracesMap.values.asSequence()
                .map { it.cacheModel }
                .filter { model -> model.sessionId == null }
                .forEach { model ->
                    model.sessionId = sessionId
                    handlerProvider.invoke()?.update(model)
                }
        }.onFailure { reportError(it) }
    }


    @Suppress("TooGenericExceptionCaught")
    override fun endUiTrace(runtimeTraceId: String, params: UiTraceEndParams): CacheModel? {
        // A missing trace only logs a warning, and the method returns null.
        val uiTrace = uiTracesMap[runtimeTraceId]
        if (uiTrace == null) {
            logger.warn("uiTraceModel is null, can't update")
        }
        return if (uiTrace != null) runCatching {
            uiTraceWrapperHandler.onEnd(uiTrace, params)
            handlerProvider.invoke()?.finish(uiTrace.cacheModel)
            uiTracesMap.remove(runtimeTraceId)
            // This return leaves endUiTrace directly. If onEnd or finish throws, the trace stays
            // in the map and null is returned.
            return uiTrace.cacheModel
        }.onFailure { reportError(it) }.getOrNull()
        else null
    }

    @Suppress("TooGenericExceptionCaught")
    override fun endAllUiTraces(params: UiTraceEndParams) {
        val uiTraceHashMap = uiTracesMap
        runCatching {
            for ((_, wrapper) in uiTraceHashMap) {
                uiTraceWrapperHandler.onEnd(wrapper, params)
                handlerProvider.invoke()?.finish(wrapper.cacheModel)
            }
            // The map is cleared only when every trace ends without error; otherwise all entries
            // remain.
            uiTraceHashMap.clear()
        }.onFailure { reportError(it) }
    }

    /**
     * Unlike the end methods, this does not catch errors. The map is emptied before the cache
     * updater is cleared.
     */
    override fun clearUiTraces() {
        for ((_, wrapper) in uiTracesMap) {
            uiTraceWrapperHandler.onClear(wrapper)
        }
        uiTracesMap.clear()
        handlerProvider.invoke()?.clear()
    }

    private fun reportError(throwable: Throwable) {
        // A null message is logged as an empty string, and the error is also sent as a non-fatal
        // report.
        logger.error(throwable.message.orEmpty(), throwable)
        IBGDiagnostics.reportNonFatal(throwable, throwable.message)
    }

    companion object {
        const val MAX_TRACES_COUNT = 5
    }
}
