/*
 * Pair of flags, availability and authorisation, fixed at construction and afterwards only read
 * through getters.
 */
package com.jalmevel.android.objecttypes.payments;

public class AndroidPayDetails {
    private boolean isAvailable;
    private boolean isAuthed;

    public AndroidPayDetails(boolean isAvailable, boolean isAuthed) {
        this.isAvailable = isAvailable;
        this.isAuthed = isAuthed;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isAuthed() {
        return isAuthed;
    }
}
