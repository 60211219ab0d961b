/*
 * Represents an order that holds at most one photo frame, and rebuilds that local form from a
 * server order body. from() reads the first ordered product and walks its shipments. For each
 * shipment it resolves or stores the address through the application's address repository with
 * blocking calls, then builds a PhotoFrame from shipment and product data, keeping the last one.
 * The other methods answer the Order2 contract by reading the held frame: image paths with
 * fallbacks, status, addresses, the product list, and visitor-based conversion back to an API
 * body. Most of them dereference the frame, so they need it to be non-null.
 */
package com.jalmevel.android.objecttypes.products;

import androidx.annotation.NonNull;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.network.entities.OrderVisitor;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.network.entities.requests.order.PhotoFrameOptionsHelper;
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressUiMapper;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class PhotoFrameOrder extends Order2 {

    /**
     * The order's only product; null when from() saw no shipments or the builder never set it.
     */
    private PhotoFrame photoFrame;


    /**
     * Copies builder values into the fields inherited from Order2 plus the frame; anything not set
     * stays null or 0.
     */
    private PhotoFrameOrder(Builder builder) {
        uuid = builder.uuid;
        serverUuid = builder.serverUuid;
        created = builder.created;
        updated = builder.updated;
        status = builder.status;
        transactionId = builder.transactionId;
        productType = builder.productType;
        photoFrame = builder.photoFrame;
        flowId = builder.flowId;
    }

    /**
     * Precondition: getOrderedProducts() has at least one entry, since get(0) is read unchecked;
     * further products are ignored. A fresh random uuid becomes both the local order id and each
     * frame's orderUuid, while the server order id goes to serverUuid. The loop reassigns
     * photoFrame on each pass, so shipments A then B yield B's frame. With no shipments, the order
     * is built with a null frame.
     */
    @NonNull
    public static PhotoFrameOrder from(ApiOrderBody apiOrderBody) {
        ApiOrderProduct orderProduct = apiOrderBody.getOrderedProducts().get(0);
        String uuid = UUID.randomUUID().toString();
        PhotoFrame photoFrame = null;
        PhotoFrameOptionsHelper photoFrameOptionsHelper = new PhotoFrameOptionsHelper();
        PhotoFrameOptionsHelper.PhotoFrameProductOptions options = photoFrameOptionsHelper.getProductOptions(orderProduct);
        // The frame of the last shipment is kept
        for (ApiOrderShipment shipment : orderProduct.getShipments()) {
            // A missing shipment timestamp becomes 0 instead of failing when the Long is unboxed.
            long created = shipment.getCreated() != null ? shipment.getCreated() : 0;
            long modified = shipment.getUpdated() != null ? shipment.getUpdated() : 0;

            // Looks for an address already stored against this shipment, so a repeat import reuses
            // it rather than saving another copy.
            AddressUi addressUi = ApplicationController.instance.addressRepository
                    .getAddressByShipmentUuidBlocking(shipment.getShipmentUuid());

            // On a miss, the API address is mapped, tagged with the shipment uuid and saved, so
            // the next lookup for the same shipment finds it. This runs for every shipment,
            // including those whose frame the loop later overwrites.
            if (addressUi == null) {
                AddressUi res = ApiAddressToAddressUiMapper.INSTANCE
                        .map(shipment.getAddress());
                addressUi = AddressUi.Companion.copyWithShipmentUuid(res,
                        shipment.getShipmentUuid());
                ApplicationController.instance.addressRepository.saveAddressBlocking(addressUi);
            }

            // Each frame gets its own random local uuid, and the shipment uuid is kept as
            // serverUuid. Orientation is compared constant-first, so a null orientation gives
            // false instead of throwing.
            photoFrame = PhotoFrame.newBuilder()
                    .uuid(UUID.randomUUID().toString())
                    .serverUuid(shipment.getShipmentUuid())
                    .orderUuid(uuid)
                    .productUuid(orderProduct.getProductUuid())
                    .serialId(shipment.getSerialId())
                    .created(created)
                    .modified(modified)
                    .message(getMessage(shipment, orderProduct))
                    .status(shipment.getProcessStatus())
                    .templateUuid(orderProduct.getTemplateUuid())
                    .address(addressUi)
                    .isLandscape("Landscape"
                            .equals(orderProduct.getOrientation()))
                    .isHidden(shipment.isHidden())
                    .frontImageFullUrl(Order2.getFirstImage(orderProduct))
                    .frontImageThumbUrl(Order2.getFirstThumbnail(orderProduct))
                    .frameColour(options.frameColour)
                    .inlayStyle(options.inlay)
                    .mount(options.mount)
                    .postageDate(shipment.getShipmentDate())
                    .build();
        }

        // The order's own timestamps get the same null-to-0 defaulting.
        long oCreated = (apiOrderBody.getCreated() != null) ? apiOrderBody.getCreated() : 0;
        long oUpdated = (apiOrderBody.getUpdated() != null) ? apiOrderBody.getUpdated() : 0;

        // Product type is fixed to "PF"; status, transactionId and flowId are not set here and
        // stay null.
        return PhotoFrameOrder.newBuilder()
                .uuid(uuid)
                .serverUuid(apiOrderBody.getOrderId())
                .productType("PF")
                .created(oCreated)
                .updated(oUpdated)
                .photoFrame(photoFrame)
                .build();
    }

    /**
     * Uses the first override message when the shipment has an override with a non-empty message
     * list, otherwise the product's first message, otherwise "". Example: override messages ["Hi"]
     * give "Hi"; no override and no product messages give "". The product's message list is
     * expected to be non-null.
     */
    @NonNull
    private static String getMessage(ApiOrderShipment shipment, ApiOrderProduct orderProduct) {
        String message;
        if (shipment.getOverride() != null && shipment.getOverride().getMessages() != null
                && !shipment.getOverride().getMessages().isEmpty()) {
            message = shipment.getOverride().getMessages().get(0).getText();
        } else {
            message = !orderProduct.getMessages().isEmpty()
                    ? orderProduct.getMessages().get(0).getText() : "";
        }
        return message;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Dereferences photoFrame directly, so this throws when no frame is held.
     */
    @Override
    public String getCurrentProductUuid() {
        return photoFrame.getProductUuid();
    }

    /**
     * Double dispatch: the visitor's overload for PhotoFrameOrder builds the API body.
     */
    @Override
    public ApiOrderBody createApiOrder(OrderVisitor visitor) {
        return visitor.visit(this);
    }

    /**
     * Prefers the remote thumbnail URL, then the local thumbnail path, skipping values that
     * StringUtils.isEmpty rejects; returns "" when neither is usable.
     */
    @Override
    @NonNull
    @NotNull("null")
    public String getFrontImagePath() {
        if (!StringUtils.isEmpty(getPhotoFrame().getFrontImageThumbUrl())) {
            return getPhotoFrame().getFrontImageThumbUrl();
        } else if (!StringUtils.isEmpty(getPhotoFrame().getFrontImageThumbPath())) {
            return getPhotoFrame().getFrontImageThumbPath();
        }
        return "";
    }

    /**
     * Tries the full-size image the same way (URL, then local path), then falls back to the
     * thumbnail chain above, so the worst case is "".
     */
    @Override
    @NonNull
    @NotNull("null")
    public String getLargeFrontImagePath() {
        if (!StringUtils.isEmpty(getPhotoFrame().getFrontImageFullUrl())) {
            return getPhotoFrame().getFrontImageFullUrl();
        } else if (!StringUtils.isEmpty(getPhotoFrame().getFrontImageFullPath())) {
            return getPhotoFrame().getFrontImageFullPath();
        } else {
            return getFrontImagePath();
        }
    }

    /**
     * Boxes the frame's primitive flag; needs a non-null frame.
     */
    @Override
    @NonNull
    public Boolean isLandscape() {
        return getPhotoFrame().isLandscape();
    }

    /**
     * Any non-null status, even an empty one, is returned as it is.
     */
    @Override
    @NotNull("null")
    public String getOrderStatus() {
        if (getPhotoFrame().getStatus() == null) {
            // A frame without a status is treated as a draft
            return "Draft";
        }
        return getPhotoFrame().getStatus();
    }

    /**
     * Returns a new empty list when the frame has no address, otherwise an immutable one-element
     * list that callers must not add to.
     */
    @Override
    @NotNull
    public List<AddressUi> getAddresses() {
        if (getPhotoFrame().getAddress() == null) {
            return new ArrayList<>();
        }
        return Collections.singletonList(getPhotoFrame().getAddress());
    }

    public PhotoFrame getPhotoFrame() {
        return photoFrame;
    }

    /**
     * Unlike the accessors above, this handles a null frame: it then gives an immutable empty
     * list.
     */
    @Override
    @NonNull
    @NotNull("null")
    public List<Object> getProducts() {
        return photoFrame != null ? Collections.singletonList((Object) photoFrame) : Collections.emptyList();
    }

    /**
     * So the count is 0 or 1.
     */
    @Override
    @NonNull
    public int getNumberOfProducts() {
        return getProducts().size();
    }

    /**
     * Replaces the frame; setting null makes the dereferencing accessors throw, while getProducts
     * returns an empty list.
     */
    public void setPhotoFrame(PhotoFrame photoFrame) {
        this.photoFrame = photoFrame;
    }


    /**
     * Fluent builder matching the private constructor; each setter overwrites its field and
     * returns this, and build() checks nothing.
     */
    public static final class Builder {
        private String uuid;
        private String serverUuid;
        private long created;
        private long updated;
        private String status;
        private String transactionId;
        private String productType;
        private PhotoFrame photoFrame;
        private String flowId;

        private Builder() {
        }

        /**
         * Only uuid carries a non-null annotation; the other values may be left unset.
         */
        public Builder uuid(@NonNull String val) {
            uuid = val;
            return this;
        }

        public Builder serverUuid(String val) {
            serverUuid = val;
            return this;
        }

        public Builder created(long val) {
            created = val;
            return this;
        }

        public Builder updated(long val) {
            updated = val;
            return this;
        }

        public Builder status(String val) {
            status = val;
            return this;
        }

        public Builder transactionId(String val) {
            transactionId = val;
            return this;
        }

        public Builder productType(String val) {
            productType = val;
            return this;
        }

        public Builder photoFrame(PhotoFrame val) {
            photoFrame = val;
            return this;
        }

        public PhotoFrameOrder build() {
            return new PhotoFrameOrder(this);
        }

        public Builder flowId(String flowId) {
            this.flowId = flowId;
            return this;
        }
    }
}
