/*
 * Syncs an order's greeting cards with the selected address uuids through one sequential Rx chain
 * that ends by notifying the order repository and emitting true. The non-empty path drops the home
 * uuid from a keep-list, deletes order cards outside it, finds the selected uuids that still lack
 * a card, then copies the base card for each of them. How each card is copied depends on whether
 * its address is the home address and on how many addresses need cards.
 */
package com.jalmevel.android.use_cases.greeting_card;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.use_cases.UseCaseRxV2;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Creates one card per selected address for a greeting card order.
 * With no addresses selected, the order is reset to a single card without an address.
 */
public class GreetingCardAddAddressesUseCase extends UseCaseRxV2<GreetingCardAddAddressesUseCase.Params, Boolean> {

	private OrderRepository orderRepository;
	private GreetingCardRepository greetingCardRepository;
	private AddressRepository addressRepository;

	public GreetingCardAddAddressesUseCase(
			OrderRepository orderRepository,
			GreetingCardRepository greetingCardRepository,
			AddressRepository addressRepository) {
		this.orderRepository = orderRepository;
		this.greetingCardRepository = greetingCardRepository;
		this.addressRepository = addressRepository;
	}

	/**
	 * The blank replacement is built from the base card before anything is deleted. Saving it only
	 * after the delete has finished keeps the new card out of that delete; notifying comes last so
	 * listeners see the final set.
	 */
	private Single<Boolean> clearAllAddressesFromOrder(GreetingCardOrder order) {
		GreetingCard blankCard = copyCardUseBaseName(order.getBaseCard(), null);
		List<GreetingCard> newCreatedCards = new ArrayList<>();
		newCreatedCards.add(blankCard);
		return greetingCardRepository
				.deleteAllCardsFromOrder(order.getBaseCard())
				.flatMap(greetingCards -> greetingCardRepository.saveCards(newCreatedCards))
				.flatMap(cards -> orderRepository.notifyOrderChanged(order.getUuid()))
				.map(greetingCardOrder -> true);
	}

	/**
	 * With the blank-inside setting, each message is rebuilt with the same index and level but
	 * empty text. Otherwise the list reuses the base card's GCText objects. Unlike the other copy
	 * helpers, this one passes the repository's send-to-self count instead of 1.
	 */
	private GreetingCard copyCardForSendToSelf(GreetingCard oldCard, Address address) {
		List<GreetingCard.GCText> newTexts = new ArrayList<>();
		if (addressRepository.isSendToSelfBlankInside()) {

			for (GreetingCard.GCText text : oldCard.getMessages()) {
				GreetingCard.GCText newText = new GreetingCard.GCText(
						text.getIndex(),
						"",
						text.getLevel());
				newTexts.add(newText);
			}
		} else {
			newTexts.addAll(oldCard.getMessages());
		}
		return GreetingCard.copyWithNewAddressAndMessages(
				oldCard,
				address,
				newTexts,
				addressRepository.getSendToSelfCount());
	}

	private GreetingCard copyCardGenerateName(GreetingCard oldCard, Address address) {
		address.getFirstName();
		return GreetingCard.copyWithNewAddressAndMessages(
				oldCard,
				address,
				new ArrayList<>(oldCard.getMessages()),
				1);
	}

	private GreetingCard copyCardUseBaseName(GreetingCard oldCard, Address address) {
		return GreetingCard.copyWithNewAddressAndMessages(
				oldCard,
				address,
				new ArrayList<>(oldCard.getMessages()),
				1);
	}

	private Single<?> createNewCardsForOrderAndAddresses(GreetingCardOrder order, List<Address> addresses) {
		GreetingCard baseCard = order.getBaseCard();
		List<GreetingCard> newCreatedCards = new ArrayList<>();
		for (Address address : addresses) {
			GreetingCard newCard;
			// The home check comes before the size check, so a home address always gets the
			// send-to-self copy. Example: for [home, A, B], home gets copyCardForSendToSelf, and A
			// and B get copyCardGenerateName because the size, 3, counts home too. For [A] alone,
			// A gets copyCardUseBaseName.
			if ("home".equals(address.getType())) {
				newCard = copyCardForSendToSelf(baseCard, address);
			} else {
				if (addresses.size() > 1) {
					newCard = copyCardGenerateName(baseCard, address);
				} else {
					newCard = copyCardUseBaseName(baseCard, address);
				}
			}
			newCreatedCards.add(newCard);
		}
		return greetingCardRepository.saveCards(newCreatedCards);
	}

