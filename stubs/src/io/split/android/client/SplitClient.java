// Stand-in for the Split SDK's SplitClient (see SplitFactoryBuilder). With no definitions fetched it
// has no treatment for any flag, and it tells SDK_READY_TIMED_OUT listeners so (on the main thread);
// SDK_READY never comes. Only a test's own setTestTreatment call gives a flag a treatment.
package io.split.android.client;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import io.split.android.client.api.Key;
import io.split.android.client.events.SplitEvent;
import io.split.android.client.events.SplitEventTask;

public class SplitClient {
    private static final Map<String, SplitResult> testTreatments = new HashMap<>();
    private final Key key;
    private boolean destroyed;

    SplitClient(Key key) {
        this.key = key;
    }

    /** For a test only: gives one flag a treatment and its config JSON (null for none), for every client. */
    public static synchronized void setTestTreatment(String split, String treatment, String config) {
        testTreatments.put(split, new SplitResult(treatment, config));
    }

    /** For a test only: takes back every treatment a test gave. */
    public static synchronized void clearTestTreatments() {
        testTreatments.clear();
    }

    public String getTreatment(String split, Map<String, Object> attributes) {
        return getTreatmentWithConfig(split, attributes).treatment();
    }

    public SplitResult getTreatmentWithConfig(String split, Map<String, Object> attributes) {
        synchronized (SplitClient.class) {
            SplitResult result = testTreatments.get(split);
            if (result != null) return result;
        }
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
