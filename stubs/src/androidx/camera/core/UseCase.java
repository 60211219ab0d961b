// Stand-in for CameraX's UseCase (see androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.core;

public abstract class UseCase {
}
