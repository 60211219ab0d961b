package com.jalmevel.android.events;

import com.jalmevel.android.objecttypes.homescreen.Panel;

public class ProductClickedEvent {
    private Panel panel;
    private String actionType;
    private String meta;

    /**
     * Action type and metadata stay null when the panel is null. Only the panel is stored then.
     */
    public ProductClickedEvent(Panel panel) {
        this.panel = panel;
        if (panel != null) {
            actionType = panel.getAction();
            meta = panel.getMeta();
        }
    }

    public Panel getPanel() {
        return panel;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionMeta() {
        return meta;
    }
}
