/*
 * Loads the four option lists the editor needs (message fonts, cutout backgrounds, message layouts
 * and inside colours) by starting every load at once on the IO dispatcher, then waiting for all of
 * them to build one Result. Layouts and colours come from the same picker use case, called with
 * different option codes.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData
import com.jalmevel.android.use_cases.CoroutineUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetEditorFlowDataUseCase @Inject constructor(
    private val getMessageFontsUseCase: GetMessageFontsUseCase,
    private val getPickerProductOptionsUseCase: GetPickerProductOptionsUseCase,
    private val getCutoutBackgroundDataUseCase: GetCutoutBackgroundDataUseCase
) : CoroutineUseCase.NoParamUseCase<GetEditorFlowDataUseCase.Result> {
    override suspend fun getAction(): Result {
        return withContext(Dispatchers.IO) {
            // Each async starts at once inside the withContext scope, so the four requests run in
            // parallel; if any fails, the scope cancels the rest and getAction throws.
            val fontsRequest = async { getMessageFontsUseCase.getAction().await() }
            val backgroundsRequest = async { getCutoutBackgroundDataUseCase.getAction() }
            val messageLayoutsRequest = async {
                getPickerProductOptionsUseCase.getAction(GetPickerProductOptionsUseCase.Params("GC-TEXT-LAYOUT"))
                    .await()
            }
            val insideColoursRequest = async {
                getPickerProductOptionsUseCase.getAction(GetPickerProductOptionsUseCase.Params("GC-INSIDE-COLOUR"))
                    .await()
            }

            // Awaiting in this order only fixes when results are read, not when loads finish;
            // toMutableList stores a fresh copy of each list.
            Result(
                fontsData = fontsRequest.await().toMutableList(),
                messageLayoutsData = messageLayoutsRequest.await().toMutableList(),
                insideColoursData = insideColoursRequest.await().toMutableList(),
                backgroundsData = backgroundsRequest.await().toMutableList()
            )
        }
    }

    /**
     * The defaults let a Result built with no arguments hold four empty lists.
     */
    data class Result(
        val fontsData: List<HorizontalPickerUiData> = ArrayList(),
        val messageLayoutsData: List<HorizontalPickerUiData> = ArrayList(),
        val insideColoursData: List<HorizontalPickerUiData> = ArrayList(),
        val backgroundsData: List<HorizontalPickerUiData> = ArrayList(),
    )
}
