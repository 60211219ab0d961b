/*
 * Static, stateless helpers that each make a single call to newer Android APIs: creating named
 * RenderNodes for a main and a shadow offscreen layer, sizing, positioning and compositing nodes,
 * setting view transition visibility, opening a content URI as an image, and building touch
 * delegate info.
 */
package androidx.tracing;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.FileNotFoundException;
import java.util.Map;

public abstract class Trace$$ExternalSyntheticApiModelOutline0 {
    public static RenderNode createShadowLayer() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static void setViewTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static AssetFileDescriptor openTypedAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static RenderNode createMainLayer() {
        return new RenderNode("OffscreenLayer.main");
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * The node is anchored at the origin, so i and i2 act as width and height: 100, 50 gives
     * bounds (0,0)-(100,50).
     */
    public static void setNodeSize(RenderNode renderNode, int i, int i2) {
        renderNode.setPosition(0, 0, i, i2);
    }

    /**
     * The arguments are left, top, right and bottom edges, not a size.
     */
    public static void setNodePosition(RenderNode renderNode, int i, int i2, int i3, int i4) {
        renderNode.setPosition(i, i2, i3, i4);
    }

    /**
     * The compositing layer is always turned on here, and the paint is applied when the layer is
     * drawn.
     */
    public static void setNodeCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }
}
