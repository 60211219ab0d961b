/*
 * Describes where a product stamp, given by URL and uuid, is stored as a JPEG named stamp_<uuid>.
 * It uses the same folder choice as ProductImageSaveFileParams, the external pictures directory or
 * else the internal images folder, so the stamp_ and copy_ prefixes keep the two kinds apart
 * there. It has no item, no headers and priority 1.
 */
package com.jalmevel.android.network.save_file_params.refactored

import android.os.Environment
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class ProductStampSaveFileParams(override val url: String, override val uuid: String) :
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

    override val filename: String
        get() = try {
            "stamp_$uuid.jpg"
        } catch (ignored: Exception) {
            "stamp_${System.currentTimeMillis()}.jpg"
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

    /**
     * For example, a uuid of s9 gives <pictures dir>/stamp_s9.jpg.
     */
    val localDestination: String
        get() = "$filePath${File.separator}$filename"
}
