/*
 * Holds a user's credit balance, the pending credit, profile fields and currency data, and keeps
 * them in step with a server XML response, a database row and the app's preferences. setXML walks
 * the response, fills the instance and several static values, and pushes parts of it onward: the
 * billing address to the address book, takeover data to the campaign manager, offers and vouchers
 * to OfferManager. At the end it persists the state and updates the login preference.
 * getContentValues, getColumns and setContentValues write and read the same column names. Price
 * per credit, currency code, currency symbol and product costs are static, so every instance and
 * caller sees the values last set by any path.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.utils.TNLog;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNCredits extends TNObject {
    /**
     * Symbols returned for GBP, USD and EUR; any other currency code falls back to the USD symbol
     * both in setXML and in getCurrencySymbol(String).
     */
    public static final String CURRENCY_SYMBOL_GBP = "£";
    public static final String CURRENCY_SYMBOL_USD = "$";
    public static final String CURRENCY_SYMBOL_EUR = "€";
    /**
     * Static, so a change through setXML, setContentValues or the static setters applies to every
     * instance.
     */
    private static String currencySymbol = CURRENCY_SYMBOL_GBP;
    private static String currencyCode = "GBP";
    /**
     * Package-visible static price of one credit, 1.99 until a response, a stored row or
     * updateCreditsStaticInfo replaces it; the amount methods multiply credit counts by it.
     */
    static double costPerCredit = 1.99;
    /**
     * Credits charged per product type, filled only from the PC, FCE, GC and PACK tags in setXML;
     * entries are added or replaced, never removed here.
     */
    private static TreeMap<String, Integer> productTypeCost = new TreeMap<>();

    private boolean freeCardPending;
    private int creditQty;
    /**
     * Money balance read from the balance tag; addCreditAmount adds to it.
     */
    private double creditAmount;
    /**
     * Birthday as an int, set to 0 when the response carries an empty value.
     */
    private int dateOfBirth;
    private String userFirstName;
    private String userLastName;
    private String userEmail;
    private String uuid;
    private boolean isLoggedIn;
    /**
     * Credits treated as owned before the server confirms them; getPendingCreditQty drops them
     * after 15 minutes.
     */
    private int pendingCreditQty;
    /**
     * The creditQty at the moment pending credit was last added, used by
     * transferPendingCreditValues to tell whether the balance has moved since then.
     */
    private int pendingCreditPreviousCreditQty;
    /**
     * Time in milliseconds when pending credit was last added; 0 when cleared.
     */
    private long pendingCreditTimestamp;
    private boolean tokenExists;
    private boolean billingAddressExists;
    private String cardNumber;

    private static final long serialVersionUID = 1468076768628765335L;

    /**
     * Lookup is case-sensitive on the TreeMap, so "PC" finds the stored cost but "pc" misses.
     * Null, empty or unknown types cost 1 credit, for example "XYZ" gives 1.
     */
    public int getProductTypeCreditsCost(String val) {
        int result = 1;
        if (!TextUtils.isEmpty(val)) {
            Integer value = productTypeCost.get(val);
            result = value == null ? 1 : value;
        }
        return result;
    }


    /**
     * Carries pending credit to another instance, such as one freshly parsed, only while the
     * target's creditQty still equals the count recorded when the credit was added. Example: 2
     * credits added as pending when creditQty was 3. A target holding 3 keeps the 2 pending; a
     * target holding 5 has already been credited, so its pending values are zeroed and the credits
     * are not counted twice.
     */
    public void transferPendingCreditValues(TNCredits targetTNCredits) {
        if (targetTNCredits.getCreditQty() == this.pendingCreditPreviousCreditQty) {
            targetTNCredits.pendingCreditQty = this.pendingCreditQty;
            targetTNCredits.pendingCreditTimestamp = this.pendingCreditTimestamp;
            targetTNCredits.pendingCreditPreviousCreditQty = this.pendingCreditPreviousCreditQty;
        } else {
            targetTNCredits.pendingCreditQty = 0;
            targetTNCredits.pendingCreditPreviousCreditQty = 0;
            targetTNCredits.pendingCreditTimestamp = 0;
        }
    }

    @Override
    public void getString(StringBuffer buf) {
        buf.append("Credit Qty:").append(creditQty).append('\n');
        buf.append("Credit Amount:").append(creditAmount).append('\n');
        buf.append("Free Card Pending:").append(freeCardPending).append('\n');
        buf.append("Cost Per Card:").append(costPerCredit).append('\n');
        buf.append("Currency Code:").append(currencyCode).append('\n');
        buf.append("Currency Symbol:").append(currencySymbol).append('\n');
        buf.append("Is Logged In:").append(isLoggedIn).append('\n');
        buf.append("Token Exists:").append(tokenExists).append('\n');
        buf.append("Billing Address Exists:").append(billingAddressExists).append('\n');
        buf.append("Card Number:").append(cardNumber).append('\n');
    }

    @Override
    public void getXML(XmlSerializer ser) throws IllegalArgumentException,
            IllegalStateException, IOException {
        //nothing here yet
    }

    @Override
    public void setXML(XmlPullParser xpp) throws XmlPullParserException,
            IOException {
        // Stays false unless the response says otherwise, so a response without the tag clears the
        // upgrade flag at the end.
        boolean newVersionAvailable = false;

        // Created on the opening billing_address tag; the address child tags below write into it,
        // and the closing tag hands it to the engine.
        TNAddressBookContact billingAddress = null;
        // Created on the opening takeover tag and filled by the takeover_* and credits_* tags.
        TNCampaign campaign = null;

        // Clears any earlier offer first, so a response with no promo_details leaves no stale
        // offer behind.
        resetOffer();
        int ev = xpp.next();
        boolean end = false;
        while (ev != XmlPullParser.END_DOCUMENT && !end) {
            switch (ev) {
                case XmlPullParser.START_DOCUMENT: break;
                case XmlPullParser.START_TAG: {
                    String xpptagName = xpp.getName();

                    if (xpptagName.equalsIgnoreCase("credits")) {
                        String temp = xpp.nextText();
                        if (!TextUtils.isEmpty(temp)) {
                            // An empty value keeps the previous count; a non-numeric value throws
                            // NumberFormatException out of this method.
                            creditQty = Integer.parseInt(temp);
                        }
                    } else if (xpptagName.equalsIgnoreCase("balance")) {
                        creditAmount = Double.parseDouble(xpp.nextText().trim());
                    } else if (xpptagName.equalsIgnoreCase("currency")) {
                        String temp = xpp.nextText().trim();
                        // Any code is stored as given, even one that has no matching symbol.
                        // Example: "CAD" keeps code CAD with the symbol $.
                        currencyCode = temp;
                        if (currencyCode.equalsIgnoreCase("GBP")) {
                            currencySymbol = CURRENCY_SYMBOL_GBP;
                        } else if (currencyCode.equalsIgnoreCase("USD")) {
                            currencySymbol = CURRENCY_SYMBOL_USD;
                        } else if (currencyCode.equalsIgnoreCase("EUR")) {
                            currencySymbol = CURRENCY_SYMBOL_EUR;
                        } else {
                            currencySymbol = CURRENCY_SYMBOL_USD;
                        }
                    } else if (xpptagName.equalsIgnoreCase("card_price")) {
                        String temp = xpp.nextText().trim();
                        setCostPerCard(temp);
                    } else if (xpptagName.equalsIgnoreCase("includes_free_card")) {
                        String temp = xpp.nextText().trim().toString();
                        // Accepts "1" or "true" in any case; every other value clears the free
                        // card flag.
                        if (temp.compareToIgnoreCase("1") == 0) {
                            temp = "true";
                        }
                        freeCardPending = temp
                                .compareToIgnoreCase("true") == 0;
                    } else if (xpptagName.equalsIgnoreCase("user_status")) {
                        String temp = xpp.nextText().trim();
                        // Only these two statuses count as logged in; updateLoginStatus later
                        // copies the result into the preferences.
                        isLoggedIn = (temp
                                .equalsIgnoreCase("REGISTERED_USER") || temp
                                .equalsIgnoreCase("ADMIN"));
                    } else if (xpptagName.equalsIgnoreCase("date_of_birth")) {
                        /*
                         * Only the date of birth outside <billing_address> is read.
                         */
                        if (billingAddress != null) {
                            // This break leaves the switch, not the loop, so a date_of_birth met
                            // after an opening billing_address tag is skipped and parsing goes on
                            // with the next event.
                            break;
                        }
                        String temp = xpp.nextText().trim();
                        if (!TextUtils.isEmpty(temp)) {
                            dateOfBirth = Integer.valueOf(temp);
                        } else {
                            dateOfBirth = 0;
                        }
                    } else if (xpptagName.equalsIgnoreCase("user_first_name")) {
                        userFirstName = xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("user_last_name")) {
                        userLastName = xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("user_email")) {
                        userEmail = xpp.nextText();
					/* Not currently used. */
                    } else if (xpptagName.equalsIgnoreCase("user_id")) {
                        xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("user_title")) {
                        xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("new_version_available")) {
                        newVersionAvailable = xpp.nextText().trim().compareToIgnoreCase("true") == 0;
                    } else if (xpptagName.equalsIgnoreCase("uuid")) {
                        uuid = xpp.nextText();
                        if (!TextUtils.isEmpty(uuid)) {
                            // The server id is copied into preferences only when it is non-empty.
                            UserPrefs.setServerUUID(TNEngine.context, uuid);
                        }
                    } else if (xpptagName.equalsIgnoreCase("token_exists")) {
                        // Boolean.valueOf is true only for "true" in any case, so "1" gives false
                        // here, unlike includes_free_card.
                        this.tokenExists = Boolean.valueOf(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("billing_address_exists")) {
                        this.billingAddressExists = Boolean.valueOf(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("billing_address")) {
                        // Every address tag from here on writes into this new contact.
                        billingAddress = new TNAddressBookContact();
                    } else if (xpptagName.equalsIgnoreCase("uuid")) {
                        this.uuid = xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("card_number")) {
                        this.cardNumber = xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("addr_uuid")) {
                        billingAddress.setUUID(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("title")) {
                        billingAddress.setTitle(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("first_name")) {
                        billingAddress.setFirstName(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("last_name")) {
                        billingAddress.setLastName(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("line_1")) {
                        billingAddress.setLine1(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("line_2")) {
                        billingAddress.setLine2(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("line_3")) {
                        billingAddress.setLine3(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("town")) {
                        billingAddress.setTown(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("county_state")) {
                        billingAddress.setState(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("postcode")) {
                        billingAddress.setPostcode(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("country")) {
                        String temp = xpp.nextText();
                        if (temp != null && !TextUtils.isEmpty(temp)) {
                            // The country id is set only when the text is non-empty; a non-numeric
                            // id throws NumberFormatException.
                            billingAddress.getCountry().setId(Integer.valueOf(temp));
                        }
                    } else if (xpptagName.equalsIgnoreCase("country_code")) {
                        billingAddress.getCountry().setCountryCode(xpp.nextText());
                    } else if (xpptagName.equalsIgnoreCase("address_type_id")) {
                        int addressID = Integer.valueOf(xpp.nextText());
                        billingAddress.setAddressTypeId(addressID);
                    } else if (xpptagName.equalsIgnoreCase("takeover")) {
                        campaign = new TNCampaign();
                    } else if (xpptagName.equalsIgnoreCase("takeover_id")) {
                        String tmp = xpp.nextText();
                        if (tmp != null && !TextUtils.isEmpty(tmp)) {
                            // Empty ids become 0; the numeric takeover fields below follow the
                            // same rule.
                            campaign.ID = Integer.valueOf(tmp);
                        } else {
                            campaign.ID = 0;
                        }
                    } else if (xpptagName.equalsIgnoreCase("takeover_name")) {
                        campaign.name = xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("takeover_code")) {
                        campaign.code = xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("takeover_email")) {
                        campaign.email = xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("takeover_startdate")) {
                        String temp = xpp.nextText();
                        if (!TextUtils.isEmpty(temp)) {
                            campaign.startDate = Long.parseLong(temp);
                        } else {
                            campaign.startDate = 0l;
                        }
                    } else if (xpptagName.equalsIgnoreCase("takeover_enddate")) {
                        String temp = xpp.nextText();
                        if (!TextUtils.isEmpty(temp)) {
                            campaign.endDate = Long.parseLong(temp);
                        } else {
                            campaign.endDate = 0l;
                        }
                    } else if (xpptagName.equalsIgnoreCase("takeover_status")) {
                        String tmp = xpp.nextText();
                        if (tmp != null && !TextUtils.isEmpty(tmp)) {
                            campaign.status = Integer.valueOf(tmp);
                        } else {
                            campaign.status = 0;
                        }
                    } else if (xpptagName.equalsIgnoreCase("takeover_message")) {
                        campaign.message = xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("pdf_template_prefix")) {
                        campaign.pdfTemplatePrefix = xpp.nextText();
                    } else if (xpptagName.equalsIgnoreCase("credits_given")) {
                        String tmp = xpp.nextText();
                        if (tmp != null && !TextUtils.isEmpty(tmp)) {
                            campaign.creditsGiven = Long.valueOf(tmp);
                        } else {
                            campaign.creditsGiven = 0l;
                        }
                    } else if (xpptagName.equalsIgnoreCase("credits_used")) {
                        String tmp = xpp.nextText();
                        if (tmp != null && !TextUtils.isEmpty(tmp)) {
                            campaign.creditsUsed = Long.valueOf(tmp);
                        } else {
                            campaign.creditsUsed = 0l;
                        }
                    } else if (xpptagName.equalsIgnoreCase("credits_left")) {
                        String tmp = xpp.nextText();
                        if (tmp != null && !TextUtils.isEmpty(tmp)) {
                            campaign.creditsLeft = Long.valueOf(tmp);
                        } else {
                            campaign.creditsLeft = 0l;
                        }
                    } else if (xpptagName.equalsIgnoreCase("newsletter_opt_in")) {
                        // The opt-in and alert values are read only so the parser moves past them;
                        // they are logged and not stored.
                        TNLog.d("detected <newsletter_opt_in> tag");
                        String tmp = xpp.nextText();
                        TNLog.d(new StringBuilder().append("Value: ").append(tmp).toString());
                    } else if (xpptagName.equalsIgnoreCase("alert_message")) {
                        TNLog.d("detected <alert_message> tag");
                        String tmp = xpp.nextText();
                        TNLog.d(new StringBuilder().append("Value: ").append(tmp).toString());
                    } else if (xpptagName.equalsIgnoreCase("product_prices")) {
                        // The container holds nothing itself; its PC, FCE, GC and PACK children
                        // are handled one by one below.
                        TNLog.d("detected <product_prices> tag");
                    } else if (xpptagName.equalsIgnoreCase("PC")) {
                        String tmp = xpp.nextText();
                        TNLog.d(new StringBuilder().append("PC price: ").append(tmp).toString());
                        // Each product price is parsed as an int credit count and stored in the
                        // shared static map read by getProductTypeCreditsCost.
                        productTypeCost.put("PC", Integer.parseInt(tmp));
                    } else if (xpptagName.equalsIgnoreCase("FCE")) {
                        String tmp = xpp.nextText();
                        TNLog.d(new StringBuilder().append("FCE price: ").append(tmp).toString());
                        productTypeCost.put("FCE", Integer.parseInt(tmp));
                    } else if (xpptagName.equalsIgnoreCase("GC")) {
                        String tmp = xpp.nextText();
                        TNLog.d(new StringBuilder().append("GC price: ").append(tmp).toString());
                        productTypeCost.put("GC", Integer.parseInt(tmp));
                    } else if (xpptagName.equalsIgnoreCase("PACK")) {
                        String tmp = xpp.nextText();
                        TNLog.d(new StringBuilder().append("PACK price: ").append(tmp).toString());
                        productTypeCost.put("PACK", Integer.parseInt(tmp));
                    } else if (xpptagName.equalsIgnoreCase("promo_details")) {
                        // The helper reads up to the closing promo_details tag, so this loop
                        // resumes after the whole block.
                        parseOffer(xpp);
                    } else if (xpptagName.equalsIgnoreCase("apply_voucher")) {
                        // Consumes the apply_voucher block up to its closing tag in the same way.
                        parseAppliedVoucher(xpp);
                    }
                    break;
                }
                case XmlPullParser.END_TAG:

                    String xpptagName = xpp.getName();
                    if (xpptagName.equalsIgnoreCase("response")) {
                        // A closing response or creditinfo tag stops the loop even if more of the
                        // document remains.
                        end = true; /* End of file */
                    } else if(xpptagName.equalsIgnoreCase("creditinfo")) {
                        end = true;
                    } else if (xpptagName.equalsIgnoreCase("billing_address")) {
                        // At the closing billing_address tag the local address book is brought in
                        // line with the server. This depends on billing_address_exists having been
                        // read before this point in the document.
                        TNEngine engine = TNEngine.getInstance(TNEngine.context);
                        TNAddressBookContact localBillingAddress = engine.getBillingAddress();

                        // When the server has an address, the local one is inserted if missing and
                        // otherwise overwritten through the row that matches the local client id.
                        if (this.billingAddressExists) {
                            if (localBillingAddress == null) {
                                engine.insertTNAddressBook(billingAddress);
                            } else {
                                engine.updateAddressBook(billingAddress.getContentValues(), "client_id = '" + localBillingAddress.getClientId() + "'");
                            }
                        } else {
                            if (localBillingAddress != null) {
                                // When the server reports no billing address, the matching local
                                // row with address type 2 is removed.
                                engine.deleteAddressBookContacts("client_id = '" + localBillingAddress.getClientId() + "' AND address_type_id = 2");
                            }
                        }

                    } else if (xpptagName.equalsIgnoreCase("takeover") && !campaign.isEmpty()) {
                        TNEngine engine = TNEngine.getInstance(TNEngine.context);
                        // A takeover is stored only when the parsed campaign is not empty.
                        engine.campaignManager.saveData(campaign);
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    break;
            }
            ev = xpp.next();
        }

        // These steps run only after the loop, so the upgrade flag, the stored row and the login
        // preference all reflect the whole response.
        Jalmevel.isUpgradeAvailable = newVersionAvailable;
        // persist this credit state:
        TNEngine.getInstance(context).persistCredit(this);
        // Copies the login state, and the email, into preferences only when the state changed.
        updateLoginStatus(TNEngine.context);
    }

    private void resetOffer() {
        // Clears the shared offer state through OfferManager before a new response is read.
        OfferManager.getInstance(context).resetOffer();
    }

    /**
     * Called with the parser on the opening apply_voucher tag. It reads child events until the
     * matching closing tag, then passes the credits and error code to OfferManager.
     */
    private void parseAppliedVoucher(XmlPullParser xpp) throws IOException, XmlPullParserException {
        int applied_voucher_credits = 0;
        int error = 0;
        int eventType = XmlPullParser.START_TAG;
        // eventType starts as START_TAG to stand for the opening tag the caller already consumed,
        // so no extra next() is needed before the first check.
        while (!(eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("apply_voucher"))) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = xpp.getName();
                if (name.equalsIgnoreCase("voucher_credits_applied")) {
                    try {
                        // A non-numeric value leaves the credits at 0.
                        applied_voucher_credits = Integer.valueOf(xpp.nextText());
                    } catch (NumberFormatException nfe) {

                    }
                } else if (name.equalsIgnoreCase("error")) {
                    try {
                        // The error code comes from the code attribute; a missing or non-numeric
                        // attribute makes Integer.valueOf throw NumberFormatException, which is
                        // caught, so error stays 0.
                        error = Integer.valueOf(xpp.getAttributeValue("", "code"));
                    } catch (NumberFormatException nfe) {

                    }
                }
            }
            eventType = xpp.next();
        }
        // Both values reach OfferManager even when neither tag appeared, as 0 and 0.
        OfferManager.getInstance(context).setVoucherApplied(applied_voucher_credits, error);
    }

    /**
     * Reads a promo_details block up to its closing tag and hands the availability, voucher code
     * and image URL to OfferManager.
     */
    private void parseOffer(XmlPullParser xpp) throws IOException, XmlPullParserException {
        boolean available = false;
        String offer_id = null;
        String offer_image_url = null;
        int eventType = XmlPullParser.START_TAG;
        while (!(eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("promo_details"))) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = xpp.getName();
                if (name.equalsIgnoreCase("voucher_status")) {
                    // Exactly "1" marks the offer available; any other text, including "true",
                    // does not.
                    available = xpp.nextText().equals("1");
                } else if (name.equalsIgnoreCase("voucher_code")) {
                    offer_id = xpp.nextText();
                } else if (name.equalsIgnoreCase("promo_image")) {
                    offer_image_url = xpp.nextText();
                }
            }
            eventType = xpp.next();
        }
        // Ids and URLs that did not appear reach OfferManager as null.
        OfferManager.getInstance(context).setOffer(available, offer_id, offer_image_url);
    }


    public TNCredits() {
    }

    public boolean isFreeCardPending() {
        return freeCardPending;
    }

    public void clearFreeCard() {
        this.freeCardPending = false;
    }

    public void clearCredit() {
        // Zeroes the confirmed count, the free card flag and the pending quantity and timestamp;
        // the recorded previous count is left as it was.
        setCreditQty(0);
        clearFreeCard();
        clearPendingCreditQty();
    }

    public void setCreditQty(int credits) {
        this.creditQty = credits;
    }

    public int getCreditQty() {
        return this.creditQty;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserBirthday(int dateOfBirth) {

        this.dateOfBirth = dateOfBirth;
    }

    public int getCreditQtyExcludingAnyFreeCard() {
        // The free card is one of the counted credits, so one is taken off. Example: 4 credits
        // with a free card pending gives 3; 0 credits with the flag set gives -1.
        return (isFreeCardPending() ? (creditQty - 1) : creditQty);
    }

    public static double getCostPerCard() {
        return costPerCredit;
    }

    public double getBalance() {
        return creditAmount;
    }

    public int getBirthday() { return dateOfBirth; }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /**
     * Adds to the stored money balance rather than replacing it.
     */
    public void addCreditAmount(double creditAmount) {
        this.creditAmount += creditAmount;
    }

    public void addPendingCreditQty(int pendingCreditQty) {
        // Pending amounts add up. Each call records the current creditQty and the time, which
        // restarts the 15-minute window for the whole pending total.
        this.pendingCreditQty += pendingCreditQty;
        this.pendingCreditPreviousCreditQty = this.creditQty;
        this.pendingCreditTimestamp = System.currentTimeMillis();
    }

    // Forces pending credit to be cleared.
    private void clearPendingCreditQty() {
        this.pendingCreditQty = 0;
        this.pendingCreditTimestamp = 0;
    }

    // If the pending credit has been pending for more than 15 mins, cancel it.
    // This also covers if the clock is changed and the current time is earlier than the timestamp.
    public int getPendingCreditQty() {
        // 15 * 60 * 1000 is 900000 ms. Example: added at 1,000,000 ms, read at 1,900,001 ms, the
        // difference 900,001 is over the limit, so the credit is cleared. A clock set back before
        // the timestamp clears it too.
        if ((this.pendingCreditQty != 0) &&
                ((System.currentTimeMillis() - this.pendingCreditTimestamp > (15 * 60 * 1000)) ||
                        (System.currentTimeMillis() < this.pendingCreditTimestamp))) {
            clearPendingCreditQty();
        }
        return this.pendingCreditQty;
    }

    public int getCreditQtyIncludingPendingCredit() {
        // Goes through getPendingCreditQty, so expired pending credit is cleared as a side effect
        // of this read.
        return getCreditQty() + getPendingCreditQty();
    }

    public int getCreditQtyIncludingPendingCreditExcludingAnyFreeCard() {
        // Takes the free card off before adding pending credit. Example: 4 credits with a free
        // card and 2 pending gives 3 + 2 = 5.
        return getCreditQtyExcludingAnyFreeCard() + getPendingCreditQty();
    }

    public int calculateQtyDueIgnoringAnyPendingCredit(int numberOfCardsInPostbox) {
        // Can be negative when credits exceed the cards. Example: 10 cards with 3 credits gives 7
        // due; 2 cards with 3 credits gives -1.
        return (numberOfCardsInPostbox - getCreditQty());
    }

    public int calculateQtyDueIncludingAnyPendingCredit(int numberOfCardsInPostbox) {
        // Example: 10 cards, 3 credits and 2 pending gives 10 - 5 = 5 due.
        return (numberOfCardsInPostbox - getCreditQtyIncludingPendingCredit());
    }

    public String getCurrencyCode() {
        // Falls back to "GBP" when the shared code is null or empty, which can follow a stored row
        // with no currency.
        if (TextUtils.isEmpty(currencyCode)) {
            return "GBP";
        } else {
            return currencyCode;
        }
    }

    public static void setCurrencyCode(String newCurrencyCode) {
        currencyCode = newCurrencyCode;
    }

    public String getCurrencySymbol() {
        // Falls back to the pound sign when the shared symbol is null or empty.
        if (TextUtils.isEmpty(currencySymbol)) {
            return CURRENCY_SYMBOL_GBP;
        } else {
            return currencySymbol;
        }
    }

    public static void setCurrencySymbol(String newCurrencySymbol) {
        currencySymbol = newCurrencySymbol;
    }

    public void updateLoginStatus(Context context) {
        // Writes only when the parsed state differs from the stored preference, and stores the
        // current email together with it.
        if (isLoggedIn != UserPrefs.getIsLoggedIn()) {
            // update settings store
            UserPrefs.setIsLoggedIn(context, isLoggedIn);

            UserPrefs.setEmailAddress(context, userEmail);
        }
    }

    private static final int PENDING_CREDIT_TIMEOUT = 15 * 60 * 1000; // 15 minutes

    @Override
    public void setContentValues(Cursor cursor) {
        // Every row is applied in turn, so with several rows the last one wins; an empty cursor
        // leaves every field unchanged. Reading a row also overwrites the static price and
        // currency for all instances.
        while (cursor.moveToNext()) {
            creditQty = cursor.getInt(cursor.getColumnIndex("Credits"));
            creditAmount = cursor.getDouble(cursor.getColumnIndex("CreditAmount"));
            setCostPerCard(cursor.getDouble(cursor.getColumnIndex("CostPerCard")));
            currencyCode = cursor.getString(cursor.getColumnIndex("CurrencyCode"));
            currencySymbol = cursor.getString(cursor.getColumnIndex("CurrencySymbol"));

            freeCardPending = (cursor.getInt(cursor.getColumnIndex("FreeCardPending")) != 0);
            isLoggedIn = (cursor.getInt(cursor.getColumnIndex("IsLoggedIn")) != 0);

            pendingCreditQty = cursor.getInt(cursor.getColumnIndex("PendingQty"));
            pendingCreditPreviousCreditQty = cursor.getInt(cursor.getColumnIndex("PendingPreviousQty"));
            pendingCreditTimestamp = cursor.getLong(cursor.getColumnIndex("PendingTimestamp"));

            userFirstName = cursor.getString(cursor.getColumnIndex("FirstName"));
            userLastName = cursor.getString(cursor.getColumnIndex("LastName"));
            userEmail = cursor.getString(cursor.getColumnIndex("Email"));
            dateOfBirth = cursor.getInt(cursor.getColumnIndex("Birthday"));
            // The two flags are read back as integers, with any value above 0 meaning true.
            this.tokenExists = cursor.getInt(cursor.getColumnIndex("TokenExists")) > 0;
            this.billingAddressExists = cursor.getInt(cursor.getColumnIndex("BillingAddressExists")) > 0;
            this.cardNumber = cursor.getString(cursor.getColumnIndex("CardNumber"));
        }
    }

    @Override
    public String[] getColumns() {
        // These names match the keys written by getContentValues and read by setContentValues.
        return new String[]{
                "Credits",
                "CreditAmount",
                "CostPerCard",
                "CurrencyCode",
                "CurrencySymbol",
                "FreeCardPending",
                "IsLoggedIn",
                "PendingQty",
                "PendingPreviousQty",
                "PendingTimestamp",
                "FirstName",
                "LastName",
                "Email",
                "Birthday",
                "TokenExists",
                "BillingAddressExists",
                "CardNumber"
        };
    }

    @Override
    public ContentValues getContentValues() {
        // Writes the static price and currency with the instance fields, so a later
        // setContentValues restores them too.
        ContentValues values = new ContentValues();

        values.put("Credits", creditQty);
        values.put("CreditAmount", creditAmount);
        values.put("CostPerCard", costPerCredit);
        values.put("CurrencyCode", currencyCode);
        values.put("CurrencySymbol", currencySymbol);

        // Both flags are stored as 1 or 0, matching the != 0 checks when the row is read back.
        values.put("FreeCardPending", freeCardPending ? 1 : 0);
        values.put("IsLoggedIn", isLoggedIn ? 1 : 0);

        values.put("PendingTimestamp", pendingCreditTimestamp);
        values.put("PendingQty", pendingCreditQty);
        values.put("PendingPreviousQty", pendingCreditPreviousCreditQty);

        values.put("FirstName", userFirstName);
        values.put("LastName", userLastName);
        values.put("Email", userEmail);
        values.put("Birthday", dateOfBirth);
        // These two flags go in as Boolean values, while setContentValues reads them back with
        // getInt.
        values.put("TokenExists", this.tokenExists);
        values.put("BillingAddressExists", this.billingAddressExists);
        values.put("CardNumber", this.cardNumber);

        return values;
    }

    public double calculateAmountDueIncludingAnyPendingCredit(int numberOfUnsentCardsInPostbox) {
        // Example: 5 cards due at 1.99 each gives 9.95. A negative count, when credits exceed
        // cards, gives a negative amount.
        return (costPerCredit * calculateQtyDueIncludingAnyPendingCredit(numberOfUnsentCardsInPostbox));
    }

    public double getBalanceIncludingPendingCreditExcludingAnyFreeCard() {
        // Money value of usable credits at the current price. Example: 5 credits at 1.99 gives
        // 9.95.
        return (costPerCredit * getCreditQtyIncludingPendingCreditExcludingAnyFreeCard());
    }

    public static void setCostPerCard(double costPerCard) {
        costPerCredit = costPerCard;
    }

    public static void setCostPerCard(String costPerCard) {
        // Logs the raw text before parsing it.
        TNLog.wtf("SETTING CREDIT PRICE: [" + costPerCard + "]");
        // Null or empty text leaves the current price; a non-numeric string throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(costPerCard)) {
            costPerCredit = Double.parseDouble(costPerCard);
        }
    }

    public boolean isTokenExists() {
        return tokenExists;
    }

    public void setTokenExists(boolean tokenExists) {
        this.tokenExists = tokenExists;
    }

    public boolean isBillingAddressExists() {
        return billingAddressExists;
    }

    public void setBillingAddressExists(boolean billingAddressExists) {
        this.billingAddressExists = billingAddressExists;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public static String getCurrencyCode(int countryCode) {
        // Turns the numeric country id into its string key for the table lookup.
        return getCurrencyCode(String.valueOf(countryCode));
    }

    public static String getCurrencyCode(String countryCode) {
        // Maps country ids to "GBP" or "EUR". The map is rebuilt on each call.
        Map<String, String> country_currencies = new ImmutableMap.Builder<String, String>()
                //GBP
                .put("1", "GBP")
                .put("109", "GBP")
                .put("99", "GBP")
                .put("115", "GBP")
                .put("129", "GBP")
                .put("133", "GBP")
                //EUR
                .put("26", "EUR")
                .put("13", "EUR")
                .put("52", "EUR")
                .put("24", "EUR")
                .put("3", "EUR")
                .put("28", "EUR")
                .put("57", "EUR")
                .put("7", "EUR")
                .put("89", "EUR")
                .put("14", "EUR")
                .put("5", "EUR")
                .put("17", "EUR")
                .put("30", "EUR")
                .put("8", "EUR")
                .put("12", "EUR")
                .put("100", "EUR")
                .put("6", "EUR")
                .put("107", "EUR")
                .put("110", "EUR")
                .put("35", "EUR")
                .put("22", "EUR")
                .put("10", "EUR")
                .put("20", "EUR")
                .put("124", "EUR")
                .put("2", "EUR")
                .put("141", "EUR")
                .put("135", "EUR")
                .put("147", "EUR")
                .put("32", "EUR")
                .put("33", "EUR")
                .put("31", "EUR")
                .put("163", "EUR")
                .put("162", "EUR")
                .put("25", "EUR")
                .put("34", "EUR")
                .put("154", "EUR")
                .put("4", "EUR")
                .put("19", "EUR")
                .put("15", "EUR")
                .put("9", "EUR")
                .put("27", "EUR")
                .put("23", "EUR")
                .put("29", "EUR")
                .put("18", "EUR")
                .put("21", "EUR")
                .put("16", "EUR")
                .put("203", "EUR")
                .put("220", "EUR")
                .put("230", "EUR")
                .put("229", "EUR")
                .put("11", "EUR")
                .put("237", "EUR")

                .build();
        // defaults to USD
        String currencyCode = country_currencies.get(countryCode);
        // Any id missing from the table falls back to USD. Example: "999" gives "USD".
        if (TextUtils.isEmpty(currencyCode)) {
            currencyCode = "USD";
        }

        return currencyCode;
    }

    public static String getCurrencySymbol(String countryCode) {
        // Resolves the country from its code, then takes its numeric id into the id-to-currency
        // table; the symbol choice matches the one in setXML.
        TNCountry country = TNEngine.findCountryByCountryCode(countryCode);

        int cid = country.getCountryID();
        String currencyCode = getCurrencyCode(cid);

        String currencySymbol;
        if (currencyCode.equalsIgnoreCase("GBP")) {
            currencySymbol = CURRENCY_SYMBOL_GBP;
        } else if (currencyCode.equalsIgnoreCase("USD")) {
            currencySymbol = CURRENCY_SYMBOL_USD;
        } else if (currencyCode.equalsIgnoreCase("EUR")) {
            currencySymbol = CURRENCY_SYMBOL_EUR;
        } else {
            currencySymbol = CURRENCY_SYMBOL_USD;
        }
        return currencySymbol;
    }

    /**
     * Prints the static state of the TNCredits unit to a string.
     *
     * @return String
     */
    public static String getStaticInfo() {
        // Locale.ENGLISH keeps a dot as the decimal separator. With the default values the result
        // is "CREDIT PRICE: 1.99, CURRENCY: £ - GBP".
        String info = String.format(Locale.ENGLISH, "CREDIT PRICE: %.2f, CURRENCY: %s - %s", costPerCredit, currencySymbol, currencyCode);
        return info;
    }

    /**
     * Set the static parameters for the credit: cost + currency
     */
    public static void updateCreditsStaticInfo(TNAddressBookContact address, double creditPrice) {
        // The currency code comes from the country id and the symbol from the country code, which
        // goes back to an id through findCountryByCountryCode. All three static values change for
        // every instance.
        int countryID = address.getCountry().getCountryID();
        String countryCode = address.getCountry().getCountryCode();

        TNCredits.setCostPerCard(creditPrice);
        TNCredits.setCurrencyCode(TNCredits.getCurrencyCode(countryID));
        TNCredits.setCurrencySymbol(TNCredits.getCurrencySymbol(countryCode));
    }
}
