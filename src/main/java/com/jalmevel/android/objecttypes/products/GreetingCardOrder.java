/*
 * Represents a greeting card order: a base card carrying the shared design plus a list of
 * addressed cards, on top of the common order state in Order2. The Order2 queries read from these
 * cards: the image and orientation come from the base card, the product uuid comes from the first
 * addressed card when there is one, and the addresses and count come from the addressed list. The
 * API request body is built by handing the order to an OrderVisitor.
 */
package com.jalmevel.android.objecttypes.products;

import androidx.annotation.NonNull;

import com.jalmevel.android.network.entities.OrderVisitor;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class GreetingCardOrder extends Order2 {

    private GreetingCard baseCard;
    private List<GreetingCard> addressedCards;

    public List<GreetingCard> getAddressedCards() {
        return addressedCards;
    }

    public GreetingCard getBaseCard() {
        return baseCard;
    }

    /**
     * Returns the addressed card with that uuid. If none matches, it falls back to the first
     * addressed card, or to baseCard when the list is empty; for example, with uuids [a, b],
     * asking for c returns a. addressedCards and each card's uuid must be non-null.
     */
    public GreetingCard getGreetingCard(String greetingCardUuid) {
        for (GreetingCard gc : addressedCards) {
            if (gc.getUuid().equals(greetingCardUuid))
                return gc;
        }
        if (addressedCards.size() > 0)
            return addressedCards.get(0);
        else
            return baseCard;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    @NotNull
    public String getLargeFrontImagePath() {
        // Only the base card is consulted, in this order: full url, full path, thumb url, thumb
        // path. A value is used only when StringUtils.isEmpty is false for it; for example, an
        // empty full url and a set full path give the path.
        if (baseCard == null) {
            return "";
        }
        if (!StringUtils.isEmpty(baseCard.getFrontImageFullUrl())) {
            return baseCard.getFrontImageFullUrl();
        }
        if (!StringUtils.isEmpty(baseCard.getFrontImageFullPath())) {
            return baseCard.getFrontImageFullPath();
        }
        if (!StringUtils.isEmpty(baseCard.getFrontImageThumbUrl())) {
            return baseCard.getFrontImageThumbUrl();
        }
        if (!StringUtils.isEmpty(baseCard.getFrontImageThumbPath())) {
            return baseCard.getFrontImageThumbPath();
        }
        return "";
    }

    @Override
    @NonNull
    public List<Object> getProducts() {
        // The base card comes first, then the addressed cards. With a base card and three
        // addressed cards, this list holds four entries while getNumberOfProducts returns 3.
        List<Object> products = new ArrayList<>();
        if (baseCard != null) {
            products.add(baseCard);
        }
        if (addressedCards != null) {
            products.addAll(addressedCards);
        }
        return products;
    }

    @Override
    @NonNull
    public int getNumberOfProducts() {
        // Only addressed cards are counted; the base card is never included.
        if (addressedCards == null) {
            return 0;
        }
        return addressedCards.size();
    }

    @Override
    @NotNull
    public List<AddressUi> getAddresses() {
        List<AddressUi> addresses = new ArrayList<>();
        // Unlike getNumberOfProducts, this does not check for a null list. Entries are null for
        // cards whose address was never set, such as those made by the GreetingCard copy methods.
        for (GreetingCard greetingCard : getAddressedCards()) {
            addresses.add(greetingCard.getAddress());
        }
        return addresses;
    }

    @Override
    @NotNull
    public Boolean isLandscape() {
        return baseCard != null && baseCard.isLandscape();
    }

    @Override
    public String getCurrentProductUuid() {
        // This throws a NullPointerException when there are no addressed cards and baseCard is
        // null.
        if (addressedCards != null && addressedCards.size() > 0) {
            return addressedCards.get(0).getProductUuid();
        }
        return baseCard.getProductUuid();
    }

    @Override
    public ApiOrderBody createApiOrder(OrderVisitor visitor) {
        // Passes this order, typed as GreetingCardOrder, to the visitor, which builds and returns
        // the request body.
        return visitor.visit(this);
    }

    public void setAddressedCards(List<GreetingCard> addressedCards2) {
        // Fills the existing list in place instead of replacing it, so that list must be non-null
        // and mutable, and any other holder of it, such as the list given to the builder, sees the
        // change. Passing in the list the order already holds empties it, because clear runs
        // first.
        addressedCards.clear();
        addressedCards.addAll(addressedCards2);
    }

    public static final class Builder {
        private String uuid;
        private String serverUuid;
        private long created;
        private long updated;
        private String status;
        private String transactionId;
        private String productType;
        private GreetingCard baseCard;
        private List<GreetingCard> addressedCards;
        private String flowId;

        private Builder() {
        }

        public Builder uuid(String val) { uuid = val; return this; }
        public Builder serverUuid(String val) { serverUuid = val; return this; }
        public Builder created(long val) { created = val; return this; }
        public Builder updated(long val) { updated = val; return this; }
        public Builder status(String val) { status = val; return this; }
        public Builder transactionId(String val) { transactionId = val; return this; }
        public Builder productType(String val) { productType = val; return this; }
        public Builder baseCard(GreetingCard val) { baseCard = val; return this; }
        public Builder addressedCards(List<GreetingCard> val) { addressedCards = val; return this; }
        public Builder flowId(String val) { flowId = val; return this; }

        public GreetingCardOrder build() {
            return new GreetingCardOrder(this);
        }
    }

    /**
     * Sets the protected Order2 fields directly; product stays null until setProduct is called.
     */
    private GreetingCardOrder(Builder builder) {
        uuid = builder.uuid;
        serverUuid = builder.serverUuid;
        created = builder.created;
        updated = builder.updated;
        status = builder.status;
        transactionId = builder.transactionId;
        productType = builder.productType;
        baseCard = builder.baseCard;
        addressedCards = builder.addressedCards;
        flowId = builder.flowId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GreetingCardOrder that = (GreetingCardOrder) o;

        // Only the cards are compared. GreetingCard does not override equals, so cards compare by
        // identity: two orders are equal only when they hold the same card objects in the same
        // list order, whatever their uuids or statuses.
        return Objects.equals(baseCard, that.baseCard) &&
                Objects.equals(addressedCards, that.addressedCards);
    }

    @Override
    public int hashCode() {
        return Objects.hash(baseCard, addressedCards);
    }
}
