/*
 * Shows the system camera permission prompt through the given permission state.
 */
package com.jalmevel.android.ui.productflow.handwriting

internal fun HandwritingScanActivity.handwritingScanPermission(cameraPermissionState: CameraPermissionState) {
            cameraPermissionState.launchPermissionRequest()
        }
