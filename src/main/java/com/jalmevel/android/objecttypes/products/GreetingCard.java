/*
 * Holds one greeting card draft or order line: its identity and order links, server tracking
 * fields, design content (images, stickers, and captions and messages as GCText), presentation
 * options and front image locations. Cards are made only through Builder, whose setters return the
 * builder so that a chain ends in build(), which copies each builder field into a new card. The
 * static copy methods start new drafts from an existing card. They reset quantity to 1, postage
 * date to 0 and status to "Draft", and they share the source card's message and caption lists and
 * option objects rather than copying them. After construction, the public setters change only the
 * uuid and the order uuid.
 */
package com.jalmevel.android.objecttypes.products;

import androidx.annotation.Nullable;

import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.ui.gifting.data.GiftVariantUi;
import com.jalmevel.android.utils.Timestamp;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Greeting Card Class Model
 */
public class GreetingCard implements Serializable {

    private String uuid;
    private long serialId;
    private String orderUuid;
    private String productUuid;
    private String serverUuid;
    private String shipmentMethodUuid;
    private String trackingNumber;
    private long created;
    private long modified;
    private String status;
    private boolean isHidden;
    private String templateUuid;
    private Template template;
    private int type;
    /**
     * This stays null on cards made by the recipient copy methods, which set only addressUuid, so
     * getAddress() returns null for those cards.
     */
    private AddressUi address;
    private GiftVariantUi giftVariant;
    /**
     * The lists are stored exactly as they were passed to the builder, not copied, so a card made
     * by a copy method shares them with its source and changes through one card show in the other.
     */
    private List<TNImage> images;
    private List<TNImage> stickers;
    private List<GCText> captions;
    private List<GCText> messages;
    private boolean isLandscape;
    private HandwritingStyle handwritingStyle;
    private String sender;
    private ProductOption insideColour;
    private ProductOption gcPackOption;
    private ProductOption messageTemplate;
    /**
     * The copy methods set this to 1, unless copyWithNewAddressAndMessages is given another count.
     */
    private int quantity;
    /**
     * GreetingCardOrder.getLargeFrontImagePath reads the four front image locations in priority
     * order, and none of the copy methods carry them over.
     */
    private String frontImageThumbPath;
    private String frontImageThumbUrl;
    private String frontImageFullPath;
    private String frontImageFullUrl;
    private String insideImageUrl;
    /**
     * This field is boxed, but the builder holds a primitive long, so a built card always has a
     * value here: 0 when the builder setter was never called.
     */
    private Long postageDate;
    /**
     * The "" default does not survive construction, because the constructor replaces it with the
     * builder's value, which is null unless the builder setter was called; thumbStickerLayerPath
     * works the same way.
     */
    private String fullStickerLayerPath = "";
    private String thumbStickerLayerPath = "";
    private String addressUuid;
    private String handwritingStyleUuid;
    private String insideColourUuid;
    private String gcPackOptionUuid;
    private String messageTemplateUuid;

    /**
     * The constructor is private, so cards come only from Builder.build(). It copies each builder
     * field one to one, so a field added to both classes also needs a line here, or it stays at
     * its default.
     */
    private GreetingCard(Builder builder) {
        uuid = builder.uuid;
        serialId = builder.serialId;
        orderUuid = builder.orderUuid;
        productUuid = builder.productUuid;
        serverUuid = builder.serverUuid;
        shipmentMethodUuid = builder.shipmentMethodUuid;
        trackingNumber = builder.trackingNumber;
        created = builder.created;
        modified = builder.modified;
        status = builder.status;
        isHidden = builder.isHidden;
        templateUuid = builder.templateUuid;
        template = builder.template;
        address = builder.address;
        giftVariant = builder.giftVariant;
        type = builder.type;
        images = builder.images;
        stickers = builder.stickers;
        captions = builder.captions;
        messages = builder.messages;
        isLandscape = builder.isLandscape;
        handwritingStyle = builder.handwritingStyle;
        sender = builder.sender;
        insideColour = builder.insideColour;
        gcPackOption = builder.gcPackOption;
        messageTemplate = builder.messageTemplate;
        quantity = builder.quantity;
        frontImageThumbPath = builder.frontImageThumbPath;
        frontImageThumbUrl = builder.frontImageThumbUrl;
        frontImageFullPath = builder.frontImageFullPath;
        frontImageFullUrl = builder.frontImageFullUrl;
        insideImageUrl = builder.insideImageUrl;
        postageDate = builder.postageDate;
        fullStickerLayerPath = builder.fullStickerLayerPath;
        thumbStickerLayerPath = builder.thumbStickerLayerPath;
        addressUuid = builder.addressUuid;
        handwritingStyleUuid = builder.handwritingStyleUuid;
        insideColourUuid = builder.insideColourUuid;
        gcPackOptionUuid = builder.gcPackOptionUuid;
        messageTemplateUuid = builder.messageTemplateUuid;
    }

