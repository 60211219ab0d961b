/*
 * Maps a product option entity to its icon URL and a local PNG named after the option uuid, in a
 * "product_options" folder of the app files directory.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import java.io.File

class ProductOptionIconSaveFileParams(private val productOption: ProductOptionEntity) : SaveFileParams<ProductOptionEntity> {

    override val filePath: String
        get() = ApplicationController.getFilesDirPath() + File.separator + "product_options"

    override val filename: String
        get() = "$uuid.png"

    /**
     * A missing payload or missing icon URL gives an empty string instead of null.
     */
    override val url: String
        get() = productOption.payload?.iconUrl ?: ""

    override val uuid: String
        get() = productOption.uuid

    override val item: ProductOptionEntity
        get() = productOption

    override val headers: Map<String, String>? get() = null

    override val priority: Int
        get() = 0

    override fun shouldUnzip(): Boolean = false
}
