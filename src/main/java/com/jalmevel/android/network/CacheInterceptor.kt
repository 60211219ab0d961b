package com.jalmevel.android.network

/**
 * The legacy API clients' session cache: the same interceptor as the current clients', kept as its
 * own type for the legacy network module's binding.
 */
class CacheInterceptor : com.jalmevel.android.modules.network.interceptors.CacheInterceptor()
