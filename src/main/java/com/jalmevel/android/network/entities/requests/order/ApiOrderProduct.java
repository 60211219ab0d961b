/*
 * Converts a local postcard, greeting-card, canvas or photo-frame order into the single product
 * entry of an order request, and also models that entry when it is built from server values. Each
 * from() overload reads shared design data from one card or item and turns addressed items into
 * ApiOrderShipment entries. getIllustrationUuids() collects illustration names from images and,
 * for cards, stickers. A Builder sets the same fields for other callers, and the getters expose
 * them afterwards.
 */
package com.jalmevel.android.network.entities.requests.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.modules.network.data.requests.order.ApiOrderProduct.ApiUpSell;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApiOrderProduct {

    /**
     * Orientation values sent to the server; each from() overload picks one from isLandscape().
     */
    final public static String PORTRAIT = "Portrait";
    final public static String LANDSCAPE = "Landscape";

    //region uuids
    @SerializedName("orderedProductId") private String uuid;
    @SerializedName("productId") private String productUuid;
    @SerializedName("templateId") private String templateUuid;
    /**
     * Filled by getIllustrationUuids() with getAnalyticsIllustrationName() values.
     */
    @SerializedName("illustrationIds") private List<String> illustrationUuids;
    //endregion

    @SerializedName("shipments") private List<ApiOrderShipment> shipments;
    @SerializedName("geolocation") private Geolocation geolocation;
    @SerializedName("orientation") private String orientation;
    @SerializedName("productImages") private List<String> images;
    @SerializedName("productThumbnailImages") private List<String> thumbnails;
    @SerializedName("additionalImages") private AdditionalImages additionalImages;
    @SerializedName("orderMessage") private List<ApiOrderMessage> messages;
    /**
     * Set only on the postcard path, to the base postcard's back image URL.
     */
    @SerializedName("orderMessageImageUrl") private String messageImageUrl;
    /**
     * Nothing in this class assigns upSells, and the Builder has no setter for it, so it stays
     * null on every object built here.
     */
    @SerializedName("upsells") private List<ApiUpSell> upSells;
    @SerializedName("productOptions") private List<ProductOptionVariant> productOptions;
    @SerializedName("sender") private String sender;
    @SerializedName("createdAt") private Long created;
    @SerializedName("updatedAt") private Long updated;

    /**
     * Used by the from() overloads, which assign fields directly instead of going through the
     * Builder.
     */
    private ApiOrderProduct() {}

    private ApiOrderProduct(Builder builder) {
        this.uuid = builder.uuid;
        this.productUuid = builder.productUuid;
        this.shipments = builder.shipments;
        this.geolocation = builder.geolocation;
        this.orientation = builder.orientation;
        this.images = builder.images;
        this.thumbnails = builder.thumbnails;
        this.templateUuid = builder.templateUuid;
        this.illustrationUuids = builder.illustrationUuids;
        this.additionalImages = builder.additionalImages;
        this.messages = builder.messages;
        this.messageImageUrl = builder.messageImageUrl;
        this.productOptions = builder.productOptions;
        this.sender = builder.sender;
        this.templateUuid = builder.templateUuid;
        this.created = builder.created;
        this.updated = builder.updated;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Sets each serialized field except upSells; fields never set stay null.
     */
    public static final class Builder {

        private String uuid;
        private String productUuid;
        private List<ApiOrderShipment> shipments;
        private Geolocation geolocation;
        private String orientation;
        private List<String> images;
        private List<String> thumbnails;
        private AdditionalImages additionalImages;
        private List<ApiOrderMessage> messages;
        private String messageImageUrl;
        private List<ProductOptionVariant> productOptions;
        private String sender;
        private String templateUuid;
        private List<String> illustrationUuids;
        private Long created;
        private Long updated;

        public Builder() {
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder productUuid(String productUuid) {
            this.productUuid = productUuid;
            return this;
        }

        public Builder shipments(List<ApiOrderShipment> shipments) {
            this.shipments = shipments;
            return this;
        }

        public Builder geolocation(Geolocation geolocation) {
            this.geolocation = geolocation;
            return this;
        }

        public Builder orientation(String orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder images(List<String> images) {
            this.images = images;
            return this;
        }

        public Builder thumbnails(List<String> thumbnails) {
            this.thumbnails = thumbnails;
            return this;
        }

        public Builder messages(List<ApiOrderMessage> messages) {
            this.messages = messages;
            return this;
        }

        public Builder messageImageUrl(String messageImageUrl) {
            this.messageImageUrl = messageImageUrl;
            return this;
        }

        public Builder productOptions(List<ProductOptionVariant> productOptions) {
            this.productOptions = productOptions;
            return this;
        }

        public Builder sender(String sender) {
            this.sender = sender;
            return this;
        }

        public Builder templateUuid(String templateUuid) {
            this.templateUuid = templateUuid;
            return this;
        }

        public Builder illustrationUuids(List<String> illustrationUuids) {
            this.illustrationUuids = illustrationUuids;
            return this;
        }

        public Builder additionalImages(AdditionalImages additionalImages) {
            this.additionalImages = additionalImages;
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

        public ApiOrderProduct build() {
            return new ApiOrderProduct(this);
        }
    }

    /**
     * The first postcard supplies the product, orientation, images, template and message for the
     * whole order, so the order's postcard list must not be empty or get(0) fails. Every postcard,
     * the first included, becomes one shipment.
     */
    @NonNull
    @WorkerThread
    public static ApiOrderProduct from(PostcardOrder order) {

        ApiOrderProduct apiOrderProduct = new ApiOrderProduct();

        List<Postcard> postcardList = order.getPostcards();
        Postcard postcardBase = postcardList.get(0);

        // Location data and the map image are sent only when the base postcard shows a map;
        // otherwise geolocation stays null and mapUrl is passed as null.
        if (postcardBase.getShowMap()) {
            apiOrderProduct.geolocation =
                new Geolocation(postcardBase.getLatitude(), postcardBase.getLongitude(),
                    postcardBase.getMapInfo());
        }

        apiOrderProduct.productUuid = postcardBase.getProductUuid();
        apiOrderProduct.orientation = postcardBase.isLandscape() ? LANDSCAPE : PORTRAIT;

        // The font id is null when no handwriting style is chosen.
        String fontId = postcardBase.getHandwritingStyle() != null ? postcardBase.getHandwritingStyle().getStyleId() : null;

        // The single message carries only the font and its text is always empty here; the back
        // image URL is sent separately as messageImageUrl.
        ApiOrderMessage apiOrderMessage = ApiOrderMessage.newBuilder()
            .font(fontId)
            .text("")
            .build();
        apiOrderProduct.messages = Collections.singletonList(apiOrderMessage);

        ArrayList<String> productImages = new ArrayList<>();
        productImages.add(postcardBase.getFrontImageFullUrl());
        apiOrderProduct.images = productImages;

        String mapUrl = postcardBase.getShowMap() ? postcardBase.getMapUrl() : null;
        // AdditionalImages turns empty URLs into null, so an empty stamp URL is treated like a
        // missing one.
        apiOrderProduct.additionalImages = new AdditionalImages(mapUrl, postcardBase.getStampUrl());

        apiOrderProduct.messageImageUrl = postcardBase.getBackImageUrl();

        apiOrderProduct.templateUuid = postcardBase.getTemplateUuid();

        ArrayList<ApiOrderShipment> shipmentList = new ArrayList<>();
        for (Postcard postcard : order.getPostcards()) {
            ApiOrderShipment shipment = ApiOrderShipment.from(postcard);
            shipmentList.add(shipment);
        }

        apiOrderProduct.shipments = shipmentList;

        // Image names come first, then sticker names. addAll works because getIllustrationUuids()
        // returns a new ArrayList each time. Example: images named a and googlePhoto plus one
        // sticker named s give [a, s].
        apiOrderProduct.illustrationUuids = getIllustrationUuids(postcardBase.getImages());
        apiOrderProduct.illustrationUuids
            .addAll(getIllustrationUuids(postcardBase.getStickers()));

        return apiOrderProduct;
    }

    /**
     * The base card supplies the design, and shipments come from getAddressedCards(), one per card
     * in that list. Greeting cards set no geolocation, additional images or message image URL.
     */
    @NonNull
    @WorkerThread
    public static ApiOrderProduct from(@NonNull GreetingCardOrder order){

        ApiOrderProduct apiOrderProduct = new ApiOrderProduct();

        GreetingCard postcardBase = order.getBaseCard();

        apiOrderProduct.productUuid = postcardBase.getProductUuid();
        apiOrderProduct.orientation = postcardBase.isLandscape() ? LANDSCAPE : PORTRAIT;

        // Always four messages, each from EMPTY() with empty text and no styling; EMPTY() builds a
        // new instance per call, so the four are distinct objects.
        ArrayList<ApiOrderMessage> messages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            messages.add(ApiOrderMessage.EMPTY());
        }
        apiOrderProduct.messages = messages;

        apiOrderProduct.images = Collections.singletonList(postcardBase.getFrontImageFullUrl());

        apiOrderProduct.templateUuid = postcardBase.getTemplateUuid();
        apiOrderProduct.sender = postcardBase.getSender();

        // Options are added in a fixed order (inside colour, pack option, message template), each
        // only when chosen. For example, a colour and a template with no pack give two variants,
        // colour then template. With none chosen the list is empty, not null.
        apiOrderProduct.productOptions = new ArrayList<>();
        if(postcardBase.getInsideColour() != null){
            ProductOptionVariant color = new ProductOptionVariant(postcardBase.getInsideColour().getUuid());
            apiOrderProduct.productOptions.add(color);
        }
        if(postcardBase.getGcPackOption() != null){
            ProductOptionVariant pack = new ProductOptionVariant(postcardBase.getGcPackOption().getUuid());
            apiOrderProduct.productOptions.add(pack);
        }
        if(postcardBase.getMessageTemplate() != null){
            ProductOptionVariant template = new ProductOptionVariant(postcardBase.getMessageTemplate().getUuid());
            apiOrderProduct.productOptions.add(template);
        }

        ArrayList<ApiOrderShipment> shipmentList = new ArrayList<>();
        for (GreetingCard postcard : order.getAddressedCards()) {
            ApiOrderShipment shipment = ApiOrderShipment.from(postcard);
            shipmentList.add(shipment);
        }

        apiOrderProduct.shipments = shipmentList;

        apiOrderProduct.illustrationUuids = getIllustrationUuids(postcardBase.getImages());
        apiOrderProduct.illustrationUuids
            .addAll(getIllustrationUuids(postcardBase.getStickers()));

        return apiOrderProduct;
    }

    /**
     * The single canvas: its image, the gift box option and its message when chosen, one shipment.
     */
    @NonNull
    @WorkerThread
    public static ApiOrderProduct from(@NonNull CanvasOrder order) {
        // Without a gift box, messages stays null, while productOptions is still an empty list.
        ApiOrderProduct apiOrderProduct = new ApiOrderProduct();
        Canvas canvas = order.getCanvas();
        apiOrderProduct.productUuid = canvas.getProductUuid();
        apiOrderProduct.orientation = canvas.isLandscape() ? LANDSCAPE : PORTRAIT;
        apiOrderProduct.images = Collections.singletonList(canvas.getImageUrl());
        apiOrderProduct.templateUuid = canvas.getTemplateUuid();
        apiOrderProduct.productOptions = new ArrayList<>();
        if (canvas.getGiftBox() != null) {
            apiOrderProduct.productOptions.add(new ProductOptionVariant(canvas.getGiftBox().getUuid()));
            apiOrderProduct.messages = Collections.singletonList(ApiOrderMessage.newBuilder().text(canvas.getGiftBoxMessage()).build());
        }
        // shipments is an immutable singletonList here, unlike the ArrayList built for postcard
        // and greeting-card orders.
        apiOrderProduct.shipments = Collections.singletonList(ApiOrderShipment.from(canvas));
        // Only image names are collected; stickers are not read for canvases.
        apiOrderProduct.illustrationUuids = getIllustrationUuids(canvas.getImages());
        return apiOrderProduct;
    }

    /**
     * The single frame: its image and message, its colour, inlay and mount options, one shipment.
     */
    @NonNull
    @WorkerThread
    public static ApiOrderProduct from(@NonNull PhotoFrameOrder order) {
        ApiOrderProduct apiOrderProduct = new ApiOrderProduct();
        PhotoFrame photoFrame = order.getPhotoFrame();
        apiOrderProduct.productUuid = photoFrame.getProductUuid();
        apiOrderProduct.orientation = photoFrame.isLandscape() ? LANDSCAPE : PORTRAIT;
        apiOrderProduct.images = Collections.singletonList(photoFrame.getFrontImageFullUrl());
        apiOrderProduct.templateUuid = photoFrame.getTemplateUuid();
        // getText() later maps a null frame message to an empty string.
        apiOrderProduct.messages = Collections.singletonList(ApiOrderMessage.newBuilder().text(photoFrame.getMessage()).build());
        // Maps the chosen frame colour, inlay style and mount to option variant uuids. Null
        // results are skipped, and the rest keep the order colour, inlay, mount. Example: mapped
        // colour and mount with a null inlay give two variants.
        PhotoFrameOptionsHelper optionsHelper = new PhotoFrameOptionsHelper();
        apiOrderProduct.productOptions = new ArrayList<>();
        for (String optionUuid : new String[]{optionsHelper.getFrameColourUuid(photoFrame.getFrameColour()),
                optionsHelper.getInlayUuid(photoFrame.getInlayStyle()), optionsHelper.getMountUuid(photoFrame.getMount())}) {
            if (optionUuid != null) {
                apiOrderProduct.productOptions.add(new ProductOptionVariant(optionUuid));
            }
        }
        apiOrderProduct.shipments = Collections.singletonList(ApiOrderShipment.from(photoFrame));
        apiOrderProduct.illustrationUuids = getIllustrationUuids(photoFrame.getImages());
        return apiOrderProduct;
    }

    /**
     * Returns a new mutable list of illustration names in list order, with duplicates kept. A null
     * list gives an empty list. Names that StringUtils.isEmpty() reports as empty, and the literal
     * googlePhoto, are left out.
     */
    @NonNull
    private static List<String> getIllustrationUuids(List<TNImage> imageList) {
        List<String> illustrationUuids = new ArrayList<>();

        if (imageList == null) return illustrationUuids;

        for (TNImage tnImage : imageList) {
            String illustrationName = tnImage.getAnalyticsIllustrationName();
            if (!StringUtils.isEmpty(illustrationName) && !illustrationName
                .equals("googlePhoto")) {
                illustrationUuids.add(tnImage.getAnalyticsIllustrationName());
            }
        }

        return illustrationUuids;
    }

    /**
     * Serialized as an object with a single productOptionVariantId key.
     */
    public static class ProductOptionVariant{
        @SerializedName("productOptionVariantId") private String uuid;

        public ProductOptionVariant(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /**
     * Coordinates and caption for a postcard's map; built only when the base postcard shows a map.
     */
    public static class Geolocation {

        @SerializedName("latitude") private Float latitude;
        @SerializedName("longitude") private Float longitude;
        @SerializedName("mapCaption") private String mapCaption;

        public Geolocation(Float latitude, Float longitude, String mapCaption) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.mapCaption = mapCaption;
        }

        public Float getLatitude() {
            return latitude;
        }

        public Float getLongitude() {
            return longitude;
        }

        public String getMapCaption() {
            return mapCaption;
        }
    }

    public static class AdditionalImages {

        @SerializedName("mapUrl")
        private String mapUrl;
        @SerializedName("stampUrl")
        private String stampUrl;

        /**
         * Empty strings are stored as null, so an empty URL and a missing one look the same.
         */
        public AdditionalImages(String mapUrl, String stampUrl) {
            this.mapUrl = StringUtils.isEmpty(mapUrl) ? null : mapUrl;
            this.stampUrl = StringUtils.isEmpty(stampUrl) ? null : stampUrl;
        }

        public String getMapUrl() {
            return mapUrl;
        }

        public String getStampUrl() {
            return stampUrl;
        }
    }

    /**
     * For canvas and frame orders this is an immutable singletonList; for postcard and
     * greeting-card orders it is an ArrayList that can be changed in place.
     */
    public List<ApiOrderShipment> getShipments(){
        return shipments;
    }

    /**
     * Replaces the list reference; the given list is stored as is, not copied.
     */
    public void setShipments(List<ApiOrderShipment> shipments) {
        this.shipments = shipments;
    }


    //region Getters

    public String getOrientation() {
        return orientation;
    }

    @Nullable
    public List<ApiUpSell> getUpSells() {
        return upSells;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Set only through the Builder; the from() overloads leave it null.
     */
    public List<String> getThumbnails() {
        return thumbnails;
    }

    /**
     * Null for canvas orders without a gift box; the greeting-card path always has four entries.
     */
    public List<ApiOrderMessage> getMessages() {
        return messages;
    }

    public String getMessageImageUrl() {
        return messageImageUrl;
    }

    public AdditionalImages getAdditionalImages() {
        return additionalImages;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public String getUuid() {
        return uuid;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public List<String> getIllustrationUuids() {
        return illustrationUuids;
    }

    public String getSender(){
        return sender;
    }

    public List<ProductOptionVariant> getProductOptions() {
        return productOptions;
    }

    public String getTemplateUuid() {
        return templateUuid;
    }

    public Long getCreated() {
        return created;
    }

    public Long getUpdated() {
        return updated;
    }

    //endregion
}
