/*
 * Describes where a product image, given by URL and uuid, is stored: a JPEG placed directly in the
 * app's external pictures directory, or in an images folder of the internal files directory when
 * that lookup returns null. The name passes the uuid through SimpleSHA1.SHA1 and adds the copy_
 * prefix.
 */
package com.jalmevel.android.network.save_file_params.refactored

import android.os.Environment
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.utils.SimpleSHA1
import java.io.File

class ProductImageSaveFileParams(override val url: String, override val uuid: String) :
    SaveFileParams<Any?> {

    override val filePath: String
        get() {
            val externalPath =
                ApplicationController.getAppContext()
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return if (externalPath != null)
                externalPath.path
            else
                ApplicationController.filesDirPath + File.separator + "images"
        }

    /**
     * If that call throws, the name is built from the current time instead, so repeated reads can
     * differ. Read filename or localDestination once and reuse the value.
     */
    override val filename: String
        get() = try {
            "copy_" + SimpleSHA1.SHA1(uuid) + ".jpg"
        } catch (ignored: Exception) {
            "copy_${System.currentTimeMillis()}.jpg"
        }

    override val headers: Map<String, String>?
        get() = null

    override val item: Any?
        get() = null

    override val priority: Int
        get() = 1

    override fun shouldUnzip(): Boolean {
        return false
    }

    val localDestination: String
        get() = "$filePath${File.separator}$filename"

}
