// Stands in for the Instabug SDK internal com.instabug.apm.networkinterception.repository.NetworkLogRepository
// (com.instabug.library:instabug-apm, not served): called members only. Keeps the app's network-log
// listener and sanitizer.
package com.instabug.apm.networkinterception.repository;

import com.instabug.apm.sanitization.AsyncSanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;

public interface NetworkLogRepository {
    void setNetworkLogListener(NetworkLogListener networkLogListener);

    NetworkLogListener getNetworkLogListener();

    AsyncSanitizer getSanitizer();

    void setSanitizer(AsyncSanitizer sanitizer);
}
