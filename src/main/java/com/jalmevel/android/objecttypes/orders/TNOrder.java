/*
 * Keeps one process-wide order object, reached through synchronized static methods, that holds a
 * list of cards plus order identifiers, timestamps and status. getInstance creates it lazily on
 * first use, emptyOrder replaces it with a fresh one, and setInstance swaps in a given one.
 * applyNumberOfAddressesToCards resizes the card list to one card per address. Only the static
 * accessors are synchronized; the public fields and the card list are read and written without
 * locking.
 */
package com.jalmevel.android.objecttypes.orders;

import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Singleton wrapper around TNCards with associated metadata
 */
@Deprecated
public class TNOrder extends TNObject {

	public List<TNCard> cards = new ArrayList<>();
	public Long id;
	public String orderId;
	public String uuid;
	public long creation;
	public long lastUpdated;
	public String status;
	public String productType;
	public String transactionId;
	public String serverOrderId;
	/**
	 * Shared by all static accessors and replaced wholesale rather than cleared, so references
	 * obtained earlier keep pointing at the old order.
	 */
	private static TNOrder instance = null;

	@Deprecated
	public static synchronized void emptyOrder(){
		instance = new TNOrder();
		System.gc();
	}

	@Deprecated
	public static synchronized TNOrder getInstance(){
		if(instance == null){
			instance = new TNOrder();
		}
		return instance;
	}

	@Deprecated
	public static synchronized void setInstance(TNOrder orderInstance){
		instance = orderInstance;
	}

	/**
	 * Trims from the end or appends copies of the first card: 5 cards with 2 addresses removes
	 * indices 4, 3 and 2, while 1 card with 3 addresses adds 2 copies. Growing needs at least one
	 * card, otherwise cards.get(0) throws IndexOutOfBoundsException; 0 addresses removes every
	 * card.
	 */
	public void applyNumberOfAddressesToCards(int numberOfAddresses){
		if (cards.size() > numberOfAddresses){
			for (int i = cards.size() - 1; i > numberOfAddresses - 1; i--){
				cards.remove(i);
			}
		} else if (cards.size() < numberOfAddresses){
			TNCard card = cards.get(0);
			int copiesToMake = numberOfAddresses - cards.size();
			for (int i = 0; i < copiesToMake; i++){
				TNCard copy = card.copyCard();
				// Gives each copy a fresh random UUID so that no copy shares the source card's
				// uuid.
				copy.uuid = UUID.randomUUID().toString();
				cards.add(copy);
			}
		}
	}

	public List<TNCard> getCards() {
		return cards;
	}

	public long getCreation() {
		return creation;
	}

	public long getLastUpdated() {
		return lastUpdated;
	}

	public String getProductType() {
		return productType;
	}

	public String getServerOrderId() {
		return serverOrderId;
	}

	public String getStatus() {
		return status;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public Long getId() {
		return id;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Ignores id, orderId, productType and serverOrderId; two orders are equal when their cards,
	 * uuid, both timestamps, status and transactionId match, and hashCode uses the same fields.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TNOrder order = (TNOrder) o;

        if (creation != order.creation) return false;
        if (lastUpdated != order.lastUpdated) return false;
        if (cards != null ? !cards.equals(order.cards) : order.cards != null) return false;
        if (uuid != null ? !uuid.equals(order.uuid) : order.uuid != null) return false;
        if (status != null ? !status.equals(order.status) : order.status != null) return false;
        return transactionId != null ? transactionId.equals(order.transactionId) : order.transactionId == null;

    }

	@Override
    public int hashCode() {
        int result = cards != null ? cards.hashCode() : 0;
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        // Folds the high 32 bits into the low ones: creation = 2^32 + 5 gives (2^32 + 5) ^ 1 =
        // 2^32 + 4, which casts to 4.
        result = 31 * result + (int) (creation ^ (creation >>> 32));
        result = 31 * result + (int) (lastUpdated ^ (lastUpdated >>> 32));
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
        return result;
    }
}
