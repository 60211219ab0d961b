// Stand-in for the Instabug SDK internal com.instabug.library.map.Mapper (com.instabug.library:instabug, not
// served): the one member its implementers override and callers call.
package com.instabug.library.map

fun interface Mapper<From, To> {
    fun map(from: From): To
}
