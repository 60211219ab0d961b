/*
 * Describes one selectable image in the photo picker. It has a uuid for identity, several possible
 * sources and a mutable isSelected flag that the adapter flips in place.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.data

import android.graphics.Bitmap
import android.net.Uri
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

data class DesignImageUi(
    val type: ImageType,
    val uuid: String,
    val title: String = "",
    val imageUrl: String,
    val imagePath: String? = null,
    val imageFile: File? = null,
    val orientation: Int = 0,
    val saveParams: SaveFileParams<*>?,
    val bitmap: Bitmap? = null,
    var isSelected: Boolean = false,
) {
    /**
     * Joins the save parameters' filePath and filename with File.separator, so "/a" and "b.png"
     * give "/a/b.png". Returns null when saveParams is null.
     */
    fun getUri() = saveParams?.let {
        Uri.parse("${it.filePath}${File.separator}${it.filename}") }

    sealed class ImageType {
        object Layout : ImageType()
        object Device : ImageType()
        object Filter : ImageType()
        object Stamp : ImageType()
        object Border : ImageType()
        object GooglePhotos : ImageType()
        object Text : ImageType ()
        object Sticker : ImageType ()
        object Illustration : ImageType()
    }
}
