/*
 * Backs the scheduled flower delivery detail screen. init loads a config map from the gift
 * repository inside vmLaunch, reads a title, body and icon name from it, and publishes one Init
 * view state. postAction turns each of the two user actions into its matching view event and
 * leaves the state unchanged. initViewState is left null, so the Init state comes only from init.
 */
package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewstate.ScheduledFlowerDeliveryViewAction
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewstate.ScheduledFlowerDeliveryViewEvent
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewstate.ScheduledFlowerDeliveryViewState
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScheduledFlowerDeliveryViewModel @Inject constructor(val giftRepository: GiftRepository) : BaseViewModel<ScheduledFlowerDeliveryViewState, ScheduledFlowerDeliveryViewEvent, ScheduledFlowerDeliveryViewAction>() {

    override var initViewState: ScheduledFlowerDeliveryViewState? = null

    /**
     * Appends the icon name to a fixed CDN path prefix; a null name gives null, which init then
     * turns into an empty string.
     */
    fun getFormattedIconUrl(iconName: String?): String? {
        return if (iconName != null) "https://cdn.cardmaker.example/shared/icons/$iconName" else null
    }

    override fun postAction(action: ScheduledFlowerDeliveryViewAction) {
        // Actions are forwarded one-to-one as events, with no state change or repository call.
        when (action) {
            ScheduledFlowerDeliveryViewAction.OnAddScheduledFlowerDelivery -> {
                updateViewEvent(ScheduledFlowerDeliveryViewEvent.AddScheduledFlowerDelivery)
            }
            ScheduledFlowerDeliveryViewAction.OnCancelTapped -> {
                updateViewEvent(ScheduledFlowerDeliveryViewEvent.CancelTapped)
            }

            else -> {}
        }
    }

    fun init() {
        vmLaunch {
            // Only the config half of the returned pair is used; if it is null, every value read
            // below is null too.
            val (_, scheduledFlowerConfig) = giftRepository.getFlowersScheduledDeliveryWithConfig()
            // as? String yields null for a missing key or a non-string value, so bad config
            // empties a field rather than throwing.
            val detailTitle = scheduledFlowerConfig?.get("detailTitle") as? String
            val detailBody = scheduledFlowerConfig?.get("detailBody") as? String
            val iconName = scheduledFlowerConfig?.get("cdnIconName") as? String
            // Missing values become empty strings, so Init never holds nulls; translate runs only
            // on strings that are present.
            updateViewState(
                ScheduledFlowerDeliveryViewState.Init(
                    title = detailTitle?.translate().orEmpty(),
                    message = detailBody?.translate().orEmpty(),
                    iconUrl = getFormattedIconUrl(iconName).orEmpty()
                )
            )
        }
    }
}
