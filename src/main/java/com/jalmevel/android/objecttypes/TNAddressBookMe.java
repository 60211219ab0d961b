/*
 * Parses an address element from XML into the inherited contact fields, then saves it and any card
 * details through the TNEngine singleton. The loop advances the parser before its first check and
 * stops at the closing address tag. After parsing, the stored "me" contact is looked up when the
 * address type id is 1, and the billing contact otherwise. With nothing stored, this object is
 * inserted. Otherwise, the row matching the stored contact's client id is updated from
 * getContentValues(). The token flag and card number read here are written into the engine's
 * credit information, which is then persisted.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.jalmevel.android.engine.TNEngine;

import java.io.IOException;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Address book entry for the user's own address or billing address.
 */
public class TNAddressBookMe extends TNAddressBookContact {

	public TNAddressBookMe() {
		super();
	}

	public TNAddressBookMe(TNAddress address) {
		super(address);
	}

	public TNAddressBookMe(Parcel in) {
		super(in);
	}

	@Override
	public void setXML(XmlPullParser xmlParser) throws XmlPullParserException, IOException {
		// finished ends the loop at the closing address tag. hasCreditCardNo tells a missing
		// card_number tag apart from an empty one, so the stored card number is only replaced when
		// the tag appears.
		boolean finished = false, hasCreditCardNo = false;
		int eventCode;
		String name, card_number = "";
		boolean tokenExists = false;

		eventCode = xmlParser.next();
		TNEngine.getInstance(context);
		ContentValues contentValues = new ContentValues();

		while ((eventCode != XmlPullParser.END_DOCUMENT) && !finished) {
			if (eventCode == XmlPullParser.START_TAG) {
				name = xmlParser.getName();
				if (name.equalsIgnoreCase("uuid")) {
					uuid = xmlParser.nextText();
				} else if (name.equalsIgnoreCase("client_address_id")) {
					// A blank or whitespace-only client id becomes a random UUID string, so the
					// row always gets a key. The uuid put alongside it is whatever value has been
					// read so far, so a uuid tag that comes after client_address_id is not
					// captured here.
					clientId = xmlParser.nextText();
					if (TextUtils.isEmpty(clientId.trim())) {
						clientId = UUID.randomUUID().toString();
					}
					contentValues.put("client_id", clientId);
					contentValues.put("uuid", uuid);
				} else if (name.equalsIgnoreCase("title")) {
					title = xmlParser.nextText();
					contentValues.put("title", title);
				} else if (name.equalsIgnoreCase("first_name")) {
					firstName = xmlParser.nextText();
					contentValues.put("first_name", firstName);
				} else if (name.equalsIgnoreCase("last_name")) {
					lastName = xmlParser.nextText();
					contentValues.put("last_name", lastName);
					// The sort name is upper-cased and depends on firstName as read so far. For
					// example, "Ann" and "Lee" give "ANN LEE", while a blank first name with "Lee"
					// gives "LEE". firstName must be non-null here because of trim().
					String sort_name;
					if (!TextUtils.isEmpty(firstName.trim()))
						sort_name = String.format("%s %s", firstName, lastName).toUpperCase();
					else
						sort_name = String.format(lastName.toUpperCase());
					contentValues.put("sort_name", sort_name);
				} else if (name.equalsIgnoreCase("line_1")) {
					addressLine1 = xmlParser.nextText();
					contentValues.put("Line1", addressLine1);
				} else if (name.equalsIgnoreCase("line_2")) {
					addressLine2 = xmlParser.nextText();
					contentValues.put("Line2", addressLine2);
				} else if (name.equalsIgnoreCase("line_3")) {
					addressLine3 = xmlParser.nextText();
					contentValues.put("Line3", addressLine3);
				} else if (name.equalsIgnoreCase("town")) {
					town = xmlParser.nextText();
					contentValues.put("Town", town);
				} else if (name.equalsIgnoreCase("county_state")) {
					countyOrState = xmlParser.nextText();
					contentValues.put("State", countyOrState);
				} else if (name.equalsIgnoreCase("postcode")) {
					postcode = xmlParser.nextText();
					contentValues.put("Postcode", postcode);
				} else if (name.equalsIgnoreCase("country_code")) {
					String country_code = xmlParser.nextText();
					country.setCountryCode(country_code);
					contentValues.put("CountryCode", country_code);
				} else if (name.equalsIgnoreCase("created")) {
					// Empty text keeps the previous created value rather than resetting it.
					// Non-numeric text throws NumberFormatException.
					String temp = xmlParser.nextText();
					if (!TextUtils.isEmpty(temp)) {
						created = Long.parseLong(temp);
					}

					contentValues.put("created", created);
				} else if (name.equalsIgnoreCase("modified")) {
					String temp = xmlParser.nextText();
					if (!TextUtils.isEmpty(temp)) {
						modified = Long.parseLong(temp);
					}
					contentValues.put("modified", modified);
				} else if (name.equalsIgnoreCase("status")) {
					status = xmlParser.nextText();
				} else if (name.equalsIgnoreCase("date_of_birth")) {
					// Unlike created and modified, an empty date_of_birth resets the field to 0.
					String dateOfBirthStr = xmlParser.nextText();
					if (!TextUtils.isEmpty(dateOfBirthStr))
						dateOfBirth = Integer.parseInt(dateOfBirthStr);
					else
						dateOfBirth = 0;
					contentValues.put("date_of_birth", dateOfBirth);
				} else if (name.equalsIgnoreCase("address_type_id")) {
					String tmp = xmlParser.nextText();
					if (!TextUtils.isEmpty(tmp))
						address_type_id = Integer.parseInt(tmp);
					contentValues.put("address_type_id", address_type_id);
				} else if (name.equalsIgnoreCase("cards_sent")) {
					String tmp = xmlParser.nextText();
					if (!TextUtils.isEmpty(tmp))
						cards_sent = Integer.parseInt(tmp);
					contentValues.put("cards_sent", cards_sent);
				} else if (name.equalsIgnoreCase("last_card_sent")) {
					String tmp = xmlParser.nextText();
					if (!TextUtils.isEmpty(tmp))
						last_card_sent = Integer.parseInt(tmp);
					else
						last_card_sent = 0;
					contentValues.put("last_card_sent", last_card_sent);
				} else if (name.equalsIgnoreCase("sit_frequency")) {

					String tmp = xmlParser.nextText();
					if (!TextUtils.isEmpty(tmp))
						stayInTouch = Integer.parseInt(tmp);
					contentValues.put("stay_in_touch", stayInTouch);
				} else if (name.equalsIgnoreCase("token_exists")) {
					// Boolean.valueOf gives true only for "true" in any letter case; any other
					// text gives false.
					tokenExists = Boolean.valueOf(xmlParser.nextText());
				} else if (name.equalsIgnoreCase("card_number")) {
					card_number = xmlParser.nextText();
					hasCreditCardNo = true;
				}
			} else if (eventCode == XmlPullParser.END_TAG) {
				name = xmlParser.getName();
				if (name.equalsIgnoreCase("address")) {
					finished = true;
				}
			}
			eventCode = xmlParser.next();
		}

		Log.d("ME", toNewlineDelimitedStringOmittingBlanks());

		TNAddressBookContact contact;

		TNEngine engine2 = TNEngine.getInstance(TNEngine.context);
		// Address type id 1 selects the user's own address; every other id is treated as billing.
		if (getAddressTypeId() == 1) {
			contact = engine2.getMeAddress();
		} else {
			contact = engine2.getBillingAddress();
		}

		if (contact == null) {
			engine2.insertTNAddressBook(this, 3);
		} else {
			// sqlEscapeString wraps the client id in quotes as a SQL literal for the where clause.
			engine2.updateAddressBook(getContentValues(), "client_id = "
					+ DatabaseUtils.sqlEscapeString(String.valueOf(contact.getClientId())));
		}

		// The token flag is always written, so a response without token_exists sets it to false.
		// The card number is only set when its tag was seen.
		TNCredits credits = engine2.getCreditInformation();
		credits.setTokenExists(tokenExists);
		if (hasCreditCardNo) {
			credits.setCardNumber(card_number);
		}
		engine2.persistCredit(credits);
	}


}