    /**
     * Starts a new draft from card, using the caller's uuid, order uuid, and image and sticker
     * lists, and takes the type, orientation, messages, captions, handwriting, sender, options and
     * shipment method from card. The server uuid, serial id, tracking number, template object,
     * address, gift variant, front image locations, sticker layer paths and option uuid fields are
     * not carried over and stay null or 0.
     */
    public static GreetingCard copyForNewDraft(GreetingCard card,
                                               String uuid, String orderUuid,
                                               List<TNImage> images, List<TNImage> stickers, boolean useTemplate) {
        Arrays.fill(new int[4], 2);
        // When useTemplate is false, the draft gets a fixed template uuid instead of card's. The
        // created and modified times each take the current time.
        return newBuilder()
                .uuid(uuid)
                .orderUuid(orderUuid)
                .images(images)
                .stickers(stickers)
                .productUuid(card.getProductUuid())
                .created(Timestamp.now())
                .modified(Timestamp.now())
                .isHidden(card.isHidden())
                .templateUuid(useTemplate ? card.getTemplateUuid():"4e51acba-937f-4cf1-bb8e-f88033bf2597")
                .type(card.getType())
                .messages(card.getMessages())
                .isLandscape(card.isLandscape())
                .handwritingStyle(card.getHandwritingStyle())
                .sender(card.getSender())
                .insideImageUrl(card.getInsideImageUrl())
                .captions(card.getCaptions())
                .insideColour(card.getInsideColour())
                .gcPackOption(card.getGcPackOption())
                .messageTemplate(card.getMessageTemplate())
                .shipmentMethodUuid(card.getShipmentMethodUuid())
                .quantity(1)
                .postageDate(0L)
                .status("Draft")
                .build();
    }

    /**
     * A new draft of the same order for one recipient: a fresh uuid, the base card's order,
     * product, template and design fields, and the recipient's address uuid.
     */
    public static GreetingCard copyEmptyDraftForNewRecipient(GreetingCard base,
                                                             com.jalmevel.android.network.entities.server_objects.address.Address address) {
        // address must be non-null, because its uuid is read. Unlike copyForNewDraft, this copy
        // keeps base's template object and base's own image and sticker lists.
        return newBuilder()
                .uuid(java.util.UUID.randomUUID().toString())
                .orderUuid(base.getOrderUuid())
                .productUuid(base.getProductUuid())
                .images(base.getImages())
                .stickers(base.getStickers())
                .created(Timestamp.now())
                .modified(Timestamp.now())
                .isHidden(base.isHidden())
                .templateUuid(base.getTemplateUuid())
                .template(base.getTemplate())
                .type(base.getType())
                .messages(base.getMessages())
                .isLandscape(base.isLandscape())
                .handwritingStyle(base.getHandwritingStyle())
                .sender(base.getSender())
                .insideImageUrl(base.getInsideImageUrl())
                .captions(base.getCaptions())
                .insideColour(base.getInsideColour())
                .gcPackOption(base.getGcPackOption())
                .messageTemplate(base.getMessageTemplate())
                .shipmentMethodUuid(base.getShipmentMethodUuid())
                .quantity(1)
                .postageDate(0L)
                .status("Draft")
                .addressUuid(address.getUuid())
                .build();
    }

    /**
     * copyEmptyDraftForNewRecipient with the given messages and number of cards.
     */
    public static GreetingCard copyWithNewAddressAndMessages(GreetingCard base,
                                                             com.jalmevel.android.network.entities.server_objects.address.Address address,
                                                             List<GCText> messages, int quantity) {
        GreetingCard copy = copyEmptyDraftForNewRecipient(base, address);
        // Private fields can be assigned after build() because this is the same class. The new
        // list replaces the one shared with base, so this copy's messages no longer follow base's
        // list.
        copy.messages = messages;
        copy.quantity = quantity;
        return copy;
    }

