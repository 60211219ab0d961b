/*
 * Supplies static key sets for network sanitization: the allowed and blocked sets are always
 * empty, and sensitiveNetworkKeys lists twenty credential-style field names.
 */
package com.instabug.library.networkinterception.config;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class NetworkSanitizationConfig {
    public static final Set<String> allowedKeys = SetsKt.emptySet();
    public static final Set<String> blockedKeys = SetsKt.emptySet();

    public static final Set getAllowedKeys() {
        return allowedKeys;
    }

    /**
     * Builds a new set on every call; entries keep their exact case, so a Set lookup for
     * "authorization" would not match "Authorization".
     */
    public static final Set sensitiveNetworkKeys() {
        return SetsKt.setOf(
                "Authorization",
                "authorization_token",
                "auth_token",
                "auth",
                "access_token",
                "token",
                "oauth_token",
                "bearer_token",
                "refresh_token",
                "jwt_token",
                "jwt",
                "Username",
                "password",
                "pwd",
                "api_key",
                "apikey",
                "secret",
                "client_secret",
                "app_secret",
                "consumer_secret"
        );
    }

    public static final Set getBlockedKeys() {
        return blockedKeys;
    }
}
