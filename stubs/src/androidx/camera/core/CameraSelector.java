// Stand-in for CameraX's CameraSelector (see androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.core;

import java.util.List;

public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    private final Integer lensFacing;

    private CameraSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** The cameras this selector accepts; no camera reports a lens facing here, so none. */
    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        return java.util.Collections.emptyList();
    }

    public static final class Builder {
        private Integer lensFacing;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
