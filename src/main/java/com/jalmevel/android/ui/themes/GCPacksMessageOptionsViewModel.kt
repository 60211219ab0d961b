/*
 * Builds a fixed list of pack message options once, when the view model is created, and exposes it
 * read-only as LiveData. Separately, it forwards event keys to the analytics repository as
 * in-house reports. The list is set in init, so an observer gets it as soon as it subscribes.
 * reportInHouseEvent shares no state with the list and can be called at any time.
 */
package com.jalmevel.android.ui.themes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.R
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.utils.translate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GCPacksMessageOptionsViewModel @Inject constructor(private val analyticsRepository: AnalyticsRepository) : BaseViewModel() {

    /**
     * MutableLiveData holds the options and replays them to every new observer, including after recreation.
     */
    private val mGcPackMessageOptions = MutableLiveData<List<GCPacksMessageOptionsData>>()
    val gcPackMessageOptions: LiveData<List<GCPacksMessageOptionsData>>
        get() = mGcPackMessageOptions

    init {
        mGcPackMessageOptions.value = getMessageOptions()
    }

    /**
     * KeepItBlank is added before WriteMessage, and that order is the order observers receive.
     * Descriptions go through translate only here, so the list keeps the text as it was translated
     * at creation.
     */
    private fun getMessageOptions(): List<GCPacksMessageOptionsData> {
        val options = mutableListOf<GCPacksMessageOptionsData>()
        options.add(
            GCPacksMessageOptionsData(
                type = GCPacksMessageOptionsViewState.KeepItBlank,
                image = R.drawable.ic_gc_pack_message_blank,
                description = translate("THEMED_PRODUCT_GC_PACK_MESSAGE_BLANK")
            )
        )
        options.add(
            GCPacksMessageOptionsData(
                type = GCPacksMessageOptionsViewState.WriteMessage,
                image = R.drawable.ic_gc_pack_message_customise,
                description = translate("THEMED_PRODUCT_GC_PACK_MESSAGE_WRITE")
            )
        )
        return options
    }

    /**
     * The key is sent unchanged, tagged with AnalyticsService.IN_HOUSE, for example an option's
     * tapEvent value such as gcPacksWriteMessage.
     */
    fun reportInHouseEvent(eventKey: String) {
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                eventKey,
                AnalyticsService.IN_HOUSE
            )
        )
    }
}
