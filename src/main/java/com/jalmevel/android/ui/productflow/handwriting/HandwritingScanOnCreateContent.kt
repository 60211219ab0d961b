/*
 * Builds the scan screen from the aspect-ratio and orientation extras. If camera permission is
 * held, it shows the camera, whose crop callback starts background processing and whose cancel
 * callback finishes the activity with no result. Otherwise it asks for permission and waits for
 * the permission state to change.
 */
package com.jalmevel.android.ui.productflow.handwriting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
        internal fun HandwritingScanActivity.HandwritingScanOnCreateContent() {
            // Falls back to 1.0 and portrait when the caller passes no extras, and both values are
            // read again on each recomposition.
            aspectRatio = intent.getFloatExtra("aspect_ratio", 1.0f)
            isLandscape = intent.getBooleanExtra("is_landscape", false)

            val cameraPermissionState: CameraPermissionState = rememberCameraPermissionState()

            if (cameraPermissionState.hasPermission.value) {
                CameraScreen(
                    aspectRatio,
                    isLandscape,
                    { croppedBitmap ->
                        handwritingScanCrop(croppedBitmap)
                    },
                    {
                        handwritingScanCancel()
                    }
                )
            } else {
                // Keyed on Unit, so the request runs once while this branch stays composed, and a
                // denial does not prompt again.
                LaunchedEffect(Unit) {
                    handwritingScanPermission(cameraPermissionState)
                }
            }
        }
