/*
 * Rebuilds the current order's products so that there is one product per chosen delivery address.
 * getAction reads the current order and asks the repository for the order's type to delete the
 * order's products for the given addresses. With no addresses, it saves back one address-less copy
 * of the first product. Otherwise it asks that repository which addresses still need saving and
 * writes one copy of the first product for each of them. Greeting card orders then have their
 * home-address Sts shipment synced with the send-to-self settings, and both branches end by
 * notifying that the order was updated.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.BaseProductOrderRepository
import com.jalmevel.android.repositories.CanvasRepositoryRefactored
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import java.util.UUID
import javax.inject.Inject

/**
 * The result type is Any, but both branches of getAction map their final value to true, so callers
 * only learn success or error.
 */
class AddOrderAddressesUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
    private val canvasRepositoryRefactored: CanvasRepositoryRefactored,
    private val photoFrameRepositoryRefactored: PhotoFrameRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<AddOrderAddressesUseCase.Params, Any> {
    /**
     * An empty set means all addresses were removed, so the order keeps a single product with no
     * address to act as the template for later address choices.
     */
    override fun getAction(params: Params): Single<Any> = if (params.addresses.isEmpty()) {
        orderRepositoryRefactored.currentOrder.flatMapSingle { order ->
            clearAddressesFromOrder(order, params.addresses.toList())
                .map { order to it }
        }
            .flatMap { pair -> orderRepositoryRefactored.notifyOrderUpdated(pair.first.uuid) }
            .map { true }
    } else {
        // The base product is not saved back here because one copy per address replaces it. The
        // delete has to finish before the repository is asked which addresses need saving, and the
        // Sts sync runs only after the new products are stored.
        orderRepositoryRefactored.currentOrder.flatMapSingle { order ->
            clearAddressesFromOrder(order, params.addresses.toList(), saveBaseCard = false)
                .map { order }
        }
            .flatMap { order ->
                getCorrectRepository(order)
                    .getAddressesUuidsThatNeedSaving(order.uuid, params.addresses.toMutableList())
                    .flatMap { saveOrderProductsWithAddress(order, it) }
                    .flatMap { updateStsQuantityIfNeeded(order) }
                    .map { order.uuid }
            }
            .flatMap { orderRepositoryRefactored.notifyOrderUpdated(it) }
            .map { true }
    }

    /**
     * This applies only to greeting card orders. Every other type, and any case where the home
     * address or its shipment is missing, passes the order through unchanged.
     */
    private fun updateStsQuantityIfNeeded(order: OrderEntity): Single<OrderEntity> = if (order.isGreetingCardOrder()) {
        addressRepositoryRefactored.getHomeAddress().flatMap { optionalHomeAddress ->
            if (optionalHomeAddress.isPresent) {
                greetingCardRepositoryRefactored
                    .getStsShipmentForOrder(order.uuid, optionalHomeAddress.get().uuid)
                    .flatMap { optionalSts ->
                        if (optionalSts.isPresent) {
                            val currentQuantity = optionalSts.get().quantity
                            val newQuantity = addressRepositoryRefactored.sendToSelfCount
                            val currentBlank = optionalSts.get().isBlank
                            val newBlank = addressRepositoryRefactored.sendToSelfBlank
                            // The stored shipment is rewritten only when it differs from the
                            // send-to-self settings. For example, a stored quantity of 2 against a
                            // sendToSelfCount of 3 triggers an update, while equal quantity and
                            // blank flags skip the write.
                            if (currentQuantity != newQuantity || currentBlank != newBlank) {
                                greetingCardRepositoryRefactored.updateStsQuantityForCardInOrder(
                                    optionalSts.get().uuid,
                                    newQuantity,
                                    newBlank
                                ).map { order }
                            } else Single.just(order)
                        } else Single.just(order)
                    }
            } else Single.just(order)
        }
    } else Single.just(order)

    /**
     * The same four type codes appear again in saveOrderProductsWithAddress and
     * saveBaseOrderProduct, so a new code must be added in all three places. An unknown code
     * throws inside the Rx lambdas, so the returned Single fails.
     */
    private fun getCorrectRepository(order: OrderEntity): BaseProductOrderRepository<*> = when (order.type) {
        "PC" -> postcardRepositoryRefactored
        "GC" -> greetingCardRepositoryRefactored
        "CV" -> canvasRepositoryRefactored
        "PF" -> photoFrameRepositoryRefactored
        else -> throw IllegalStateException("No repositories for order type")
    }

    /**
     * Pass saveBaseCard = false when per-address copies will be saved right after the delete.
     * Otherwise an address-less base product is stored again.
     */
    private fun clearAddressesFromOrder(
        order: OrderEntity,
        addresses: List<String>,
        saveBaseCard: Boolean = true
    ): Single<Boolean> = getCorrectRepository(order).deleteProductsForOrder(
        order.uuid, addresses
    ).flatMap { if (saveBaseCard) saveBaseOrderProduct(order) else Single.just(true) }
        .doAfterSuccess { orderRepositoryRefactored.notifyOrderUpdated(order.uuid) }
        .map { true }

    /**
     * The order must already hold a first product of its type, because the indexing and the !!
     * throw on an empty or missing product. Each copy gets a fresh uuid, so no saved copy
     * overwrites the template.
     */
    private fun saveOrderProductsWithAddress(
        order: OrderEntity, addresses: List<String>
    ): Single<Boolean> = when (order.type) {
        "PC" -> {
            val baseCard = order.postcards!![0].copy(addressUuid = null)
            postcardRepositoryRefactored.saveEntities(addresses.map { address ->
                baseCard.copy(
                    uuid = UUID.randomUUID().toString(),
                    addressUuid = address
                )
            }.toMutableList())
        }
        "GC" -> {
            // The template's address is cleared so that every copy gets only the address it is
            // assigned below.
            val baseCard = order.greetingCards!![0].copy(addressUuid = null)
            // Index of the message field that receives the recipient's first name, -1 if there is none
            val messageTemplateId = order.greetingCards!![0].messageTemplate?.payload?.fields
                ?.firstOrNull { it.name == "recipient" }?.index ?: -1
            greetingCardRepositoryRefactored.saveEntities(addresses.map { address ->
                val optionalAddress = runBlocking { addressRepositoryRefactored.getAddressByUuid(address) }
                val isHomeAddress = optionalAddress?.isHomeAddress ?: false
                // Only the home address carries the send-to-self quantity and blank flag. Copies
                // for every other address get quantity 0 and are never blank.
                val quantity = if (isHomeAddress) addressRepositoryRefactored.sendToSelfCount else 0
                val isBlank = if (isHomeAddress) addressRepositoryRefactored.sendToSelfBlank else false
                val texts = baseCard.messages.map {
                    GreetingCardEntity.GCText(
                        it.index,
                        when {
                            // In a blank card every message becomes a single space, whatever the
                            // template held.
                            isBlank -> " "
                            // The recipient field gets the address's first name only for a
                            // non-home address that was found. A home address, a missing address
                            // or a null first name leaves the field empty.
                            messageTemplateId == it.index -> if (optionalAddress != null && !isHomeAddress) {
                                optionalAddress.firstName ?: ""
                            } else ""
                            else -> it.text
                        },
                        it.level
                    )
                }
                // Apart from the fields set here, each copy keeps every value of the first
                // greeting card.
                baseCard.copy(
                    uuid = UUID.randomUUID().toString(),
                    addressUuid = address,
                    messages = texts,
                    quantity = quantity,
                    isBlank = isBlank
                )
            }.toMutableList())
        }
        "CV" -> {
            // Canvas and photo frame orders use their single product as the template, so that
            // product must be present.
            val baseCanvas = order.canvas!!.copy(addressUuid = null)
            canvasRepositoryRefactored.saveEntities(addresses.map {
                baseCanvas.copy(
                    uuid = UUID.randomUUID().toString(),
                    addressUuid = it
                )
            }.toMutableList())
        }
        "PF" -> {
            val basePhotoFrame = order.photoFrame!!.copy(addressUuid = null)
            photoFrameRepositoryRefactored.saveEntities(addresses.map {
                basePhotoFrame.copy(
                    uuid = UUID.randomUUID().toString(),
                    addressUuid = it
                )
            }.toMutableList())
        }
        else -> throw IllegalStateException("Not supported order type")
    }

    /**
     * Saves the first product with its address cleared. It keeps its original uuid, so the
     * template can be told apart from the per-address copies, which always get new ones.
     */
    private fun saveBaseOrderProduct(order: OrderEntity): Single<Boolean> = when (order.type) {
        "PC" -> postcardRepositoryRefactored.saveEntity(order.postcards!![0].copy(
            addressUuid = null
        ))
        "GC" -> greetingCardRepositoryRefactored.saveEntity(order.greetingCards!![0].copy(
            addressUuid = null
        ))
        "CV" -> canvasRepositoryRefactored.saveEntity(order.canvas!!.copy(
            addressUuid = null
        ))
        "PF" -> photoFrameRepositoryRefactored.saveEntity(order.photoFrame!!.copy(
            addressUuid = null
        ))
        else -> throw IllegalStateException("Not supported order type")
    }

    /**
     * Because addresses is a Set, duplicate uuids are collapsed and each address yields at most
     * one product.
     */
    data class Params(val addresses: Set<String>)
}
