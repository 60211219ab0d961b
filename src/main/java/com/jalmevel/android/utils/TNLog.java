/*
 * Logging facade whose overloads all end in the tag-and-message forms of d, e, w, i and v, which,
 * like dumpStackTrace and toast, have empty bodies; calls therefore write nothing and do no more
 * than evaluate their arguments. Short forms supply the "TNLog" tag, caller forms derive a tag
 * from an object or class through tagOf, and throwable arguments are accepted but not passed on.
 */
package com.jalmevel.android.utils;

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
        // Goes to the three-argument form with printStackTrace false, which then adds the default
        // tag.
        i(message, extraTag, false);
    }

    public static void i(String message, Object extraTag, boolean printStackTrace) {
        i(defaultTag, message, extraTag, printStackTrace);
    }

    public static void dumpStackTrace() {
    }

    // The older call forms: the caller object (or its class) as the tag, an optional throwable,
    // and wtf/w/v with a message only. They forward to the forms above.

    private static String tagOf(Object caller) {
        // A String first argument, a literal null included, selects the String-tag overloads
        // instead, so this branch is reached only through a null of another static type.
        if (caller == null) {
            return defaultTag;
        }
        // A Class gives its own simple name and any other object its runtime class's, so Foo.class
        // and a Foo instance both yield "Foo".
        return caller instanceof Class ? ((Class<?>) caller).getSimpleName() : caller.getClass().getSimpleName();
    }

    public static void d(Object caller, String message) {
        d(tagOf(caller), message);
    }

    public static void d(Object caller, String message, Throwable throwable) {
        // The throwable is dropped here and in the other throwable overloads.
        d(tagOf(caller), message);
    }

    public static void e(Object caller, String message) {
        e(tagOf(caller), message);
    }

    public static void e(Object caller, String message, Throwable throwable) {
        e(tagOf(caller), message);
    }

    public static void e(String message, Throwable throwable) {
        e(defaultTag, message);
    }

    public static void w(Object caller, String message) {
        w(tagOf(caller), message);
    }

    public static void w(Object caller, String message, Throwable throwable) {
        w(tagOf(caller), message);
    }

    public static void w(String message) {
        w(defaultTag, message);
    }

    public static void v(String tag, String message) {
    }

    public static void v(String message) {
        v(defaultTag, message);
    }

    public static void wtf(String message) {
        // wtf is routed to the error form.
        e(defaultTag, message);
    }

    /** Debug-build toasts; like the log calls, nothing is shown. */
    public static void toast(android.content.Context context, String message) {
    }
}
