/*
 * Holds a postal address as a request body whose JSON keys come from the SerializedName
 * annotations, and is filled in through the nested Builder. Each setter stores one value and
 * returns the same builder so calls chain, and build() hands that builder to the constructor,
 * which copies every field across once.
 */
package com.jalmevel.android.network.entities.requests.address;

import com.google.gson.annotations.SerializedName;

public class ApiAddressBody {
    @SerializedName("addressId")
    public String addressId;
    @SerializedName("town")
    public String town;
    @SerializedName("countryId")
    public Integer countryId;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("line1")
    public String line1;
    @SerializedName("line2")
    public String line2;
    @SerializedName("line3")
    public String line3;
    @SerializedName("postCode")
    public String postCode;
    @SerializedName("countryState")
    public String countryState;

    /**
     * Copies all ten values when the body is constructed, so setting a field on the builder
     * afterwards does not change a body already built. Any value never set stays null and, with
     * Gson's default settings, is left out of the JSON.
     */
    public ApiAddressBody(Builder builder) {
        addressId = builder.addressId;
        town = builder.town;
        countryId = builder.countryId;
        firstName = builder.firstName;
        lastName = builder.lastName;
        line1 = builder.line1;
        line2 = builder.line2;
        line3 = builder.line3;
        postCode = builder.postCode;
        countryState = builder.countryState;
    }

    /**
     * Its fields are public as well as settable, so callers may assign them directly instead of
     * using the chained setters; both routes end in the same copy.
     */
    public static final class Builder {
        public String addressId;
        public String town;
        public Integer countryId;
        public String firstName;
        public String lastName;
        public String line1;
        public String line2;
        public String line3;
        public String postCode;
        public String countryState;

        public Builder setAddressId(String val) {
            addressId = val;
            return this;
        }

        public Builder setTown(String val) {
            town = val;
            return this;
        }

        /**
         * Takes a boxed Integer, so null is accepted and leaves the country id unset.
         */
        public Builder setCountryId(Integer val) {
            countryId = val;
            return this;
        }

        public Builder setFirstName(String val) {
            firstName = val;
            return this;
        }

        public Builder setLastName(String val) {
            lastName = val;
            return this;
        }

        public Builder setLine1(String val) {
            line1 = val;
            return this;
        }

        public Builder setLine2(String val) {
            line2 = val;
            return this;
        }

        public Builder setLine3(String val) {
            line3 = val;
            return this;
        }

        public Builder setPostCode(String val) {
            postCode = val;
            return this;
        }

        public Builder setCountryState(String val) {
            countryState = val;
            return this;
        }

        public ApiAddressBody build() {
            return new ApiAddressBody(this);
        }
    }
}
