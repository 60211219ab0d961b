// Stand-in for the Split SDK's SplitResult (see SplitFactoryBuilder): a treatment and its config.
package io.split.android.client;

public class SplitResult {
    private final String treatment;
    private final String config;

    public SplitResult(String treatment, String config) {
        this.treatment = treatment;
        this.config = config;
    }

    public String treatment() {
        return treatment;
    }

    public String config() {
        return config;
    }
}
