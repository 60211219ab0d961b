/*
 * Runs one user-attributes sync when the time since the stored last sync exceeds the stored TTL.
 * It sends the request through the service's network manager with a callback that updates those
 * same preferences. With a null request it does nothing.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;

/**
 * Syncs the user attributes once their TTL has passed since the last sync
 */
public final class UserAttributesSyncTask implements Runnable {
    public final UserAttributesService service;
    public final Request request;
    public final UserAttributesCallback callback;

    public UserAttributesSyncTask(UserAttributesService service, Request request, UserAttributesCallback callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        long currentTime = TimeUtils.currentTimeMillis();
        // The comparison is strict: with last sync 1000 and TTL 60000, the request goes out from
        // time 61001 onward.
        boolean ttlReached = currentTime - service.preferencesUtils.getLong("key_user_attrs_last_sync") > service.preferencesUtils.getLong("key_user_attrs_ttl");
        if (ttlReached && request != null) {
            UserAttributesSyncCallback syncCallback = new UserAttributesSyncCallback(service, callback);
            service.networkManager.doRequest("CORE", 1, request, syncCallback);
        }
    }
}
