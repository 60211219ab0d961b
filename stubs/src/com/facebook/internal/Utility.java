// Stand-in for the Facebook SDK's internal Utility (see com.facebook.FacebookSdk): the one helper the
// app uses, a SHA-256 hash as lowercase hex.
package com.facebook.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Utility {
    private Utility() {
    }

    public static String sha256hash(String key) {
        if (key == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
