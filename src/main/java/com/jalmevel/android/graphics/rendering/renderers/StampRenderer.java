/*
 * Renders an order's stamp image at a fixed 225×261 size through the inherited renderViewport,
 * saves it as a JPG and returns its Uri. The constructor sets the base context that renderViewport
 * needs. render stores the order before the file name is built from its uuid and the current
 * timestamp.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import android.graphics.Bitmap;
import android.net.Uri;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.graphics.rendering.requests.StampRenderRequest;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.Timestamp;

class StampRenderer extends Renderer2<StampRenderRequest> {

    private PostcardOrder order;

    public StampRenderer() {
        this.context = ApplicationController.appContext;
    }

    private String getFileName() {
        return "stamp_" + order.getUuid() + "_" + Timestamp.now() + ".jpg";
    }

    @Override
    public Uri render(StampRenderRequest request) throws Exception {

        // This must run before getFileName, which reads the order.
        this.order = request.getOrder();

        Bitmap b = renderViewport(request.getImage(), getWidth(), getHeight());
        Uri uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(context, b, getFileName());
        b.recycle();
        // Requests a garbage collection after the large bitmap is recycled; the runtime treats
        // this call only as a hint.
        System.gc();
        return uri;
    }

    //Standard width and height for card stamps
    private int getWidth() {
        return 225;
    }

    private int getHeight() {
        return 261;
    }
}
