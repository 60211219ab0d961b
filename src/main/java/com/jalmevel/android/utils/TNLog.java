package com.jalmevel.android.utils;

/**
 * Every tag-taking method has an empty body. All calls here are therefore no-ops, and the shorter
 * overloads just forward to defaultTag.
 */
public class TNLog {

    public static final String TIMBER_DEBUG_ERROR_TAG = "TnError: ";

    private static final String defaultTag = "TNLog";

    public static void d(String tag, String message) {
    }

    public static void d(String message) {
        d(defaultTag, message);
    }


    public static void e(String tag, String message) {
    }

    public static void e(String message) {
        e(defaultTag, message);
    }

    public static void w(String tag, String message) {
    }

    public static void i(String tag, String message) {
    }

    public static void i(String tag, String message, Object extraTag, boolean printStackTrace) {
    }

    public static void i(String message) {
        i(defaultTag, message);
    }

    public static void i(String message, Object extraTag) {
        // Forwards with printStackTrace set to false.
        i(message, extraTag, false);
    }

    public static void i(String message, Object extraTag, boolean printStackTrace) {
        i(defaultTag, message, extraTag, printStackTrace);
    }

    public static void dumpStackTrace() {
    }
}
