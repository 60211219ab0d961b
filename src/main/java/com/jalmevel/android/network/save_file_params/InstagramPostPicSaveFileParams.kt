/*
 * Maps one Instagram post to its standard-resolution image URL and a local path under the
 * "/instagram/posts/" folder of the app files directory, keyed by the post id.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost

class InstagramPostPicSaveFileParams(private val instagramPost: InstagramPost) : SaveFileParams<InstagramPost> {

    override val filePath: String
        get() = ApplicationController.getFilesDirPath() + internal_path

    override val filename: String
        get() = "post_$uuid.png"

    /**
     * The leading and trailing slashes of internal_path separate it from the files directory and
     * from the filename.
     */
    val localDestination: String
        get() = filePath + filename

    override val url: String
        get() = instagramPost.images.standard_resolution.url

    override val uuid: String
        get() = instagramPost.id

    override val item: InstagramPost
        get() = instagramPost

    override val headers: MutableMap<String, String>?
        get() = null

    override val priority: Int
        get() = 1

    override fun shouldUnzip(): Boolean = false

    companion object {

        const val internal_path = "/instagram/posts/"

        const val postfix = ""
    }
}
