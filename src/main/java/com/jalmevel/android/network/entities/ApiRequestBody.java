/*
 * Models the JSON body sent with API requests: Gson serializes an ApiRequestBody as one object
 * under the key request, whose members come from the annotated fields of Request. Callers start
 * with builder, chain setters that each store one value and return the same Builder, and finish
 * with build, which wraps a new Request copied from the builder's fields. The Builder starts with
 * defaults for version, OS version, application, partner and secret, and every other field stays
 * null unless set. ApiAction is the element type of the actions list and carries only a type
 * string.
 */
package com.jalmevel.android.network.entities;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNSocial;

import java.util.List;

public class ApiRequestBody {
    /**
     * Putting every field inside this one member gives the JSON an outer object with a single key,
     * request, that holds all other values.
     */
    @com.google.gson.annotations.SerializedName("request")
    private Request request;
    /**
     * Public, so it can be called directly with a Builder; builder().build() is the path the
     * Builder itself offers.
     */
    public ApiRequestBody(Builder builder) {
        this.request = new Request(builder);
    }

    public static ApiRequestBody.Builder builder() {
        return new ApiRequestBody.Builder();
    }

    /**
     * Returns the stored Request itself, not a copy.
     */
    public Request getRequest() {
        return request;
    }

    /**
     * JSON keys follow the SerializedName values rather than the field names; for example,
     * productId is written as dl_id and accessToken as tn_access_token.
     */
    public static class Request {
        @com.google.gson.annotations.SerializedName("type")
        private String type;
        @com.google.gson.annotations.SerializedName("version")
        private String version;
        @com.google.gson.annotations.SerializedName("os_version")
        private String osVersion;
        @com.google.gson.annotations.SerializedName("application")
        private String application;
        @com.google.gson.annotations.SerializedName("partner")
        private String partner;
        @com.google.gson.annotations.SerializedName("secret")
        private String secret;
        @com.google.gson.annotations.SerializedName("user")
        private User user;
        @com.google.gson.annotations.SerializedName("meta_id")
        private String metaId;
        @com.google.gson.annotations.SerializedName("tn_access_token")
        private String accessToken;
        /**
         * address uses the server Address type, while billingAddress below uses TNAddress, so the
         * two setters take different types.
         */
        @com.google.gson.annotations.SerializedName("address")
        private Address address;
        @SerializedName("social")
        private TNSocial social;
        @SerializedName("payment_type")
        private String paymentType;
        @SerializedName("product_type")
        private String productType;
        @SerializedName("nonce")
        private String nonce;
        @SerializedName("billing_address")
        private TNAddress billingAddress;
        @SerializedName("postcode")
        private String postCode;
        @SerializedName("country_id")
        private Integer countryId;
        @SerializedName("transaction_id")
        private String transactionId;
        @SerializedName("map_info")
        private String mapInfo;
        @SerializedName("map_image_name")
        private String mapImageName;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("dl_id")
        private Long productId;
        @SerializedName("device_token")
        private String deviceToken;
        @SerializedName("actions")
        private List<ApiAction> actions;
        @SerializedName("addons")
        private List<String> addons;
        /**
         * Copies each builder field once, at build time, so later setter calls on the same Builder
         * do not change this Request; the actions and addons lists are stored by reference,
         * however, so changing those lists afterwards does change it.
         */
        public Request(ApiRequestBody.Builder builder) {
            this.type = builder.type;
            this.version = builder.version;
            this.osVersion = builder.osVersion;
            this.application = builder.application;
            this.partner = builder.partner;
            this.secret = builder.secret;
            this.user = builder.user;
            this.metaId = builder.metaId;
            this.accessToken = builder.accessToken;
            this.address = builder.address;
            this.social = builder.social;
            this.paymentType = builder.paymentType;
            this.productType = builder.productType;
            this.nonce = builder.nonce;
            this.billingAddress = builder.billingAddress;
            this.postCode = builder.postCode;
            this.countryId = builder.countryId;
            this.transactionId = builder.transactionId;
            this.mapInfo = builder.mapInfo;
            this.mapImageName = builder.mapImageName;
            this.latitude = builder.latitude;
            this.longitude = builder.longitude;
            this.productId = builder.productId;
            this.deviceToken = builder.deviceToken;
            this.actions = builder.actions;
            this.addons = builder.addons;
        }
    }

    /**
     * One entry of the actions list, serialized as an object with the single key type.
     */
    public static class ApiAction {
        @SerializedName("type")
        private String type;
        public ApiAction(String type) {

            this.type = type;
        }
    }
    /**
     * Each build takes a snapshot of the current values, so one Builder can be built several times
     * and can serve as a template for several bodies.
     */
    public static final class Builder {
        private String type;
        /**
         * These defaults go out with every body unless the matching setter replaces them; this
         * includes the secret, which is sent on each request that does not call setSecret.
         */
        private String version = "12.4.2";
        /**
         * Read from the running device when the Builder is created, not when build is called.
         */
        private String osVersion = Build.VERSION.RELEASE;
        private String application = "jalmevel_for_android";
        private String partner = "com.jalmevel.android-market";
        private String secret = "YOUR_API_SECRET";
        private com.jalmevel.android.network.entities.User user;
        private String metaId;
        private String accessToken;
        private com.jalmevel.android.network.entities.server_objects.address.Address address;
        private TNSocial social;
        private String paymentType;
        private String productType;
        private String nonce;
        private TNAddress billingAddress;
        private String postCode;
        private Integer countryId;
        private String transactionId;
        private String mapInfo;
        private String mapImageName;
        private String latitude;
        private String longitude;
        private Long productId;
        private String deviceToken;
        private List<ApiAction> actions;
        private List<String> addons;

        public Builder() {}

        public ApiRequestBody build() {
            return new ApiRequestBody(this);
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }
        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }
        public Builder setApplication(String application) {
            this.application = application;
            return this;
        }
        public Builder setPartner(String partner) {
            this.partner = partner;
            return this;
        }
        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }
        /**
         * Takes the User type from this package; see its Builder for which user fields can be
         * filled.
         */
        public Builder setUser(User user) {
            this.user = user;
            return this;
        }
        public Builder setMetaId(String metaId) {
            this.metaId = metaId;
            return this;
        }
        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }
        public Builder setAddress(Address address) {
            this.address = address;
            return this;
        }
        public Builder setSocial(TNSocial social) {
            this.social = social;
            return this;
        }
        public Builder setPaymentType(String paymentType) {
            this.paymentType = paymentType;
            return this;
        }
        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }
        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }
        public Builder setBillingAddress(TNAddress address) {
            this.billingAddress = address;
            return this;
        }
        public Builder setPostCode(String postCode) {
            this.postCode = postCode;
            return this;
        }
        public Builder setCountryId(Integer countryId) {
            this.countryId = countryId;
            return this;
        }
        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }
        public Builder setMapInfo(String mapInfo) {
            this.mapInfo = mapInfo;
            return this;
        }
        public Builder setMapImageName(String mapImageName) {
            this.mapImageName = mapImageName;
            return this;
        }
        public Builder setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }
        public Builder setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }
        /**
         * Written to JSON under the key dl_id.
         */
        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        /**
         * The list is kept as given, not copied; see the Request constructor.
         */
        public Builder setActions(List<ApiAction> actions) {
            this.actions = actions;
            return this;
        }

        public Builder setAddons(List<String> addons) {
            this.addons = addons;
            return this;
        }
    }
}
