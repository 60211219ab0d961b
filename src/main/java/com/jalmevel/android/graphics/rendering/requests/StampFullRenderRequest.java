/*
 * Stamp request whose type code is 3 and whose uuid is stamp_ plus the order uuid, the same stem
 * the full renderer uses for its JPG name.
 */
package com.jalmevel.android.graphics.rendering.requests;

import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.util.List;

public class StampFullRenderRequest extends StampBaseRenderRequest {

    public StampFullRenderRequest(PostcardOrder order, List<TNViewPort> viewPorts) {
        super(order, viewPorts);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getUuid() {
        return "stamp_" + order.getUuid();
    }
}
