// Stand-in for the Split SDK's Key (see io.split.android.client.SplitFactoryBuilder).
package io.split.android.client.api;

public final class Key {
    private final String matchingKey;

    public Key(String matchingKey) {
        this.matchingKey = matchingKey;
    }

}
