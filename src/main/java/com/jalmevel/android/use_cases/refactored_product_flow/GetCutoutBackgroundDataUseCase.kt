/*
 * Fetches the themes for the "Cutouts" tag handle and maps the list into horizontal picker UI
 * items.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.repositories.mapper.productflow.picker.ThemesToPickerUiDataMapper
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class GetCutoutBackgroundDataUseCase @Inject constructor(
    private val blocksRepository: BlocksRepository
) : CoroutineUseCase.NoParamUseCase<List<HorizontalPickerUiData>> {

    override suspend fun getAction(): List<HorizontalPickerUiData> {
        // No withContext wraps this call, so it runs on the caller's dispatcher, unlike the other
        // use cases here.
        return blocksRepository.getThemesForTagWithHandle("Cutouts").let { ThemesToPickerUiDataMapper.mapList(it) }
    }
}
