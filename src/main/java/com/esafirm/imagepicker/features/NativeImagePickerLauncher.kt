/*
 * Wraps a visual media launcher so launch() opens the system photo picker restricted to images;
 * results go to the launcher's registered callback.
 */
package com.esafirm.imagepicker.features

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class NativeImagePickerLauncher(private val resultLauncher: ActivityResultLauncher<PickVisualMediaRequest>) {

    fun launch() {
        resultLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
