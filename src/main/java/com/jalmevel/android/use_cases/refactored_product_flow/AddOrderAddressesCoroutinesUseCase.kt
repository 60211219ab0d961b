/*
 * Rebuilds the address-bound products of the current postcard or greeting card order from a set of
 * address uuids, or puts a single address-free product back when the set is empty. getAction runs
 * on the IO dispatcher and awaits repository Rx chains one after another: delete products for the
 * order, save new per-address copies, reconcile the send-to-self (STS) card, then notify that the
 * order changed. Each new product is copied from the order's first postcard or greeting card, so
 * that entry must exist. The order type picks the repository: "PC" for postcards, "GC" for
 * greeting cards, and any other type throws IllegalStateException.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.R
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.entities.GreetingCardEntity.GCText
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.BaseProductOrderRepository
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcDefaultMessageUseCase
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.views.message.MessageUtils
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import java.util.UUID
import javax.inject.Inject

class AddOrderAddressesCoroutinesUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val gcDefaultMessageUseCase: GcDefaultMessageUseCase,
) : CoroutineUseCase.UseCase<AddOrderAddressesCoroutinesUseCase.Params, Boolean> {

    /**
     * A Set, so a uuid passed twice produces only one product.
     */
    data class Params(val addresses: Set<String>)

    /**
     * Returns true whenever it finishes; any failure in an awaited chain is thrown from here
     * rather than turned into false.
     */
    override suspend fun getAction(params: Params): Boolean {
        /**
         * All repository calls and awaits run on Dispatchers.IO, so the caller may invoke this
         * from the main thread.
         */
        return withContext(Dispatchers.IO) {
            // With no addresses, the delete call gets an empty list and clearAddressesFromOrder's
            // default saveBaseCard = true saves the first product again with its address cleared.
            if (params.addresses.isEmpty()) {
                orderRepositoryRefactored.currentOrder
                    .flatMapSingle { order ->
                        clearAddressesFromOrder(order, params.addresses.toList()).map {
                            // The order is paired with the result so the next step can still read
                            // the order uuid.
                            Pair(order, it)
                        }
                    }
                    .flatMap { orderRepositoryRefactored.notifyOrderUpdated(it.first.uuid) }
                    .await()
            } else {
                // Here saveBaseCard is false, so nothing address-free is saved back; the awaited
                // value is the order itself, and later steps use its postcards or greetingCards as
                // loaded at this point.
                var order = orderRepositoryRefactored.currentOrder
                    .flatMapSingle { order ->
                        clearAddressesFromOrder(order, params.addresses.toList(), false).map { order }
                    }
                    .await()

                // The repository narrows the requested uuids to those it reports as needing a
                // saved product; only those get copies.
                var addressUuidsThatNeedSaving = getCorrectRepository(order)
                    .getAddressesUuidsThatNeedSaving(order.uuid, params.addresses.toMutableList())
                    .await()

                saveOrderProductsWithAddress(
                    order = order,
                    addresses = addressUuidsThatNeedSaving,
                ).await()

                // Only greeting card orders with a stored home address go beyond returning the
                // order unchanged.
                order = updateStsQuantityIfNeeded(order)

                // A second notification after the one inside clearAddressesFromOrder, so observers
                // also see the newly saved products and STS changes.
                orderRepositoryRefactored.notifyOrderUpdated(order.uuid).await()
            }

            return@withContext true
        }
    }

    /**
     * Chains delete, an optional re-save of the base product, and a notification; the Boolean
     * values of earlier steps are dropped and the chain emits true on success.
     */
    private fun clearAddressesFromOrder(
        order: OrderEntity,
        addresses: List<String>,
        saveBaseCard: Boolean = true,
    ): Single<Boolean> {
        return getCorrectRepository(order)
            .deleteProductsForOrder(order.uuid, addresses)
            .flatMap {
                return@flatMap if (saveBaseCard) {
                    saveBaseOrderProduct(order)
                } else {
                    Single.just(true)
                }
            }
            .flatMap { orderRepositoryRefactored.notifyOrderUpdated(order.uuid) }
            .map { true }
    }

    /**
     * The return type uses a star projection, so only methods that do not depend on the entity
     * type (delete, address lookup) are called through it.
     */
    private fun getCorrectRepository(order: OrderEntity): BaseProductOrderRepository<*> {
        return when (order.type) {
            "PC" -> postcardRepositoryRefactored
            "GC" -> greetingCardRepositoryRefactored
            else -> throw IllegalStateException("No repositories for order type")
        }
    }

    /**
     * Keeps the uuid of the first product and only clears addressUuid, so this saves that same
     * entry again. Throws if the product list is null or empty.
     */
    private fun saveBaseOrderProduct(order: OrderEntity): Single<Boolean> {
        return when (order.type) {
            "PC" -> {
                val baseProduct = order.postcards!![0].copy(addressUuid = null)
                postcardRepositoryRefactored.saveEntity(baseProduct)
            }

            "GC" -> {
                val baseProduct = order.greetingCards!![0].copy(addressUuid = null)
                greetingCardRepositoryRefactored.saveEntity(baseProduct)
            }

            else -> throw IllegalStateException("Not supported order type")
        }
    }

    /**
     * Suspending because the greeting card branch awaits the default product lookup before it
     * builds the list.
     */
    private suspend fun saveOrderProductsWithAddress(
        order: OrderEntity,
        addresses: List<String>,
    ): Single<Boolean> {
        return when (order.type) {
            "PC" -> {
                // Postcards need only a copy per address with a fresh random uuid; their messages
                // and quantity are taken unchanged from the base.
                val baseProduct = order.postcards!![0].copy(addressUuid = null)
                postcardRepositoryRefactored.saveEntities(
                    addresses.map { address ->
                        baseProduct.copy(uuid = UUID.randomUUID().toString(), addressUuid = address)
                    }.toMutableList(),
                )
            }

            "GC" -> {
                // Lookup by handle "GC"; an absent product becomes null, which turns off the
                // default-message branch below.
                val gcDefaultProduct = productRepositoryRefactored
                    .getProductByHandle("GC")
                    .await()
                    .orNull()
                val baseProduct = order.greetingCards!![0].copy(addressUuid = null)
                // True when the base card was already sent to the home address while send-to-self
                // blank is set.
                val isStsCard = (order.greetingCards!![0].address?.isHomeAddress() ?: false) &&
                    addressRepositoryRefactored.sendToSelfBlank

                val addToFirstMessage =
                    order.greetingCards!![0].messageTemplate?.payload?.handle == "MSG-TEMPLATE-ONE-FIELD"
                // Position of the template field named "recipient", or -1 when the template has
                // none, so no message index can match it.
                val recipientIndex =
                    order.greetingCards!![0].messageTemplate?.payload?.fields
                        ?.firstOrNull { it.name == "recipient" }?.index ?: -1

                // The base card's current recipient comes from the recipient field if there is
                // one, otherwise it is extracted from message 0 for the one-field template,
                // otherwise it is null.
                val baseProductCurrentRecipientName =
                    if (recipientIndex >= 0) order.greetingCards!![0].messages.firstOrNull { it.index == recipientIndex }?.text
                    else if (addToFirstMessage) MessageUtils.extractRecipientFromWordsmithMessage(
                        order.greetingCards!![0].messages.firstOrNull { it.index == 0 }?.text ?: ""
                    )
                    else null
                val previouslyAddedAddress = order.greetingCards!![0].addressUuid
                // Only a base card with no address yet passes its typed-in recipient to the new
                // cards. Once the base card has an address, names come from each address.
                val shouldCopyRecipientName =
                    previouslyAddedAddress.isNullOrEmpty() && !baseProductCurrentRecipientName.isNullOrBlank()

                greetingCardRepositoryRefactored.saveEntities(
                    addresses.map { addressUuid ->
                        val addressEntity = addressRepositoryRefactored.getAddressByUuid(addressUuid)
                        // Otherwise the nickname is used, then the first name, then an empty
                        // string.
                        val addressName = if (shouldCopyRecipientName) baseProductCurrentRecipientName.orEmpty()
                            else addressEntity?.nickName.nullIfEmpty() ?: addressEntity?.firstName ?: ""
                        val isHomeAddress = addressEntity?.isHomeAddress() ?: false
                        // Only the home-address copy gets the send-to-self count; every other copy
                        // is saved with quantity 0.
                        val stsQuantity =
                            when (isHomeAddress) {
                                true -> addressRepositoryRefactored.sendToSelfCount
                                else -> 0
                            }
                        val isBlankSts =
                            isHomeAddress && addressRepositoryRefactored.sendToSelfBlank

                        val baseEntityMessages = arrayListOf<GCText>()
                        // The first matching case wins. Example: when isStsCard holds and a
                        // default product exists, a non-home address gets the default message; a
                        // home address with blank STS gets blank messages.
                        when {
                            isStsCard.and(
                                isHomeAddress.not()
                                    .and(gcDefaultProduct != null)
                            ) -> {
                                // Only the first element of the returned pair (its messages) is
                                // used; the recipient slot is then filled with this address's
                                // name.
                                val defaultGcMessage = gcDefaultMessageUseCase.getAction(
                                    GcDefaultMessageUseCase.Param(
                                        gcDefaultProduct!!,
                                        false,
                                    ),
                                )

                                baseEntityMessages.addAll(
                                    defaultGcMessage.first.map { message ->
                                        if (recipientIndex == message.index) {
                                            message.copy(text = addressName)
                                        } else {
                                            message
                                        }
                                    },
                                )
                            }

                            // --- STS --- START ---
                            isBlankSts -> {
                                // Each text becomes a single space while index and level are kept,
                                // so the card keeps its message slots.
                                baseEntityMessages.addAll(
                                    baseProduct.messages.map { message ->
                                        GCText(
                                            index = message.index,
                                            text = " ",
                                            level = message.level,
                                        )
                                    },
                                )
                            }
                            // --- STS --- END ---
                            // Swap the recipient appended to the first message for the new one
                            addToFirstMessage.and(!isHomeAddress) -> {
                                // Builds the fragment the old recipient produced with an empty
                                // base text, so it can be removed from the rebuilt first message.
                                val previousAddressNameText = getStringResource(
                                    R.string.gc_default_message_one_field_append_recipient,
                                    "",
                                )
                                    .replace("{RECIPIENT}", (baseProductCurrentRecipientName ?: ""))

                                // Only message 0 carries the appended recipient; the other
                                // messages are copied unchanged.
                                baseProduct.messages.forEach { message ->
                                    val messageText = if (message.index == 0) {
                                        getStringResource(
                                            R.string.gc_default_message_one_field_append_recipient,
                                            message.text,
                                        )
                                            .replace("{RECIPIENT}", addressName)
                                            .replace(previousAddressNameText, "")
                                    } else {
                                        message.text
                                    }

                                    baseEntityMessages.add(
                                        GCText(
                                            index = message.index,
                                            text = messageText,
                                            level = message.level,
                                        ),
                                    )
                                }
                            }
                            else -> baseEntityMessages.addAll(
                                baseProduct.messages.map { message ->
                                    GCText(
                                        index = message.index,
                                        text = when (recipientIndex == message.index) {
                                            // The home address and an address uuid that could not
                                            // be resolved get an empty recipient; any other
                                            // address gets its computed name.
                                            true -> if (addressEntity == null || isHomeAddress) {
                                                ""
                                            } else {
                                                addressName
                                            }

                                            else -> message.text
                                        },
                                        level = message.level,
                                    )
                                },
                            )
                        }

                        // A fresh random uuid keeps each per-address card separate from the base
                        // card and from each other.
                        return@map baseProduct.copy(
                            uuid = UUID.randomUUID().toString(),
                            addressUuid = addressUuid,
                            messages = baseEntityMessages,
                            quantity = stsQuantity,
                            isBlank = isBlankSts,
                        )
                    }.toMutableList(),
                )
            }

            else -> throw IllegalStateException("Not supported order type")
        }
    }

    /**
     * Makes the stored STS card's quantity and blank flag match the current send-to-self settings
     * in the address repository.
     */
    private suspend fun updateStsQuantityIfNeeded(order: OrderEntity): OrderEntity {
        if (!order.isGreetingCardOrder()) {
            return order
        }

        val homeAddress = addressRepositoryRefactored
            .getHomeAddressSuspend()
            ?: return order

        // A home address without a uuid is looked up with an empty string.
        val stsCardOptional = greetingCardRepositoryRefactored
            .getStsShipmentForOrder(order.uuid, homeAddress.uuid ?: "")
            .await()

        if (stsCardOptional.isPresent) {
            val stsCard = stsCardOptional.get()
            val sendToSelfCount = addressRepositoryRefactored.sendToSelfCount
            // For example, a stored quantity of 1 with sendToSelfCount 3 needs an update; an
            // update is also needed when the quantity matches but the blank flag differs.
            val quantityNeedsUpdating = stsCard.quantity != sendToSelfCount
            val sendToSelfBlank = addressRepositoryRefactored.sendToSelfBlank
            val blankNeedsUpdating = stsCard.isBlank != sendToSelfBlank

            // One call writes both values, so even if only one differs, both are written from the
            // current settings.
            if (quantityNeedsUpdating || blankNeedsUpdating) {
                greetingCardRepositoryRefactored
                    .updateStsQuantityForCardInOrder(
                        cardUuid = stsCard.uuid,
                        quantity = sendToSelfCount,
                        isBlank = sendToSelfBlank,
                    )
                    .await()
            }
        }

        // Every path returns the order it received, so the reassignment in getAction keeps the
        // same object.
        return order
    }
}
