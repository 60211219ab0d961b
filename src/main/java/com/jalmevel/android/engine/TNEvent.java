package com.jalmevel.android.engine;

/**
 * Implements TNEventTypes so the type constants can be used unqualified.
 */
public class TNEvent implements TNEventTypes {

    private Object eventObject;

    /**
     * The specific event type, within the annotation categories provided in the interface @see TNEventTypes
     */
    private int eventType;

    /**
     * A requestId that the caller can use to find the TN request when the response is received.
     * (Only used where relevant)
     */
    private int callerID;

    public TNEvent(Object eventObject, int eventType) {
        this.eventObject = eventObject;
        this.eventType = eventType;
    }

    /**
     * callerID has no setter. With the two-argument constructor it stays 0.
     */
    public TNEvent(Object eventObject, int eventType, int callerID) {
        this.eventObject = eventObject;
        this.eventType = eventType;
        this.callerID = callerID;
    }

    public void setEventObject(Object object) {
        eventObject = object;
    }

    public Object getEventObject() {
        return eventObject;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public int getCallerID() {
        return callerID;
    }
}
