/*
 * Carries the selected template group as passed; a null group is stored and returned as null.
 */
package com.jalmevel.android.events;

import com.jalmevel.android.objecttypes.templates.TemplateGroup;

public class TemplateGroupSelectedEvent {
    private TemplateGroup group;
    public TemplateGroupSelectedEvent(TemplateGroup group) {
        this.group = group;
    }

    public TemplateGroup getGroup() {
        return group;
    }
}
