/*
 * Loads one page of order history from the server, saves orders that are not yet stored locally,
 * and emits the locally stored history as UI rows paired with a flag that tells whether the last
 * page was reached. Each getAction call derives its offset from the repository's
 * orderHistoryLastOffset and writes the new offset back after the page is saved, so successive
 * calls walk forward in pages of 20. Server orders get a product-type lookup, a compatibility
 * filter, shipment address handling and a local-UUID check. Their UUIDs are then used to read full
 * entities back from the database, where products and addresses are attached and the list is
 * sorted. The hasReachedEnd field carries the end-of-history flag from the fetch step to the later
 * steps of the chain.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.OrderHistoryDbToUiMapper
import com.jalmevel.android.ui.history.history_tab.HistoryProductOrderUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.Collections
import java.util.UUID
import javax.inject.Inject

class GetHistoryDataUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    orderHistoryDbToUiMapper: OrderHistoryDbToUiMapper
) : BaseHistoryUseCase(
    orderRepositoryRefactored,
    productRepositoryRefactored,
    addressRepositoryRefactored
), ReactiveUseCase.FlowableNoParamUseCase<Pair<Boolean, List<HistoryProductOrderUiData>>> {

    /**
     * Written when each fetched page arrives and read by the draft-merging and final mapping steps
     * downstream, so it always reflects the most recently fetched page rather than a value held
     * per subscription.
     */
    private var hasReachedEnd = false

    private val orderHistoryDbToUiMapper: OrderHistoryDbToUiMapper = orderHistoryDbToUiMapper

    data class Params(val offset: Int, val limit: Int)

    override fun getAction(): Flowable<Pair<Boolean, List<HistoryProductOrderUiData>>> {

            //calculate offset based on last offset, 0 if it's first load, and adds extra to the last offset
            var offset = if (orderRepositoryRefactored.orderHistoryLastOffset == -1) {
                0
            } else {
                // Example: a stored last offset of 40 gives 60 here, while -1 marks that no page
                // has been stored yet and gives 0.
                orderRepositoryRefactored.orderHistoryLastOffset + 20
            }

            return orderRepositoryRefactored.getOrdersWithPagingApi(offset, 20).toFlowable()
                .map {
                    // A short page, for example 7 orders out of 20, means no further pages exist.
                    hasReachedEnd = it.isEmpty() || it.size < 20
                    // no more data was fetched, so step the offset back to the last page
                    if (it.isEmpty())
                        offset -= 20
                    it
                }
                .flatMap {
                    Flowable.fromIterable(it)
                        .filter { order -> order.orderedProducts.isNotEmpty() }
                        .concatMapSingle(Function<ApiOrderBody, SingleSource<ApiOrderBody>> { orderApi: ApiOrderBody ->
                            getOrderApiWithProductType(orderApi)
                        })
                        .filter { orderApi -> orderRepositoryRefactored.isAndroidCompatibleOrder(orderApi.productType) }
                        .concatMapSingle(Function<ApiOrderBody, SingleSource<ApiOrderBody>> { orderApi ->
                            handleShipmentAddress(orderApi.orderedProducts)
                                .map { orderApi }
                        })
                        .map { orderApi ->
                            addProductsToOrder(UUID.randomUUID().toString(), orderApi)
                        }
                        .concatMapSingle { order ->
                            orderRepositoryRefactored.getOrderLocalUuidFromServerUuid(
                                order.serverUuid ?: ""
                            ).flatMap {
                                // Only orders without a local counterpart are saved, and for these
                                // the UUID generated for addProductsToOrder is emitted; otherwise
                                // the server UUID is passed on.
                                if (!it.isPresent) {
                                    orderRepositoryRefactored.saveOrderLocally(order)
                                        .map { order.uuid }
                                } else {
                                    Single.just(order.serverUuid ?: "")
                                }
                            }
                        }
                        .doOnError { error ->
                            Timber.d("Error in saving order: ${error.localizedMessage}")
                        }
                        .toList().toFlowable()
                }
                .doAfterNext {
                    orderRepositoryRefactored.orderHistoryLastTimestamp = Timestamp.now()
                    // Because an empty page stepped the offset back by 20, a stored 40 makes the
                    // next call request 60 again instead of moving past the end.
                    orderRepositoryRefactored.orderHistoryLastOffset = offset
                }
                .flatMap { it ->
                    // The local drafts join the list with the page that ends the history.
                    if (hasReachedEnd) orderRepositoryRefactored.getDraftOrdersFromDb().take(1).map { drafts -> it + drafts.map { draft -> draft.uuid } }
                    else Flowable.just(it)
                }
                .flatMap { it ->
                    orderRepositoryRefactored.getOrderHistoryFromDb(it)
                        .flatMap { orders ->
                            Flowable.fromIterable(orders)
                                .flatMapSingle {
                                    // flatMapSingle may emit entities out of their input order,
                                    // which does not matter because the list is sorted afterwards.
                                    getOrderEntityWithProduct(it)
                                }.flatMapSingle {
                                    getOrderEntityWithAddresses(it)
                                }.toSortedList { lOrder, rOrder ->
                                    -lOrder.createdAt.compareTo(rOrder.createdAt)
                                }.map {
                                    // Collections.sort is stable, so this moves Draft orders after
                                    // all others (false sorts before true), and each group keeps
                                    // the newest-first order produced by toSortedList.
                                    Collections.sort(
                                        it
                                    ) { o1, o2 -> (o1.status == "Draft").compareTo(o2.status == "Draft") }
                                    it
                                }.toFlowable()
                        }
                        .map(orderHistoryDbToUiMapper::mapList)
                        .map { products ->
                            hasReachedEnd to products
                        }
                }
                .onErrorReturn { error ->
                    Timber.d("Error in history use case: ${error.localizedMessage}")
                    // Any failure in the chain ends it with an empty list and the current end flag
                    // instead of an error.
                    hasReachedEnd to emptyList<HistoryProductOrderUiData>()
                }
        }

    /**
     * Fills the entity's addresses in place on the IO scheduler and emits the same instance.
     */
    private fun getOrderEntityWithAddresses(orderEntity: OrderEntity): Single<OrderEntity> {
        return addressRepositoryRefactored.getAddressesByUuids(orderEntity.orderAddressUuids)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { addresses ->
                orderEntity.addresses = addresses
                orderEntity
            }
    }

    private fun getOrderEntityWithProduct(orderEntity: OrderEntity): Single<OrderEntity> {
        // The product comes from the first postcard or greeting card. An order with neither kind,
        // or with an empty card list, is looked up with an empty UUID, and an absent product
        // leaves product null.
        val productUuid = if (orderEntity.isPostcardOrder()) {
            if (!orderEntity.postcards.isNullOrEmpty()) orderEntity.postcards!![0].productUuid else ""
        } else if (orderEntity.isGreetingCardOrder()) {
            if (!orderEntity.greetingCards.isNullOrEmpty()) orderEntity.greetingCards!![0].productUuid else ""
        } else ""
        return productRepositoryRefactored.getProductByUuid(productUuid)
            .map { product ->
                orderEntity.product = product.orNull()
                orderEntity
            }
    }

}
