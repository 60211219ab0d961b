/*
 * Describes where a handwriting scan, given by URL and uuid, is stored as a JPEG named
 * handwriting_<uuid>. The folder is handwriting_scans under the app's external pictures directory,
 * or under the internal files directory when the external one is unavailable. It has no item and
 * no headers, runs at priority 1 and is never unzipped.
 */
package com.jalmevel.android.network.save_file_params.refactored

import android.os.Environment
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class ProductHandwritingSaveFileParams(override val url: String, override val uuid: String) :
    SaveFileParams<Any?> {

    override val filePath: String
        get() {
            // This is resolved on every read, so localDestination can switch between the external
            // and internal locations if external storage availability changes between calls.
            val externalPath =
                ApplicationController.getAppContext()
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return if (externalPath != null)
                externalPath.path + File.separator + "handwriting_scans"
            else
                ApplicationController.filesDirPath + File.separator + "handwriting_scans"
        }

    override val filename: String
        get() = "handwriting_$uuid.jpg"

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
