/*
 * Abstract base for exceptions that carry a string code.
 */
package com.instabug.library.sessionreplay.monitoring

abstract class SessionReplayException2(
    val code: String,
    message: String,
    cause: Throwable?
) : Exception(message, cause)
