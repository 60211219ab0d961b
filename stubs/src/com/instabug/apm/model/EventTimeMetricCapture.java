// Stand-in for Instabug APM's time capture (com.instabug.library:instabug-apm, not served): called members
// only. It takes the wall clock and the monotonic clock at the moment it is made.
package com.instabug.apm.model;

public class EventTimeMetricCapture {
    private final long timeStampMillis;
    private final long nanoTime;

    public EventTimeMetricCapture() {
        timeStampMillis = System.currentTimeMillis();
        nanoTime = System.nanoTime();
    }

    public long getTimeStampMillis() {
        return timeStampMillis;
    }

    public long getTimeStampMicro() {
        return timeStampMillis * 1000L;
    }

    public long getNanoTime() {
        return nanoTime;
    }

    public long getMicroTime() {
        return nanoTime / 1000L;
    }

    /** Microseconds from start to this capture, by the monotonic clock. */
    public long getDurationMicroStartingFrom(EventTimeMetricCapture start) {
        return (nanoTime - start.nanoTime) / 1_000L;
    }
}
