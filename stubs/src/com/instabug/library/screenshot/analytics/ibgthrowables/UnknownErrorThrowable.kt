// Stand-in for the Instabug SDK internal
// com.instabug.library.screenshot.analytics.ibgthrowables.UnknownErrorThrowable (com.instabug.library:instabug,
// not served): the throwable reported when a screenshot error carries none of its own.
package com.instabug.library.screenshot.analytics.ibgthrowables

class UnknownErrorThrowable(message: String?, cause: Throwable?) : Throwable(message, cause)
