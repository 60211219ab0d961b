/*
 * Holds the order and viewport list that a stamp renderer reads; both are stored as passed. The
 * renderer draws only the first viewport, and a null or empty list makes it return null.
 */
package com.jalmevel.android.graphics.rendering.requests;

import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.util.List;

public abstract class StampBaseRenderRequest implements RenderRequest {

    protected PostcardOrder order;
    protected List<TNViewPort> viewPorts;

    public StampBaseRenderRequest(PostcardOrder order, List<TNViewPort> viewPorts) {
        this.order = order;
        this.viewPorts = viewPorts;
    }

    public PostcardOrder getOrder() {
        return order;
    }

    public List<TNViewPort> getViewPorts() {
        return viewPorts;
    }
}
