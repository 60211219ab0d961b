// Stand-in for com.dortatix.android.DortatixConfig (see Dortatix): keeps the credentials it is given.
package com.dortatix.android;

public final class DortatixConfig {
    final String credentials;
    final String secondaryCredentials;

    private DortatixConfig(String credentials, String secondaryCredentials) {
        this.credentials = credentials;
        this.secondaryCredentials = secondaryCredentials;
    }

    public static final class Builder {
        private final String credentials;
        private final String secondaryCredentials;

        public Builder(String credentials, String secondaryCredentials) {
            this.credentials = credentials;
            this.secondaryCredentials = secondaryCredentials;
        }

        public DortatixConfig build() {
            return new DortatixConfig(credentials, secondaryCredentials);
        }
    }
}
