// Stands in for Instabug's public com.instabug.library.logging.listeners.networklogs.NetworkLogListener
// (com.instabug.library:instabug, not served): called members only. An app's hook over captured
// requests; returning null drops the request.
package com.instabug.library.logging.listeners.networklogs;

public interface NetworkLogListener {
    NetworkLogSnapshot onNetworkLogCaptured(NetworkLogSnapshot snapshot);
}
