/*
 * Describes one analytics event as a Gson-serialised record holding ids, a creation time, a name
 * and a string-to-string payload. Instances come only from the Builder returned by builder(),
 * whose setters chain and whose build() copies the values in.
 */
package com.jalmevel.android.objecttypes.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {
    @SerializedName("eventId")
    private String eventId;
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("createdAt")
    private Long createdAt;
    @SerializedName("name")
    public String name;
    @SerializedName("payload")
    public Map<String, String> payload;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The payload map is the builder's own HashMap, not a copy, so entries added through the same
     * builder after build() also show up in this event.
     */
    private AnalyticsEvent(Builder builder) {
        eventId = builder.eventId;
        sessionId = builder.sessionId;
        createdAt = builder.createdAt;
        name = builder.name;
        payload = builder.payload;
    }

    public static final class Builder {
        private String eventId;
        private String sessionId;
        private Long createdAt;
        private String name;
        private String flowId;
        private Map<String, String> payload = new HashMap<>();

        private Builder() {
        }

        public Builder setEventId(String val) {
            eventId = val;
            return this;
        }

        public Builder setSessionId(String val) {
            sessionId = val;
            return this;
        }

        /**
         * The primitive argument is boxed into the Long field, and that field stays null if this
         * is never called.
         */
        public Builder setCreatedAt(long val) {
            createdAt = val;
            return this;
        }

        public Builder setName(String val) {
            name = val;
            return this;
        }

        public Builder addPayload(String key, String value) {
            payload.put(key, value);
            return this;
        }

        /**
         * Merges every entry of the given map and overwrites keys that are already present. It
         * returns nothing, so it cannot sit inside a setter chain.
         */
        public void addPayload(Map<String, String> payloadDump) {
            payload.putAll(payloadDump);
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
