/*
 * Converts a postcard order and its postcards into the legacy TNOrder and TNCard objects by
 * copying fields. getLegacyOrder fills the order header, then converts each postcard with
 * getLegacyCard, keeping list order. Besides the common card fields, getLegacyCard copies stamp
 * and map data, builds a latitude and longitude pair, and gets the legacy collage type for the
 * template UUID from TNTemplateManager.
 */
package com.jalmevel.android.utils.legacy_resolvers;

import android.support.annotation.NonNull;

import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;

import java.util.ArrayList;
import java.util.List;

public class PostcardLegacyResolver extends BaseLegacyResolver<PostcardOrder, Postcard> {

    @NonNull
    @Override
    public TNOrder getLegacyOrder(PostcardOrder po) {
        TNOrder result = new TNOrder();
        result.uuid = po.getUuid();
        result.serverOrderId = po.getServerUuid();
        result.creation = po.getCreated();
        result.lastUpdated = po.getUpdated();
        result.status = po.getStatus();
        result.productType = po.getProductType();

        List<TNCard> cards = new ArrayList<>();
        // getPostcards must not return null, because there is no null check here; an empty list
        // gives an empty cards list.
        for (Postcard pc : po.getPostcards()) {
            TNCard card = getLegacyCard(pc);
            cards.add(card);
        }
        result.cards = cards;
        return result;
    }

    @NonNull
    @Override
    public TNCard getLegacyCard(Postcard pc) {
        TNCard card = new TNCard();
        card.uuid = pc.getUuid();
        card.jobId = pc.getSerialId();
        card.orderUuid = pc.getOrderUuid();

        card.created = pc.getCreated();
        // The small front image URL serves as the legacy thumbnail.
        card.thumbImage = pc.getFrontImageSmallUrl();
        card.image = pc.getFrontImageFullUrl();
        // For postcards, the legacy insideImage and insideImagePath fields carry the back side.
        card.insideImage = pc.getBackImageUrl();
        card.message = pc.getMessage();
        card.status = pc.getStatus();
        card.lastModified = pc.getModified();

        // Every card from this resolver gets the fixed legacy product type "PC".
        card.productType = "PC";
        card.templateUUID = pc.getTemplateUuid();
        card.productId = pc.getProductUuid();
        card.images = pc.getImages();
        card.caption = pc.getCaption1();
        card.captionLineTwo = pc.getCaption2();
        card.isLandscape = pc.isLandscape();
        card.address = pc.getAddress();

        card.imagePath = pc.getFrontImageFullPath();
        card.insideImagePath = pc.getBackImagePath();
        card.stampPath = pc.getStampImagePath();
        card.stampURL = pc.getStampUrl();
        card.stampImage = pc.getStampImage();
        // location is set to {latitude, longitude} only when both coordinates are present;
        // otherwise it keeps TNCard's default.
        if (pc.getLatitude() != null && pc.getLongitude() != null) {
            card.location = new float[]{pc.getLatitude(), pc.getLongitude()};
        }
        card.mapInfo = pc.getMapInfo();
        card.mapPath = pc.getMapPath();
        card.mapURL = pc.getMapUrl();
        card.showMap = pc.isShowMap();
        card.dateTime = pc.getMapDateTime();

        // collageType is looked up from the template UUID instead of being copied from the
        // postcard.
        card.collageType = TNTemplateManager.getPCCollageTypeFromTemplateUuid(pc.getTemplateUuid());
        return card;
    }

    @NonNull
    @Override
    public PostcardOrder getOrder(TNOrder legacy) {
        return PostcardOrder.newBuilder().build();
    }

    @NonNull
    @Override
    protected Postcard getProduct(TNCard legacy) {
        return Postcard.newBuilder().build();
    }
}
