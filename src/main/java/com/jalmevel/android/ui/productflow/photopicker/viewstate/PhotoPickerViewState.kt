/*
 * Describes each state the photo picker screen can be given as one sealed hierarchy, so a `when`
 * over it can cover every case. Some variants carry image lists as Flows of PagingData that the
 * receiver collects. The others hold the tag groups and flags for a single tab.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewstate

import androidx.paging.PagingData
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.photopicker.view.PickerType
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi
import kotlinx.coroutines.flow.Flow

sealed class PhotoPickerViewState : ViewState {
    /**
     * PhotosTab carries no data, so one shared instance serves every emission.
     */
    object PhotosTab : PhotoPickerViewState()

    data class SetPickerType(val pickerType: PickerType) : PhotoPickerViewState()

    /**
     * Carries the illustration, sticker and layout groups together with all four paging flows in
     * one state. Each single-flow variant below holds just one of these flows.
     */
    data class PickerUiData(
        val illustrationGroups: List<DesignTagUi>,
        val stickerGroups: List<DesignTagUi>,
        val layoutGroups: List<DesignTagUi>,
        val showLocks: Boolean,
        val designsPagingData: Flow<PagingData<DesignImageUi>>,
        val layoutsPagingData: Flow<PagingData<DesignImageUi>>,
        val bordersPagingData: Flow<PagingData<DesignImageUi>>,
        val stickersPagingData: Flow<PagingData<DesignImageUi>>,
    ) : PhotoPickerViewState()

    data class PickerImagesUiData(
        val designsPagingData: Flow<PagingData<DesignImageUi>>
    ) : PhotoPickerViewState()

    data class PickerBorderUiData(
        val bordersPagingData: Flow<PagingData<DesignImageUi>>
    ) : PhotoPickerViewState()

    data class PickerStickerUiData(
        val stickersPagingData: Flow<PagingData<DesignImageUi>>
    ) : PhotoPickerViewState()

    data class PickerLayoutUiData(
        val layoutsPagingData: Flow<PagingData<DesignImageUi>>
    ) : PhotoPickerViewState()

    data class IllustrationsTab(val groups: List<DesignTagUi>) : PhotoPickerViewState()
    data class LayoutTab(val layoutGroups: List<DesignTagUi>) : PhotoPickerViewState()
    data class BordersTab(val bordersGroups: List<DesignTagUi>) : PhotoPickerViewState()
    /**
     * tooltipText is nullable and has a default, so callers may omit it or pass null.
     */
    data class StickersTab(val stickerGroups: List<DesignTagUi>, val showTooltip: Boolean, val tooltipText: String? = "") : PhotoPickerViewState()
    data class FilterTab(
        val emptyImage: Boolean,
        val filters: List<DesignImageUi>,
        val showTooltip: Boolean,
        val tooltipText: String? = ""
    ) : PhotoPickerViewState()
    data class TextTab(val textTags: List<DesignTagUi>) : PhotoPickerViewState()
    /**
     * Unlike the image feeds above, stamp images arrive as a plain list rather than through
     * paging.
     */
    data class StampTab(val stampGroups: List<DesignTagUi>, val stamps: List<DesignImageUi>) : PhotoPickerViewState()
}
