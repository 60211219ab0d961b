// Stand-in for CameraX's ResolutionStrategy (see androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.core.resolutionselector;

import android.util.Size;

public final class ResolutionStrategy {
    public static final int FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER = 1;

    private final Size boundSize;
    private final int fallbackRule;

    /**
     * Stored unread, unlike CameraX, which offers getters for both.
     */
    public ResolutionStrategy(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
