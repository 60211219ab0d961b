/*
 * Carries whether search is now active (true) or inactive (false), fixed at construction.
 */
package com.jalmevel.android.events.signup;

public class SearchStatusChangedEvent {
    private boolean active;
    public SearchStatusChangedEvent(boolean active){
        this.active = active;
    }

    public boolean isActive(){
        return active;
    }
}
