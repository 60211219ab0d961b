// Stand-in for CameraX's ResolutionSelector (see androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.core.resolutionselector;

public final class ResolutionSelector {
    /**
     * Stored but never read here; CameraX exposes it through getResolutionStrategy.
     */
    private final ResolutionStrategy resolutionStrategy;

    private ResolutionSelector(ResolutionStrategy resolutionStrategy) {
        this.resolutionStrategy = resolutionStrategy;
    }

    public static final class Builder {
        private ResolutionStrategy resolutionStrategy;

        public Builder setResolutionStrategy(ResolutionStrategy resolutionStrategy) {
            this.resolutionStrategy = resolutionStrategy;
            return this;
        }

        public ResolutionSelector build() {
            return new ResolutionSelector(resolutionStrategy);
        }
    }
}
