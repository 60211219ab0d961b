/*
 * Holds product prices as plain ints plus the add-on tree, filled either by Gson from short keys
 * or through the Builder. The handwriting getters walk `addOnInfo`, then user, then the available
 * or price branch, then HANDWRITE. If any level is null they return a fallback: 0 for start and
 * end, STATUS_NONE for status, and the Handwriting defaults for price and duration.
 * `getPriceByProductType` maps a product code and a subtype onto one of the price fields. The
 * Builder never sets `addOnInfo`, so a built instance always reports the handwriting fallbacks.
 */
package com.jalmevel.android.objecttypes.credits;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.TNObject;
import com.jalmevel.android.objecttypes.handwriting.Handwriting;

public class TNProductPrices extends TNObject {

    public static final String DEFAULT_CARD_PRICE_GC = "2.25";
    public static final String DEFAULT_CARD_PRICE = "2.99";
    public static final int DEFAULT_PHOTO_FRAME_PRICE = 10;
    public static final int DEFAULT_PRINT_BOX_PRICE = 5;
    public static final int DEFAULT_GREETING_CARD_PRICE = 2;
    public static final int DEFAULT_CANVAS_PRICE = 10;
    public static final int DEFAULT_POSTCARD_PRICE = 1;

    @SerializedName("pc")
    private int postcardPrice;

    @SerializedName("fce")
    private int fcePrice;

    @SerializedName("gc")
    private int greetingCardPrice;

    @SerializedName("pf")
    private int photoFramePrice;

    @SerializedName("pp")
    private int printBoxPrice;

    @SerializedName("cv")
    private int canvas9x12Price;

    @SerializedName("cv_16x12")
    private int canvas12x16Price;

    @SerializedName("cv_8x6")
    private int canvas6x8Price;

    @SerializedName("pack")
    private int packPrice;

    @SerializedName("alert_message")
    private String alertMessage;

    @SerializedName("has_special_update")
    private boolean hasSpecialUpdate;

    @SerializedName("addon_info")
    private AddOnInfo addOnInfo;

    /**
     * Falls back to 90 days when the price entry or its subscription is absent. If the
     * subscription exists but has no "days" key, Gson leaves 0 and this returns 0, not the
     * default.
     */
    public int getHandwritingDuration() {
        if(getHandwriting() == null)
            return Handwriting.DEFAULT_HANDWRITING_DURATION;
        if(getHandwriting().getSubscription() == null)
            return Handwriting.DEFAULT_HANDWRITING_DURATION;
        else
            return getHandwriting().getSubscription().getDays();
    }

    /**
     * A 0 here stands for no entry, and `Handwriting.getStatus` treats a non-positive end as
     * STATUS_NONE.
     */
    public long getHandwritingEnd() {
        if(addOnInfo == null)
            return 0;
        if(addOnInfo.getUser() == null)
            return 0;
        if(addOnInfo.getUser().getAvailable() == null)
            return 0;
        if(addOnInfo.getUser().getAvailable().getHandwriting() == null)
            return 0;
        else
            return addOnInfo.getUser().getAvailable().getHandwriting().getEnd();
    }

    /**
     * The default of 1 applies only when the whole HANDWRITE price entry is missing. An entry
     * without "credits" yields 0.
     */
    public int getHandwritingPrice() {
        if(getHandwriting() == null)
            return Handwriting.DEFAULT_HANDWRITING_PRICE;
        else
            return getHandwriting().getCredits();
    }

    public long getHandwritingStart() {
        if(addOnInfo == null)
            return 0;
        if(addOnInfo.getUser() == null)
            return 0;
        if(addOnInfo.getUser().getAvailable() == null)
            return 0;
        if(addOnInfo.getUser().getAvailable().getHandwriting() == null)
            return 0;
        else
            return addOnInfo.getUser().getAvailable().getHandwriting().getStart();
    }

    /**
     * Returns the status int exactly as the server sent it. Nothing here compares it with the
     * timestamps.
     */
    public int getHandwritingStatus() {
        if(addOnInfo == null)
            return Handwriting.STATUS_NONE;
        if(addOnInfo.getUser() == null)
            return Handwriting.STATUS_NONE;
        if(addOnInfo.getUser().getAvailable() == null)
            return Handwriting.STATUS_NONE;
        if(addOnInfo.getUser().getAvailable().getHandwriting() == null)
            return Handwriting.STATUS_NONE;
        else
            return addOnInfo.getUser().getAvailable().getHandwriting().getStatus();
    }

    /**
     * Shared by `getHandwritingPrice` and `getHandwritingDuration`. It reads the price branch,
     * whereas start, end and status read the available branch.
     */
    @Nullable
    private AddOnInfo.AddOn getHandwriting() {
        if(addOnInfo == null)
            return null;
        if(addOnInfo.getUser() == null)
            return null;
        if(addOnInfo.getUser().getPrice() == null)
            return null;
        else
            return addOnInfo.getUser().getPrice().getHandwriting();
    }


