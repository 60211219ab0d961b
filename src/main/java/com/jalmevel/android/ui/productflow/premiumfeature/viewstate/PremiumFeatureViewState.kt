/*
 * Holds the premium feature screen's only state: the video URI string.
 */
package com.jalmevel.android.ui.productflow.premiumfeature.viewstate

import com.jalmevel.android.core.viewstate.ViewState

data class PremiumFeatureViewState(
    val videoPath: String,
) : ViewState {

    companion object {
        fun initial(): PremiumFeatureViewState {
            // This stays empty until the view model copies in the path resolved from the dialog
            // type.
            val videoPath = ""
            return PremiumFeatureViewState(
                videoPath = videoPath,
            )
        }
    }
}
