/*
 * Holds one picker grid entry: an artwork type that defaults to Illustration and a required uuid.
 * The icon URL, content Uri, orientation, paid flag and file save parameters are optional.
 */
package com.jalmevel.android.ui.productflow.picker.view

import android.net.Uri

import com.jalmevel.android.network.save_file_params.SaveFileParams

data class PickerGridUiData(
        val type: PickerTabUiData.ArtWorkType = PickerTabUiData.ArtWorkType.Illustration,
        val uuid: String,
        val iconUrl: String = "",
        val uri: Uri? = null,
        val orientation: Int = 0,
        val isPaid: Boolean = false,
        val saveParams: SaveFileParams<*>? = null
)
