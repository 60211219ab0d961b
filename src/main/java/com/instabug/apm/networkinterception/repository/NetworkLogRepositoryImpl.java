/*
 * Stores the network log listener and the async sanitizer for network logs. Readers do not see the
 * listener while a sanitizer is set, but it is kept, so clearing the sanitizer exposes it again.
 */
package com.instabug.apm.networkinterception.repository;

import com.instabug.apm.sanitization.AsyncSanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;

public final class NetworkLogRepositoryImpl implements NetworkLogRepository {
    /**
     * Both fields are volatile, so a value set on one thread is seen by readers on other threads
     * without locking.
     */
    public volatile NetworkLogListener networkLogListener;
    public volatile AsyncSanitizer sanitizer;

    @Override
    public void setNetworkLogListener(NetworkLogListener networkLogListener) {
        this.networkLogListener = networkLogListener;
    }

    @Override
    public NetworkLogListener getNetworkLogListener() {
        // when a sanitizer is set, we should not listen to client callback
        return getSanitizer() != null ? null : networkLogListener;
    }

    @Override
    public AsyncSanitizer getSanitizer() {
        return sanitizer;
    }

    @Override
    public void setSanitizer(AsyncSanitizer sanitizer) {
        this.sanitizer = sanitizer;
    }
}
