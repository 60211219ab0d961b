/*
 * Holds one photo filter parsed by Gson from a response, along with mutable client-side state for
 * whether it is selected and which images were picked.
 */
package com.jalmevel.android.network.entities.responses.photofilters

import android.graphics.Bitmap
import android.net.Uri
import com.google.gson.annotations.SerializedName

data class PhotoFilterModel(
    var filterUuid: String? = "",
    @field:SerializedName("displayName") val displayName :String? = "" ,
    @field:SerializedName("handle") val filterHandle :String? = "" ,
    @field:SerializedName("sortOrder") val sortOrder :Int? = 0 ,
    @field:SerializedName("thumbnailUrl") val thumbnailUrl :String? = ""
){
    /**
     * These properties are declared in the body, so the data class equals, hashCode, toString and
     * copy leave them out.
     */
    var isPhotoFilterSelected =  false
    var selectedImageBitmap: Bitmap? = null
    var newSelectedImageUri: Uri? =null
    var oldSelectedImageUri : Uri? = null
}
