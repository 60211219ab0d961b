/*
 * Holds one analytics event whose fields Gson writes under the names in the SerializedName
 * annotations. Events are built only through the nested Builder: setters fill its fields, and
 * build copies them into a new event via the private constructor.
 */
package com.jalmevel.android.modules.network.data.entities.analytics;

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

    /**
     * The int is ignored; this public constructor exists only so build can reach the private one
     * that does the copying.
     */
    public AnalyticsEvent(Builder builder, int unused) {
        this(builder);
    }

    public static Builder builder() {
        return new Builder(0);
    }

    private AnalyticsEvent(Builder builder) {
        eventId = builder.eventId;
        sessionId = builder.sessionId;
        createdAt = builder.createdAt;
        name = builder.name;
        // The event keeps the builder's own map, not a copy, so payload added through the builder
        // after build also shows up in the built event.
        payload = builder.payload;
    }

    public static final class Builder {

        private String eventId;
        private String sessionId;
        private Long createdAt;
        private String name;
        private String flowId;
        /**
         * The map starts empty, so addPayload works without any setup, and an event built with no
         * payload still has a non-null, empty map.
         */
        private Map<String, String> payload = new HashMap<>();

        public Builder(int unused) {
            this();
        }

        private Builder() {}

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * The long is boxed into a Long; an event built without calling this has a null createdAt.
         */
        public Builder setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * A repeated key overwrites the earlier value, since HashMap keeps one value per key.
         */
        public Builder addPayload(String key, String value) {
            payload.put(key, value);
            return this;
        }

        /**
         * This overload returns void and cannot be chained; a null map makes putAll throw a
         * NullPointerException.
         */
        public void addPayload(Map<String, String> payload) {
            this.payload.putAll(payload);
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this, 0);
        }
    }
}
