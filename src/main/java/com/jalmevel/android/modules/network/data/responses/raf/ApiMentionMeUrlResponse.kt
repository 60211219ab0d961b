/*
 * Holds call-to-action text and a URL, each defaulting to empty.
 */
package com.jalmevel.android.modules.network.data.responses.raf

data class ApiMentionMeUrlResponse(
    val defaultCallToAction: String = "",

    val url: String = ""
)
