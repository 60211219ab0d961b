package com.jalmevel.android.network

/**
 * The legacy API clients' per-request timeouts: the same interceptor as the current clients', kept
 * as its own type for the legacy network module's binding.
 */
class TimeoutInterceptor : com.jalmevel.android.modules.network.interceptors.TimeoutInterceptor()
