/*
 * Extends the String-to-String event payload with a Throwable and a report-as-exception flag,
 * which are stored here rather than passed to AnalyticsData and are read back through the two
 * getters.
 */
package com.jalmevel.android.analytics.data_types;

import java.util.Map;

public class BugsnagAnalyticsData extends AnalyticsData<Map<String, String>> {
    Throwable exception;
    boolean reportAsException;

    public BugsnagAnalyticsData(Throwable exception, String event, Map<String, String> data, boolean reportAsException) {
        super(event, data);
        this.exception = exception;
        this.reportAsException = reportAsException;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isReportAsException() {
        return reportAsException;
    }
}
