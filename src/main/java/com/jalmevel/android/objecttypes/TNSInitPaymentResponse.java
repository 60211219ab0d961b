/*
 * Parses the server's reply to starting a payment. It reads the success flag, an optional error
 * text, payment tokens, the user's name, date of birth and credit count, the currency, the
 * per-card price and a stored address. setXML reads the success attribute, checks whether the next
 * tag is an error, then walks every remaining event to the end of the document, copying the text
 * of each recognised element into a field. Callers read the results through plain getters once
 * setXML returns. A card_price element also changes static per-card prices that all instances and
 * TNCredits share.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSInitPaymentResponse extends TNObject {
    /**
     * Public and empty by default; it is set only from the content right after an error tag.
     */
    public String errorText = "";

    /**
     * True only when user_status reads REGISTERED_USER, ignoring case and surrounding whitespace.
     */
    private boolean isAccount;
    private String line1;
    private String line2;
    private String line3;
    private String town;
    private String countyState;
    private String postCode;
    private String uuid;
    private String countryCode;
    private String clientAddressId;
    private String title;
    private String firstName;
    private String lastName;
    private String cardNumber;
    private String addressTypeId;
    /**
     * Stays false unless a billing_address_exists element is parsed as true.
     */
    private boolean billingAddressExist = false;

    /**
     * Zero when the date_of_birth element is missing or empty.
     */
    private int dateOfBirth;

    /**
     * GBP and its symbol are the defaults when no currency element arrives.
     */
    private String currencyCode = "GBP";
    private String currencySymbol = CURRENCY_SYMBOL_GBP;

    /**
     * Symbols for the three recognised currency codes; any other code gets no constant and is
     * shown as its own code.
     */
    private static final String CURRENCY_SYMBOL_USD = "$";
    private static final String CURRENCY_SYMBOL_GBP = "£";
    private static final String CURRENCY_SYMBOL_EUR = "€";

    /**
     * Filled from user_first_name and user_last_name and returned by getFirstName and getLastName.
     * These are separate from the first_name and last_name of the payment address.
     */
    private String userFirstName;
    private String userLastName;

    /**
     * Zero unless a non-empty credits element is parsed.
     */
    private int creditQty;

    private String freeCard;

    private boolean success = false;

    private String token;
    private boolean token_exist = false;

    private String securityToken;

    /**
     * Static and package-visible, so one value serves every instance. It starts at 1.99 and is
     * replaced by the last card_price parsed by any instance.
     */
    static double costPerCard = 1.99;

    @Override
    public void getXML(XmlSerializer serializer)
            throws IllegalArgumentException, IllegalStateException, IOException {

    }

    @Override
    public void getString(StringBuffer sb) {
        sb.append("Success:").append(success).append('\n');
    }

    @Override
    public ContentValues getContentValues() {
        return null;
    }

    @Override
    public void setContentValues(Cursor cursor) {

    }

    @Override
    public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        String value = parser.getAttributeValue(null, "success");
        success = Boolean.parseBoolean(value);

        // nextTag moves to the first child tag. When that tag is error, next steps onto its
        // content and getText keeps that content as errorText. The walk below still continues from
        // there, so later elements are read even after an error.
        parser.nextTag();
        if (parser.getName().equalsIgnoreCase("error")) {
            parser.next();
            errorText = parser.getText();
        }

        // No closing tag stops this loop, so it runs to the end of the document. A tag that
        // appears twice keeps its last value, and tag names match ignoring case.
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String tagname = parser.getName();

                if (tagname.equalsIgnoreCase("securityToken")) {
                    securityToken = parser.nextText();
                } else if (tagname.equalsIgnoreCase("token")) {
                    token = parser.nextText();
                } else if (tagname.equalsIgnoreCase("user_status")) {
                    String val = parser.nextText().trim();
                    isAccount = val.equalsIgnoreCase("REGISTERED_USER");
                } else if (tagname.equalsIgnoreCase("credits")) {
                    // The credit text is not trimmed, so surrounding whitespace makes parseInt
                    // throw. An empty element leaves creditQty unchanged.
                    String temp = parser.nextText();
                    if (!TextUtils.isEmpty(temp)) {
                        creditQty = Integer.parseInt(temp);
                    }
                } else if (tagname.equalsIgnoreCase("currency")) {
                    // Known codes map to their symbols. Any other code becomes its own symbol with
                    // a trailing space, so "JPY" gives "JPY ".
                    currencyCode = parser.nextText().trim();
                    if (currencyCode.compareTo("GBP") == 0) {
                        currencySymbol = CURRENCY_SYMBOL_GBP;
                    } else if (currencyCode.compareTo("USD") == 0) {
                        currencySymbol = CURRENCY_SYMBOL_USD;
                    } else if (currencyCode.compareTo("EUR") == 0) {
                        currencySymbol = CURRENCY_SYMBOL_EUR;
                    } else {
                        currencySymbol = currencyCode + " ";
                    }
                } else if (tagname.equalsIgnoreCase("card_price")) {
                    // The trimmed price must parse as a double or the parse throws. A value such
                    // as 2.49 is written both to TNCredits and to this class's static costPerCard.
                    String cprice = parser.nextText().trim();
                    double cardPrice = Double.parseDouble(cprice);

                    TNCredits.setCostPerCard(cardPrice);
                    setCostPerCard(cardPrice);
                } else if (tagname.equalsIgnoreCase("user_first_name")) {
                    userFirstName = parser.nextText();
                } else if (tagname.equalsIgnoreCase("user_last_name")) {
                    userLastName = parser.nextText();
                } else if (tagname.equalsIgnoreCase("date_of_birth")) {
                    // An empty date leaves dateOfBirth at 0; any other text must be a whole number
                    // or Integer.valueOf throws.
                    String temp = parser.nextText().trim();
                    if (!TextUtils.isEmpty(temp)) {
                        dateOfBirth = Integer.valueOf(temp);
                    } else
                        dateOfBirth = 0;
                } else if (tagname.equalsIgnoreCase("token_exists")) {
                    // Boolean.valueOf is true only for "true" ignoring case, and the text is not
                    // trimmed, so " true" gives false.
                    token_exist = Boolean.valueOf(parser.nextText());
                } else if (tagname.equalsIgnoreCase("card_number")) {
                    cardNumber = parser.nextText();
                } else if (tagname.equalsIgnoreCase("includes_free_card")) {
                    freeCard = parser.nextText();
                } else if (tagname.equalsIgnoreCase("uuid")) {
                    uuid = parser.nextText();
                } else if (tagname.equalsIgnoreCase("client_address_id")) {
                    clientAddressId = parser.nextText();
                } else if (tagname.equalsIgnoreCase("title")) {
                    // title, first_name and last_name belong to the payment address and are kept
                    // apart from the user_first_name and user_last_name values above.
                    title = parser.nextText();
                } else if (tagname.equalsIgnoreCase("first_name")) {
                    firstName = parser.nextText();
                } else if (tagname.equalsIgnoreCase("last_name")) {
                    lastName = parser.nextText();
                } else if (tagname.equalsIgnoreCase("line_1")) {
                    line1 = parser.nextText();
                } else if (tagname.equalsIgnoreCase("line_2")) {
                    line2 = parser.nextText();
                } else if (tagname.equalsIgnoreCase("line_3")) {
                    line3 = parser.nextText();
                } else if (tagname.equalsIgnoreCase("town")) {
                    town = parser.nextText();
                } else if (tagname.equalsIgnoreCase("county_state")) {
                    countyState = parser.nextText();
                } else if (tagname.equalsIgnoreCase("postcode")) {
                    postCode = parser.nextText();
                } else if (tagname.equalsIgnoreCase("country")) {
                    countryCode = parser.nextText();
                } else if (tagname.equalsIgnoreCase("address_type_id")) {
                    addressTypeId = parser.nextText();
                } else if (tagname.equalsIgnoreCase("billing_address_exists")) {
                    // Follows the same Boolean.valueOf rule as token_exists: untrimmed text equal
                    // to "true", ignoring case.
                    billingAddressExist = Boolean.valueOf(parser.nextText());
                }
            }

            eventType = parser.next();
        }
    }

    @Override
    public String[] getColumns() {
        return null;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isAccount() {
        return isAccount;
    }

    /**
     * Returns the value from user_first_name, not the address first_name that getPaymentFirstName
     * returns.
     */
    public String getFirstName() {
        return userFirstName;
    }

    public String getLastName() {
        return userLastName;
    }

    public int getDateOfBirth() {
        return dateOfBirth;
    }

    public String getToken() {
        return token;
    }

    public int getCredit() {
        return creditQty;
    }

    public boolean getTokenExist() {
        return token_exist;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getFreeCard() {
        return freeCard;
    }

    public String getUUID() {
        return uuid;
    }

    public String getClientAddressId() {
        return clientAddressId;
    }

    public String getTitle() {
        return title;
    }

    public String getPaymentFirstName() {
        return firstName;
    }

    public String getPaymentLastName() {
        return lastName;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }

    public String getTown() {
        return town;
    }

    public String getCountyState() {
        return countyState;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getAddressTypeId() {
        return addressTypeId;
    }

    public boolean getBillingAddressExist() {
        return billingAddressExist;
    }

    /**
     * Private and static, so it changes the single costPerCard that all instances share.
     */
    private static void setCostPerCard(double price) {
        costPerCard = price;
    }


}
