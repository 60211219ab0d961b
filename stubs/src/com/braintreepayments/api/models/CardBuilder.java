// Stand-in for Braintree's v2 CardBuilder (braintree; see BraintreeFragment): the card fields a card
// tokenization request carries, set in the builder style the app's older payment screen uses. Nothing is
// sent anywhere; Braintree's gateway cannot be reached.
package com.braintreepayments.api.models;

public class CardBuilder {
    private String cardNumber;
    private String cvv;
    private String expirationMonth;
    private String expirationYear;
    private String postalCode;

    public CardBuilder cardNumber(String number) {
        this.cardNumber = number;
        return this;
    }

    public CardBuilder cvv(String cvv) {
        this.cvv = cvv;
        return this;
    }

    public CardBuilder expirationMonth(String month) {
        this.expirationMonth = month;
        return this;
    }

    public CardBuilder expirationYear(String year) {
        this.expirationYear = year;
        return this;
    }

    public CardBuilder postalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }
}
