/*
 * Sends a batch of analytics events to a fixed endpoint, but skips the request when the device has
 * no network or the signed-in email contains a blocked substring. Each skipped case resolves to an
 * empty Optional, while a sent batch resolves to its wrapped Response.
 */
package com.jalmevel.android.network.managers;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.objecttypes.analytics.AnalyticsEvents;
import com.jalmevel.android.utils.NetworkUtils;

import io.reactivex.Single;

import retrofit2.Response;

public class AnalyticsHttp extends BaseHttp {

    private boolean shouldBlockEvent() {
        String userEmail = new TNAccountManager().getUserEmail();
        return userEmail != null && userEmail.contains("greetings.example");
    }

    public Single<Optional<Response<Void>>> reportEvents(AnalyticsEvents eventsHolder) {
        if (!NetworkUtils.isNetworkAvailable()) {
            return Single.just(Optional.empty());
        }
        if (shouldBlockEvent()) {
            return Single.just(Optional.empty());
        }
        return api.reportEvent("https://analytics.greetings.example/event", eventsHolder)
                .map(Optional::of);
    }
}
