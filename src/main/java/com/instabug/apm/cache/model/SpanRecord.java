/*
 * Carries one span's name, type, start and end times, duration and an optional attribute map. The
 * duration is stored as given and is not derived from the two times.
 */
package com.instabug.apm.cache.model;

import java.util.Map;

public class SpanRecord {
    public long startTime;
    public long endTime;
    public long duration;
    public String type;
    public String name;
    public Map attributes;

    public void setType(String type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }

    public Map getAttributes() {
        return attributes;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getName() {
        return name;
    }

    /**
     * True only when a map is set and contains the key "eal_mus", whatever value that key maps to.
     */
    public boolean hasAttribute() {
        return (attributes != null && attributes.containsKey("eal_mus"));
    }
    public long getEndTime() {
        return endTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }
}
