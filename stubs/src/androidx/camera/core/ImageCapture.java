// Stand-in for CameraX's ImageCapture use case (see androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }

    public static final class Builder {
        private ResolutionSelector resolutionSelector;
        private int targetRotation;

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        /**
         * Ignores the set resolution selector and rotation, unlike CameraX, which applies both.
         */
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
