/*
 * Supplies the handwriting styles as horizontal picker entries. getAction takes the repository's
 * Single and converts each emitted list through HandwritingDbToPickerUiDataMapper.mapList. It
 * takes no parameters, and any repository error passes through unchanged.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.HandwritingRepositoryRefactored
import com.jalmevel.android.repositories.mapper.productflow.picker.HandwritingDbToPickerUiDataMapper
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetMessageFontsUseCase @Inject constructor(
    private val handwritingRepositoryRefactored: HandwritingRepositoryRefactored
) : ReactiveUseCase.SingleNoParamUseCase<List<HorizontalPickerUiData>> {

    override fun getAction(): Single<List<HorizontalPickerUiData>> =
        handwritingRepositoryRefactored
            .getHandwritingStyles()
            .map {
                HandwritingDbToPickerUiDataMapper.mapList(it) }
}
