/*
 * Converts a legacy TNOrder into a PhotoFrameOrder and stores it synchronously. It first saves the
 * first card's images through ImageRepository, then packs that card's fields into a
 * PhotoFrameEntity. The entity is adapted into a photo frame and saved through OrderRepository.
 * Both repositories come from ApplicationController.instance, which must be set before the call.
 */
package com.jalmevel.android.database.managers;

import android.annotation.SuppressLint;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.entities.PhotoFrameEntity;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;

public class TNOrderManager {

    @SuppressLint("CheckResult")
    public boolean insertOrUpdateOrder(TNOrder order) {
        // Returns false without touching storage for a null order or an order with no cards; only
        // the first card is read and any later cards are ignored.
        if (order == null || order.cards == null || order.cards.size() == 0) {
            return false;
        } else {
            ApplicationController app = ApplicationController.instance;
            OrderRepository orderRepository = app.orderRepository;
            ImageRepository imageRepository = app.imageRepository;
            TNCard card = order.cards.get(0);
            if (card.images != null && card.images.size() != 0) {
                // blockingFirst waits on the calling thread for the save to emit, so images are
                // written before the order that refers to them; it throws if the stream fails or
                // completes empty.
                imageRepository.saveImages(card.images).blockingFirst();
            }
            // A missing front bitmap becomes an empty string in the payload rather than null.
            String frontUri = card.frontBitmap == null ? "" : card.frontBitmap.toString();
            ProductImagePayload payload = new ProductImagePayload(frontUri, card.imagePath, card.thumbImage, card.image);
            PhotoFrameEntity frame = new PhotoFrameEntity(card.uuid, Long.valueOf(card.jobId), "",
                    card.getOrderUuid(), card.productId, card.shipmentMethodUuid, card.templateUUID,
                    card.getAddress() != null ? card.address.getUuid() : "",
                    card.isLandscape, card.status, card.message, card.mount, card.frameColor,
                    card.insideType, payload, false, card.postageDate, card.created, card.lastModified);
            PhotoFrameOrder pfo = PhotoFrameOrder.newBuilder()
                    .created(order.creation)
                    .updated(order.lastUpdated)
                    .status(order.status)
                    .transactionId(order.transactionId)
                    .productType(order.getProductType())
                    .photoFrame(ObjectTypeAdapters.PhotoFrameAdapter.INSTANCE.entityToPhotoFrame(frame))
                    .uuid(order.getUuid())
                    .serverUuid("")
                    .flowId(order.getUuid())
                    .build();
            // blockingGet blocks until the save finishes and rethrows its error, so true is
            // returned only after a successful save.
            orderRepository.saveOrder(pfo).blockingGet();
            return true;
        }
    }
}
