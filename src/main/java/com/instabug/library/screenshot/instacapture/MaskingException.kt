/*
 * Signals that mask rects could not be painted onto a captured bitmap.
 */
package com.instabug.library.screenshot.instacapture

internal class MaskingException(message: String, cause: Throwable?) : Exception(message, cause)
