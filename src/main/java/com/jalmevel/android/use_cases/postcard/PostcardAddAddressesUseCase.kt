/*
 * Reconciles a postcard order's cards with a chosen set of address UUIDs, one card per address.
 * The addresses are loaded, cards for unselected addresses are deleted, addresses that already
 * have a card are filtered out, a copy of the first card is saved for each remaining address, and
 * the order is reported as changed. An empty selection instead leaves the order with one card that
 * has no address. Both paths copy `order.postcards[0]`, so the order must hold at least one card.
 */
package com.jalmevel.android.use_cases.postcard

import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.UUID

class PostcardAddAddressesUseCase
(
        private val orderRepository: OrderRepository,
        private val postcardRepository: PostcardRepository,
        private val addressRepository: AddressRepository
) : UseCaseRxV2<PostcardAddAddressesUseCase.Params, List<Address>>() {

    override fun getAction(input: Params): Flowable<List<Address>> {
        return Flowable.just(emptyList<Address>())
    }

    override fun getActionSingle(input: Params): Single<List<Address>> {
        if (input.addressUuids.isEmpty()) {
            return clearAllAddressesFromOrder(input.order)
        }

        // Deletion, filtering and creation run in this order so a kept address never gets a second
        // card. The emitted list holds only addresses that received new cards. Example: the order
        // has cards for A and B and the selection is {B, C}. The card for A is deleted, B is
        // dropped by the filter, one card is created for C, and [C] is emitted.
        return addressRepository.getAddressesFromUuids(input.addressUuids)
                .flatMap { addresses -> deleteCardsWithOldAddresses(input.order, addresses) }
                .flatMap { addresses -> getAddressesWhichHaveNoCurrentCardsOnce(input.order, addresses) }
                .flatMap { addresses -> createNewCardsForOrderAndAddresses(input.order, addresses) }
                .flatMap { addresses -> orderRepository.notifyOrderChanged(input.order.uuid).map { addresses } }
    }

    // Replaces all cards of the order with a single card that has no address
    private fun clearAllAddressesFromOrder(order: PostcardOrder): Single<List<Address>> {
        // The template card is captured from the in-memory order before the stored cards are
        // deleted, so it survives the deletion.
        val card = order.postcards[0].copy(uuid = UUID.randomUUID().toString(), addressUuid = null, address = null)
        return postcardRepository.deleteAllCardsFromOrder(order)
                .flatMap { postcardRepository.saveCard(card) }
                .doOnSuccess { _ -> orderRepository.notifyOfChanges() }
                .map { emptyList<Address>() }
    }

    private fun createNewCardsForOrderAndAddresses(order: PostcardOrder, addresses: List<Address>): Single<List<Address>> {
        val originalCard = order.postcards[0]
        val newCards = ArrayList<Postcard>(addresses.size)
        for (address in addresses) {
            // Only the address UUID is stored on the copy; the address object is left null.
            newCards.add(originalCard.copy(uuid = UUID.randomUUID().toString(), addressUuid = address.uuid, address = null))
        }

        return postcardRepository.saveCards(newCards)
                .map { _ -> addresses }
    }

    private fun deleteCardsWithOldAddresses(order: PostcardOrder, addresses: List<Address>): Single<List<Address>> {
        return postcardRepository.deleteCardsFromOrderWhichDoNotHaveTheseAddresses(order, addresses)
                .map { _ -> addresses }
    }

    // Keeps only the addresses for which the order has no card yet
    private fun getAddressesWhichHaveNoCurrentCardsOnce(order: PostcardOrder, addresses: List<Address>): Single<List<Address>> {
        // The filter works on a copy, so the caller's list is not mutated. `reduce` seeds with
        // this copy and removes every address whose UUID matches a card's `addressUuid`.
        val result = ArrayList(addresses)
        return postcardRepository.getCardsWithTheseAddressesAndOrderUuidOnce(order, addresses)
                .flatMap { cards ->
                    Flowable.fromIterable(cards)
                            .map<String> { it.addressUuid ?: "" }
                            .reduce(result) { addrs, addressUuid -> addrs.removeAll { it.uuid == addressUuid }; addrs }
                }
    }

    // `addressUuids` is a set, so duplicate UUIDs cannot produce duplicate cards.
    data class Params
    (
            val order: PostcardOrder,
            val addressUuids: Set<String>
    )
}
