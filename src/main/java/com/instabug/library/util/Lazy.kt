package com.instabug.library.util

import kotlin.Lazy

/**
 * This function is a lazy that doesn't cache null values.
 */
internal fun <T> nullRetryLazy(lock: Any? = null, initializer: () -> T?): Lazy<T?> = NullRetryLazy(initializer, lock)

/**
 * The initializer takes an argument of type R, and lock comes first here.
 */
internal fun <R, T> parameterizedNullRetryLazy(lock: Any? = null, initializer: (R) -> T?): ParameterizedLazy<R, T?> = ParameterizedNullRetryLazy(lock, initializer)

internal fun <T : Any> weakRetryLazy(lock: Any? = null, initializer: () -> T?): Lazy<T?> = WeakRetryLazy(initializer, lock)
