/*
 * Reads and updates card rows through a shared StorIO SQLite instance, returning RxJava
 * Observables. A card fetched by order and index gets its address attached by a second, blocking
 * lookup by client id. Every card of an order gets its map flag rewritten in one transaction once
 * the returned Observable is subscribed.
 */
package com.jalmevel.android.database.managers;

import android.support.annotation.Nullable;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.jalmevel.android.database.LegacyStorIo;
import com.jalmevel.android.database.tables.AddressesTable;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.objecttypes.Card;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.utils.StringUtils;

import java.util.List;

import rx.Observable;

public class CardDb {

	private StorIOSQLite database;

	public CardDb(){
		database = LegacyStorIo.get();
	}

	public Observable<Card> getCardFromOrderWithAddress(TNOrder order, int index){
		return database.get()
				.object(Card.class)
				.withQuery(CardsTable.getCardWithIndexForOrderQuery(order, index)).prepare()
				.asRxObservable()
				.filter(card -> card != null)
				.flatMap((Card card) -> {
					//get address
					if(!StringUtils.isEmpty(card.getAddressString())) {
						// Blocking query inside flatMap, so it runs on the emitting thread; a
						// missing row sets a null address.
						TNAddress address = getAddress(card);
						card.setAddress(address);

					}
					return Observable.just(card);
				});
	}

	@Nullable
	private TNAddress getAddress(Card card) {
		return database.get()
				.object(TNAddress.class)
				.withQuery(AddressesTable.getAddressByClientId(card.getAddressString())).prepare()
				.executeAsBlocking();
	}

	public Observable<?> updateShouldShowMapForCardsInOrder(TNOrder order, boolean shouldShow){
		// defer postpones the transaction to subscription time, so nothing is written unless
		// subscribed.
		return Observable.defer(() -> {
			database.lowLevel().beginTransaction();
			try {
				List<Card> cards = database.get().listOfObjects(Card.class).withQuery(CardsTable.getCardsByOrderUuid(order.getOrderId())).prepare().executeAsBlocking();
				for (Card card : cards) {
					database.executeSQL().withQuery(CardsTable.getUpdateMapShownQuery(card, shouldShow)).prepare().executeAsBlocking();
				}
				database.lowLevel().setTransactionSuccessful();
				return Observable.just(null);
			}catch (Exception e){
				return Observable.error(e);
			}finally {
				// Runs even on failure; without setTransactionSuccessful the per-card updates roll
				// back together.
				database.lowLevel().endTransaction();
			}
		});

	}

	public Observable<?> updateMapUrlForCard(Card card, String mapUrl) {
		return database.executeSQL()
				.withQuery(CardsTable.getUpdateMapUrlQuery(card, mapUrl))
				.prepare()
				.asRxObservable();
	}
}
