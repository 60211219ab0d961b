/*
 * Immutable holder for one early crash, with public final fields and matching getters.
 */
package com.instabug.early_crash.model;

import com.instabug.library.model.State;

/**
 * Holds the basic details of an early crash: its timestamp, id, message and state.
 */
public final class EarlyCrashRecord {
    public final long timestamp;
    public final String id;
    public final State state;
    public final String message;


    /**
     * The argument order puts message before state, which differs from the field order, so
     * positional callers must follow it.
     */
    public EarlyCrashRecord(long timestamp, String id, String message, State state) {
        this.timestamp = timestamp;
        this.id = id;
        this.message = message;
        this.state = state;
    }

    public final long getTimestamp() {
        return timestamp;
    }
    public final String getId() {
        return id;
    }
    public final State getState() {
        return state;
    }
    public final String getMessage() {
        return message;
    }
}
