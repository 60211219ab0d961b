/*
 * Reads a dialog type from saved state once, at construction, and uses it to fill the view state
 * with a raw video resource URI and to send a dialog-viewed analytics event with a matching source
 * label. Both mappings share the same six keys and fall back to the stamps case for any other
 * value. The view model keeps no other state.
 */
package com.jalmevel.android.ui.productflow.premiumfeature.viewmodel

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.PremiumFeatureViewAction
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.PremiumFeatureViewEvent
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.PremiumFeatureViewState

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class PremiumFeatureViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
) : BaseViewModel<PremiumFeatureViewState, PremiumFeatureViewEvent, PremiumFeatureViewAction>() {

    /**
     * A missing key becomes an empty string, which matches no branch below, so both mappings take
     * their stamps fallback.
     */
    private val dialogType: String = savedStateHandle.get<String>("dialog_type") ?: ""

    override var initViewState: PremiumFeatureViewState? = PremiumFeatureViewState.initial()

    init {
        // This runs after initViewState is assigned because property initializers and init blocks
        // run in declaration order; a null initial state would skip the update entirely.
        initViewState?.let { updateViewState(it.copy(videoPath = getVideoPathByType(dialogType))) }
        // Sent once per view model instance; for example, "text_sticker" reports "textStickers"
        // and an unknown type reports "stamps".
        analyticsInteractor.premiumFeatureDialogViewed(
            source = when (dialogType) {
                "filter" -> "filters"
                "sticker" -> "stickers"
                "stamp" -> "stamps"
                "text_sticker" -> "textStickers"
                "handwriting" -> "handwriting"
                "map" -> "maps"
                else -> "stamps"
            }
        )
    }

    private fun getVideoPathByType(type: String) =
        (
            when (type) {
                "filter" -> R.raw.premium_feature_filters
                "sticker" -> R.raw.premium_feature_stickers
                "stamp" -> R.raw.premium_feature_stamps
                "text_sticker" -> R.raw.premium_feature_text_block
                "handwriting" -> R.raw.premium_feature_handwriting
                "map" -> R.raw.premium_feature_map
                else -> R.raw.premium_feature_stamps
            }
            ).let {
            "android.resource://" + context.packageName + "/" + it
        }

    override fun postAction(action: PremiumFeatureViewAction) {
        TODO("Not yet implemented")
    }
}
