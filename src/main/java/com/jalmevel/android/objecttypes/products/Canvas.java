/*
 * Holds one canvas print product: its local and server ids, order link, address, size format,
 * orientation, image and thumbnail locations, status, timestamps and optional gift box. Instances
 * are made only through the nested Builder, whose values the private constructor copies field by
 * field, or through copyForNewDraft, which builds a fresh draft from an existing canvas. After
 * construction only the uuid and order uuid can be changed.
 */
package com.jalmevel.android.objecttypes.products;

import androidx.annotation.Nullable;

import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.ui.address_book.AddressUi;

import java.util.List;

public class Canvas {

    /**
     * Product handles that are compared with a product's handle to pick one of the FORMAT_ codes
     * below.
     */
    public static final String HANDLE_LARGE = "CV-LARGE";
    public static final String HANDLE_MEDIUM = "CV-MEDIUM";
    public static final String HANDLE_SMALL = "CV-SMALL";
    /**
     * Size codes stored in size; FORMAT_9x12 is the one isMediumSize tests for.
     */
    public static final int FORMAT_12x16 = 8;
    public static final int FORMAT_6x8 = 7;
    public static final int FORMAT_9x12 = 6;
    /**
     * Used as the initial value of templateUuid.
     */
    private static final String TEMPLATE = "CV-DEFAULT-V2";
    private AddressUi address;
    private String addressUuid;
    private long created;
    /**
     * A null gift box means none was chosen; hasGiftBox tests exactly this.
     */
    @Nullable
    private ProductOption giftBox;
    private String giftBoxMessage;
    private String giftBoxUuid;
    private String imagePath;
    private String imageUrl;
    private List<TNImage> images;
    private boolean isHidden;
    private boolean isLandscape;
    private long modified;
    private String orderUuid;
    /**
     * Boxed so that a missing postage date can be held as null.
     */
    private Long postageDate;
    /**
     * The private constructor assigns every field from the builder, so this initial value and the
     * one on templateUuid are replaced by the builder's value, which is null unless the builder
     * was given one.
     */
    private String productType = "CV";
    private String productUuid;
    private long serialId;
    private String serverUuid;
    private String shipmentMethodUuid;
    /**
     * One of the FORMAT_ codes, or 0 when the builder was never given a size.
     */
    private int size;
    private String status;
    private String templateUuid = TEMPLATE;
    private String thumbPath;
    private String thumbUrl;
    private String uuid;

