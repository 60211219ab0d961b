// Stand-in for New Relic's Trace (android-agent, not served): the type of the _nr_trace fields the
// agent's plugin adds; nothing creates one here.
package com.newrelic.agent.android.tracing;

public class Trace {
}
