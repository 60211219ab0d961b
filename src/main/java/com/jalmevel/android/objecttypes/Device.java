/*
 * Device registration record read and written with Gson, where each field maps to the JSON key in
 * its SerializedName annotation. Instances are made through the nested Builder: each setter stores
 * one value and returns the builder for chaining, and build() copies the builder's fields into a
 * new Device. createdAt and updatedAt have no builder setters, so they keep Java's default 0
 * unless Gson fills them while reading JSON.
 */
package com.jalmevel.android.objecttypes;

import com.google.gson.annotations.SerializedName;

public class Device {

    @SerializedName("createdAt")
    private int createdAt;
    @SerializedName("updatedAt")
    private int updatedAt;
    @SerializedName("userId")
    private String userId;
    @SerializedName("utmCampaign")
    private String utmCampaign;
    @SerializedName("utmSource")
    private String utmSource;
    /**
     * Stays 0 when the builder never sets it, since an int cannot be null.
     */
    @SerializedName("countryId")
    private int countryId;
    @SerializedName("language")
    private String language;
    @SerializedName("platformId")
    private String platformId;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("platform")
    private String platform;
    @SerializedName("token")
    private String token;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("idvaToken")
    private String idvaToken;
    @SerializedName("os")
    private String os;
    @SerializedName("osVersion")
    private String osVersion;
    /**
     * Filled from the builder's setDeviceModel, which is named differently from this field and its
     * JSON key. There is no getter, but Gson still reads and writes the field directly.
     */
    @SerializedName("model")
    private String model;

    /**
     * Copies values one by one, so later setter calls on the same builder do not change this
     * Device. createdAt and updatedAt are not copied.
     */
    public Device(Builder builder) {
        countryId = builder.countryId;
        language = builder.language;
        platformId = builder.platformId;
        userId = builder.userId;
        appVersion = builder.appVersion;
        platform = builder.platform;
        token = builder.token;
        deviceId = builder.deviceId;
        idvaToken = builder.idvaToken;
        os = builder.os;
        osVersion = builder.osVersion;
        model = builder.model;
        utmCampaign = builder.utmCampaign;
        utmSource = builder.utmSource;
    }

    /**
     * Each call returns a new Builder whose strings are null and whose countryId is 0.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIdvaToken() {
        return idvaToken;
    }

    public String getLanguage() {
        return language;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getToken() {
        return token;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public static final class Builder {

        private String appVersion;
        private int countryId;
        private String language;
        private String platformId;
        private String userId;
        private String platform;
        private String token;
        private String deviceId;
        private String idvaToken;
        private String os;
        private String osVersion;
        private String model;
        private String utmSource;
        private String utmCampaign;

        /**
         * Private, so builders can only be obtained through Device.builder().
         */
        private Builder() {
        }

        /**
         * Fields that were never set stay null in the Device, and Gson by default leaves null
         * fields out when serializing. Calling build() twice gives two Devices with the same
         * values.
         */
        public Device build() {
            return new Device(this);
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setCountryId(int countryId) {
            this.countryId = countryId;
            return this;
        }

        /**
         * Sets the field that is serialized under the JSON key "model".
         */
        public Builder setDeviceModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setIdvaToken(String idvaToken) {
            this.idvaToken = idvaToken;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setOs(String os) {
            this.os = os;
            return this;
        }

        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setPlatformId(String platformId) {
            this.platformId = platformId;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUtmCampaign(String utmCampaign) {
            this.utmCampaign = utmCampaign;
            return this;
        }

        public Builder setUtmSource(String utmSource) {
            this.utmSource = utmSource;
            return this;
        }
    }
}
