// Stands in for the Instabug SDK internal com.instabug.library.util.extenstions.ErrorLogger
// (com.instabug.library:instabug, not served): writes an error to the Android log under the tag given.
package com.instabug.library.util.extenstions

import android.util.Log

object ErrorLogger {
    fun log(message: String, throwable: Throwable?, tag: String) {
        Log.e(tag, message, throwable)
    }
}
