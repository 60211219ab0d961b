/*
 * Builds the entries for a horizontal picker of one option type, as a single reactive value. It
 * reads the current product, asks the repository for that product's options of the requested type,
 * and maps those options into picker UI data.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.productflow.picker.ProductOptionDbToPickerUiDataMapper
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetPickerProductOptionsUseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
) : ReactiveUseCase.SingleUseCase<GetPickerProductOptionsUseCase.Params, List<HorizontalPickerUiData>> {
    data class Params(val type: String)

    override fun getAction(params: Params): Single<List<HorizontalPickerUiData>> {
        return productRepositoryRefactored.currentProduct
            .flatMap {
                // When no current product is set, `orNull()` hands null to the lookup rather than
                // ending the chain here.
                productRepositoryRefactored.getProductOptionByTypeForProduct(params.type, it.orNull())
            }
            .map { productOption ->
                val productsUiDataMapper = ProductOptionDbToPickerUiDataMapper(params.type)
                productsUiDataMapper.mapList(productOption)
            }
    }
}
