/*
 * Tracks screen loading metrics per screen name, each paired with its own metric handler and UI
 * trace id. startScreen opens a screen, and time metrics are then set by name. endScreen or
 * flushAll closes it: the handler's launch data is saved to the cache under the trace id only when
 * the validator accepts it, and then the entry is dropped. Calls that name an untracked screen
 * have no effect.
 */
package com.instabug.apm.screenloading.repo

import com.instabug.apm.cache.handler.uitrace.UiLoadingCacheHandler
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.sanitization.InputValidator
import com.instabug.library.factory.Factory
import com.instabug.library.util.collections.LimitedLinkedHashmap

internal class ScreenLoadingRepositoryImpl(
    private val uiLoadingMetricHandlerFactory: Factory<UiLoadingMetricHandler>,
    private val screenLoadingCacheHandler: UiLoadingCacheHandler,
    nativeScreenLoadingStagesValidator: InputValidator
) : ScreenLoadingRepository {
    private val stagesValidator: InputValidator = nativeScreenLoadingStagesValidator
    /**
     * Keyed by screen name, with 5 passed as the collection's limit.
     */
    private val screenLoadingWrappers = LimitedLinkedHashmap<String, ScreenLoadingWrapper>(5)

    override fun startScreen(screenName: String, uiTraceId: Long) {
        val wrapper = ScreenLoadingWrapper(uiLoadingMetricHandlerFactory.create(), uiTraceId)
        // Replaces any existing entry for the same name, and that entry's uncached metrics are
        // lost.
        screenLoadingWrappers[screenName] = wrapper
    }

    override fun startScreenIfAbsent(screenName: String, uiTraceId: Long) {
        if (screenLoadingWrappers[screenName] == null) {
            startScreen(screenName, uiTraceId)
        }
    }

    override fun clearScreens() {
        screenLoadingWrappers.clear()
    }

    override fun flushAll() {
        // Wrappers are cached in map order before the whole map is cleared.
        for (wrapper in screenLoadingWrappers.values) {
            cacheWrapper(wrapper)
        }
        screenLoadingWrappers.clear()
    }

    override fun setTimeMetric(
        screenName: String,
        timeMetric: EventTimeMetricCapture
    ) : Boolean {
        // Returns true only when the screen is tracked and its handler received the metric.
        return (screenLoadingWrappers[screenName]?.uiLoadingMetricHandler)?.let { handler ->
                handler.setTimeMetric(timeMetric)
            true
        } ?: false
    }

    override fun endScreen(screenName: String) {
        screenLoadingWrappers[screenName]?.let { cacheWrapper(it) }
        // The entry is removed even when caching saved nothing, so the screen must be started
        // again to collect new metrics.
        screenLoadingWrappers.remove(screenName)
    }

    private fun cacheWrapper(wrapper: ScreenLoadingWrapper) {
        // Null launch data and data that fails validation both end here without a save.
        val launchData = wrapper.uiLoadingMetricHandler.getLaunchData()
            ?.takeIf { stagesValidator.isValid(it) }

        launchData?.let { screenLoadingCacheHandler.save(it, wrapper.uiTraceId) }
    }

    override fun setEndTimeMetric(
        screenName: String,
        timeMetric: EventTimeMetricCapture
    ) {
        screenLoadingWrappers[screenName]?.uiLoadingMetricHandler?.let { handler ->
            if (handler.hasTimeMetricAt(ATTR_TIME_METRIC_END)) {
                handler.setTimeMetricAt(ATTR_TIME_METRIC_END, timeMetric)
            }
        }
    }

    override fun setTimeMetricAt(
        screenName: String,
        timeMetric: EventTimeMetricCapture,
        attrIdentifier: Int
    ) {
        screenLoadingWrappers[screenName]?.uiLoadingMetricHandler?.setTimeMetricAt(
            attrIdentifier,
            timeMetric
        )
    }

    companion object {
        private const val ATTR_TIME_METRIC_END = 9
    }
}
