// Stand-in for the Split SDK's SplitEventTask (see io.split.android.client.SplitFactoryBuilder).
package io.split.android.client.events;

import io.split.android.client.SplitClient;

public abstract class SplitEventTask {
    public void onPostExecutionView(SplitClient client) {
    }
}
