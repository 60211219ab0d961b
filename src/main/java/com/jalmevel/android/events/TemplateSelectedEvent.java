/*
 * Carries a selected template with its position, both fixed at construction; the constructor takes
 * the position first, then the template.
 */
package com.jalmevel.android.events;

import com.jalmevel.android.objecttypes.templates.Template;

public class TemplateSelectedEvent {
    private Template template;
    private int position;

    public TemplateSelectedEvent(int position, Template template) {
        this.position = position;
        this.template = template;
    }

    public Template getTemplate() {
        return template;
    }

    public int getPosition() {
        return position;
    }
}
