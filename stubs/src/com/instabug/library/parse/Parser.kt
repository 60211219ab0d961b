// Stand-in for the Instabug SDK internal com.instabug.library.parse.Parser (com.instabug.library:instabug,
// not served): the one member its implementers override and callers call.
package com.instabug.library.parse

fun interface Parser<In, Out> {
    fun parse(input: In): Out
}
