package com.jalmevel.android.use_cases.refactored_product_flow

import android.net.Uri
import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.ThemesRepositoryRefactored
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import com.jalmevel.android.use_cases.CoroutineUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

/**
 * Use Case for updating the order background with new theme
 */
class UpdateOrderBackgroundUseCase @Inject constructor(
    private val themesRepository: ThemesRepositoryRefactored,
    private val artworkRepository: ArtworkRepository,
    private val createOrderImageUseCase: CreateOrderImageUseCase,
) : CoroutineUseCase.UseCase<UpdateOrderBackgroundUseCase.Params, Boolean> {

    data class Params(
        val themeUuid: String,
    )

    /**
     * Returns false when no theme matches the uuid or no stored artwork is found for its first
     * illustration. Failures in the artwork lookup or image
     * creation are thrown, not turned into false.
     */
    override suspend fun getAction(params: Params): Boolean =
        withContext(Dispatchers.IO) {
            val themeEntity = themesRepository.getThemeItemByUuid(params.themeUuid)
                ?: return@withContext false // Return false if theme not found

            // Get the first illustration from the theme and load it as artwork
            val illustration = themeEntity.illustrations.firstOrNull()
            val artworkOptional = artworkRepository.getArtWorkByUuid(illustration?.id ?: "").await()

            if (!artworkOptional.isPresent) return@withContext false
            val artworkEntity = artworkOptional.get() as ArtWorkEntity
            /**
             * The save params supply localDestination, so localUri points at where this
             * illustration's file is saved.
             */
            val illustrationSaveFileParams = IllustrationSaveFileParams(artworkEntity)
            // Convert artwork to PickerGridUiData
            val pickerGridUiData = PickerGridUiData(
                type = PickerTabUiData.ArtWorkType.Illustration,
                uuid = artworkEntity.uuid,
                iconUrl = artworkEntity.imageUrl ?: "",
                uri = Uri.parse(illustrationSaveFileParams.localDestination),
                isPaid = false,
                saveParams = illustrationSaveFileParams,
            )

            // Create order image
            val createOrderImageParams = CreateOrderImageUseCase.Params(
                position = 0,
                pickerGridUiData = pickerGridUiData,
            )
            /**
             * Awaited so true is returned only after the order image exists. An error here ends
             * getAction with that exception.
             */
            createOrderImageUseCase.getAction(createOrderImageParams).await()

            return@withContext true
        }
}
