/*
 * Writes an order received from the network into the local database and returns the resulting
 * entity. The order is matched to any existing local row by server uuid and mapped to an entity.
 * Its shipments are split into postcards and greeting cards, and both kinds are mapped with the
 * same product options. Addresses, then cards, then the order are updated on the IO dispatcher.
 * The result is null when no order is given or when the mapped order is hidden.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.modules.database.daos.GreetingCardsDao
import com.jalmevel.android.modules.database.daos.OrdersDao
import com.jalmevel.android.modules.database.daos.PostcardsDao
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.responses.order.ShipmentOrder
import com.jalmevel.android.objecttypes.products.productIsHidden
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressEntityMapper
import com.jalmevel.android.repositories.mapper.order.ApiOrderToEntityMapper
import com.jalmevel.android.repositories.mapper.order.ApiShipmentToGcEntityMapper
import com.jalmevel.android.repositories.mapper.order.ApiShipmentToPcEntityMapper
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateOrderUseCase @Inject constructor(
    private val ordersDao: OrdersDao,
    private val postcardsDao: PostcardsDao,
    private val greetingCardsDao: GreetingCardsDao,
    private var addressRepository: AddressRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored
) : CoroutineUseCase.UseCase<UpdateOrderUseCase.Params, OrderEntity?> {

    override suspend fun getAction(params: Params): OrderEntity? =
        withContext(Dispatchers.IO) {
            val upd = params.apiOrder ?: return@withContext null
            val existing = ordersDao.getOrderByServerUuidSuspend(upd.uuid)
            // Passes the matching local uuid to the mapper on the next step, or null when no
            // stored order matches.
            upd.localUuid = existing?.uuid

            val parent = ApiOrderToEntityMapper.map(upd)

            val addresses = mutableListOf<AddressEntity>()

            // Each shipment is stamped before the shipment mappers below run, so they see the
            // parent's uuid.
            upd.shipments.forEach { it.orderUuid = parent.uuid }

            // A null result becomes an empty list.
            val options = productRepositoryRefactored.getAllProductOptions().orEmpty()

            val pcShipments = upd.shipments.filter { it.isPostcard() }
            // Shipments without an address are skipped, and each kept address is tagged with its
            // shipment id.
            addresses += pcShipments
                .filter { it.address != null }
                .map {
                    val address = ApiAddressToAddressEntityMapper.map(it.address!!)
                    address.copy(shipmentUuid = it.shipmentId)
                }
            val pcList = ApiShipmentToPcEntityMapper(options).mapList(pcShipments)

            val gcShipments = upd.shipments.filter { it.isGreetingCard() }
            addresses += gcShipments
                .filter { it.address != null }
                .map {
                    val address = ApiAddressToAddressEntityMapper.map(it.address!!)
                    address.copy(shipmentUuid = it.shipmentId)
                }
            val gcList = ApiShipmentToGcEntityMapper(options).mapList(gcShipments)

            addresses.forEach { addressRepository.updateAddress(it) }
            pcList.forEach { pc ->
                postcardsDao.updatePostcard(pc)
            }
            gcList.forEach { gc ->
                greetingCardsDao.updateGreetingCard(gc)
            }
            ordersDao.updateOrder(parent)
            // The cards are attached after updateOrder runs, so the returned entity holds the
            // mapped lists.
            parent.postcards = pcList.toMutableList()
            parent.greetingCards = gcList.toMutableList()
            // A hidden order is still saved above, and only the return value becomes null.
            if (parent.productIsHidden()) {
                return@withContext null
            }
            return@withContext parent
        }

    data class Params(val apiOrder: ShipmentOrder? = null)
}
