// Stands in for the Instabug SDK internals of com.instabug.commons.logging (com.instabug.library:instabug-crash,
// not served): the crash modules' error log, written to the Android log under "IBG-CR", and the Result helpers
// that keep a failure with the SDK's non-fatals (IBGDiagnostics; nothing is sent).
package com.instabug.commons.logging

import android.util.Log
import com.instabug.library.diagnostics.IBGDiagnostics

private const val TAG = "IBG-CR"

fun logError(message: String, throwable: Throwable? = null) {
    Log.e(TAG, message, throwable)
}

/** A failure is kept with the non-fatals (and logged); the result passes on unchanged. */
fun <T> Result<T>.runOrReportError(message: String, withThrowable: Boolean = false): Result<T> = apply {
    onFailure {
        IBGDiagnostics.reportNonFatal(it, message)
        logError(message, if (withThrowable) it else null)
    }
}

/** The value, or null after a failure (which is reported as runOrReportError does). */
fun <T> Result<T>.getOrReportError(message: String): T? = runOrReportError(message).getOrNull()
