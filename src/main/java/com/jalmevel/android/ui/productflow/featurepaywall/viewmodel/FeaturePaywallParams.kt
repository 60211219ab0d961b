/*
 * Names the feature the paywall is opened for; Serializable, so it can be passed as an Intent or
 * Bundle extra.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class FeaturePaywallParams(val feature: FeatureType) : Serializable {
    enum class FeatureType{
        Stickers, Filters, TextStickers, Stamps
    }
}
