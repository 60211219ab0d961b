/*
 * Brings a greeting card order's cards in line with a set of selected addresses. It first deletes
 * cards whose address is not in the selection. It then finds which selected addresses still lack a
 * card in this order, loads those addresses, and saves a copy of the order's base card for each.
 * Once the save emits, the order repository is notified and the result maps to true.
 */
package com.jalmevel.android.use_cases;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import rx.Observable;

public class GreetingCardAddAddressesUseCase extends UseCase<GreetingCardAddAddressesUseCase.GreetingCardAddAddressParams, Boolean> {
    private OrderRepository orderRepository;
    private GreetingCardRepository greetingCardRepository;
    private AddressRepository addressRepository;

    /**
     * Carries the order and the selected address uuids. Its constructor is package-private, so
     * outside code builds it through getParams.
     */
    public static class GreetingCardAddAddressParams {
        private GreetingCardOrder order;
        private Set<String> addressUuids;

        GreetingCardAddAddressParams(GreetingCardOrder order, Set<String> addressUuids) {
            this.order = order;
            this.addressUuids = addressUuids;
        }

        GreetingCardOrder getOrder() {
            return order;
        }

        Set<String> getAddressUuids() {
            return addressUuids;
        }
    }

    public GreetingCardAddAddressesUseCase(OrderRepository orderRepository, GreetingCardRepository greetingCardRepository, AddressRepository addressRepository) {
        this.orderRepository = orderRepository;
        this.greetingCardRepository = greetingCardRepository;
        this.addressRepository = addressRepository;
    }

    @Override
    public Observable<Boolean> getAction(GreetingCardAddAddressParams input) {
        // The delete step emits a uuid collection that the lookup narrows. Because the lookup
        // takes one emission, cards are created once per call.
        return deleteCardsWithOldAddresses(input.getOrder(), input.getAddressUuids())
                .flatMap(addressUuids -> getAddressesWhichHaveNoCurrentCardsOnce(input.getOrder(), addressUuids))
                .flatMap(addressWithoutCards -> createNewCardsForOrderAndAddresses(input.getOrder(), addressWithoutCards))
                .doOnNext(o -> orderRepository.notifyOfChanges())
                .map(o -> true);
    }

    private Observable<Collection<String>> deleteCardsWithOldAddresses(GreetingCardOrder order, Collection<String> addresses) {
        return greetingCardRepository.deleteCardsFromOrderWhichDoNotHaveTheseAddresses(order, addresses);
    }

    /**
     * Starts from the given uuids and removes each one that already has a card in this order,
     * leaving only addresses that need a new card. Example: selected {a,b,c} with existing cards
     * for a and c leaves {b}. The reduce seed is the passed collection itself, so entries are
     * removed from it in place. take(1) stops after the first address list, so later repository
     * emissions do not create more cards.
     */
    private Observable<List<Address>> getAddressesWhichHaveNoCurrentCardsOnce(GreetingCardOrder order, Collection<String> addresses) {
        return greetingCardRepository.getCardsWithTheseAddressesAndOrderUuidOnce(order, addresses)
                .flatMap(cards -> Observable.from(cards)
                        .map(GreetingCard::getAddress)
                        .reduce(addresses, (reducedAddresses, address) -> {
                            reducedAddresses.remove(address.getUuid());
                            return reducedAddresses;
                        }))
                .flatMap(addressUuids -> addressRepository.getAddressesFromUuids(addressUuids))
                .take(1);
    }

    /**
     * With more than one address, each copy gets the recipient's first name in message slot 1.
     * With a single address, the base card's messages are kept unchanged. An empty address list
     * saves an empty card list.
     */
    private Observable<?> createNewCardsForOrderAndAddresses(GreetingCardOrder order, List<Address> addresses) {
        GreetingCard base = order.getBaseCard();
        List<GreetingCard> cards = new ArrayList<>();
        for (Address address : addresses) {
            cards.add(addresses.size() > 1 ? copyCardGenerateName(base, address) : copyCardUseBaseName(base, address));
        }
        return greetingCardRepository.saveCards(cards);
    }

    private GreetingCard copyCardUseBaseName(GreetingCard base, Address address) {
        // Both copy methods expect the base card to have at most four messages and four levels. A
        // longer array makes arraycopy throw, and a shorter one leaves the remaining slots null or
        // zero.
        String[] messages = new String[4];
        System.arraycopy(base.getMessages(), 0, messages, 0, base.getMessages().length);

        int[] levels = new int[4];
        System.arraycopy(base.getMessageLevels(), 0, levels, 0, base.getMessageLevels().length);

        return GreetingCard.copyWithNewAddressAndMessages(base, address, messages, levels);
    }

    private GreetingCard copyCardGenerateName(GreetingCard base, Address address) {
        String[] messages = new String[4];
        System.arraycopy(base.getMessages(), 0, messages, 0, base.getMessages().length);

        // message 1 holds the recipient's name
        messages[1] = address.getFirstName();

        int[] levels = new int[4];
        System.arraycopy(base.getMessageLevels(), 0, levels, 0, base.getMessageLevels().length);

        // Only the name slot's level is replaced, with 3. The other levels stay as copied from the
        // base card.
        levels[1] = 3;

        return GreetingCard.copyWithNewAddressAndMessages(base, address, messages, levels);
    }

    /**
     * Builds the params type, and it is the only way to create one from outside this package.
     */
    public static GreetingCardAddAddressParams getParams(GreetingCardOrder order, Set<String> addressUuids) {
        return new GreetingCardAddAddressParams(order, addressUuids);
    }


}
