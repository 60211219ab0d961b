package com.instabug.apm.webview.webview_trace.model;

/**
 * Helper class that contains names for different web vitals metrics
 */
public abstract class WebVitalMetrics {
    /**
     * getMetricNames hands every caller this same array, so a write to one of its elements is seen
     * everywhere.
     */
    public static final String[] METRIC_NAMES = {"lcp_mus", "cls", "fid_mus"};

    public static final String[] getMetricNames() {
        return METRIC_NAMES;
    }
}
