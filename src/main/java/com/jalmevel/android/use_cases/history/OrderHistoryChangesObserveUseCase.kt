/*
 * Builds a live order-history list for the UI. Each time the database emits its orders, every
 * order gets its product attached, then its addresses. The orders are then sorted, with drafts
 * first and the rest newest first, and mapped to UI data. Because switchMap is used, a newer
 * emission cancels enrichment still running for the older list.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.OrderHistoryDbToUiMapper
import com.jalmevel.android.ui.history.history_tab.HistoryProductOrderUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Collections
import javax.inject.Inject

class OrderHistoryChangesObserveUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val orderHistoryDbToUiMapper: OrderHistoryDbToUiMapper
) : ReactiveUseCase.FlowableNoParamUseCase<List<HistoryProductOrderUiData>> {

    /**
     * flatMapSingle can finish orders in any order, so the order of the list comes only from
     * toSortedList. The negated compareTo sorts by createdAt descending. For example, draft A
     * (oldest), B and C (newest) become C, B, A, then A, C, B after the draft pass.
     */
    override fun getAction(): Flowable<List<HistoryProductOrderUiData>> =
        orderRepositoryRefactored
            .getOrderHistoryFromDb()
            .switchMap { orders ->
                Flowable.fromIterable(orders)
                    .flatMapSingle(::getOrderEntityWithProduct)
                    .flatMapSingle(::getOrderEntityWithAddresses)
                    .toSortedList { lOrder, rOrder ->
                        -lOrder.createdAt.compareTo(rOrder.createdAt)
                    }
                    .map { list ->
                        // Stable sort: drafts first, the rest keeps newest-first order
                        Collections.sort(list) { entity, entity1 ->
                            (entity1.status == "Draft")
                                .compareTo(entity.status == "Draft")
                        }

                        // Collections.sort reorders the list in place, so returning the same list
                        // carries the sorted result.
                        list
                    }
                    .toFlowable()
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map(orderHistoryDbToUiMapper::mapList)

    /**
     * The product uuid comes from the first postcard or the first greeting card. Other order
     * types, or orders with no cards, are looked up with an empty uuid.
     */
    private fun getOrderEntityWithProduct(orderEntity: OrderEntity): Single<OrderEntity> =
        productRepositoryRefactored.getProductByUuid(
            when {
                orderEntity.isPostcardOrder() -> orderEntity.postcards?.firstOrNull()?.productUuid ?: ""
                orderEntity.isGreetingCardOrder() -> orderEntity.greetingCards?.firstOrNull()?.productUuid ?: ""
                else -> ""
            }
        ).map { product ->
            orderEntity.apply {
                // Mutates and returns the same entity; a missing product leaves product null.
                this.product = product.orNull()
            }

        }

    private fun getOrderEntityWithAddresses(orderEntity: OrderEntity): Single<OrderEntity> =
        addressRepositoryRefactored
            .getAddressesByUuids(orderEntity.orderAddressUuids)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map {
                // Like the product step, this mutates the incoming entity rather than copying it.
                orderEntity.apply { addresses = it }
            }
}
