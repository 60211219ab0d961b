// Stands in for the Instabug SDK internal reportIfDebug (com.instabug.library:instabug-crash, not served): keeps
// the failure with the SDK's non-fatals and logs it under the tag given (nothing is sent).
package com.instabug.bganr

import android.util.Log
import com.instabug.library.diagnostics.IBGDiagnostics

internal fun Throwable.reportIfDebug(tag: String, message: () -> String) {
    val text = message()
    IBGDiagnostics.reportNonFatal(this, text)
    Log.e(tag, text, this)
}
