/*
 * Looks up the design groups for the selected picker tab of the current product and turns them
 * into UI tags. The tab picks one of the product's three uuid lists, the artwork repository
 * resolves those uuids, and the mapper converts the result. A missing product or missing list
 * gives an empty list rather than null.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.picker

import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.productflow.picker.ArtworkGroupToDesignTagMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import timber.log.Timber
import javax.inject.Inject

class GetDesignGroupsUseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val artworkRepository: ArtworkRepository,
) : CoroutineUseCase.UseCase<GetDesignGroupsUseCase.Params, List<DesignTagUi>> {
    override suspend fun getAction(params: Params): List<DesignTagUi> {
        val currentProduct = productRepositoryRefactored.getCurrentProductSuspend()

        val designGroups = currentProduct?.run {
            // A null list for the chosen tab falls back to empty, so the repository is still
            // called, with no uuids.
            val designGroupUuids: List<String> = when (params.tab) {
                Params.Tab.Illustrations -> illustrationGroups
                Params.Tab.Stickers -> stickerGroups
                Params.Tab.Stamps -> stampGroups
            } ?: emptyList()

            ArtworkGroupToDesignTagMapper.mapList(
                artworkRepository.getArtWorkGroupByUuids(designGroupUuids)
            )
        }

        Timber.d("Debugging photo picker - Size of picker design groups: ${designGroups?.size}")
        // Null here means there was no current product.
        return designGroups ?: emptyList()
    }

    data class Params(val tab: Tab) {

        sealed class Tab {
            object Illustrations : Tab()
            object Stickers : Tab()
            object Stamps : Tab()
        }
    }
}
