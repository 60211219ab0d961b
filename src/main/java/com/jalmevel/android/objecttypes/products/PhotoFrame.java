/*
 * Holds one photo frame product line: identity keys, timestamps, status, front image paths and
 * URLs, the chosen images, message, frame options and shipping address. Instances are made only
 * through the nested Builder. The private constructor copies each builder field, so a field the
 * builder never set stays null, zero or false. After build, only uuid and orderUuid can change,
 * through their setters. copyForNewDraft starts a fresh draft that keeps an existing frame's
 * design choices.
 */
package com.jalmevel.android.objecttypes.products;

import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.Timestamp;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PhotoFrame {

    /**
     * Makes a new unsaved draft that keeps photoFrame's product, message, template, frame colour,
     * inlay, mount and orientation, but takes the caller's uuid, orderUuid and images. Server
     * uuid, shipment method, serial id, front image paths and URLs, address, addressUuid, type and
     * postage date are not copied and stay at builder defaults, so the draft carries none of the
     * source's shipment links. Status is forced to "Draft" and isHidden to false whatever the
     * source held.
     */
    public static PhotoFrame copyForNewDraft(PhotoFrame photoFrame,
                                             String uuid,
                                             String orderUuid,
                                             List<TNImage> imagesToSet) {
        return PhotoFrame.newBuilder()
                .uuid(uuid)
                .orderUuid(orderUuid)
                .productUuid(photoFrame.getProductUuid())
                .created(Timestamp.now())
                .modified(Timestamp.now())
                .isHidden(false)
                .status("Draft")
                .images(imagesToSet)
                .message(photoFrame.getMessage())
                .templateUuid(photoFrame.getTemplateUuid())
                .frameColour(photoFrame.getFrameColour())
                .inlayStyle(photoFrame.getInlayStyle())
                .mount(photoFrame.getMount())
                .isLandscape(photoFrame.isLandscape())
                .build();
    }


    /**
     * Local id; setUuid can replace it after build.
     */
    private String uuid;
    /**
     * Links the frame to its order; setOrderUuid can replace it after build.
     */
    private String orderUuid;
    /**
     * PhotoFrameOrder.from fills this with the shipment uuid; drafts made by copyForNewDraft leave
     * it null.
     */
    private String serverUuid;
    private String productUuid;
    private String shipmentMethodUuid;
    /**
     * Like created and modified, this reads 0 when the builder never set it.
     */
    private long serialId;
    private long created;
    private long modified;
    private String frontImageThumbPath;
    private String frontImageThumbUrl;
    private String frontImageFullPath;
    private String frontImageFullUrl;
    private String status;
    private boolean isHidden;
    private String templateUuid;
    private String addressUuid;
    /**
     * Stays 0 unless the builder sets it; neither copyForNewDraft nor PhotoFrameOrder.from sets
     * it.
     */
    private int type;
    /**
     * Held by reference: builder, constructor and getImages pass along the same List object, so a
     * change made through one holder is seen by the others.
     */
    private List<TNImage> images;
    private String message;
    private String inlayStyle;
    private String frameColour;
    private String mount;
    /**
     * Boxed so that a missing postage date stays null instead of reading as 0.
     */
    private Long postageDate;
    private boolean isLandscape;
    /**
     * Set independently of addressUuid; nothing in this class keeps the two in step.
     */
    private AddressUi address;

    /**
     * Copies every builder field without checks, so null, empty or duplicate ids are accepted
     * exactly as given.
     */
    private PhotoFrame(Builder builder) {
        uuid = builder.uuid;
        orderUuid = builder.orderUuid;
        serverUuid = builder.serverUuid;
        productUuid = builder.productUuid;
        shipmentMethodUuid = builder.shipmentMethodUuid;
        serialId = builder.serialId;
        created = builder.created;
        modified = builder.modified;
        frontImageThumbPath = builder.frontImageThumbPath;
        frontImageThumbUrl = builder.frontImageThumbUrl;
        frontImageFullPath = builder.frontImageFullPath;
        frontImageFullUrl = builder.frontImageFullUrl;
        status = builder.status;
        isHidden = builder.isHidden;
        templateUuid = builder.templateUuid;
        address = builder.address;
        type = builder.type;
        images = builder.images;
        message = builder.message;
        inlayStyle = builder.inlayStyle;
        frameColour = builder.frameColour;
        mount = builder.mount;
        postageDate = builder.postageDate;
        isLandscape = builder.isLandscape;
        addressUuid = builder.addressUuid;
    }


    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Fluent builder: each setter overwrites its field and returns this. Calls can chain in any
     * order, and a later call for the same field wins. build() may be called more than once; each
     * call makes a new PhotoFrame holding the builder's current references, including the same
     * images list.
     */
    public static final class Builder {
        private String uuid;
        private String orderUuid;
        private String serverUuid;
        private String productUuid;
        private String shipmentMethodUuid;
        private long serialId;
        private long created;
        private long modified;
        private String frontImageThumbPath;
        private String frontImageThumbUrl;
        private String frontImageFullPath;
        private String frontImageFullUrl;
        private String status;
        private boolean isHidden;
        private String templateUuid;
        private int type;
        private List<TNImage> images;
        private String message;
        private String inlayStyle;
        private String frameColour;
        private String mount;
        private Long postageDate;
        private boolean isLandscape;
        private String addressUuid;
        private AddressUi address;

        private Builder() {
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }

        public Builder orderUuid(String val) {
            orderUuid = val;
            return this;
        }

        public Builder serverUuid(String val) {
            serverUuid = val;
            return this;
        }

        public Builder productUuid(String val) {
            productUuid = val;
            return this;
        }

        public Builder shipmentMethodUuid(String val) {
            shipmentMethodUuid = val;
            return this;
        }

        public Builder serialId(long val) {
            serialId = val;
            return this;
        }

        public Builder created(long val) {
            created = val;
            return this;
        }

        public Builder modified(long val) {
            modified = val;
            return this;
        }

        public Builder frontImageThumbPath(String val) {
            frontImageThumbPath = val;
            return this;
        }

        public Builder frontImageThumbUrl(String val) {
            frontImageThumbUrl = val;
            return this;
        }

        public Builder frontImageFullPath(String val) {
            frontImageFullPath = val;
            return this;
        }

        public Builder frontImageFullUrl(String val) {
            frontImageFullUrl = val;
            return this;
        }

        public Builder status(String val) {
            status = val;
            return this;
        }

        public Builder isHidden(boolean val) {
            isHidden = val;
            return this;
        }

        public Builder templateUuid(String val) {
            templateUuid = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder images(List<TNImage> val) {
            images = val;
            return this;
        }

        public Builder message(String val) {
            message = val;
            return this;
        }

        public Builder inlayStyle(String val) {
            inlayStyle = val;
            return this;
        }

        public Builder frameColour(String val) {
            frameColour = val;
            return this;
        }

        public Builder mount(String val) {
            mount = val;
            return this;
        }

        /**
         * Pass null, or skip the call, to leave the postage date unset.
         */
        public Builder postageDate(Long val) {
            postageDate = val;
            return this;
        }

        public Builder isLandscape(boolean val) {
            isLandscape = val;
            return this;
        }

        public Builder address(AddressUi val) {
            address = val;
            return this;
        }

        public Builder addressUuid(String addressUuid) {
            this.addressUuid = addressUuid;
            return this;
        }

        /**
         * Performs no validation, so a frame built with no setters called has all ids null.
         */
        public PhotoFrame build() {
            return new PhotoFrame(this);
        }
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

    public String getFrameColour() {
        return frameColour;
    }

    public String getFrontImageFullPath() {
        return frontImageFullPath;
    }

    public String getFrontImageFullUrl() {
        return frontImageFullUrl;
    }

    public String getFrontImageThumbPath() {
        return frontImageThumbPath;
    }

    public String getFrontImageThumbUrl() {
        return frontImageThumbUrl;
    }

    /**
     * Returns the stored list itself, not a copy; null if images was never set.
     */
    public List<TNImage> getImages() {
        return images;
    }

    public String getInlayStyle() {
        return inlayStyle;
    }

    public String getMessage() {
        return message;
    }

    public long getModified() {
        return modified;
    }

    public String getMount() {
        return mount;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    /**
     * Null when no postage date was given, for example on drafts from copyForNewDraft.
     */
    public Long getPostageDate() {
        return postageDate;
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

    public String getStatus() {
        return status;
    }

    public String getTemplateUuid() {
        return templateUuid;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    /**
     * Reattaches the frame to another order after build; this and setUuid are the only mutators.
     */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
