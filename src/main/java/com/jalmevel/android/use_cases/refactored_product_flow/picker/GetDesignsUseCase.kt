/*
 * Fetches the artwork records for the given UUIDs from the repository and maps them to picker
 * design image models, all in one suspending use case call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.picker

import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.mapper.productflow.picker.ArtworkToDesignImageMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class GetDesignsUseCase @Inject constructor(private val artworkRepository: ArtworkRepository):
    CoroutineUseCase.UseCase<GetDesignsUseCase.Params, List<DesignImageUi>> {

    override suspend fun getAction(params: Params): List<DesignImageUi> {
        val artworkListSuspend = artworkRepository.getArtWorkByUuidsSuspend(params.uuids)
        return ArtworkToDesignImageMapper.mapList(artworkListSuspend)
    }

    /**
     * Holds the UUIDs, which are passed unchanged to the repository lookup.
     */
    data class Params(val uuids: List<String>)
}
