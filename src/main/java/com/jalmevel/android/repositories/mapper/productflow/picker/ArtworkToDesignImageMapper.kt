/*
 * Converts a stored artwork into a picker image, choosing both its display type and its save
 * parameters from the numeric artwork type. The two helpers switch on the same codes
 * independently. A code added to one and not to the other leaves the type and the save parameters
 * out of step.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.StampArtWorkSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.StickerArtWorkSaveFileParams
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi

object ArtworkToDesignImageMapper: DataMapper<ArtWorkEntity, DesignImageUi> {

    // Artwork type codes: 1 = illustration, 2 = sticker, 3 = stamp
    private fun getArtWorkType(artwork: ArtWorkEntity): DesignImageUi.ImageType {
        // Unknown codes fall back to Illustration, so an artwork of type 7 still shows as an
        // illustration tile.
        val type = when(artwork.type) {
            1 -> DesignImageUi.ImageType.Illustration
            2 -> DesignImageUi.ImageType.Sticker
            3 -> DesignImageUi.ImageType.Stamp
            else -> DesignImageUi.ImageType.Illustration
        }
        return type
    }

    private fun getArtWorkUri(artWork: ArtWorkEntity): SaveFileParams<*>? {
        // Unknown codes give null here, so an artwork of type 7 is shown as an Illustration but
        // carries no save parameters.
        val saveFileParams: SaveFileParams<*>? = when(artWork.type) {
            1 -> IllustrationSaveFileParams(artWork)
            2 -> StickerArtWorkSaveFileParams(artWork)
            3 -> StampArtWorkSaveFileParams(artWork)
            else -> null
        }
        return saveFileParams
    }

    override fun map(obj: ArtWorkEntity): DesignImageUi {
        return DesignImageUi(
            type = getArtWorkType(obj),
            uuid = obj.uuid,
            imageUrl = obj.thumbnailUrl.orEmpty(),
            saveParams = getArtWorkUri(obj)
        )
    }
}
