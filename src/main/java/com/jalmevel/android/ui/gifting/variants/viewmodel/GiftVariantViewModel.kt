/*
 * Reads the gift chosen on the previous screen from saved state, shows its variant label and
 * variant list as the only Content state, and handles a tapped variant by logging analytics and
 * then asking the picker to close. The state is set once at construction, and postAction is the
 * only way input comes in.
 */
package com.jalmevel.android.ui.gifting.variants.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.variants.viewstate.GiftVariantViewAction
import com.jalmevel.android.ui.gifting.variants.viewstate.GiftVariantViewEvent
import com.jalmevel.android.ui.gifting.variants.viewstate.GiftVariantViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiftVariantViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val analyticsInteractor: GiftingUpSellsAnalyticsInteractor
) : BaseViewModel<GiftVariantViewState, GiftVariantViewEvent, GiftVariantViewAction>() {

    override var initViewState: GiftVariantViewState? = null

    //region Private Fields
    private var gift: GiftUi = savedStateHandle["selected_gift"]!!
    //endregion

    init {
        // This runs after the gift property initializer because Kotlin runs initializers and init
        // blocks in declaration order, so gift is already read when setContent uses it.
        setContent()
    }

    //region Private Functions
    private fun setContent() {
        updateViewState(GiftVariantViewState.Content(gift.variantsTypeText, gift.giftVariants))
    }

    override fun postAction(action: GiftVariantViewAction) {
        when(action) {
            is GiftVariantViewAction.OnGiftVariantSelected -> {
                analyticsInteractor.giftDetailsVariantsPickerItemTapped(action.giftVariant)
                // The event only says that a variant was picked (true), not which one; the chosen
                // variant reaches only the analytics call.
                updateViewEvent(GiftVariantViewEvent.DismissPicker(true))
            }
        }
    }
    //endregion
}
