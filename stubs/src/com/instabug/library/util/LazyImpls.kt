// Stands in for the Instabug SDK internals com.instabug.library.util.NullRetryLazy, WeakRetryLazy,
// ParameterizedLazy and ParameterizedNullRetryLazy (com.instabug.library:instabug, not served): lazy values that
// run their initializer again while it gives null (or, for the weak one, once the value was collected).
package com.instabug.library.util

import java.lang.ref.WeakReference

internal class NullRetryLazy<T>(private val initializer: () -> T?, lock: Any? = null) : Lazy<T?> {
    private val lock = lock ?: this
    @Volatile
    private var cached: T? = null

    override val value: T?
        get() = cached ?: synchronized(lock) { cached ?: initializer().also { cached = it } }

    override fun isInitialized(): Boolean = cached != null
}

internal class WeakRetryLazy<T : Any>(private val initializer: () -> T?, lock: Any? = null) : Lazy<T?> {
    private val lock = lock ?: this
    @Volatile
    private var cached: WeakReference<T>? = null

    override val value: T?
        get() = cached?.get() ?: synchronized(lock) {
            cached?.get() ?: initializer()?.also { cached = WeakReference(it) }
        }

    override fun isInitialized(): Boolean = cached?.get() != null
}

internal interface ParameterizedLazy<R, T> {
    fun getValue(param: R): T
}

internal class ParameterizedNullRetryLazy<R, T>(lock: Any?, private val initializer: (R) -> T?) :
    ParameterizedLazy<R, T?> {
    private val lock = lock ?: this
    @Volatile
    private var cached: T? = null

    override fun getValue(param: R): T? =
        cached ?: synchronized(lock) { cached ?: initializer(param).also { cached = it } }
}
