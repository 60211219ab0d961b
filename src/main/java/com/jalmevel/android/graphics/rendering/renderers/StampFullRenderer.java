/*
 * Full-size stamp renderer: a 225x261 canvas saved as stamp_<order uuid>.jpg, with the order
 * coming from the current render call.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import com.jalmevel.android.graphics.rendering.requests.StampFullRenderRequest;

class StampFullRenderer extends StampBaseRenderer<StampFullRenderRequest> {

    @Override
    protected int getWidth() {
        return 225;
    }

    @Override
    protected int getHeight() {
        return 261;
    }

    @Override
    protected String getFileName() {
        return "stamp_" + order.getUuid() + ".jpg";
    }
}
