/*
 * Holds one image's editor state: its source uri, a mutable transform matrix, an optional filter
 * handle, viewport and image sizes, and the backing database entity.
 */
package com.jalmevel.android.views.image_editor

import android.graphics.Matrix
import android.net.Uri
import com.jalmevel.android.modules.database.entities.ImageEntity

data class ViewPortImageUiData(
    val uuid: String,
    val orderUuid: String,
    val position: Int,
    val uri: Uri,
    var matrix: Matrix = Matrix(),
    val filterHandle: String? = "",
    var viewportWidth: Int = 0,
    var viewportHeight: Int = 0,
    var imageWidth: Int = 0,
    var imageHeight: Int = 0,
    val entity: ImageEntity
) {
    /**
     * Unlike the generated equals, this ignores position, sizes and entity, so two copies count as
     * the same image when only their layout differs.
     */
    fun isSameImage(image: ViewPortImageUiData): Boolean {
        return uuid == image.uuid &&
                orderUuid == image.orderUuid &&
                uri == image.uri &&
                matrix == image.matrix &&
                filterHandle == image.filterHandle
    }
}
