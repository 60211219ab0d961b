/*
 * Parameters passed to GetGiftTagsUseCase; tagToPreSelect defaults to null when omitted.
 */
package com.jalmevel.android.use_cases.gifting

data class GetGiftTagsParams(
    val hideRecommendations: Boolean,
    val tagToPreSelect: String? = null
)
