/*
 * Requests a render of a postcard order's message text, tagged PC_MESSAGE; the text is fixed at
 * construction, while the handwriting style and editor values are read from the order's first
 * product on each call.
 */
package com.jalmevel.android.graphics.rendering.requests;

import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.EditorValues;
import com.jalmevel.android.objecttypes.products.PostcardOrder;

public class PostcardMessageRenderRequest implements RenderRequest{
    private PostcardOrder order;
    private String message;
    public PostcardMessageRenderRequest(PostcardOrder order, String message) {
        this.order = order;
        this.message = message;
    }

    public EditorValues getEditorValues() {
        return order.getFirstProduct().getEditorValues();
    }

    public String getImageName() {
        // The file name is the request key plus .jpg, so order abc gives message_abc.jpg.
        return "message_" + order.getUuid() + ".jpg";
    }

    public String getMessage() {
        return message;
    }

    public HandwritingStyle getStyle() {
        return order.getFirstProduct().getHandwritingStyle();
    }

    @Override
    public String getUuid() {
        return "message_" + order.getUuid();
    }

    @Override
    public int getType() {
        return PC_MESSAGE;
    }
}
