/*
 * Converts the newer greeting card order and card types into the legacy TNOrder and TNCard objects
 * by copying fields one by one. getLegacyOrder fills the order header, then calls getLegacyCard
 * for the base card, if there is one, followed by each addressed card in list order.
 */
package com.jalmevel.android.utils.legacy_resolvers;

import android.support.annotation.NonNull;

import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;

import java.util.ArrayList;
import java.util.List;

public class GreetingCardLegacyResolver extends BaseLegacyResolver<GreetingCardOrder, GreetingCard> {

    @NonNull
    @Override
    public TNOrder getLegacyOrder(GreetingCardOrder gco) {
        TNOrder result = new TNOrder();
        result.uuid = gco.getUuid();
        result.serverOrderId = gco.getServerUuid();
        result.creation = gco.getCreated();
        result.lastUpdated = gco.getUpdated();
        result.status = gco.getStatus();
        result.productType = gco.getProductType();

        List<TNCard> cards = new ArrayList<>();
        // When present, the base card is always first in cards, ahead of the addressed cards. A
        // null base card or a null addressed list is skipped, so cards is never null.
        if (gco.getBaseCard() != null) {
            TNCard base = getLegacyCard(gco.getBaseCard());
            cards.add(base);
        }

        if (gco.getAddressedCards() != null) {
            for (GreetingCard gc : gco.getAddressedCards()) {
                TNCard card = getLegacyCard(gc);
                cards.add(card);
            }
        }

        result.cards = cards;
        return result;
    }

    @NonNull
    @Override
    protected TNCard getLegacyCard(GreetingCard pc) {
        TNCard card = new TNCard();
        card.uuid = pc.getUuid();
        card.jobId = pc.getSerialId();
        card.orderUuid = pc.getOrderUuid();

        card.created = pc.getCreated();
        // thumbImage takes the thumbnail front image URL, and image takes the full-size one.
        card.thumbImage = pc.getFrontImageThumbUrl();
        card.image = pc.getFrontImageFullUrl();
        // The legacy insideImage field holds the greeting card's inside image URL.
        card.insideImage = pc.getInsideImageUrl();
        card.status = pc.getStatus();
        card.lastModified = pc.getModified();

        // Every card from this resolver gets the fixed legacy product type "GC".
        card.productType = "GC";
        card.templateUUID = pc.getTemplateUuid();
        card.productId = pc.getProductUuid();
        card.images = pc.getImages();
        card.caption = pc.getCaption1();
        card.captionLineTwo = pc.getCaption2();
        card.isLandscape = pc.isLandscape();
        card.address = pc.getAddress();

        card.imagePath = pc.getFrontImageFullPath();

        card.gcMessages = pc.getMessages();

        card.messageLevels = pc.getMessageLevels();
        card.cardSender = pc.getSender();
        return card;
    }

    @NonNull
    @Override
    public GreetingCardOrder getOrder(TNOrder legacy) {
        return GreetingCardOrder.newBuilder().build();
    }

    @NonNull
    @Override
    protected GreetingCard getProduct(TNCard legacy) {
        return GreetingCard.newBuilder().build();
    }
}
