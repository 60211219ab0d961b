// Stands in for the Instabug SDK internal com.instabug.apm.sanitization.Sanitizer
// (com.instabug.library:instabug-apm, not served): returns a cleaned copy of an item, or null to drop it.
package com.instabug.apm.sanitization

fun interface Sanitizer<T> {
    fun sanitize(item: T): T?
}
