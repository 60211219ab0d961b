// Stand-in for android-image-picker's entry points (com.github.esafirm:android-image-picker, JitPack
// only; the tree holds NativeImagePickerLauncher and ImageUriMetadataReader, which these use): the
// system photo picker is registered for a fragment, and a picked or shared uri becomes an Image.
package com.esafirm.imagepicker.features

import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.helper.ImageUriMetadataReader
import com.esafirm.imagepicker.model.Image

object ImagePicker {
    @JvmStatic
    fun getImage(context: Context, uri: Uri, callback: (Image) -> Unit) {
        callback(ImageUriMetadataReader.createImage(context.contentResolver, uri))
    }
}

/** Registers the system photo picker; the callback gets the picked image, or null when none was picked. */
fun Fragment.registerNativeImagePicker(callback: (Image?) -> Unit): NativeImagePickerLauncher {
    val launcher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        callback(uri?.let { ImageUriMetadataReader.createImage(requireContext().contentResolver, it) })
    }
    return NativeImagePickerLauncher(launcher)
}
