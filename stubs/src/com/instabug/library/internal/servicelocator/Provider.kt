// Stands in for the Instabug SDK internal com.instabug.library.internal.servicelocator.Provider
// (com.instabug.library:instabug, not served): hands out a dependency (or null when there is none now).
package com.instabug.library.internal.servicelocator

fun interface Provider<T> {
    fun invoked(): T?
}
