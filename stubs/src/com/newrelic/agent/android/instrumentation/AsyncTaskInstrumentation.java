// Stand-in for New Relic's AsyncTaskInstrumentation (android-agent, not served), left where its plugin
// rewrote AsyncTask.execute: runs the task as AsyncTask.execute would, with no tracing.
package com.newrelic.agent.android.instrumentation;

import android.os.AsyncTask;

public final class AsyncTaskInstrumentation {
    private AsyncTaskInstrumentation() {
    }

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.execute(params);
    }
}
