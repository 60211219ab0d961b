/*
 * Parses an account check response. setXML takes success from the attribute of the current element
 * and keeps the text of a leading <error> child. It then scans to the end of the document, filling
 * user, address, credit, currency and social fields from matched elements. Each card_price is
 * pushed into two pieces of shared static state, TNCredits and this class's own costPerCard.
 * Currency codes are turned into display symbols. getString reports only success, and XML output
 * and database mapping are empty.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

///////////////////////////////////////////////////////////////////////////////
public class TNSCheckAccountResponse extends TNObject {

    private static final long	serialVersionUID	= -5759623200792815553L;
	private final static String CURRENCY_SYMBOL_GBP = "\u00a3";
	private final static String CURRENCY_SYMBOL_USD = "$";
	private final static String CURRENCY_SYMBOL_EUR = "\u20ac";
	private boolean				success				= false;
	/**
	 * This value is static and shared by all instances. It starts at 1.99 and is overwritten by
	 * each parsed card_price.
	 */
	static double				costPerCard			= 1.99;
	/**
	 * GBP and the pound sign are the defaults until a currency element replaces them.
	 */
	private String				currencyCode        = "GBP";
	private String				currencySymbol		= CURRENCY_SYMBOL_GBP;
	private int 				creditQty;
	private boolean				isAccount			= false;
	private TNSocial			social;
	/**
	 * Stays "" unless the first child element after the current one is <error>.
	 */
	public String				errorText			= "";

	private String	userFirstName;
	private String	userLastName;
	private int		dateOfBirth;
	private boolean	token;
	private boolean	billingAddressExist;
	private String	title;
	private String	uuid;
	private String	firstName;
	private String	lastName;
	private String	line1;
	private String	line2;
	private String	line3;
	private String	town;
	private String	countyState;
	private String	postcode;
	private String	country;
	private String	countryCode;
	private String	addressTypeId;
	private String	cardNumber;
	private String	freeCard;
	private String	email;

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {}		// !method

	@Override
	public void getString(StringBuffer buf) {
		buf.append("Success:").append(success).append('\n');
	}							// !method

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void setContentValues(Cursor c) {}

	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {

		success = Boolean.parseBoolean(parser.getAttributeValue(null, "success"));

		// nextTag skips whitespace and throws XmlPullParserException unless the next event is a
		// start or end tag. With no children, getName below returns the name of the closing tag.
		parser.nextTag();
		if (parser.getName().equalsIgnoreCase("error")) {
			// This takes the first text event inside <error>. For an empty <error/>, next() lands
			// on the end tag, and getText returns null there.
			parser.next();
			errorText = parser.getText();
		}

		// The loop starts from the current event, not from next(). If the first child was not
		// <error>, that start tag is handled by the loop below; for example, a leading <credits>
		// is still read.
		int eventType = parser.getEventType();
		String name;

		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG) {
				name = parser.getName();
				if (name.equalsIgnoreCase("user_status")) {
					// The text is trimmed and compared ignoring case, so " registered_user " also
					// marks an account.
					isAccount = parser.nextText().trim().equalsIgnoreCase("REGISTERED_USER");
				} else if (name.equalsIgnoreCase("credits")) {
					String creditsStr = parser.nextText();
					// Only runs of ASCII digits are parsed, so "12" gives 12 while "-5", "1.5" or
					// " 3" give 0. A digit run too long for an int still throws from parseInt.
					if ((creditsStr != null) && (!TextUtils.isEmpty(creditsStr)) && (creditsStr.matches("\\d+"))) {
						creditQty = Integer.parseInt(creditsStr);
					} else {
						creditQty = 0;
					}
				} else if (name.equalsIgnoreCase("currency")) {
					currencyCode = parser.nextText().trim();
					// The comparisons are case-sensitive, unlike the tag matching. "USD" gives
					// "$", while "usd" or "CHF" give the code followed by a space, such as "CHF ".
					if (currencyCode.compareTo("GBP") == 0) {
						currencySymbol = CURRENCY_SYMBOL_GBP;
					} else if (currencyCode.compareTo("USD") == 0) {
						currencySymbol = CURRENCY_SYMBOL_USD;
					} else if (currencyCode.compareTo("EUR") == 0) {
						currencySymbol = CURRENCY_SYMBOL_EUR;
					} else {
						currencySymbol = currencyCode + " ";
					}
				} else if (name.equalsIgnoreCase("card_price")) {
					String costString = parser.nextText().trim();
					// There is no empty check, so empty or non-numeric text throws
					// NumberFormatException out of setXML before either static price is updated.
					double cost = Double.parseDouble(costString);
					TNCredits.setCostPerCard(cost);
					TNSCheckAccountResponse.setCostPerCard(cost);
				} else if (name.equalsIgnoreCase("user_first_name")) {
					userFirstName = parser.nextText();
				} else if (name.equalsIgnoreCase("user_last_name")) {
					userLastName = parser.nextText();
				} else if (name.equalsIgnoreCase("date_of_birth")) {
					String dobString = parser.nextText().trim();
					if (!TextUtils.isEmpty(dobString)) {
						// The date of birth is stored as an integer. Empty text gives 0, and
						// non-numeric text throws NumberFormatException.
						dateOfBirth = Integer.valueOf(dobString);
					} else {
						dateOfBirth = 0;
					}

				} else if (name.equalsIgnoreCase("token_exists")) {
					// Boolean.valueOf(String) is true only for "true", ignoring case.
					token = Boolean.valueOf(parser.nextText());
				} else if (name.equalsIgnoreCase("billing_address_exists")) {
					billingAddressExist = Boolean.valueOf(parser.nextText());
				} else if (name.equalsIgnoreCase("uuid")) {
					uuid = parser.nextText();
				} else if (name.equalsIgnoreCase("card_number")) {
					cardNumber = parser.nextText();

				} else if (name.equalsIgnoreCase("title")) {
					title = parser.nextText();
				} else if (name.equalsIgnoreCase("first_name")) {
					// first_name and last_name fill fields separate from user_first_name and
					// user_last_name, so a response carrying both keeps both pairs.
					firstName = parser.nextText();
				} else if (name.equalsIgnoreCase("last_name")) {
					lastName = parser.nextText();
				} else if (name.equalsIgnoreCase("line_1")) {
					line1 = parser.nextText();
				} else if (name.equalsIgnoreCase("line_2")) {
					line2 = parser.nextText();
				} else if (name.equalsIgnoreCase("line_3")) {
					line3 = parser.nextText();
				} else if (name.equalsIgnoreCase("town")) {
					town = parser.nextText();
				} else if (name.equalsIgnoreCase("county_state")) {
					countyState = parser.nextText();
				} else if (name.equalsIgnoreCase("postcode")) {
					postcode = parser.nextText();
				} else if (name.equalsIgnoreCase("country")) {
					country = parser.nextText();
				} else if (name.equalsIgnoreCase("address_type_id")) {
					addressTypeId = parser.nextText();
				} else if (name.equalsIgnoreCase("includes_free_card")) {
					freeCard = parser.nextText();
				} else if (name.equalsIgnoreCase("user_email")) {
					email = parser.nextText();
				} else if (name.equalsIgnoreCase("social")) {
					// Each <social> element builds a new object that reads its own subtree from
					// this parser. A later <social> element replaces the earlier one.
					social = TNSocial.builder().build();
					social.setXML(parser);
				} else if (name.equalsIgnoreCase("country_code")) {
					countryCode = parser.nextText();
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

	public String getUserFirstName() {
		return userFirstName;
	}

	public String getUserLastName() {
		return userLastName;
	}

	public int getDateOfBirth() {
		return dateOfBirth;
	}

	public boolean getToken() {
		return token;
	}

	public boolean getBillingAddressExists() {
		return billingAddressExist;
	}

	public String getTitle() {
		return title;
	}

	public String getUUID() {
		return uuid;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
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

	public String getPostcode() {
		return postcode;
	}

	public String getCountry() {
		return country;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getAddressTypeId() {
		return addressTypeId;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getFreeCard() {
		return freeCard;
	}

	public int getCredit() {
		return creditQty;
	}

	public String getEmail() {
		return email;
	}



	/**
	 * This is private and is called only from setXML, after TNCredits has received the same price.
	 */
	private static void setCostPerCard(double costPerCard) {
		TNSCheckAccountResponse.costPerCard = costPerCard;
	}

	public TNSocial getSocial() {
		return social;
	}
}
