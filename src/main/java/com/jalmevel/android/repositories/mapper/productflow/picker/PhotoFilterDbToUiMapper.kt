/*
 * Builds filter-picker entries from filter entities. Each entry carries a preview made by running
 * that filter over the shared image. Both selectedFilter and image are read on every map call, so
 * set them before mapping a list.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker

import android.graphics.Bitmap
import com.jalmevel.android.modules.database.entities.ImageFilterEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.utils.TnPhotoFilterProvider
import javax.inject.Inject

class PhotoFilterDbToUiMapper @Inject constructor(private val tnPhotoFilterProvider: TnPhotoFilterProvider) :
    DataMapper<ImageFilterEntity, DesignImageUi> {

    /**
     * Empty or null selects the entry whose handle is NORMAL.
     */
    var selectedFilter: String? = ""
    var image: Bitmap? = null

    /**
     * A null originalBitmap yields null without calling the provider, and a null handle is passed
     * as an empty string.
     */
    private fun applyFilter(originalBitmap: Bitmap?, filterHandle: String?): Bitmap? =
        try {
            originalBitmap?.let {
                tnPhotoFilterProvider.setTnPhotoFilterByHandleOnBitmap(originalBitmap, filterHandle ?: "")
            }
        } catch (ignored: KotlinNullPointerException) {
            originalBitmap
        }

    override fun map(obj: ImageFilterEntity): DesignImageUi {
        return DesignImageUi(
            type = DesignImageUi.ImageType.Filter,
            uuid = obj.handle,
            title = obj.name,
            imageUrl = obj.thumbUrl,
            saveParams = null,
            bitmap = applyFilter(image, obj.handle),
            isSelected = obj.handle == selectedFilter || (obj.handle == "NORMAL" && selectedFilter.isNullOrEmpty())
        )
    }
}
