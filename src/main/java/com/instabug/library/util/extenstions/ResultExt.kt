package com.instabug.library.util.extenstions

import com.instabug.library.core.InstabugCore

/**
 * Helper to report any thrown errors and get the result of the block or a default one if not successfull
 * */
inline fun <R> Result<R>.getOrLogAndReport(
    defaultValue: R,
    message: String,
    withThrowable: Boolean = false,
    tag: String = "IBG-Core"
) = runOrLogAndReport(message, withThrowable, tag).getOrDefault(defaultValue)

/**
 * Helper to report any thrown errors
 * */
inline fun <R> Result<R>.runOrLogAndReport(
    message: String,
    withThrowable: Boolean = false,
    tag: String = "IBG-Core"
) = apply {
    // Failures are both reported and logged, but the throwable goes to the log only when
    // withThrowable is true. A success passes through untouched.
    onFailure { InstabugCore.reportError(it, "$message ${it.message ?: ""}") }
    onFailure {
        ErrorLogger.log(
            "$message ${it.message ?: ""}",
            if (withThrowable) it else null,
            tag
        )
    }
}
