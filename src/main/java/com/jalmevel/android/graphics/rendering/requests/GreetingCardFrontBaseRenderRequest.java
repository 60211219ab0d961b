/*
 * Keeps the template and greeting card that greeting-card front render requests share; subclasses
 * supply getUuid and getType, and they build their keys by reading the protected card field
 * directly.
 */
package com.jalmevel.android.graphics.rendering.requests;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.Template;

public abstract class GreetingCardFrontBaseRenderRequest implements RenderRequest {
    protected Template template;
    protected GreetingCard gc;

    public GreetingCardFrontBaseRenderRequest(Template template, GreetingCard gc) {
        this.template = template;
        this.gc = gc;
    }

    public GreetingCard getGreetingCard() {
        return gc;
    }

    public Template getTemplate() {
        return template;
    }
}
