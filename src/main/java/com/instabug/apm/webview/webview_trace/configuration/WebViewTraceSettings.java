/*
 * Declares getter and setter pairs for web view trace configuration: enabled, capturing and
 * tracking flags, a maximum trace count, minimum duration, sampling rate and timeout, plus reset.
 */
package com.instabug.apm.webview.webview_trace.configuration;

public interface WebViewTraceSettings {
    boolean getEnabled();

    int getMaxTraces();

    int getMinDuration();

    float getSamplingRate();

    int getTimeout();

    boolean isCapturing();

    boolean isTracking();

    void reset();

    void setCapturing(boolean capturing);

    void setEnabled(boolean enabled);

    void setMaxTraces(int maxTraces);

    void setMinDuration(int minDuration);

    void setSamplingRate(float samplingRate);

    void setTimeout(int timeout);

    void setTracking(boolean tracking);
}