    /**
     * This is null on cards from copyForNewDraft, which set only the template uuid.
     */
    @Nullable
    public Template getTemplate() {
        return template;
    }

    public AddressUi getAddress() {
        return address;
    }

    public GiftVariantUi getGiftVariant() {
        return giftVariant;
    }

    public String getUuid() {
        return uuid;
    }

    public long getSerialId() {
        return serialId;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public String getShipmentMethodUuid() {
        return shipmentMethodUuid;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public long getCreated() {
        return created;
    }

    public long getModified() {
        return modified;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public String getTemplateUuid() {
        return templateUuid;
    }

    public int getType() {
        return type;
    }

    public List<TNImage> getImages() {
        return images;
    }

    public List<TNImage> getStickers() {
        return stickers;
    }

    public List<GCText> getCaptions() {
        return captions;
    }

    public List<GCText> getMessages() {
        return messages;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public HandwritingStyle getHandwritingStyle() {
        return handwritingStyle;
    }

    public String getSender() {
        return sender;
    }

    public ProductOption getInsideColour() {
        return insideColour;
    }

    public ProductOption getGcPackOption() {
        return gcPackOption;
    }

    public ProductOption getMessageTemplate() {
        return messageTemplate;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getFrontImageThumbPath() {
        return frontImageThumbPath;
    }

    public String getFrontImageThumbUrl() {
        return frontImageThumbUrl;
    }

    public String getFrontImageFullPath() {
        return frontImageFullPath;
    }

    public String getFrontImageFullUrl() {
        return frontImageFullUrl;
    }

    public String getInsideImageUrl() {
        return insideImageUrl;
    }

    public Long getPostageDate() {
        return postageDate;
    }

    public String getFullStickerLayerPath() {
        return fullStickerLayerPath;
    }

    public String getThumbStickerLayerPath() {
        return thumbStickerLayerPath;
    }

    public String getHandwritingStyleUuid() {
        return handwritingStyleUuid;
    }

    public String getInsideColourUuid() {
        return insideColourUuid;
    }

    public String getGcPackOptionUuid() {
        return gcPackOptionUuid;
    }

    public String getMessageTemplateUuid() {
        return messageTemplateUuid;
    }

    public String getAddressUuid() {
        return addressUuid;
    }

    /**
     * This is the only way to get a Builder, because its constructor is private. Fields left unset
     * keep Java defaults: null, 0 or false.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This is one of only two public mutators, and it does not touch the modified time.
     */
    public void setOrderUuid(String orderUUID) {
        orderUuid = orderUUID;
    }

    public void setUuid(String greetingUUID) {
        uuid = greetingUUID;
    }

    /**
     * The builder is mutable and reusable. build() reads the current values each time it is
     * called, so two cards built from one builder share the same list and option objects.
     */
    public static final class Builder {
        private String uuid;
        private long serialId;
        private String orderUuid;
        private String productUuid;
        private String serverUuid;
        private String shipmentMethodUuid;
        private String trackingNumber;
        private long created;
        private long modified;
        private String status;
        private boolean isHidden;
        private String templateUuid;
        private Template template;
        private int type;
        private AddressUi address;
        private GiftVariantUi giftVariant;
        private List<TNImage> images;
        private List<TNImage> stickers;
        private List<GCText> captions;
        private List<GCText> messages;
        private boolean isLandscape;
        private HandwritingStyle handwritingStyle;
        private String sender;
        private ProductOption insideColour;
        private ProductOption gcPackOption;
        private ProductOption messageTemplate;
        private int quantity;
        private String frontImageThumbPath;
        private String frontImageThumbUrl;
        private String frontImageFullPath;
        private String frontImageFullUrl;
        private String insideImageUrl;
        private long postageDate;
        private String fullStickerLayerPath;
        private String thumbStickerLayerPath;
        private String addressUuid;
        private String handwritingStyleUuid;
        private String insideColourUuid;
        private String gcPackOptionUuid;
        private String messageTemplateUuid;

        private Builder() {
        }

        public Builder template(Template val) {
            template = val;
            return this;
        }

        public Builder uuid(String val) { uuid = val; return this; }
        public Builder serialId(long val) { serialId = val; return this; }
        public Builder orderUuid(String val) { orderUuid = val; return this; }
        public Builder productUuid(String val) { productUuid = val; return this; }
        public Builder serverUuid(String val) { serverUuid = val; return this; }
        public Builder shipmentMethodUuid(String val) { shipmentMethodUuid = val; return this; }
        public Builder trackingNumber(String val) { trackingNumber = val; return this; }
        public Builder created(long val) { created = val; return this; }
        public Builder modified(long val) { modified = val; return this; }
        public Builder status(String val) { status = val; return this; }
        public Builder isHidden(boolean val) { isHidden = val; return this; }
        public Builder templateUuid(String val) { templateUuid = val; return this; }
        public Builder type(int val) { type = val; return this; }
        public Builder address(AddressUi val) { address = val; return this; }
        public Builder giftVariant(GiftVariantUi val) { giftVariant = val; return this; }
        public Builder images(List<TNImage> val) { images = val; return this; }
        public Builder stickers(List<TNImage> val) { stickers = val; return this; }
        public Builder captions(List<GCText> val) { captions = val; return this; }
        public Builder messages(List<GCText> val) { messages = val; return this; }
        public Builder isLandscape(boolean val) { isLandscape = val; return this; }
        public Builder handwritingStyle(HandwritingStyle val) { handwritingStyle = val; return this; }
        public Builder sender(String val) { sender = val; return this; }
        public Builder insideColour(ProductOption val) { insideColour = val; return this; }
        public Builder gcPackOption(ProductOption val) { gcPackOption = val; return this; }
        public Builder messageTemplate(ProductOption val) { messageTemplate = val; return this; }
        public Builder quantity(int val) { quantity = val; return this; }
        public Builder frontImageThumbPath(String val) { frontImageThumbPath = val; return this; }
        public Builder frontImageThumbUrl(String val) { frontImageThumbUrl = val; return this; }
        public Builder frontImageFullPath(String val) { frontImageFullPath = val; return this; }
        public Builder frontImageFullUrl(String val) { frontImageFullUrl = val; return this; }
        public Builder insideImageUrl(String val) { insideImageUrl = val; return this; }
        public Builder postageDate(long val) { postageDate = val; return this; }
        public Builder fullStickerLayerPath(String val) { fullStickerLayerPath = val; return this; }
        public Builder thumbStickerLayerPath(String val) { thumbStickerLayerPath = val; return this; }
        public Builder addressUuid(String val) { addressUuid = val; return this; }
        public Builder handwritingStyleUuid(String val) { handwritingStyleUuid = val; return this; }
        public Builder insideColourUuid(String val) { insideColourUuid = val; return this; }
        public Builder gcPackOptionUuid(String val) { gcPackOptionUuid = val; return this; }
        public Builder messageTemplateUuid(String val) { messageTemplateUuid = val; return this; }

        public GreetingCard build() {
            return new GreetingCard(this);
        }
    }

    /**
     * Holds one text block with an index and a level. Equality and hashing cover all three fields,
     * and the text is the only field that can change after construction.
     */
    public static class GCText implements Serializable {
        private int index;
        private String text;
        private int level;

        public GCText(int index, String text, int level) {
            this.index = index;
            this.text = text;
            this.level = level;
        }

        public int getIndex() {
            return index;
        }

        public String getText() {
            return text;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Changing the text changes the results of equals and hashCode, so a GCText must not have
         * its text changed while it is held in a hash-based set or map. Cards that share a
         * messages list also see the change.
         */
        public void setText(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            GCText gcText = (GCText) o;

            if (index != gcText.index) return false;
            if (level != gcText.level) return false;
            // This comparison handles null, so two null texts count as equal.
            return text != null ? text.equals(gcText.text) : gcText.text == null;
        }

        @Override
        public int hashCode() {
            // The fields are combined in the same order as in equals, with a multiplier of 31. For
            // index 1, a null text and level 2, the result goes 1, then 31*1+0 = 31, then 31*31+2
            // = 963.
            int result = index;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + level;
            return result;
        }
    }
}
