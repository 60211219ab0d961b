/*
 * Process-wide singleton that builds a text log of SDK events and errors and also writes each
 * entry to Logcat. Events only append. Each logError overload appends and then calls sendLog,
 * which writes the whole buffer to Logcat and empties it, so events gather until the next error.
 * All methods that change the buffer are synchronized on the instance.
 */
package com.solretix.shared.utils;

import android.util.Log;

import com.solretix.shared.collector.ControllerType;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class CardinalEvent {
    public static final CardinalEvent instance = new CardinalEvent();
    /**
     * Each entry starts with epoch time in whole seconds, truncated from milliseconds.
     */
    public String log = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())) + "  : Cardinal Event Initialized\n";

    public static CardinalEvent getInstance() {
        return instance;
    }

    public synchronized void cleanUp() {
        this.log = "";
    }

    /**
     * Appends "seconds - tag - code - description" and then flushes; the description also goes to
     * Logcat at debug level.
     */
    public synchronized void logError(String str, Error error) {
        Log.d(str, error.getErrorDescription());
        StringBuilder sb = new StringBuilder();
        sb.append(this.log);
        sb.append(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        String str2 = " - ";
        sb.append(str2);
        sb.append(str);
        sb.append(str2);
        sb.append(error.getErrorCode());
        sb.append(str2);
        sb.append(error.getErrorDescription());
        sb.append("\n");
        this.log = sb.toString();
        sendLog();
    }

    public synchronized void logError(String str, String str2) {
        Log.d(str, str2);
        StringBuilder sb = new StringBuilder();
        sb.append(this.log);
        sb.append(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        String str3 = " - ";
        sb.append(str3);
        sb.append(str);
        sb.append(str3);
        sb.append(str2);
        sb.append("\n");
        this.log = sb.toString();
        sendLog();
    }

    /**
     * Uses a two-space separator, unlike the error entries, and does not flush, so the entry stays
     * until the next error or cleanUp.
     */
    public synchronized void logEvent(String str, String str2) {
        Log.i(str, str2);
        StringBuilder sb = new StringBuilder();
        sb.append(this.log);
        sb.append(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        String str3 = " -  ";
        sb.append(str3);
        sb.append(str);
        sb.append(str3);
        sb.append(str2);
        sb.append("\n");
        this.log = sb.toString();
    }

    /**
     * The "NEW LOG STARTS" marker is overwritten at once by cleanUp, which leaves the buffer empty
     * after each flush.
     */
    public synchronized void sendLog() {
        Log.d("CARDINAL EVENT LOG \n", this.log);
        StringBuilder sb = new StringBuilder();
        sb.append("NEW LOG STARTS");
        String str = "";
        sb.append(str);
        this.log = sb.toString();
        cleanUp();
    }

    /**
     * Not synchronized itself, but its only state change goes through the synchronized logEvent.
     */
    public void setControllerType(ControllerType controllerType) {
        StringBuilder sb = new StringBuilder();
        sb.append("Controller Type : ");
        sb.append(controllerType.name());
        logEvent("CardinalEvent", sb.toString());
    }

    /**
     * The stack frames are appended on one line, as Arrays.toString renders them, before the
     * buffer is flushed.
     */
    public synchronized void logError(String str, String str2, Exception exc) {
        Log.d(str, str2);
        StringBuilder sb = new StringBuilder();
        sb.append(this.log);
        sb.append(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        String str3 = " - ";
        sb.append(str3);
        sb.append(str);
        sb.append(str3);
        sb.append(str2);
        sb.append("\n");
        this.log = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.log);
        sb2.append(Arrays.toString(exc.getStackTrace()));
        sb2.append("\n");
        this.log = sb2.toString();
        sendLog();
    }
}
