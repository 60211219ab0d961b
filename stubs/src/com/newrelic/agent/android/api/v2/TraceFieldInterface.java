// Stand-in for New Relic's TraceFieldInterface (android-agent, not served): the agent's plugin adds it to
// activities and fragments so it can hand them a trace; here nothing hands one.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    default void _nr_setTrace(Trace trace) {
    }
}
