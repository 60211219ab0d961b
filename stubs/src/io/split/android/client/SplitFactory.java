// Stand-in for the Split SDK's SplitFactory (see SplitFactoryBuilder).
package io.split.android.client;

import io.split.android.client.api.Key;

public class SplitFactory {
    private final SplitClient client;

    SplitFactory(Key key, SplitClientConfig config) {
        client = new SplitClient(key);
    }

    public SplitClient client() {
        return client;
    }
}