    public AddOnInfo getAddOnInfo() {
        return addOnInfo;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the value of the "alert_message" key.
     */
    public String getAppVersion() {
        return alertMessage;
    }

    public int getCanvas12x16Price() {
        return canvas12x16Price;
    }

    public int getCanvas6x8Price() {
        return canvas6x8Price;
    }

    public int getCanvas9x12Price() {
        return canvas9x12Price;
    }

    public int getFcePrice() {
        return fcePrice;
    }

    public int getGreetingCardPrice() {
        return greetingCardPrice;
    }

    public int getPackPrice() {
        return packPrice;
    }

    public int getPhotoFramePrice() {
        return photoFramePrice;
    }

    public int getPostcardPrice() {
        return postcardPrice;
    }

    public int getPrintBoxPrice() {
        return printBoxPrice;
    }

    public boolean isSpecialUpdate() {
        return hasSpecialUpdate;
    }

    /**
     * Copies every Builder field, but `addOnInfo` stays null, so all handwriting getters on this
     * instance take their fallback paths.
     */
    private TNProductPrices(Builder builder) {
        this.postcardPrice = builder.postcardPrice;
        this.fcePrice = builder.fcePrice;
        this.greetingCardPrice = builder.greetingCardPrice;
        this.photoFramePrice = builder.photoFramePrice;
        this.packPrice = builder.packPrice;
        this.printBoxPrice = builder.printBoxPrice;
        this.canvas9x12Price = builder.canvas9x12Price;
        this.canvas12x16Price = builder.canvas12x16Price;
        this.canvas6x8Price = builder.canvas6x8Price;
        this.alertMessage = builder.alertMessage;
        this.hasSpecialUpdate = builder.hasSpecialUpdate;
    }


    /**
     * Subtype 0 matches neither canvas case, so "CV" here resolves to the 9x12 price.
     */
    public int getPriceByProductType (String productType) {
        return getPriceByProductType(productType, 0);
    }

    public int getPriceByProductType (String productType, int productSubType) {

        // Codes match case-insensitively, so "cv" with subtype 8 gives `canvas12x16Price` and "Pc"
        // gives `postcardPrice`. A null, empty or unknown code also gives `postcardPrice`. This
        // includes "PP" and "FCE", even though those have their own fields.
        if (TextUtils.isEmpty(productType))
            return postcardPrice;
        else if (productType.equalsIgnoreCase("PC"))
            return postcardPrice;
        else if (productType.equalsIgnoreCase("GC"))
            return greetingCardPrice;
        else if (productType.equalsIgnoreCase("PF"))
            return photoFramePrice;
        else if (productType.equalsIgnoreCase("CV")) {
            // canvas subtypes: 8 is 12x16, 7 is 6x8, anything else is 9x12
            switch (productSubType) {
                case 8:
                    return canvas12x16Price;
                case 7:
                    return canvas6x8Price;
                default:
                    return canvas9x12Price;
            }
        }

        // The fall-through for any code not matched above.
        return postcardPrice;
    }
    
    /**
     * Fields never set stay at their Java defaults: ints 0, `alertMessage` null,
     * `hasSpecialUpdate` false. `build()` does no validation.
     */
    public static final class Builder {
        private int postcardPrice;
        private int fcePrice;
        private int greetingCardPrice;
        private int photoFramePrice;
        private int packPrice;
        private int printBoxPrice;
        private int canvas9x12Price;
        private int canvas12x16Price;
        private int canvas6x8Price;
        private String alertMessage;
        private boolean hasSpecialUpdate;

        private Builder() {
        }

        public Builder alertMessage(String alertMessage) {
            this.alertMessage = alertMessage;
            return this;
        }

        public TNProductPrices build() {
            return new TNProductPrices(this);
        }

        public Builder canvas12x16Price(int canvas12x16Price) {
            this.canvas12x16Price = canvas12x16Price;
            return this;
        }

        public Builder canvas6x8Price(int canvas6x8Price) {
            this.canvas6x8Price = canvas6x8Price;
            return this;
        }

        public Builder canvas9x12Price(int canvas9x12Price) {
            this.canvas9x12Price = canvas9x12Price;
            return this;
        }

        public Builder fcePrice(int fcePrice) {
            this.fcePrice = fcePrice;
            return this;
        }

        public Builder greetingCardPrice(int greetingCardPrice) {
            this.greetingCardPrice = greetingCardPrice;
            return this;
        }

        public Builder hasSpecialUpdate(boolean hasSpecialUpdate) {
            this.hasSpecialUpdate = hasSpecialUpdate;
            return this;
        }

        public Builder packPrice(int packPrice) {
            this.packPrice = packPrice;
            return this;
        }

        public Builder photoFramePrice(int photoFramePrice) {
            this.photoFramePrice = photoFramePrice;
            return this;
        }

        public Builder postcardPrice(int postcardPrice) {
            this.postcardPrice = postcardPrice;
            return this;
        }

        public Builder printBoxPrice(int printBoxPrice) {
            this.printBoxPrice = printBoxPrice;
            return this;
        }
    }
}
