/*
 * Decides where the order flow goes after the address step by combining the current product, the
 * current order and the preset relationship handle from three repositories. It inspects the
 * addresses on the order's postcards or greeting cards. If at least one address is set and none is
 * empty, the flow moves on. Otherwise it reports a preset handle, an incomplete address or a
 * missing address, each carrying the mapped product.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class OrderBackNextUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored
) : ReactiveUseCase.SingleNoParamUseCase<OrderBackNextUseCase.Result> {

    override fun getAction(): Single<Result> =
        Singles.zip(
            productRepositoryRefactored.currentProduct,
            orderRepositoryRefactored.currentOrder.toSingle(),
            Single.just(addressRepositoryRefactored.preSelectedRelationship)
        ).map {
            val product = it.first.orNull()
            val order = it.second
            val presetRelationshipHandle = it.third

            val addresses: ArrayList<AddressEntity?> =
                when {
                    // A null card list yields no addresses, so the order counts as having none.
                    order.isPostcardOrder() -> ArrayList(order.postcards?.map { it.address } ?: emptyList())
                    order.isGreetingCardOrder() -> ArrayList(order.greetingCards?.map { it.address } ?: emptyList())
                    else -> throw IllegalStateException("Product not supported yet")
                }

            val hasAddresses = addresses.any { it != null }
            val hasEmptyAddress = addresses.filterNotNull().any { it.isEmptyAddress() }

            val addressesUuids: MutableSet<String> =
                addresses.mapNotNull { it?.uuid }.toMutableSet()

            // All set addresses are complete, nothing left to fill in
            if (hasAddresses && !hasEmptyAddress) return@map Result.MoveToNext

            val productMapped = product?.let { ObjectTypeAdapters.ProductAdapter.entityToProduct(it) }

            when {
                // A non-empty preset handle wins over incomplete or missing addresses, and the
                // handle must not be null here.
                presetRelationshipHandle!!.isNotEmpty() -> Result.PreSelectedRelationship(productMapped, presetRelationshipHandle)
                // For example, addresses [A, B] with B empty and an empty handle give
                // hasEmptyAddress true, so the result carries the uuids of both A and B.
                hasEmptyAddress -> Result.IncompleteAddress(productMapped, addressesUuids)
                else -> Result.MissingAddress(productMapped)
            }
        }

    /**
     * These are the outcomes of the address check, and only MoveToNext carries no product.
     */
    sealed class Result {
        object MoveToNext: Result()

        data class IncompleteAddress(
                val product: Product? = null,
                val selectedAddresses: Set<String>? = mutableSetOf()
        ): Result()

        data class MissingAddress(
                val product: Product? = null
        ): Result()

        data class PreSelectedRelationship(
                val product: Product? = null,
                val relationshipHandle: String
        ): Result()
    }

}
