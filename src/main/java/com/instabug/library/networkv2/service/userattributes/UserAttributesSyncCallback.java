/*
 * Turns a user-attributes sync response into preference updates and a list of attribute models for
 * the client callback. Any response code below 400 records the sync time. Only a 200 also stores
 * the hash header, parses the body and reports attributes, so a 304 ends with no client callback.
 * A null response or a code of 400 and above is dropped silently.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.model.UserAttributes;
import com.instabug.library.model.UserAttributeModel;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

/**
 * Wraps the client's callback,
 * In case of failures, delegates their handling to the client
 * In case of success, does some operations with data processing before
 * delegating
 */
public final class UserAttributesSyncCallback implements Request.Callbacks<RequestResponse, Throwable> {
    public final UserAttributesService service;

    public final UserAttributesCallback callback;

    public UserAttributesSyncCallback(UserAttributesService service, UserAttributesCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailed(Throwable error) {
        // Dispatch the error to the client
        callback.onFailed(error);
    }

    @Override
    public void onSucceeded(@SuppressWarnings("rawtypes") RequestResponse requestResponse) {
        // For example, a 304 still refreshes the last-sync time, which restarts the TTL window
        // checked by UserAttributesSyncTask, but skips everything below.
        if (requestResponse != null && requestResponse.getResponseCode() < HttpsURLConnection.HTTP_BAD_REQUEST) {
            // Update the last synced time and ETag value
            long currentTime = TimeUtils.currentTimeMillis();
            service.preferencesUtils.saveOrUpdateLong("key_user_attrs_last_sync", currentTime);
            if (requestResponse.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                // The header is read under the name If-Match from the response headers map and
                // saved as the new hash.
                service.preferencesUtils.saveOrUpdateString("key_user_attrs_hash", (String) requestResponse.getHeaders().get("If-Match"));
                String body = (String) requestResponse.getResponseBody();
                // A null body is parsed as an empty JSON object instead of failing.
                if (body == null) body = "{}";
                UserAttributes userAttr = null;
                try {
                    userAttr = new UserAttributes();
                    userAttr.fromJson(body);
                } catch (JSONException ex) {
                    callback.onFailed(ex);
                    // Reset so that a parse failure reports only onFailed and skips the TTL update
                    // and the success call.
                    userAttr = null;
                }
                if (userAttr != null) {
                    // The TTL arrives in seconds and is stored in milliseconds, so 60 becomes
                    // 60000. This matches the millisecond clock that UserAttributesSyncTask
                    // compares against.
                    service.preferencesUtils.saveOrUpdateLong("key_user_attrs_ttl", TimeUnit.SECONDS.toMillis(userAttr.getTtl()));
                    Map<String, String> map = userAttr.getMap();
                    if (map != null) {
                        List<UserAttributeModel> list = new ArrayList<>();
                        // Each key and value pair becomes one model, in the map's iteration order.
                        for (Map.Entry entry : map.entrySet()) {
                            list.add(new UserAttributeModel.UserAttributeEntry((String) entry.getKey(), (String) entry.getValue()).build());
                        }
                        callback.onSucceeded(list);
                    } else {
                        // A body without a map still reports success, with an empty list.
                        callback.onSucceeded(new ArrayList<UserAttributeModel>());
                    }
                }
            }
        }
    }
}
