/*
 * Validation helpers for string fields, mostly length checks, plus Base64 decoding. The empty
 * string and the DEFAULT marker are the two values meaning "absent". A null argument throws
 * NullPointerException, because each check calls a method on it.
 */
package com.solretix.shared.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringUtils {
    public static String Creq_Message_type = "CReq";
    public static final String DEFAULT = "CARDINAL_DEFAULT_TEXT";

    /**
     * Flag 0 is Base64.DEFAULT; the decoded bytes are read as UTF-8, and malformed input makes
     * decode throw IllegalArgumentException.
     */
    public static String getDecodeString(String str) {
        return new String(Base64.decode(str, 0), StandardCharsets.UTF_8);
    }

    /**
     * Empty passes as absent; any other string must be exactly i characters long.
     */
    public static boolean hasValidLength(String str, int i) {
        return str.equals("") || str.length() == i;
    }

    /**
     * With z true, the empty string fails unless i is 0.
     */
    public static boolean hasValidLength(String str, int i, boolean z) {
        if (z) {
            return str.length() == i;
        }
        return hasValidLength(str, i);
    }

    /**
     * True only if the length check passes and str matches some element, ignoring case; once a
     * match sets z2 it stays true. E.g. "us" with i 2 and {"US","CA"} gives true, while an empty
     * array gives false.
     */
    public static boolean hasValidLength(String str, int i, String[] strArr) {
        boolean z;
        if (hasValidLength(str, i)) {
            int length = strArr.length;
            boolean z2 = false;
            int i2 = 0;
            while (i2 < length) {
                String str2 = strArr[i2];
                if (z2 || str.equalsIgnoreCase(str2)) {
                    z = true;
                    z2 = true;
                } else {
                    z = false;
                }
                i2++;
                z2 = z;
            }
            return z2;
        }
        return false;
    }

    public static boolean isValid(String str) {
        return !str.equals("");
    }

    public static boolean isValidWithLength(String str, int i) {
        return !str.equals("") && str.length() == i;
    }

    /**
     * Works like the matching hasValidLength variant, except that the empty string fails at the
     * first check.
     */
    public static boolean isValidWithLength(String str, int i, String[] strArr) {
        boolean z;
        if (isValidWithLength(str, i)) {
            int length = strArr.length;
            boolean z2 = false;
            int i2 = 0;
            while (i2 < length) {
                String str2 = strArr[i2];
                if (z2 || str.equalsIgnoreCase(str2)) {
                    z = true;
                    z2 = true;
                } else {
                    z = false;
                }
                i2++;
                z2 = z;
            }
            return z2;
        }
        return false;
    }

    public static boolean isValidWithMaxSize(String str, int i) {
        return !str.equals("") && str.length() <= i;
    }

    /**
     * The DEFAULT marker means the optional field was not supplied, so it passes; an empty string
     * fails.
     */
    public static boolean optionalFieldUnderValidSize(String str, int i) {
        if (str.equals("CARDINAL_DEFAULT_TEXT")) {
            return true;
        }
        if (str.equals("")) {
            return false;
        }
        return str.length() <= i;
    }

    public static boolean underValidSize(String str, int i) {
        return str.equals("") || str.length() <= i;
    }

    /**
     * True only for a real value: neither empty nor the DEFAULT marker.
     */
    public static boolean validOptionalField(String str) {
        if (str.equals("CARDINAL_DEFAULT_TEXT")) {
            return false;
        }
        return !str.equals("");
    }
}
