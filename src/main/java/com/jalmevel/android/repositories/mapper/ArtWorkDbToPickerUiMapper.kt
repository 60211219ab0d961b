/*
 * Turns a stored artwork group into one picker tab. The group's numeric type picks the tab type
 * and placeholder. Each artwork in the group becomes a grid cell whose local file uri and save
 * parameters are chosen by the artwork's own type. Every grid list ends with the empty cells from
 * getEndDummyData.
 */
package com.jalmevel.android.repositories.mapper

import android.net.Uri
import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.StampArtWorkSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.StickerArtWorkSaveFileParams
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData

object ArtWorkDbToPickerUiMapper : DataMapper<ArtWorkGroupEntity, PickerTabUiData> {
    override fun map(obj: ArtWorkGroupEntity): PickerTabUiData =
        PickerTabUiData(
            type = getArtWorkType(obj),
            tabIconUrl = obj.thumbnailUrl,
            tabIconPlaceholder = getArtWorkPlaceholder(obj),
            gridData = getArtWorkForGroupUiData(obj)
        )


    /**
     * Types 1 and 2, which are illustration and sticker in getArtWorkType, get a white color
     * resource. Every other type, stamps included, gets the stamp group drawable.
     */
    private fun getArtWorkPlaceholder(group: ArtWorkGroupEntity): Int =
        when (group.type) {
            1, 2 -> { R.color.white }
            else -> { R.drawable.stamp_group }
        }


    /**
     * Any value other than 1 or 2, unknown ones included, falls back to Stamp.
     */
    private fun getArtWorkType(group: ArtWorkGroupEntity): PickerTabUiData.ArtWorkType =
        when (group.type) {
            1 -> PickerTabUiData.ArtWorkType.Illustration
            2 -> PickerTabUiData.ArtWorkType.Sticker
            else -> PickerTabUiData.ArtWorkType.Stamp
        }

    fun getEndDummyData(): List<PickerGridUiData> {
        val data = arrayListOf<PickerGridUiData>()
        // The range 0..20 is inclusive, so each call produces 21 Empty cells with a blank uuid and
        // icon.
        for (i in 0..20) {
            data.add(
                PickerGridUiData(
                    type = PickerTabUiData.ArtWorkType.Empty,
                    uuid = "",
                    iconUrl = ""
                )
            )
        }
        return data
    }

    private fun getArtWorkForGroupUiData(group: ArtWorkGroupEntity): List<PickerGridUiData> {
        val allArtWorks = group.artWorks
        val data = arrayListOf<PickerGridUiData>()

        // The cell type comes from the group, not the artwork, while the uri and save params
        // follow the artwork's own type. isPaid is true when the group has a non-empty membership
        // id. A null thumbnail becomes an empty icon url.
        allArtWorks.forEach {
            data.add(
                PickerGridUiData(
                    type = getArtWorkType(group),
                    uuid = it.uuid,
                    iconUrl = it.thumbnailUrl ?: "",
                    uri = getArtWorkUri(it),
                    isPaid = !group.membershipId.isNullOrEmpty(),
                    saveParams = getArtWorkSaveParams(it)
                )
            )
        }

        data.addAll(getEndDummyData())

        return data
    }

    /**
     * Artwork types 1, 2 and 3 each parse the localDestination of their save params into a Uri.
     * Any other type gives null, matching the null that getArtWorkSaveParams returns for the same
     * types.
     */
    private fun getArtWorkUri(artwork: ArtWorkEntity): Uri? = when (artwork.type) {
        1 -> Uri.parse(IllustrationSaveFileParams(
            artWork = artwork
        ).localDestination)
        2 -> Uri.parse(StickerArtWorkSaveFileParams(
            artWork = artwork
        ).localDestination)
        3 -> Uri.parse(StampArtWorkSaveFileParams(
            artwork = artwork
        ).localDestination)
        else -> {
            null
        }
    }

    private fun getArtWorkSaveParams(artwork: ArtWorkEntity): SaveFileParams<ArtWorkEntity>? =
        when (artwork.type) {
            1 -> IllustrationSaveFileParams(
                artWork = artwork
            )
            2 -> StickerArtWorkSaveFileParams(
                artWork = artwork
            )
            3 -> StampArtWorkSaveFileParams(
                artwork = artwork
            )
            else -> null
        }
}
