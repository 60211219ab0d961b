// Stands in for the Instabug SDK internal top-level helper com.instabug.apm.util.logError
// (com.instabug.library:instabug-apm, not served): called members only. Writes the error to APM's
// logger (Logcat); nothing is reported or sent.
package com.instabug.apm.util

import com.instabug.apm.logger.internal.InternalLogger

fun logError(logger: InternalLogger, message: String, throwable: Throwable) {
    logger.logError(message, throwable)
}
