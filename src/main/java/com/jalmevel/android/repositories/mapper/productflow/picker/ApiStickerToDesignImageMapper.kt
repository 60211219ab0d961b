/*
 * Maps a network sticker into a picker image of type Sticker. It takes stickerId and
 * thumbnailAssetURL directly, with no orEmpty fallback, and wraps the whole sticker in
 * ApiStickerSaveFileParams as saveParams.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.modules.network.data.entities.assets.ApiSticker
import com.jalmevel.android.network.save_file_params.refactored.ApiStickerSaveFileParams
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi

object ApiStickerToDesignImageMapper: DataMapper<ApiSticker, DesignImageUi> {
    override fun map(obj: ApiSticker): DesignImageUi {
        return DesignImageUi(
            type = DesignImageUi.ImageType.Sticker,
            uuid = obj.stickerId,
            imageUrl = obj.thumbnailAssetURL,
            saveParams = ApiStickerSaveFileParams(apiSticker = obj)
        )
    }
}
