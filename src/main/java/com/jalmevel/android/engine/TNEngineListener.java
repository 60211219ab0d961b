package com.jalmevel.android.engine;

/**
 * Listeners receive every event and filter on the event type themselves.
 */
public interface TNEngineListener {
    /**
     * Message received from Engine that may be of interest to listeners
     * @param event
     */
    void event(TNEvent event);
}
