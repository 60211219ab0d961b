/*
 * Holds one order shipment in the JSON shape Gson reads and writes, and can be made in three ways.
 * The static from() factories turn a greeting card, postcard, canvas or photo frame into a request
 * shipment. The Builder sets server-side fields such as serial id, status and timestamps. Gson can
 * fill any field by reflection through the private no-arg constructor. Each factory turns the
 * product's millisecond postage date into whole seconds, and Override carries per-shipment
 * messages and images.
 */
package com.jalmevel.android.network.entities.requests.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress;
import com.jalmevel.android.modules.network.data.requests.checkout.ApiDeliveryEstimate;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.StampPreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class ApiOrderShipment {

    /**
     * Stamp image sent for a postcard when its address is null or stamps are not allowed for the
     * address's country.
     */
    public static final String DEFAULT_LOGO_URL = "https://stamps.example/shared/stamps/logo.png";
    @SerializedName("addressId")
    private String addressUuid;
    @SerializedName("shipmentMethodId")
    private String shipmentMethodId;

    /**
     * Seconds, not milliseconds: the factories divide the postage date by 1000 and leave this null
     * when that date is 1000 or less.
     */
    @Nullable
    @SerializedName("shipmentDate")
    private Long shipmentDate;

    public static final String HANDWRITING = "handwriting";

    /**
     * The greeting card factory turns a quantity of 0 into 1 and passes any other value through;
     * the other factories always use 1.
     */
    @SerializedName("quantity")
    private Integer quantity;
    /**
     * Only the greeting card factory sets this, from whether the card's address is the home
     * address; the Builder has no setter, so built instances keep false.
     */
    @SerializedName("sendToSelf")
    private boolean sendToSelf;
    @Nullable
    @SerializedName("override")
    private Override override;
    /**
     * The JSON key differs from the field name here, as it does for addressUuid, whose key is
     * "addressId".
     */
    @SerializedName("shipmentId")
    private String shipmentUuid;
    @SerializedName("serialId")
    private Long serialId;
    @SerializedName("address")
    private ApiAddress address;
    @SerializedName("processStatus")
    private String processStatus;
    @SerializedName("createdAt")
    private Long created;
    @SerializedName("updatedAt")
    private Long updated;
    @SerializedName("hidden")
    private boolean hidden;

    @Nullable
    @SerializedName("deliveryEstimate")
    private ApiDeliveryEstimate deliveryEstimate;

    /**
     * Neither the Builder nor the factories assign this or deliveryEstimate, so they hold values
     * only when Gson fills them from JSON.
     */
    @Nullable
    @SerializedName("trackingNumber")
    private String trackingNumber;

    public String getProcessStatus() {
        return processStatus;
    }

    public ApiAddress getAddress() {
        return address;
    }

    public Long getCreated() {
        return created;
    }

    public String getShipmentMethodId() {
        return shipmentMethodId;
    }

    public Long getSerialId() {
        return serialId;
    }

    public String getShipmentUuid() {
        return shipmentUuid;
    }

    @Nullable
    public String getTrackingNumber() {
        return trackingNumber;
    }

    @Nullable
    public ApiDeliveryEstimate getDeliveryEstimate() {
        return deliveryEstimate;
    }

    public Long getUpdated() {
        return updated;
    }

    public String getAddressUuid() {
        return addressUuid;
    }

    /**
     * Lets a caller change the address id after a factory or the Builder has made the shipment.
     */
    public void setAddressUuid(String addressUuid) {
        this.addressUuid = addressUuid;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Nullable
    public Override getOverride() {
        return override;
    }

    @Nullable
    public Long getShipmentDate() {
        return shipmentDate;
    }

    /**
     * Per-shipment content that goes with the order's products; inside ApiOrderShipment the simple
     * name Override means this class, so java.lang.Override must be written in full here.
     */
    public static class Override {
        @SerializedName("orderMessage")
        private List<ApiOrderMessage> messages;
        @SerializedName("productImages")
        private List<String> images;

        @SerializedName("additionalImages")
        private ApiOrderProduct.AdditionalImages additionalImages;

        /**
         * The constructor does not set this, so it is non-null only when Gson fills it.
         */
        @SerializedName("orderMessageImageUrl")
        private String orderMessageImageUrl;

        /**
         * Any argument may be null: the greeting card factory passes only messages, and the
         * postcard factory passes only additionalImages.
         */
        public Override(List<ApiOrderMessage> messages,
                        List<String> images,
                        ApiOrderProduct.AdditionalImages additionalImages) {
            this.messages = messages;
            this.images = images;
            this.additionalImages = additionalImages;
        }

        public List<String> getImages() {
            return images;
        }

        public List<ApiOrderMessage> getMessages() {
            return messages;
        }

        public String getOrderMessageImageUrl() {
            return orderMessageImageUrl;
        }
    }

    /**
     * Builds one message per card text, in the card's order, and gives each the same style id as
     * its font; from() calls this only when a handwriting style is present.
     */
    @NonNull
    private static List<ApiOrderMessage> getHandwritingMessages(GreetingCard greetingCard) {
        final ArrayList<ApiOrderMessage> messages = new ArrayList<>();

        String handwritingStyleId = null;
        if (greetingCard.getHandwritingStyle() != null) {
            handwritingStyleId = greetingCard.getHandwritingStyle().getStyleId();
        }

        for (GreetingCard.GCText gcText : greetingCard.getMessages()) {
            messages.add(ApiOrderMessage
                    .newBuilder()
                    .text(gcText.getText())
                    .font(handwritingStyleId)
                    .build());
        }
        return messages;
    }

    /**
     * Same mapping as getHandwritingMessages, but no font is set, so the text is sent without a
     * style.
     */
    @NonNull
    private static List<ApiOrderMessage> getStandardMessages(GreetingCard greetingCard) {
        final ArrayList<ApiOrderMessage> messages = new ArrayList<>();

        for (GreetingCard.GCText gcText : greetingCard.getMessages()) {
            final ApiOrderMessage apiMessage = ApiOrderMessage
                    .newBuilder()
                    .text(gcText.getText())
                    .build();

            messages.add(apiMessage);
        }
        return messages;
    }

    /**
     * Used by the factories, which assign fields directly; Gson can also use it when parsing.
     */
    private ApiOrderShipment() {
        //private default constructor
    }

    /**
     * Copies every Builder field; sendToSelf, deliveryEstimate and trackingNumber are not on the
     * Builder and keep their defaults of false and null.
     */
    private ApiOrderShipment(Builder builder) {
        this.shipmentUuid = builder.shipmentUuid;
        this.serialId = builder.serialId;
        this.addressUuid = builder.addressUuid;
        this.address = builder.address;
        this.shipmentMethodId = builder.shipmentMethodId;
        this.quantity = builder.quantity;
        this.override = builder.override;
        this.processStatus = builder.processStatus;
        this.shipmentDate = builder.shipmentDate;
        this.created = builder.created;
        this.updated = builder.updated;
        this.hidden = builder.hidden;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The card's address is read without a null check, so the card must have one; for example, a
     * quantity of 0 becomes 1 and a quantity of 3 stays 3.
     */
    @NonNull
    public static ApiOrderShipment from(GreetingCard greetingCard) {
        final ApiOrderShipment apiShipment = new ApiOrderShipment();

        apiShipment.addressUuid = greetingCard.getAddress().getServerUuid();
        apiShipment.shipmentMethodId = greetingCard.getShipmentMethodUuid();
        apiShipment.quantity = greetingCard.getQuantity() == 0 ? 1 : greetingCard.getQuantity();
        apiShipment.sendToSelf = greetingCard.getAddress().isHomeAddress();

        // The postage date is in milliseconds, so 5000 becomes 5 seconds; values of 1000 or less,
        // including 0, leave shipmentDate null, and Gson omits null fields by default.
        if (greetingCard.getPostageDate() > 1000L) {
            apiShipment.shipmentDate = greetingCard.getPostageDate() / 1000L;
        }

        final List<ApiOrderMessage> apiMessages;
        // The handwriting style decides which message mapper runs, so a card without a style sends
        // plain text.
        if (greetingCard.getHandwritingStyle() != null) {
            apiMessages = getHandwritingMessages(greetingCard);
        } else {
            apiMessages = getStandardMessages(greetingCard);
        }

        // Only messages go in the override; product images and additional images stay null.
        final Override override =
                new Override(
                        apiMessages,
                        null,
                        null);

        apiShipment.override = override;

        return apiShipment;
    }

    @NonNull
    public static ApiOrderShipment from(Postcard postcard) {
        final ApiOrderShipment apiShipment = new ApiOrderShipment();

        boolean isStampAllowed = false;
        // With no address, addressUuid stays null and isStampAllowed stays false, so the default
        // logo is used as the stamp.
        if (postcard.getAddress() != null) {
            apiShipment.addressUuid = postcard.getAddress().getServerUuid();
            // A new preferences manager is made on each call and asked whether the address's
            // country allows stamps.
            isStampAllowed = new StampPreferencesManager().isStampAllowed(postcard.getAddress().getCountryId());
        } else {
            apiShipment.addressUuid = null;
        }
        apiShipment.shipmentMethodId = postcard.getShipmentMethodUuid();
        apiShipment.quantity = 1;

        if (postcard.getPostageDate() > 1000L) {
            apiShipment.shipmentDate = postcard.getPostageDate() / 1000L;
        }

        // For example, if the country allows stamps, the postcard's own stamp URL is sent;
        // otherwise DEFAULT_LOGO_URL is sent.
        String stampImageUrl = isStampAllowed ? postcard.getStampUrl() : DEFAULT_LOGO_URL;
        Override override =
                new Override(
                        null,
                        null,
                        new ApiOrderProduct.AdditionalImages(null, stampImageUrl));

        apiShipment.override = override;

        return apiShipment;
    }

    @NonNull
    public static ApiOrderShipment from(Canvas canvas) {
        // Canvas and photo frame shipments carry no override, so override stays null.
        return single(canvas.getAddress(), canvas.getShipmentMethodUuid(), canvas.getPostageDate());
    }

    @NonNull
    public static ApiOrderShipment from(PhotoFrame photoFrame) {
        return single(photoFrame.getAddress(), photoFrame.getShipmentMethodUuid(), photoFrame.getPostageDate());
    }

    /**
     * One copy to the address, with the same millisecond-to-second postage date rule as above.
     */
    private static ApiOrderShipment single(AddressUi address, String shipmentMethodUuid, Long postageDate) {
        final ApiOrderShipment apiShipment = new ApiOrderShipment();
        apiShipment.addressUuid = address != null ? address.getServerUuid() : null;
        apiShipment.shipmentMethodId = shipmentMethodUuid;
        apiShipment.quantity = 1;
        // The null check must come first, because comparing a null Long with > would throw
        // NullPointerException on unboxing.
        if (postageDate != null && postageDate > 1000L) {
            apiShipment.shipmentDate = postageDate / 1000L;
        }
        return apiShipment;
    }

    /**
     * Sets the fields that the private constructor copies; anything left unset stays null, or
     * false for hidden.
     */
    public static final class Builder {
        private String shipmentUuid;
        private Long serialId;
        private String addressUuid;
        private ApiAddress address;
        private String shipmentMethodId;

        @Nullable
        private Long shipmentDate;

        private Integer quantity;

        @Nullable
        private ApiOrderShipment.Override override;

        private String processStatus;
        private Long created;
        private Long updated;
        private boolean hidden;

        private Builder() {
            // non-public constructor for builder class
        }

        public Builder shipmentUuid(String shipmentUuid) {
            this.shipmentUuid = shipmentUuid;
            return this;
        }

        public Builder serialId(Long serialId) {
            this.serialId = serialId;
            return this;
        }

        public Builder addressUuid(String addressUuid) {
            this.addressUuid = addressUuid;
            return this;
        }

        public Builder address(ApiAddress address) {
            this.address = address;
            return this;
        }

        public Builder shipmentMethodId(String shipmentMethodId) {
            this.shipmentMethodId = shipmentMethodId;
            return this;
        }

        /**
         * The value is stored exactly as given, with no millisecond-to-second conversion like the
         * factories apply.
         */
        public Builder shipmentDate(Long postageDate) {
            this.shipmentDate = postageDate;
            return this;
        }

        public Builder quantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder override(@Nullable ApiOrderShipment.Override override) {
            this.override = override;
            return this;
        }

        public Builder processStatus(String processStatus) {
            this.processStatus = processStatus;
            return this;
        }

        public Builder created(Long created) {
            this.created = created;
            return this;
        }

        public Builder updated(Long updated) {
            this.updated = updated;
            return this;
        }

        public Builder hidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        /**
         * Does no validation; each build() call returns a new shipment built from the current
         * Builder values.
         */
        public ApiOrderShipment build() {
            return new ApiOrderShipment(this);
        }
    }
}
