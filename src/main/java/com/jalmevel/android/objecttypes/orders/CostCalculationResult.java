/*
 * Holds the outcome of an order cost calculation as an immutable snapshot: credit balances and
 * amounts, money amounts as BigDecimal, the chosen bundle and consumable, an optional
 * strike-through price and a promo-code flag. Callers get a Builder from builder(), chain its
 * setters in any order, then call build(), which copies every builder field into a new result
 * through the private constructor. Nothing is computed or checked here, so whoever fills the
 * builder must keep related values consistent, such as the buy flag, the credits to buy and their
 * cost.
 */
package com.jalmevel.android.objecttypes.orders;

import androidx.annotation.Nullable;

import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;
import com.jalmevel.android.objecttypes.Consumable;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Java serialization also writes the referenced Bundle and Consumable objects, so serializing
 * fails with NotSerializableException if a non-null one of them is of a class that is not
 * Serializable.
 */
public class CostCalculationResult implements Serializable {
    private int currentUserCredits;
    private int costInCredits;
    private int freeCredits;
    private int creditsUserNeedsToBuy;
    private int numberOfProductInOrder;

    /**
     * Set independently of creditsUserNeedsToBuy; nothing here ties the flag to that count being
     * above zero.
     */
    private boolean userNeedsToBuyCredits;
    /**
     * Money fields stay null unless their builder setter was called, unlike the int fields, which
     * default to 0.
     */
    private BigDecimal costOfCreditsUserNeedsToBuy;
    private BigDecimal tax;
    private BigDecimal netCost;

    private Bundle bundle;

    private Consumable consumableType;

    /**
     * Null when no strike-through price applies, so callers of getStrikeThroughCost must check for
     * null before using it.
     */
    @Nullable
    private BigDecimal strikeThroughCost;

    private boolean isFromPromoCode;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The getter name differs from the field: it returns the bundle set through the builder's
     * bundleToUse.
     */
    public Bundle getBundleToUse() {
        return bundle;
    }

    public Consumable getConsumableType() {
        return consumableType;
    }

    public int getCostInCredits() {
        return costInCredits;
    }

    public BigDecimal getCostOfCreditsUserNeedsToBuy() {
        return costOfCreditsUserNeedsToBuy;
    }

    public int getCreditsUserNeedsToBuy() {
        return creditsUserNeedsToBuy;
    }

    public int getCurrentUserCredits() {
        return currentUserCredits;
    }

    public int getFreeCreditsAmount() {
        return freeCredits;
    }

    public BigDecimal getNetCost() {
        return netCost;
    }

    public int getNumberOfProductInOrder() {
        return numberOfProductInOrder;
    }

    @Nullable
    public BigDecimal getStrikeThroughCost() {
        return strikeThroughCost;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public boolean isFromPromoCode() {
        return isFromPromoCode;
    }

    public boolean isUserNeedsToBuyCredits() {
        return userNeedsToBuyCredits;
    }

    /**
     * Copies all thirteen builder fields once; with no setters on this class, none of the result's
     * fields can be reassigned afterwards.
     */
    private CostCalculationResult(Builder builder) {
        currentUserCredits = builder.currentUserCredits;
        costInCredits = builder.costInCredits;
        freeCredits = builder.freeCredits;
        creditsUserNeedsToBuy = builder.creditsUserNeedsToBuy;
        numberOfProductInOrder = builder.numberOfProductInOrder;
        costOfCreditsUserNeedsToBuy = builder.costOfCreditsUserNeedsToBuy;
        userNeedsToBuyCredits = builder.userNeedsToBuyCredits;
        bundle = builder.bundle;
        tax = builder.tax;
        netCost = builder.netCost;
        consumableType = builder.consumableType;
        strikeThroughCost = builder.strikeThroughCost;
        isFromPromoCode = builder.isFromPromoCode;
    }


    /**
     * Mutable and not thread-safe; build() may be called more than once, and each call snapshots
     * the current values, so setter calls made later do not alter results already built.
     */
    public static final class Builder {
        private int currentUserCredits;
        private int costInCredits;
        private int freeCredits;
        private int creditsUserNeedsToBuy;
        private int numberOfProductInOrder;
        private BigDecimal costOfCreditsUserNeedsToBuy;
        private boolean userNeedsToBuyCredits;
        private BigDecimal tax;
        private BigDecimal netCost;
        private boolean isFromPromoCode;
        private Bundle bundle;
        private BigDecimal strikeThroughCost;
        private Consumable consumableType;

        /**
         * Private, so CostCalculationResult.builder() is the only way to obtain a builder.
         */
        private Builder() {
        }

        public CostCalculationResult build() {
            return new CostCalculationResult(this);
        }

        public Builder bundleToUse(Bundle bundleToUse) {
            this.bundle = bundleToUse;
            return this;
        }

        public Builder consumableType(Consumable consumableType) {
            this.consumableType = consumableType;
            return this;
        }

        /**
         * No range check: negative or mutually inconsistent credit amounts pass straight into the
         * result, as do those of the other int setters.
         */
        public Builder costInCredits(int costInCredits) {
            this.costInCredits = costInCredits;
            return this;
        }

        public Builder costOfCreditsUserNeedsToBuy(BigDecimal costOfCreditsUserNeedsToBuy) {
            this.costOfCreditsUserNeedsToBuy = costOfCreditsUserNeedsToBuy;
            return this;
        }

        public Builder creditsUserNeedsToBuy(int creditsUserNeedsToBuy) {
            this.creditsUserNeedsToBuy = creditsUserNeedsToBuy;
            return this;
        }

        public Builder currentUserCredits(int currentUserCredits) {
            this.currentUserCredits = currentUserCredits;
            return this;
        }

        public Builder freeCredits(int freeCredits) {
            this.freeCredits = freeCredits;
            return this;
        }

        public Builder isFromPromoCode(boolean isFromPromoCode) {
            this.isFromPromoCode = isFromPromoCode;
            return this;
        }

        public Builder netCost(BigDecimal netCost) {
            this.netCost = netCost;
            return this;
        }

        public Builder numberOfProductInOrder(int numberOfProductInOrder) {
            this.numberOfProductInOrder = numberOfProductInOrder;
            return this;
        }

        /**
         * Leave unset, or pass null, to get a result whose getStrikeThroughCost returns null.
         */
        public Builder strikeThroughCost(BigDecimal strikeThroughCost) {
            this.strikeThroughCost = strikeThroughCost;
            return this;
        }

        public Builder tax(BigDecimal tax) {
            this.tax = tax;
            return this;
        }

        public Builder userNeedsToBuyCredits(boolean userNeedsToBuyCredits) {
            this.userNeedsToBuyCredits = userNeedsToBuyCredits;
            return this;
        }
    }
}
