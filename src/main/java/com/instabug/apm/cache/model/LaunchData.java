/*
 * Holds timing for one launch: start and end times that stay -1 until set, a duration stored as
 * given rather than computed here, a launch type that starts as "cold", and a map of named numeric
 * attributes.
 */
package com.instabug.apm.cache.model;

import java.util.HashMap;
import java.util.Map;

public class LaunchData {
    public long startTime = -1;
    public long endTime = -1;
    public long duration;
    public Map attributes;
    public String launchType = "cold";

    public LaunchData() {
        this.attributes = new HashMap<>();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLaunchType() {
        return launchType;
    }

    /**
     * Both times must be strictly positive, so a -1 default or a zero in either one leaves the
     * record incomplete.
     */
    public boolean isComplete() {
        return startTime > 0 && endTime > 0;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Map getAttributes() {
        return attributes;
    }

    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    /**
     * Does nothing when setAttributes has replaced the map with null.
     */
    public void putAttribute(String key, Long value) {
        if (attributes != null) {
            attributes.put(key, value);
        }
    }

    public void setLaunchType(String launchType) {
        this.launchType = launchType;
    }
}
