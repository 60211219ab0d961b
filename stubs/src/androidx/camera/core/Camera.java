// Stand-in for CameraX's Camera (see androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.core;

public interface Camera {
}
