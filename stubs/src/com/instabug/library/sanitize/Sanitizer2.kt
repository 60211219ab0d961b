// Stands in for the Instabug SDK internal com.instabug.library.sanitize.Sanitizer2
// (com.instabug.library:instabug, not served): called members only. Cleans an item before it is kept.
package com.instabug.library.sanitize

fun interface Sanitizer2<T> {
    fun sanitize(item: T): T
}