    /**
     * Builds a new draft that keeps old's product, shipment method, gift box and message,
     * visibility, image and thumbnail URLs, orientation, size, product type and template, but
     * takes the given uuid, order uuid and images. Created and modified are set to the current
     * time and status to Draft. Address, address uuid, server uuid, serial id, postage date, local
     * image and thumb paths and gift box uuid are not carried over and stay at the builder's
     * defaults.
     */
    @SuppressWarnings("CopyConstructorMissesField")
    public static Canvas copyForNewDraft(Canvas old, String uuid, String orderUuid, List<TNImage> images) {
        return Canvas.newBuilder()
                .uuid(uuid)
                .orderUuid(orderUuid)
                .images(images)
                .giftBox(old.getGiftBox())
                .giftBoxMessage(old.getGiftBoxMessage())
                .productUuid(old.getProductUuid())
                .shipmentMethodUuid(old.getShipmentMethodUuid())
                .created(System.currentTimeMillis())
                .modified(System.currentTimeMillis())
                .isHidden(old.isHidden())
                .imageUrl(old.getImageUrl())
                .thumbUrl(old.getThumbUrl())
                .isLandscape(old.isLandscape())
                .size(old.getSize())
                .productType(old.getProductType())
                .templateUuid(old.getTemplateUuid())
                .status("Draft")
                .build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public AddressUi getAddress() {
        return address;
    }

    public String getAddressUuid() {
        return addressUuid;
    }

    public long getCreated() {
        return created;
    }

    @Nullable
    public ProductOption getGiftBox() {
        return giftBox;
    }

    public String getGiftBoxMessage() {
        return giftBoxMessage;
    }

    public String getGiftBoxUuid() {
        return giftBoxUuid;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<TNImage> getImages() {
        return images;
    }

    public long getModified() {
        return modified;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public Long getPostageDate() {
        return postageDate;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public long getSerialId() {
        return serialId;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public String getShipmentMethodUuid() {
        return shipmentMethodUuid;
    }

    public int getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplateUuid() {
        return templateUuid;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * True only when a gift box option is set; a gift box message on its own does not count.
     */
    public boolean hasGiftBox() {
        return giftBox != null;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    /**
     * True only when size is FORMAT_9x12 (6); the other codes, and an unset size of 0, give false.
     */
    public boolean isMediumSize() {
        return size == FORMAT_9x12;
    }

    /**
     * The order uuid and uuid are the only fields with setters, so everything else is fixed once
     * built.
     */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Copies each builder field in turn with no checks, so any field the builder was not given
     * stays null, 0 or false, apart from giftBoxMessage.
     */
    private Canvas(Builder builder) {
        uuid = builder.uuid;
        orderUuid = builder.orderUuid;
        serverUuid = builder.serverUuid;
        productUuid = builder.productUuid;
        shipmentMethodUuid = builder.shipmentMethodUuid;
        serialId = builder.serialId;
        productType = builder.productType;
        address = builder.address;
        postageDate = builder.postageDate;
        size = builder.size;
        templateUuid = builder.templateUuid;
        imagePath = builder.imagePath;
        imageUrl = builder.imageUrl;
        thumbPath = builder.thumbPath;
        thumbUrl = builder.thumbUrl;
        status = builder.status;
        images = builder.images;
        isLandscape = builder.isLandscape;
        created = builder.created;
        modified = builder.modified;
        isHidden = builder.isHidden;
        giftBox = builder.giftBox;
        giftBoxMessage = builder.giftBoxMessage;
        addressUuid = builder.addressUuid;
        giftBoxUuid = builder.giftBoxUuid;
    }

    /**
     * Collects values for a Canvas through chained setters that each return the same builder; each
     * build call yields a new Canvas from the values held at that moment.
     */
    public static final class Builder {
        private AddressUi address;
        private String addressUuid;
        private long created;
        private ProductOption giftBox;
        /**
         * Starts empty, and the giftBoxMessage setter maps null to empty, so a built canvas never
         * holds a null message.
         */
        private String giftBoxMessage = "";
        private String giftBoxUuid;
        private String imagePath;
        private String imageUrl;
        private List<TNImage> images;
        private boolean isHidden;
        private boolean isLandscape;
        private long modified;
        private String orderUuid;
        private Long postageDate;
        private String productType;
        private String productUuid;
        private long serialId;
        private String serverUuid;
        private String shipmentMethodUuid;
        private int size;
        private String status;
        private String templateUuid;
        private String thumbPath;
        private String thumbUrl;
        private String uuid;

        private Builder() {
        }

        public Builder address(AddressUi val) {
            address = val;
            return this;
        }

        public Builder addressUuid(String val) {
            addressUuid = val;
            return this;
        }

        /**
         * The canvas receives the builder's images list itself, not a copy.
         */
        public Canvas build() {
            return new Canvas(this);
        }

        public Builder created(long val) {
            created = val;
            return this;
        }

        public Builder giftBox(ProductOption val) {
            giftBox = val;
            return this;
        }

        /**
         * Example: giftBoxMessage(null) stores "", while giftBoxMessage("Hi") stores "Hi".
         */
        public Builder giftBoxMessage(String val) {
            giftBoxMessage = val == null ? "" : val;
            return this;
        }

        public Builder giftBoxUuid(String val) {
            giftBoxUuid = val;
            return this;
        }

        public Builder imagePath(String val) {
            imagePath = val;
            return this;
        }

        public Builder imageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public Builder images(List<TNImage> val) {
            images = val;
            return this;
        }

        public Builder isHidden(boolean val) {
            isHidden = val;
            return this;
        }

        public Builder isLandscape(boolean val) {
            isLandscape = val;
            return this;
        }

        public Builder modified(long val) {
            modified = val;
            return this;
        }

        public Builder orderUuid(String val) {
            orderUuid = val;
            return this;
        }

        public Builder postageDate(Long val) {
            postageDate = val;
            return this;
        }

        public Builder productType(String val) {
            productType = val;
            return this;
        }

        public Builder productUuid(String val) {
            productUuid = val;
            return this;
        }

        public Builder serialId(long val) {
            serialId = val;
            return this;
        }

        public Builder serverUuid(String val) {
            serverUuid = val;
            return this;
        }

        public Builder shipmentMethodUuid(String val) {
            shipmentMethodUuid = val;
            return this;
        }

        public Builder size(int val) {
            size = val;
            return this;
        }

        public Builder status(String val) {
            status = val;
            return this;
        }

        public Builder templateUuid(String val) {
            templateUuid = val;
            return this;
        }

        public Builder thumbPath(String val) {
            thumbPath = val;
            return this;
        }

        public Builder thumbUrl(String val) {
            thumbUrl = val;
            return this;
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }
    }
}
