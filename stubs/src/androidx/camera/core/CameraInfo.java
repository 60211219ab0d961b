// Stand-in for CameraX's CameraInfo (see androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.core;

public interface CameraInfo {
}
