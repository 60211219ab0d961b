// Stand-in for the Instabug SDK internal com.instabug.library.factory.Factory (com.instabug.library:instabug,
// not served): the one member its implementers override and callers call.
package com.instabug.library.factory

fun interface Factory<T> {
    fun create(): T
}
