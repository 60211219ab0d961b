/*
 * Models the user object that ApiRequestBody.Request serializes under the key user, with JSON keys
 * given by the SerializedName annotations. The private constructor is called only by
 * Builder.build, and the builder fills device details, email, username, profile stamp and the two
 * country ids. Credits, currency, new email, password, security token, timestamp and token are
 * never set by the builder and can be filled only afterwards, through the setters. Username and
 * both country ids can be set either way, and a setter call replaces the built value.
 */
package com.jalmevel.android.network.entities;

import com.google.gson.annotations.SerializedName;

public class User {
    @com.google.gson.annotations.SerializedName("credits")
    private Integer credits;
    @com.google.gson.annotations.SerializedName("currency")
    private String currency;
    @com.google.gson.annotations.SerializedName("new_email")
    private String newEmail;
    @com.google.gson.annotations.SerializedName("password")
    private String password;
    @com.google.gson.annotations.SerializedName("securityToken")
    private String securityToken;
    @com.google.gson.annotations.SerializedName("timestamp")
    private Long timestamp;
    @com.google.gson.annotations.SerializedName("token")
    private String token;
    /**
     * A primitive int, so an unset billing country id is 0 and is written as 0 rather than null,
     * which cannot be told apart from an explicit 0; the same holds for countryId below.
     */
    @com.google.gson.annotations.SerializedName("billing_country_id")
    private int billingCountryId;
    @com.google.gson.annotations.SerializedName("device")
    private String device;
    @com.google.gson.annotations.SerializedName("device_id")
    private String deviceId;
    @com.google.gson.annotations.SerializedName("device_id_type")
    private String deviceIdType;
    @com.google.gson.annotations.SerializedName("email")
    private String email;
    @com.google.gson.annotations.SerializedName("imsi")
    private String imsi;
    @com.google.gson.annotations.SerializedName("network_country")
    private String networkCountry;
    @com.google.gson.annotations.SerializedName("network_operator")
    private String networkOperator;
    @com.google.gson.annotations.SerializedName("username")
    private String username;
    /**
     * Integer, unlike the country ids, so it stays null when the builder never sets it.
     */
    @com.google.gson.annotations.SerializedName("profile_stamp")
    private Integer profileStamp;
    @com.google.gson.annotations.SerializedName("country_id")
    private int countryId;

    /**
     * The setters change the built object in place; the class has no getters, so outside code
     * reads these values only through reflection such as Gson serialization.
     */
    public void setBillingCountryId(int billingCountryId) {
        this.billingCountryId = billingCountryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Copies only the fields the builder has; credits, currency, newEmail, password,
     * securityToken, timestamp and token start null.
     */
    private User(Builder builder) {
        this.billingCountryId = builder.billingCountryId;
        this.device = builder.device;
        this.deviceId = builder.deviceId;
        this.deviceIdType = builder.deviceIdType;
        this.email = builder.email;
        this.imsi = builder.imsi;
        this.networkCountry = builder.networkCountry;
        this.networkOperator = builder.networkOperator;
        this.username = builder.username;
        this.profileStamp = builder.profileStamp;
        this.countryId = builder.countryId;
    }




    /**
     * Each build creates a new User from the Builder's current values, so one Builder can produce
     * several users.
     */
    public static final class Builder {
        private int billingCountryId;
        private String device;
        private String deviceId;
        private String deviceIdType;
        private String email;
        private String imsi;
        private String networkCountry;
        private String networkOperator;
        private String username;
        private Integer profileStamp;
        private int countryId;

        public Builder() {
        }

        /**
         * Each of these methods stores one value and returns this, so calls can be chained before
         * build.
         */
        public Builder billingCountryId(int val) {
            billingCountryId = val;
            return this;
        }

        public Builder device(String val) {
            device = val;
            return this;
        }

        public Builder deviceId(String val) {
            deviceId = val;
            return this;
        }

        public Builder deviceIdType(String val) {
            deviceIdType = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder imsi(String val) {
            imsi = val;
            return this;
        }

        public Builder networkCountry(String val) {
            networkCountry = val;
            return this;
        }

        public Builder networkOperator(String val) {
            networkOperator = val;
            return this;
        }

        public Builder username(String val) {
            username = val;
            return this;
        }
        public Builder profileStamp(Integer val) {
            profileStamp = val;
            return this;
        }

        public Builder countryId(int val) {
            countryId = val;
            return this;
        }

        public User build() {
            return new User(this);
        }
    }
}
