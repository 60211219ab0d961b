/*
 * Requests a full-size postcard front render, tagged PC_FULL; its key puts front_full_ before the
 * postcard's order uuid rather than a postcard uuid, so order abc gives front_full_abc.
 */
package com.jalmevel.android.graphics.rendering.requests;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.templates.Template;

public class PostcardFrontFullRenderRequest extends PostcardFrontBaseRenderRequest {

    public PostcardFrontFullRenderRequest(Template template, Postcard postcard) {
        super(template, postcard);
    }

    public String getUuid() {
        return "front_full_" + postcard.getOrderUuid();
    }

    @Override
    public int getType() {
        return PC_FULL;
    }
}
