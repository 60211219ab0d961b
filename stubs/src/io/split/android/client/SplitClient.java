// Stand-in for the Split SDK's SplitClient (see SplitFactoryBuilder). With no definitions fetched it
// has no treatment for any flag, and it tells SDK_READY_TIMED_OUT listeners so (on the main thread);
// SDK_READY never comes.
package io.split.android.client;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import io.split.android.client.api.Key;
import io.split.android.client.events.SplitEvent;
import io.split.android.client.events.SplitEventTask;

public class SplitClient {
    private final Key key;
    private boolean destroyed;

    SplitClient(Key key) {
        this.key = key;
    }

    public String getTreatment(String split, Map<String, Object> attributes) {
        throw new IllegalStateException("No definition for " + split + ": the Split service cannot be reached");
    }

    public SplitResult getTreatmentWithConfig(String split, Map<String, Object> attributes) {
        throw new IllegalStateException("No definition for " + split + ": the Split service cannot be reached");
    }

    public void on(SplitEvent event, SplitEventTask task) {
        if (event == SplitEvent.SDK_READY_TIMED_OUT) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed) task.onPostExecutionView(this);
            });
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
