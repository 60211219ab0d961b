// Stand-in for CameraX's ExperimentalCamera2Interop marker (see
// androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.camera2.interop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalCamera2Interop {
}
