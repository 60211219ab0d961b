package com.jalmevel.android.analytics.data_types;

/**
 * What one analytics service is sent for an event: the event key and the service's own payload.
 */
public abstract class AnalyticsData<T> {
    private final String key;
    private final T data;

    public AnalyticsData(String key, T data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }
}
