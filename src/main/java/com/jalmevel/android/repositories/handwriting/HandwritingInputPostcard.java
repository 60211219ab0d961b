/*
 * Supplies a Postcard's message, handwriting style id and uuid as handwriting input, with a fixed
 * render width.
 */
package com.jalmevel.android.repositories.handwriting;

import com.jalmevel.android.objecttypes.products.Postcard;

public class HandwritingInputPostcard implements HandwritingInput {

    private Postcard postcard;

    public HandwritingInputPostcard(Postcard postcard)
    {
        this.postcard = postcard;
    }


    @Override
    public String getHandwritingStyle() {
        // The postcard must already have a handwriting style, because its id is read without a
        // null check.
        return postcard.getHandwritingStyle().getStyleId();
    }

    @Override
    public String getRawText() {
        return postcard.getMessage();
    }

    @Override
    public String getUuid() {
        return postcard.getUuid();
    }

    @Override
    public float getIntrinsicRenderWidth() {
        // Fixed for every postcard; HandwritingTextPreparer divides its base size by this width.
        return 320;
    }
}