	private Single<Collection<String>> deleteCardsWithOldAddresses(GreetingCardOrder order, Collection<String> addressUuids) {
		return greetingCardRepository
				.deleteCardsFromOrderWhichDoNotHaveTheseAddresses(order, addressUuids);
	}

	/**
	 * Computes a set difference: it starts from every selected uuid, removes each uuid that
	 * already has a card in this order, and resolves the rest to Address objects. Example:
	 * selected {a, b, c} with cards for a and c leaves {b}.
	 */
	private Single<List<Address>> getAddressesWhichHaveNoCurrentCardsOnce(GreetingCardOrder order, Collection<String> addressUuids) {
		return greetingCardRepository
				.getCardsWithTheseAddressesAndOrderUuidOnce(order, addressUuids)
				.flatMap((Function<List<GreetingCard>, SingleSource<Collection<String>>>) cardsWithAddresses -> {
					Set<String> uuidsWithoutCards = new HashSet<>(addressUuids);
					for (GreetingCard card : cardsWithAddresses) uuidsWithoutCards.remove(card.getAddressUuid());
					return Single.just(uuidsWithoutCards);
				})
				.flatMap(uuidsWithoutCards -> addressRepository.getAddressesFromUuids(uuidsWithoutCards));
	}

	public static Params getParams(GreetingCardOrder order, Set<String> addressUuids) {
		return new Params(order, addressUuids);
	}

	//	Removes the home address uuid from the selected uuids
	private Single<Collection<String>> removeHomeAddressUuid(Collection<String> addressUuids) {
		// Works on a copy, so the caller's set keeps the home uuid; getAction passes that set
		// again to the lookup step. With no home address present, the copy comes back unchanged.
		return addressRepository.getHomeAddressSingle()
				.flatMap(homeAddress -> {
					Collection<String> newUuids = new ArrayList<>(addressUuids);
					if (homeAddress.isPresent()) newUuids.remove(homeAddress.get().getUuid());
					return Single.just(newUuids);
				});
	}

	@Override
	public Flowable<Boolean> getAction(Params params) {
		// An empty selection takes the reset path and skips the home lookup and the per-address
		// steps. addressUuids must not be null, since isEmpty is called on it.
		if (params.addressUuids.isEmpty()) return clearAllAddressesFromOrder(params.getOrder()).toFlowable();
		// Each step waits for the previous one. The delete gets the list without the home uuid,
		// but the lookup ignores that list and uses the full original set. So if the delete
		// removed the home address's card, the lookup finds it missing and a fresh send-to-self
		// copy is made.
		return removeHomeAddressUuid(params.getAddressUuids()).toFlowable()
				.flatMapSingle(addresses -> deleteCardsWithOldAddresses(params.getOrder(), addresses))
				.flatMapSingle(addresses -> getAddressesWhichHaveNoCurrentCardsOnce(params.getOrder(), params.addressUuids))
				.flatMapSingle(addresses -> createNewCardsForOrderAndAddresses(params.getOrder(), addresses))
				.flatMapSingle(o -> orderRepository.notifyOrderChanged(params.order.getUuid()))
				.map(o -> true);
	}

	@Override
	public Single<Boolean> getActionSingle(Params params) {
		return Single.just(false);
	}

	public static class Params {
		private GreetingCardOrder order;
		private Set<String> addressUuids;

		public Params(GreetingCardOrder order, Set<String> addressUuids) {
			this.order = order;
			this.addressUuids = addressUuids;
		}

		public Set<String> getAddressUuids() {
			return addressUuids;
		}

		public GreetingCardOrder getOrder() {
			return order;
		}
	}
}
