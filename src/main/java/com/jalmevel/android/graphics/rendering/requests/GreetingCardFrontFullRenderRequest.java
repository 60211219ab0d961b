/*
 * Requests a full-size greeting-card front render, tagged GC_FULL; its key puts render_ before the
 * card's uuid, so a card with uuid abc gives render_abc, which keeps it apart from thumb_abc.
 */
package com.jalmevel.android.graphics.rendering.requests;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.Template;

public class GreetingCardFrontFullRenderRequest extends GreetingCardFrontBaseRenderRequest {

    public GreetingCardFrontFullRenderRequest(Template template, GreetingCard gc) {
        super(template, gc);
    }

    public String getUuid() {
        return "render_" + gc.getUuid();
    }

    @Override
    public int getType() {
        return GC_FULL;
    }
}
