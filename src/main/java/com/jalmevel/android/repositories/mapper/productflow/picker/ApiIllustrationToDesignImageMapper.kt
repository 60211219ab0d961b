/*
 * Maps an illustration from the network into a picker image of type Illustration. A null id or
 * thumbnail URL becomes an empty string through orEmpty. The whole network object is wrapped in
 * ApiIllustrationSaveFileParams as the image's saveParams.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.modules.network.data.entities.assets.ApiIllustration
import com.jalmevel.android.network.save_file_params.refactored.ApiIllustrationSaveFileParams
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi

object ApiIllustrationToDesignImageMapper : DataMapper<ApiIllustration, DesignImageUi> {
    override fun map(obj: ApiIllustration): DesignImageUi {
        return DesignImageUi(
            type = DesignImageUi.ImageType.Illustration,
            uuid = obj.illustrationId.orEmpty(),
            imageUrl = obj.thumbnailAssetUrl.orEmpty(),
            saveParams = ApiIllustrationSaveFileParams(apiIllustration = obj)
        )
    }
}
