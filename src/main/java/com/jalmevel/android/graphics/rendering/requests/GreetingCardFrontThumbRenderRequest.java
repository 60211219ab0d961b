/*
 * Requests a thumbnail greeting-card front render, tagged GC_THUMB; its key puts thumb_ before the
 * card's uuid, so a card with uuid abc gives thumb_abc, which keeps it apart from render_abc.
 */
package com.jalmevel.android.graphics.rendering.requests;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.Template;

public class GreetingCardFrontThumbRenderRequest extends GreetingCardFrontBaseRenderRequest {

    public GreetingCardFrontThumbRenderRequest(Template template, GreetingCard gc) {
        super(template, gc);
    }

    public String getUuid() {
        return "thumb_" + gc.getUuid();
    }

    @Override
    public int getType() {
        return GC_THUMB;
    }
}
