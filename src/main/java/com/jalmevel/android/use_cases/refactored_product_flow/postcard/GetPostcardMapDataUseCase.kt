/*
 * Reads the current order, takes the map payload of its first postcard and converts it to
 * MapUiData through MapDbToUiMapper, delivering the result as a Single.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.mapper.MapDbToUiMapper
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.MapUiData
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetPostcardMapDataUseCase @Inject constructor(private val orderRepositoryRefactored: OrderRepositoryRefactored) : ReactiveUseCase.SingleNoParamUseCase<MapUiData>{
    override fun getAction(): Single<MapUiData> {
        // Only the first postcard is read, and any later postcards are ignored; the chain is
        // turned into a Single only after both mapping steps.
        return orderRepositoryRefactored.currentOrder
            .map { it.postcards?.firstOrNull()?.mapPayload }
            .map { map ->
                MapDbToUiMapper.map(map)
            }.toSingle()
    }
}
