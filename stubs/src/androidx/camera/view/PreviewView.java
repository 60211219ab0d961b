// Stand-in for CameraX's PreviewView (see androidx.camera.lifecycle.ProcessCameraProvider): an empty
// frame, since no camera streams into it; it has no preview bitmap to give.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };
    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private ImplementationMode implementationMode = ImplementationMode.COMPATIBLE;

    public PreviewView(Context context) {
        super(context);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public Bitmap getBitmap() {
        return null;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ImplementationMode getImplementationMode() {
        return implementationMode;
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        this.implementationMode = implementationMode;
    }

    /**
     * CameraX also offers FIT and other FILL modes.
     */
    public enum ScaleType {
        FILL_CENTER
    }

    /**
     * Only COMPATIBLE exists and is the default; CameraX adds PERFORMANCE and defaults to that.
     */
    public enum ImplementationMode {
        COMPATIBLE
    }
}
