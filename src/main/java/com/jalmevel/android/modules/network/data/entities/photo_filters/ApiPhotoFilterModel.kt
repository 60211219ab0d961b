/*
 * Holds one photo filter read from JSON through Gson's SerializedName keys. It also carries
 * mutable selection and image state that is set on the object after parsing.
 */
package com.jalmevel.android.modules.network.data.entities.photo_filters

import android.graphics.Bitmap
import android.net.Uri

import com.google.gson.annotations.SerializedName

data class ApiPhotoFilterModel(
        var filterUuid: String? = "",
        @Suppress("CanBeParameter")
        @SerializedName("displayName")
        val displayName: String? = "",
        @Suppress("CanBeParameter")
        @SerializedName("handle")
        val filterHandle: String? = "",
        @Suppress("CanBeParameter")
        @SerializedName("sortOrder")
        val sortOrder: Int? = 0,
        @Suppress("CanBeParameter")
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String? = ""
) {
    /**
     * These four fields are declared in the class body rather than the constructor, so equals,
     * hashCode, copy and toString ignore them.
     */
    var isPhotoFilterSelected: Boolean = false
    var selectedImageBitmap: Bitmap? = null
    var oldSelectedImageUri: Uri? = null
    var newSelectedImageUri: Uri? = null
}
