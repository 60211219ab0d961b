/*
 * Chooses address book options: flow options built from the current product when called from the
 * product flow and a product exists, and settings options otherwise. Only the product-flow path
 * reads the repository, and it does so on the IO scheduler.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StartAddressBookFlowUseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
) : ReactiveUseCase.SingleUseCase<StartAddressBookFlowUseCase.Params, AddressBookOptions> {

    /**
     * selectedAddresses defaults to empty and is copied into a new mutable set before being handed
     * to the flow options, so later changes there don't touch the caller's set.
     */
    data class Params(
        val isProductFlow: Boolean,
        val selectedAddresses: Set<String> = mutableSetOf(),
    )

    fun ProductEntity.isSingleSelection(): Boolean =
        when (groupHandle) {
            "PC",
            "GC",
            -> false
            else -> false
        }

    override fun getAction(params: Params): Single<AddressBookOptions> {
        return if (params.isProductFlow) {
            // An empty optional from currentProduct falls back to settings options rather than
            // failing.
            productRepositoryRefactored.currentProduct
                .subscribeOn(Schedulers.io())
                .map { optionalResult ->
                    if (optionalResult.isPresent) {
                        val product =
                            ObjectTypeAdapters.ProductAdapter.entityToProduct(optionalResult.get())
                        // Selection mode is derived from the raw entity's groupHandle, not from
                        // the converted product.
                        val isSingleSelection =
                            optionalResult.get().isSingleSelection()
                        AddressBookOptions.flowAddressBookOptions(
                            product,
                            isSingleSelection,
                            params.selectedAddresses.toMutableSet(),
                        )
                    } else {
                        AddressBookOptions.settingsAddressBookOptions
                    }
                }
        } else {
            Single.just(AddressBookOptions.settingsAddressBookOptions)
        }
    }
}
