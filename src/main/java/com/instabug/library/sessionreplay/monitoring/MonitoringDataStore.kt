/*
 * Stores monitoring analytics in span directories, queuing every operation under the one
 * "sr-monitoring-store-exec" key so they run in order. Writes usually pass through a throttler.
 * throttleFlush hands data over with a 3000 ms window, and the throttler calls throttledFlush,
 * which queues the actual write. submitOperations or shutdown must set operationsDirectory before
 * any operation reads it, and being queued in order lets later tasks see it. Methods built on
 * submit return futures that callers can block on, as the controller does with shutdown.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.AllSpansSelector
import com.instabug.library.internal.filestore.DataAggregator
import com.instabug.library.internal.filestore.DeleteOperation
import com.instabug.library.internal.filestore.MatchingIDSpanSelector
import com.instabug.library.internal.filestore.MultiSpanSelector
import com.instabug.library.internal.filestore.OldSpansSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.WriteOperation
import com.instabug.library.util.Throttler
import com.instabug.library.util.extenstions.ErrorLogger
import com.instabug.library.util.threading.OrderedExecutorService

internal class MonitoringDataStore(
    private val executor: OrderedExecutorService,
    private val throttler: Throttler<SRAnalytics>,
    private val opsDirectoryFactory: MonitoringDirectory.MonitoringDirectoryProvider,
) : SessionDataStore {

    // Runs the actual flush on the store's executor once the throttler releases the data
    private val throttledFlush: (SRAnalytics) -> Unit = { data ->
        executor.execute("sr-monitoring-store-exec") {
            flushToStore(data)
        }
    }

    /**
     * Reading this before submitOperations or shutdown has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var operationsDirectory: MonitoringDirectory

    override fun throttleFlush(log: SRAnalytics) {
        executor.execute("sr-monitoring-store-exec") {
            // The throttler receives the callback, the data and a 3000 ms window.
            throttler.throttle(throttledFlush, log, 3000L)
        }
    }

    /**
     * The returned future completes with true once the directory is set.
     */
    override fun submitOperations(operationsDirectory: MonitoringDirectory) = executor.submit("sr-monitoring-store-exec") {
        this.operationsDirectory = operationsDirectory
        true
    }

    override fun shutdown() = executor.submit("sr-monitoring-store-exec") {

        ErrorLogger.logDebug("[Monitoring] Shutting down data store", "IBG-SR")

        // Deleting the data of the selected spans
        OperationScopeBuilder(DeleteOperation())
            .onMultiSpans(AllSpansSelector())
            .buildAndExecute(operationsDirectory)

        // Updating the reference in memory to a clear session
        opsDirectoryFactory.currentSpanId = null
        // After all spans are deleted, a new directory with no current span replaces the old one.
        operationsDirectory = opsDirectoryFactory()

        // End task
        true
    }

    override fun flushThrottled() {
        executor.execute("sr-monitoring-store-exec") {
            // Used by the controller when a session ends, so pending throttled data is written.
            throttler.flush()
        }
    }

    override fun removeSpan(spanId: String) {
        executor.execute("sr-monitoring-store-exec") {
            OperationScopeBuilder(DeleteOperation())
                .onSpan(MatchingIDSpanSelector(spanId))
                .buildAndExecute(operationsDirectory)
        }
    }

    override fun flushData(data: SRAnalytics) {
        executor.execute("sr-monitoring-store-exec") {
            // This skips the throttler, but throttledFlush queues one more task, so the write runs
            // after any tasks already waiting.
            throttledFlush.invoke(data)
        }
    }

    private fun flushToStore(data: SRAnalytics) {

        ErrorLogger.logDebug("[Monitoring] Flushing monitoring data to data store", "IBG-SR")

        // The write goes only to the span whose id matches data.sessionId.
        OperationScopeBuilder(WriteOperation(MonitoringDataWriter(), data))
            .onSpan(
                MatchingIDSpanSelector(data.sessionId),
            )
            .buildAndExecute(operationsDirectory)
    }

    /**
     * The future yields whatever buildAndExecute returns for the aggregator over the selected
     * spans.
     */
    override fun aggregate(aggregator: DataAggregator, spansSelector: MultiSpanSelector) = executor.submit("sr-monitoring-store-exec") {
        OperationScopeBuilder(aggregator)
            .onMultiSpans(spansSelector)
            .buildAndExecute(operationsDirectory)
    }

    override fun removeSpans(spansSelector: MultiSpanSelector) {
        executor.execute("sr-monitoring-store-exec") {
            OperationScopeBuilder(DeleteOperation())
                .onMultiSpans(spansSelector)
                .buildAndExecute(operationsDirectory)
        }
    }

    override fun cleanse() = executor.submit("sr-monitoring-store-exec") {

        ErrorLogger.logDebug("[Monitoring] Cleansing data store", "IBG-SR")

        // Deleting the data of the selected spans
        OperationScopeBuilder(DeleteOperation())
            .onMultiSpans(OldSpansSelector())
            .buildAndExecute(operationsDirectory)
        // Unlike shutdown, this deletes only the spans chosen by OldSpansSelector.
        true
    }
}
