/*
 * Maps an Instagram post's user to their profile picture URL and a local image path keyed by the
 * user id, stored in the "/instagram/" folder of the app files directory.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost

class InstagramProfilePicSaveFileParams(private val instagramUser: InstagramPost.User) : SaveFileParams<InstagramPost.User> {

    override val filePath: String
        get() = ApplicationController.getFilesDirPath() + internal_path

    override val filename: String
        get() = "profile_$uuid.png"

    /**
     * For user id "7" this is the files directory plus "/instagram/profile_7.png", while post
     * images sit one folder deeper under "/instagram/posts/".
     */
    val localDestination: String
        get() = filePath + filename

    override val url: String
        get() = instagramUser.profile_picture

    override val uuid: String
        get() = instagramUser.id

    override val item: InstagramPost.User
        get() = instagramUser

    override val headers: MutableMap<String, String>?
        get() = null

    override val priority: Int
        get() = 1

    override fun shouldUnzip(): Boolean = false

    companion object {

        const val internal_path = "/instagram/"

        const val postfix = ""
    }
}
