// Stand-in for the Split feature-flag SDK's SplitFactoryBuilder (io.split.client:android-client, not
// served). Split's service cannot be reached, so a client never gets any flag definitions: it reports
// SDK_READY_TIMED_OUT and has no treatment to give, which leaves every flag at the app's default.
package io.split.android.client;

import android.content.Context;

import io.split.android.client.api.Key;

public final class SplitFactoryBuilder {
    private SplitFactoryBuilder() {
    }

    public static SplitFactory build(String apiToken, Key key, SplitClientConfig config, Context context) {
        return new SplitFactory(key, config);
    }
}
