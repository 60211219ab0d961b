// Stands in for the Instabug SDK internal com.instabug.library.util.extenstions.formatLogMessage
// (com.instabug.library:instabug, not served): a log line as the SDK writes it, with the thread it came from.
package com.instabug.library.util.extenstions

fun formatLogMessage(message: String): String = "$message [thread: ${Thread.currentThread().name}]"
