// Stand-in for the Instabug SDK internal com.instabug.apm.di.DependencyProvider (com.instabug.library:instabug-apm,
// not served): hands out one dependency each time it is invoked.
package com.instabug.apm.di

fun interface DependencyProvider<T> {
    operator fun invoke(): T
}
