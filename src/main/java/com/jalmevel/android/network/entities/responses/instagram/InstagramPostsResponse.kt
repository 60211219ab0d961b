/*
 * Holds parsed Instagram posts and a meta code, both defaulting empty.
 */
package com.jalmevel.android.network.entities.responses.instagram

class InstagramPostsResponse {
    var data: List<InstagramPost> = ArrayList()
    var meta: Meta = Meta()

    class Meta {
        var code: String = ""
    }
}
