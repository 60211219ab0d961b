/*
 * Holds one subscription offer as read from server JSON, with each field bound to its JSON key
 * through Gson's SerializedName annotations. Instances come either from Gson filling the private
 * fields by reflection or from the nested Builder, whose setters each store one value and return
 * the same Builder so calls can be chained before build copies every value into a new object. No
 * setter checks its input, so a field left unset stays null, or false for recurring.
 */
package com.jalmevel.android.network.entities.server_objects.subscription;

import com.google.gson.annotations.SerializedName;

public class TNSubscription {
    @SerializedName("handle")
    private String handle;
    @SerializedName("subscriptionId")
    private String subscriptionId;
    /**
     * Boxed Integer, so a payload without this key leaves it null rather than 0; the same holds
     * for validMonths, creditCost and monetaryCost, and callers that unbox them must check for
     * null first.
     */
    @SerializedName("validDays")
    private Integer validDays;
    @SerializedName("validMonths")
    private Integer validMonths;
    @SerializedName("creditCost")
    private Integer creditCost;
    @SerializedName("monetaryCost")
    private Integer monetaryCost;
    @SerializedName("discountText")
    private String discountText;
    /**
     * Primitive, so an absent key or an unset Builder value reads as false.
     */
    @SerializedName("recurring")
    private boolean recurring;
    @SerializedName("components")
    private String[] components;

    private TNSubscription(Builder builder) {
        handle = builder.handle;
        subscriptionId = builder.subscriptionId;
        validDays = builder.validDays;
        validMonths = builder.validMonths;
        creditCost = builder.creditCost;
        monetaryCost = builder.monetaryCost;
        discountText = builder.discountText;
        recurring = builder.recurring;
        // Stores the Builder's array reference itself, so later changes to that array are visible
        // through getComponents.
        components = builder.components;
    }

    public String getHandle() {
        return handle;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public Integer getValidDays() {
        return validDays;
    }

    public Integer getValidMonths() {
        return validMonths;
    }

    public Integer getCreditCost() {
        return creditCost;
    }

    public String getDiscountText() {
        return discountText;
    }

    /**
     * Returns the monetaryCost field under a different getter name; the JSON key and the Builder
     * setter keep the plain name.
     */
    public Integer getServerMonetaryCost() {
        return monetaryCost;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public String[] getComponents() {
        return components;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Mirrors every field of the outer class; its private constructor means newBuilder is the only
     * way to obtain one.
     */
    public static final class Builder {
        private String handle;
        private String subscriptionId;
        private Integer validDays;
        private Integer validMonths;
        private Integer creditCost;
        private Integer monetaryCost;
        private String discountText;
        private boolean recurring;
        private String[] components;

        private Builder() {
        }

        public Builder handle(String val) {
            handle = val;
            return this;
        }

        public Builder subscriptionId(String val) {
            subscriptionId = val;
            return this;
        }

        public Builder validDays(Integer val) {
            validDays = val;
            return this;
        }

        public Builder validMonths(Integer val) {
            validMonths = val;
            return this;
        }

        public Builder creditCost(Integer val) {
            creditCost = val;
            return this;
        }

        public Builder monetaryCost(Integer val) {
            monetaryCost = val;
            return this;
        }

        public Builder discountText(String val) {
            discountText = val;
            return this;
        }


        public Builder recurring(boolean val) {
            recurring = val;
            return this;
        }

        public Builder components(String[] val) {
            components = val;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new TNSubscription from the current
         * values, and all such results share one components array.
         */
        public TNSubscription build() {
            return new TNSubscription(this);
        }
    }
}
