/*
 * Holds an offer's texts, links, image, locale and code; every field defaults to an empty string
 * when constructed without it.
 */
package com.jalmevel.android.modules.network.data.responses.raf

data class ApiRAFOfferResponse(
    val defaultCallToAction: String = "",
    val description: String = "",
    val headline: String = "",
    val imageUrl: String = "",
    val localeCode: String = "",
    val offerCode: String = "",
    val privacyNotice: String = "",
    val privacyNoticeLinkText: String = "",
    val privacyNoticeUrl: String = "",
    val url: String = ""
)
