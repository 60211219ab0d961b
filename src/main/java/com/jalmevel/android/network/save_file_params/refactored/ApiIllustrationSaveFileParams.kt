/*
 * Maps one ApiIllustration to the settings for storing its image: a JPEG named by illustrationId
 * in an illustrations folder of the app files directory, fetched from productAssetUrl with no
 * headers, at priority 3 and never unzipped. Each property is a getter, so it is recomputed from
 * the wrapped object on every read.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.network.data.entities.assets.ApiIllustration
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class ApiIllustrationSaveFileParams(private val apiIllustration: ApiIllustration) :
    SaveFileParams<ApiIllustration> {

    override val filePath: String
        get() = ApplicationController.filesDirPath + File.separator + "illustrations"

    override val filename: String
        get() = apiIllustration.illustrationId + ".jpg"

    override val url: String
        get() = apiIllustration.productAssetUrl ?: ""

    override val headers: Map<String, String>?
        get() = null

    override val item: ApiIllustration
        get() = apiIllustration

    override val priority: Int
        get() = 3

    override fun shouldUnzip(): Boolean {
        return false
    }

    /**
     * Joins folder and name, so an illustrationId of a1 gives filesDirPath/illustrations/a1.jpg.
     */
    val localDestination: String
        get() = "$filePath${File.separator}$filename"

    override val uuid: String
        get() = apiIllustration.illustrationId ?: ""
}
