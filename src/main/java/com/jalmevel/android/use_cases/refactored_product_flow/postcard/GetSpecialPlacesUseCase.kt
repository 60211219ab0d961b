/*
 * Loads the special places linked to the current product as UI data. The product's group list is
 * first resolved to group entities, and those entities then feed a second repository call, so the
 * two lookups run one after the other. When there is no current product, the result is an empty
 * list and neither lookup runs.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SpecialPlacesRepository
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetSpecialPlacesUseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val specialPlacesRepository: SpecialPlacesRepository
) :
    ReactiveUseCase.SingleNoParamUseCase<List<SpecialPlaceUiData>> {
    override fun getAction(): Single<List<SpecialPlaceUiData>> {
        return productRepositoryRefactored.currentProduct.flatMap { option ->
            if (option.isPresent) {
                val entity: ProductEntity = option.get()
                // A product whose specialPlacesGroups is null is treated as having no groups, so
                // the repository gets an empty list instead of null.
                specialPlacesRepository.getSpecialPlacesGroupEntities(entity.specialPlacesGroups ?: listOf())
                    .flatMap { groupEntities ->
                        specialPlacesRepository.getSpecialPlacesForGroups(groupEntities)
                    }
            } else Single.just(arrayListOf())
        }
    }
}
