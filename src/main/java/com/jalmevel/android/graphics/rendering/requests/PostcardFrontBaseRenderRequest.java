/*
 * Keeps the template and postcard that postcard front render requests share; subclasses supply
 * getUuid and getType, and they build their keys from the postcard's order uuid through the
 * protected postcard field.
 */
package com.jalmevel.android.graphics.rendering.requests;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.templates.Template;

public abstract class PostcardFrontBaseRenderRequest implements RenderRequest {
    protected Template template;
    protected Postcard postcard;

    public PostcardFrontBaseRenderRequest(Template template, Postcard postcard) {
        this.template = template;
        this.postcard = postcard;
    }

    public Postcard getPostcard() {
        return postcard;
    }

    public Template getTemplate() {
        return template;
    }
}
