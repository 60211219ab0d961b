/*
 * Event object sent over PanelBus: an integer code saying what happened and, optionally, the Panel
 * it concerns.
 */
package com.jalmevel.android.ui.home.panels;

import com.jalmevel.android.objecttypes.homescreen.Panel;

public class PanelUpdateEvent {

    private final int eventCode;
    /**
     * Stays null when the one-argument constructor is used, so getPanel() returns null for
     * code-only events.
     */
    private Panel panel;

    public PanelUpdateEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public PanelUpdateEvent(int eventCode, Panel panel) {
        this.eventCode = eventCode;
        this.panel = panel;
    }

    public int getEventCode() {
        return this.eventCode;
    }

    public Panel getPanel() {
        return panel;
    }
}
