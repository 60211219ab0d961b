/*
 * Handles the server's reply to a session upload started by SessionSyncManager.sendSessions, using
 * that manager's handler, configuration and logger. On success, or when the request is rate
 * limited, the sessions marked with sync status 0 are deleted and the next chunk is requested.
 * This keeps the upload loop going until no sessions remain.
 */
package com.instabug.apm.sync;

import com.instabug.apm.configuration.ConfigurationStore;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

public final class SessionSyncCallbacks implements Request.Callbacks {

    public final SessionSyncManager syncManager;

    public SessionSyncCallbacks(SessionSyncManager manager) {
        this.syncManager = manager;
    }

    @Override
    public final void onSucceeded(Object requestObj) {
        RequestResponse requestResponse = (RequestResponse) requestObj;

        syncManager.sessionHandler.deleteSessionsBySyncStatus(0);
        // Clears the value that sendSessions set to the current time just before sending.
        syncManager.configuration.setAnrTimeout(0L);

        ConfigurationStore store = ServiceLocator.getConfigurationStore();

        if (store != null) {
            store.invalidate();
        }

        syncManager.syncNextSessionsChunk();
    }

    @Override
    public final void onFailed(Object errorObj) {
        Throwable throwable = (Throwable) errorObj;
        if (throwable instanceof RateLimitedException) {
            RateLimitedException rlException = (RateLimitedException) throwable;
            syncManager.configuration.setCacheTtl(rlException.getPeriod());
            syncManager.logger.logWarning("You've reached the maximum number of requests in APM. You can read more about our rate limiting policy at this link: https://docs.sdk-vendor.example/docs/rate-limits");

            // Rate-limited sessions are dropped rather than kept for a retry, and syncing moves on
            // to the next chunk.
            syncManager.sessionHandler.deleteSessionsBySyncStatus(0);

            syncManager.syncNextSessionsChunk();
        } else if (throwable != null && throwable.getMessage() != null) {
            syncManager.logger.logError(throwable.getMessage());

        }
    }
}
