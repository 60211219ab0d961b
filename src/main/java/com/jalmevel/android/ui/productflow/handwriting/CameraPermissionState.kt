/*
 * Pairs an observable camera-permission flag with a callback that requests a permission by name.
 */
package com.jalmevel.android.ui.productflow.handwriting

import android.Manifest
import androidx.compose.runtime.MutableState

class CameraPermissionState(
    val hasPermission: MutableState<Boolean>,
    val launchPermissionRequest: (String) -> Unit
) {
    fun launchPermissionRequest() {
        // Invokes the function property, not this overload, so there is no recursion.
        launchPermissionRequest.invoke(Manifest.permission.CAMERA)
    }
}
