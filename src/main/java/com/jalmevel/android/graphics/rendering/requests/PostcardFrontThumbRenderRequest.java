/*
 * Requests a thumbnail postcard front render, tagged PC_THUMB; its key puts thumb_ before the
 * postcard's order uuid rather than a postcard uuid, so order abc gives thumb_abc.
 */
package com.jalmevel.android.graphics.rendering.requests;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.templates.Template;

public class PostcardFrontThumbRenderRequest extends PostcardFrontBaseRenderRequest {

    public PostcardFrontThumbRenderRequest(Template template, Postcard postcard) {
        super(template, postcard);
    }

    public String getUuid() {
        return "thumb_" + postcard.getOrderUuid();
    }

    @Override
    public int getType() {
        return PC_THUMB;
    }
}
