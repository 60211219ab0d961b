/*
 * Builds the photo filter items for the picker on the IO dispatcher. It reads the selected
 * non-sticker image and the stored filters. It then loads the mapper with a downscaled bitmap of
 * that image and the image's current filter handle, and maps the filters. The image and
 * selectedFilter fields are state on the injected mapper, not arguments, so they must be set
 * before mapList is called.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import android.content.Context
import android.net.Uri
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.PhotoFiltersRepository
import com.jalmevel.android.repositories.mapper.productflow.picker.PhotoFilterDbToUiMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.utils.ImageUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFiltersForProductUseCase @Inject constructor(@ApplicationContext
    private val context: Context, private val photoFiltersRepository: PhotoFiltersRepository,
    private val imageRepository: ImageRepositoryRefactored,
    private val photoFilterDbToUiMapper: PhotoFilterDbToUiMapper
) : CoroutineUseCase.NoParamUseCase<List<DesignImageUi>> {

    override suspend fun getAction(): List<DesignImageUi> {
        return withContext(Dispatchers.IO) {
            val currentImage = imageRepository.getSelectedImageNonSticker()
            val photoFilters = photoFiltersRepository.getPhotoFilters()
            //set the image to be applied with filter
            if (currentImage != null) {
                val didBitmap = ImageUtils.downscaleImage(context, Uri.parse(currentImage.uri ?: ""),  true);
                photoFilterDbToUiMapper.image = didBitmap
                photoFilterDbToUiMapper.selectedFilter = currentImage.filterHandle
            }
            photoFilterDbToUiMapper.mapList(photoFilters)
        }
    }
}
