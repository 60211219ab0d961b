// Stand-in for the Instabug SDK internal com.instabug.library.factory.ParameterizedFactory
// (com.instabug.library:instabug, not served): makes an Out from an In.
package com.instabug.library.factory

fun interface ParameterizedFactory<Out, In> {
    fun create(type: In): Out
}
