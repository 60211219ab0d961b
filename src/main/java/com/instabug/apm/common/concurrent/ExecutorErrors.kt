/*
 * Logs and reports a throwable raised by a task on an ordered executor, picking the message by the
 * throwable's kind. An interruption only logs a warning. An execution error, an out-of-memory
 * error or any other throwable is logged as an error and also reported as a non-fatal diagnostic.
 */
package com.instabug.apm.common.concurrent

import com.instabug.apm.di.ServiceLocator
import com.instabug.library.diagnostics.IBGDiagnostics
import java.util.concurrent.ExecutionException

object ExecutorErrors {

    fun handleError(e: Throwable) {
        val logger = ServiceLocator.getApmLogger()
        when (e) {
            is InterruptedException -> {
                logger.warn("${describeExecutor()} has been interrupted")
            }
            is ExecutionException -> {
                "${describeExecutor()} encountered execution error: ${e.message}".also {
                    logger.error(it, e)
                    IBGDiagnostics.reportNonFatal(e, it)
                }
            }

            is OutOfMemoryError -> {
                "${describeExecutor()} encountered an OOM error".also {
                    logger.error(it, e)
                    IBGDiagnostics.reportNonFatal(e, it)
                }

            }
            else -> {
                "${describeExecutor()} encountered an error ${e.message}".also {
                    logger.error(it, e)
                    IBGDiagnostics.reportNonFatal(e, it)
                }
            }
        }
    }

    /**
     * The name comes from the calling thread, so it names the executor only when handleError runs
     * on that executor's own thread.
     */
    private fun describeExecutor(): String {
        return "ordered executor(${Thread.currentThread().name})"
    }

}
