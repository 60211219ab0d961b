/*
 * A card is built through builder(), whose chained setters hold the values until build() copies
 * them into the final fields of a new PaymentCardDetails. Any value never set stays null, and
 * tokenExists stays false.
 */
package com.jalmevel.android.objecttypes.payments;

/**
 * The card a user typed in to register: number, CVV, expiry, the billing post code, and whether a
 * stored token stands in for the card. Built once and never changed.
 */
public class PaymentCardDetails {
    private final String cardNumber;
    private final String cvv;
    private final String expiryMonth;
    private final String expiryYear;
    private final String postCode;
    private final boolean tokenExists;

    /**
     * Reachable only from Builder.build(), so every instance takes its values from a builder.
     */
    private PaymentCardDetails(Builder builder) {
        cardNumber = builder.cardNumber;
        cvv = builder.cvv;
        expiryMonth = builder.expiryMonth;
        expiryYear = builder.expiryYear;
        postCode = builder.postCode;
        tokenExists = builder.tokenExists;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getPostCode() {
        return postCode;
    }

    public boolean tokenExists() {
        return tokenExists;
    }

    /**
     * Holds values that can still change; only build() fixes them into an object.
     */
    public static final class Builder {
        private String cardNumber;
        private String cvv;
        private String expiryMonth;
        private String expiryYear;
        private String postCode;
        private boolean tokenExists;

        /**
         * Private, so builder() is the only way to get a builder.
         */
        private Builder() {
            // intentionally empty
        }

        /**
         * Each call returns a new object with the builder's current values, so later setter calls
         * on the same builder do not change objects already built.
         */
        public PaymentCardDetails build() {
            return new PaymentCardDetails(this);
        }

        /**
         * Each setter returns the same builder for chaining, and a repeated call overwrites the
         * earlier value.
         */
        public Builder cardNumber(String val) {
            cardNumber = val;
            return this;
        }

        public Builder cvv(String val) {
            cvv = val;
            return this;
        }

        public Builder expiryMonth(String val) {
            expiryMonth = val;
            return this;
        }

        public Builder expiryYear(String val) {
            expiryYear = val;
            return this;
        }

        public Builder postCode(String val) {
            postCode = val;
            return this;
        }

        public Builder tokenExists(boolean val) {
            tokenExists = val;
            return this;
        }
    }
}
