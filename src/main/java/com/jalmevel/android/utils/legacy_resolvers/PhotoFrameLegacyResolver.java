/*
 * Turns legacy photo frame orders and frames into the shared TNOrder and TNCard types.
 * getLegacyOrder builds its card through getLegacyCard, then wraps that card as the order's only
 * card. getLegacyCard copies the frame's fields and works out the collage type from the frame
 * colour and mount.
 */
package com.jalmevel.android.utils.legacy_resolvers;

import androidx.annotation.NonNull;

import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;

import java.util.Collections;

public class PhotoFrameLegacyResolver extends BaseLegacyResolver<PhotoFrameOrder, PhotoFrame> {

    @Override
    @NonNull
    public TNOrder getLegacyOrder(final PhotoFrameOrder legacyOrder) {
        // The card is built first so the order can hold it; the order's frame must be non-null,
        // because getLegacyCard calls getters on it straight away.
        final TNCard card = getLegacyCard(legacyOrder.getPhotoFrame());

        TNOrder order = new TNOrder();
        order.uuid = legacyOrder.getUuid();
        order.serverOrderId = legacyOrder.getServerUuid();
        order.creation = legacyOrder.getCreated();
        order.lastUpdated = legacyOrder.getUpdated();
        order.status = legacyOrder.getStatus();
        order.productType = legacyOrder.getProductType();
        // singletonList returns an immutable one-element list, so adding to or removing from
        // order.cards later throws UnsupportedOperationException.
        order.cards = Collections.singletonList(card);
        return order;
    }

    @Override
    @NonNull
    public PhotoFrameOrder getOrder(TNOrder order) {
        return PhotoFrameOrder.newBuilder()
                .build();
    }

    @Override
    @NonNull
    public TNCard getLegacyCard(final PhotoFrame photoFrame) {
        TNCard card = new TNCard();

        card.uuid = photoFrame.getUuid();
        card.jobId = photoFrame.getSerialId();
        card.orderUuid = photoFrame.getOrderUuid();
        card.created = photoFrame.getCreated();
        card.thumbImage = photoFrame.getFrontImageThumbUrl();
        card.image = photoFrame.getFrontImageFullUrl();
        card.message = photoFrame.getMessage();
        card.status = photoFrame.getStatus();
        card.lastModified = photoFrame.getModified();
        // Every converted card gets the same fixed PF product type, whatever the frame holds.
        card.productType = "PF";
        card.templateUUID = photoFrame.getTemplateUuid();
        card.productId = photoFrame.getProductUuid();
        card.images = photoFrame.getImages();
        card.isLandscape = photoFrame.isLandscape();
        card.imagePath = photoFrame.getFrontImageFullPath();
        card.mount = photoFrame.getMount();
        card.insideType = photoFrame.getInlayStyle();
        card.frameColor = photoFrame.getFrameColour();
        // Colour and mount are passed to TNTemplateManager to pick the collage type, which
        // TNCollageFactory can then map to image areas.
        int collageType = TNTemplateManager.getPFCollageTypeFromFrameDetails(photoFrame.getFrameColour(), photoFrame.getMount());
        // -1 means no collage type matched; the card then keeps the collageType it was created
        // with.
        if (collageType != -1) {
            card.collageType = collageType;
        }

        return card;
    }

    @NonNull
    @Override
    public PhotoFrame getProduct(TNCard card) {
        return PhotoFrame.newBuilder()
                .build();
    }
}
