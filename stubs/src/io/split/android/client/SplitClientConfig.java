// Stand-in for the Split SDK's SplitClientConfig (see SplitFactoryBuilder): keeps the settings given.
package io.split.android.client;

public class SplitClientConfig {
    final String trafficType;
    final int impressionsRefreshRate;
    final int readyTimeoutMillis;

    private SplitClientConfig(Builder builder) {
        trafficType = builder.trafficType;
        impressionsRefreshRate = builder.impressionsRefreshRate;
        readyTimeoutMillis = builder.ready;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unlike Split's builder, which has its own defaults, a setting not given here stays 0 or
     * null.
     */
    public static class Builder {
        private String trafficType;
        private int impressionsRefreshRate;
        private int ready;

        public Builder trafficType(String type) {
            trafficType = type;
            return this;
        }

        public Builder impressionsRefreshRate(int seconds) {
            impressionsRefreshRate = seconds;
            return this;
        }

        public Builder ready(int millis) {
            ready = millis;
            return this;
        }

        public SplitClientConfig build() {
            return new SplitClientConfig(this);
        }
    }
}
