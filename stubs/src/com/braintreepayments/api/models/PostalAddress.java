// Stand-in for Braintree's v2 PostalAddress (braintree; see BraintreeFragment).
package com.braintreepayments.api.models;

/**
 * Nothing sets these fields, so each getter returns null, unlike Braintree.
 */
public class PostalAddress {
    private String recipientName;
    private String streetAddress;
    private String extendedAddress;
    private String locality;
    private String region;
    private String postalCode;
    private String countryCodeAlpha2;

    public String getRecipientName() { return recipientName; }
    public String getStreetAddress() { return streetAddress; }
    public String getExtendedAddress() { return extendedAddress; }
    public String getLocality() { return locality; }
    public String getRegion() { return region; }
    public String getPostalCode() { return postalCode; }
    public String getCountryCodeAlpha2() { return countryCodeAlpha2; }
}
