/*
 * Wraps a single Canvas as an Order2 and turns a server order into that form. from reads the first
 * ordered product and its shipments, resolves or stores each shipment's address through the
 * address repository, and builds the canvas and the order with freshly generated local uuids. The
 * overrides answer address, image, status and product questions from the one canvas, and
 * createApiOrder hands the order to a visitor to build the request body.
 */
package com.jalmevel.android.objecttypes.products;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.network.entities.OrderVisitor;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressUiMapper;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class CanvasOrder extends Order2 {

    private Canvas canvas;

    /**
     * Only the first ordered product is read, and an empty product list makes get(0) throw. The
     * address and product lookups below block the calling thread until they return.
     */
    public static CanvasOrder from(ApiOrderBody apiOrder) {
        final ApiOrderProduct apiCanvas = apiOrder.getOrderedProducts().get(0);
        String orderUuid = UUID.randomUUID().toString();

        // The gift box option and its message are read once from the product and applied to the
        // canvas.
        final ProductOption giftBoxProductOption = getProductOption(apiCanvas, "CANVAS-GIFT-BOX");
        // Only the first message's text is used; with no messages the gift box message is empty.
        String giftBoxMessage = !apiCanvas.getMessages().isEmpty() ? apiCanvas.getMessages().get(0).getText() : "";

        Canvas canvas = null;

        long orderCreated = 0;
        long orderUpdated = 0;
        // Each shipment builds a new canvas with its own random uuid, but only the one from the
        // last shipment is kept; with no shipments canvas stays null.
        for (ApiOrderShipment shipment : apiCanvas.getShipments()) {
            // Missing shipment timestamps become 0 for the canvas's created and modified values.
            long shipmentCreated = shipment.getCreated() != null ? shipment.getCreated() : 0;
            long shipmentUpdated = shipment.getUpdated() != null ? shipment.getUpdated() : 0;
            AddressRepository addressRepo = ApplicationController.instance.addressRepository;
            // An address already stored for this shipment wins; otherwise the server address is
            // mapped, tagged with the shipment uuid and saved, so the next import of the same
            // shipment finds it.
            AddressUi address = addressRepo.getAddressByShipmentUuidBlocking(shipment.getShipmentUuid());
            if (address == null) {
                AddressUi apiAddress = ApiAddressToAddressUiMapper.INSTANCE.map(shipment.getAddress());
                address = AddressUi.Companion.copyWithShipmentUuid(apiAddress, shipment.getShipmentUuid());
                addressRepo.saveAddressBlocking(address);
            }
            canvas = Canvas.newBuilder()
                    .uuid(UUID.randomUUID().toString())
                    .serverUuid(shipment.getShipmentUuid())
                    .orderUuid(orderUuid)
                    .productUuid(apiCanvas.getProductUuid())
                    .serialId(shipment.getSerialId())
                    .status(shipment.getProcessStatus())
                    .templateUuid(apiCanvas.getTemplateUuid())
                    .address(address)
                    .created(shipmentCreated)
                    .modified(shipmentUpdated)
                    .size(getCanvasSizeFromProductUuid(apiCanvas.getProductUuid()))
                    .isLandscape("Landscape".equals(apiCanvas.getOrientation()))
                    .isHidden(shipment.isHidden())
                    .imageUrl(getFirstImage(apiCanvas))
                    .thumbUrl(getFirstThumbnail(apiCanvas))
                    .postageDate(shipment.getShipmentDate())
                    .shipmentMethodUuid(shipment.getShipmentMethodId())
                    .giftBox(giftBoxProductOption)
                    .giftBoxMessage(giftBoxMessage)
                    .build();
        }

        // The order's own timestamps come only from the server order; when either is missing it
        // stays at 0, since the loop never changes these two variables.
        orderCreated = apiOrder.getCreated() != null ? apiOrder.getCreated() : orderCreated;
        orderUpdated = apiOrder.getUpdated() != null ? apiOrder.getUpdated() : orderUpdated;

        return CanvasOrder.newBuilder()
                .uuid(orderUuid)
                .serverUuid(apiOrder.getOrderId())
                .productType("CV")
                .created(orderCreated)
                .updated(orderUpdated)
                .canvas(canvas)
                .build();
    }

    /**
     * Maps the product's handle to a size code, blocking until the product repository emits.
     * Example: CV-LARGE gives FORMAT_12x16 (8) and CV-SMALL gives FORMAT_6x8 (7); an absent
     * product or any other handle gives FORMAT_9x12 (6).
     */
    private static int getCanvasSizeFromProductUuid(String productUuid) {
        Optional<Product> product = ApplicationController.instance.getProductRepositoryObject()
                .getProductByUuidOnce(productUuid).blockingFirst();
        if (!product.isPresent()) {
            return Canvas.FORMAT_9x12;
        }
        if (Canvas.HANDLE_SMALL.equals(product.get().getHandle())) {
            return Canvas.FORMAT_6x8;
        }
        if (Canvas.HANDLE_MEDIUM.equals(product.get().getHandle())) {
            return Canvas.FORMAT_9x12;
        }
        if (Canvas.HANDLE_LARGE.equals(product.get().getHandle())) {
            return Canvas.FORMAT_12x16;
        }
        return Canvas.FORMAT_9x12;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Double dispatch: the visitor's overload for CanvasOrder builds the request body.
     */
    @Override
    public ApiOrderBody createApiOrder(OrderVisitor orderVisitor) {
        return orderVisitor.visit(this);
    }

    /**
     * Returns a new empty list when there is no canvas or it has no address, otherwise an
     * immutable one-element list.
     */
    @NotNull
    @Override
    public List<AddressUi> getAddresses() {
        final AddressUi address = canvas != null ? canvas.getAddress() : null;
        if (address == null) {
            return new ArrayList<>();
        }
        return Collections.singletonList(address);
    }

    public Canvas getCanvas() {
        return canvas;
    }

    /**
     * This getter and getFrontImagePath, getLargeFrontImagePath, getOrderStatus and isLandscape
     * read canvas directly, so canvas must be set before calling them.
     */
    @Override
    public String getCurrentProductUuid() {
        return canvas.getProductUuid();
    }

    /**
     * Prefers the local thumbnail path over the thumbnail URL; an empty or missing value moves on
     * to the next choice, ending with an empty string.
     */
    @NotNull
    @Override
    public String getFrontImagePath() {
        if (!StringUtils.isEmpty(canvas.getThumbPath())) {
            return canvas.getThumbPath();
        } else if (!StringUtils.isEmpty(canvas.getThumbUrl())) {
            return canvas.getThumbUrl();
        } else {
            return "";
        }
    }

    /**
     * Tries the full image path, then the image URL, then the thumbnail choices of
     * getFrontImagePath, so a thumbnail is returned before an empty string.
     */
    @NotNull
    @Override
    public String getLargeFrontImagePath() {
        if (!StringUtils.isEmpty(canvas.getImagePath())) {
            return canvas.getImagePath();
        } else if (!StringUtils.isEmpty(canvas.getImageUrl())) {
            return canvas.getImageUrl();
        } else {
            return getFrontImagePath();
        }
    }

    /**
     * Counts through getProducts, so the result is 0 without a canvas and 1 with one.
     */
    @NonNull
    @Override
    public int getNumberOfProducts() {
        return getProducts().size();
    }

    @NotNull
    @Override
    public String getOrderStatus() {
        return canvas.getStatus();
    }

    /**
     * Both lists are immutable, so callers cannot add products through them.
     */
    @Override
    public List<Object> getProducts() {
        return canvas != null ? Collections.singletonList((Object) canvas) : Collections.<Object>emptyList();
    }

    @NotNull
    @Override
    public Boolean isLandscape() {
        return canvas.isLandscape();
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Fills the order fields inherited from Order2 plus the canvas; fields never given to the
     * builder stay null or 0, and from leaves status, transaction id and flow id unset.
     */
    private CanvasOrder(Builder builder) {
        uuid = builder.uuid;
        serverUuid = builder.serverUuid;
        created = builder.created;
        updated = builder.updated;
        status = builder.status;
        transactionId = builder.transactionId;
        productType = builder.productType;
        canvas = builder.canvas;
        flowId = builder.flowId;
    }

    public static final class Builder {
        private Canvas canvas;
        private long created;
        private String flowId;
        private String productType;
        private String serverUuid;
        private String status;
        private String transactionId;
        private long updated;
        private String uuid;

        private Builder() {
        }

        public CanvasOrder build() {
            return new CanvasOrder(this);
        }

        public Builder canvas(Canvas val) {
            canvas = val;
            return this;
        }

        public Builder created(long val) {
            created = val;
            return this;
        }

        public Builder flowId(String id) {
            this.flowId = id;
            return this;
        }

        public Builder productType(String val) {
            productType = val;
            return this;
        }

        public Builder serverUuid(String val) {
            serverUuid = val;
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

        public Builder updated(long val) {
            updated = val;
            return this;
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }
    }
}
