package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.Session2;

/**
 * Callback that receives a session together with its ID.
 */
public interface SessionConsumer {
    /**
     * @param sessionId the session ID
     * @param data      the session data
     */
    void accept(String sessionId, Session2 data);
}
