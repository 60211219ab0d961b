package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.utils.SystemUtils;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A postal address of the first address book and order history: who (title, names), where (three
 * lines, town, state or county, postcode, country) and the book's bookkeeping (client id, uuid,
 * social id, the phone contact it came from, birthday and keep-in-touch settings).
 */
public class TNAddress extends TNObject {
	private static final long serialVersionUID = 1L;

	/**
	 * The parts an address is written out from, in the order they are given.
	 */
	public enum AddressField {
		FirstName, LastName, Line1, Line2, Line3, Town, StateOrCounty, PostcodeOrZip, Country
	}

	@SerializedName("client_id")
	public String clientId;
	@SerializedName("uuid")
	public String uuid;
	@SerializedName("title")
	public String title;
	@SerializedName("first_name")
	public String firstName;
	@SerializedName("last_name")
	public String lastName;
	@SerializedName("line1")
	public String addressLine1;
	@SerializedName("line2")
	public String addressLine2;
	@SerializedName("line3")
	public String addressLine3;
	@SerializedName("town")
	public String town;
	@SerializedName("state")
	public String countyOrState;
	@SerializedName("postcode")
	public String postcode;
	@SerializedName("country")
	protected TNCountry country;
	@SerializedName("date_of_birth")
	protected int dateOfBirth;
	@SerializedName("stay_in_touch")
	protected int stayInTouch;
	@SerializedName("last_card_sent")
	protected int last_card_sent;
	@SerializedName("social_id")
	protected String socialId;
	public int type;
	protected long reference;
	/** The row of the older address table (Addresses): its key, the ids it links and its times; not in the JSON. */
	public transient long _id;
	public transient String realAddressUUID;
	public transient long recipientId;
	public transient long created;
	public transient long modified;
	public transient int status;

	public TNAddress() {
		this(true);
	}

	/**
	 * With usePhoneDefaultLocaleAsCountry the address starts in the phone's country, else with none.
	 */
	public TNAddress(boolean usePhoneDefaultLocaleAsCountry) {
		country = new TNCountry(usePhoneDefaultLocaleAsCountry);
	}

	public TNAddress(TNAddress address) {
		copyFrom(address);
		clientId = address.clientId;
		uuid = address.uuid;
		dateOfBirth = address.dateOfBirth;
		stayInTouch = address.stayInTouch;
		last_card_sent = address.last_card_sent;
		socialId = address.socialId;
		reference = address.reference;
	}

	/**
	 * Takes the names and the postal parts of the given address.
	 */
	public void copyFrom(TNAddress address) {
		title = address.title;
		firstName = address.firstName;
		lastName = address.lastName;
		addressLine1 = address.addressLine1;
		addressLine2 = address.addressLine2;
		addressLine3 = address.addressLine3;
		town = address.town;
		countyOrState = address.countyOrState;
		postcode = address.postcode;
		country = address.country;
		type = address.type;
	}

	public String getClientId() { return clientId; }
	public void setClientId(String clientId) { this.clientId = clientId; }
	public String getUUID() { return uuid; }
	public void setUUID(String uuid) { this.uuid = uuid; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }
	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }
	public String getLine1() { return addressLine1; }
	public void setLine1(String line1) { this.addressLine1 = line1; }
	public String getLine2() { return addressLine2; }
	public void setLine2(String line2) { this.addressLine2 = line2; }
	public String getLine3() { return addressLine3; }
	public void setLine3(String line3) { this.addressLine3 = line3; }
	public String getTown() { return town; }
	public void setTown(String town) { this.town = town; }
	public String getState() { return countyOrState; }
	public void setState(String state) { this.countyOrState = state; }
	public String getPostcode() { return postcode; }
	public void setPostcode(String postcode) { this.postcode = postcode; }
	public TNCountry getCountry() { return country; }
	public void setCountry(TNCountry country) { this.country = country; }
	public int getCountryId() { return country == null ? 0 : country.getCountryID(); }
	/** Sets the country by its id, as the older address table and replies give it. */
	public void setCountryId(int countryId) {
		if (country == null) {
			country = new TNCountry(false);
		}
		country.setId(countryId);
	}
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public int getDateOfBirth() { return dateOfBirth; }
	public void setDateOfBirth(int dateOfBirth) { this.dateOfBirth = dateOfBirth; }
	public int getStayInTouch() { return stayInTouch; }
	public void setStayInTouch(int stayInTouch) { this.stayInTouch = stayInTouch; }
	public int getLastCardSentTimestamp() { return last_card_sent; }
	public void setLastCardSentTimestamp(int lastCardSent) { this.last_card_sent = lastCardSent; }
	/** When the last card went to this address (last_card_sent holds epoch seconds). */
	public Calendar getLastCardSent() {
		Calendar sent = Calendar.getInstance();
		sent.setTimeInMillis(last_card_sent * 1000L);
		return sent;
	}
	public String getSocialId() { return socialId; }
	public void setSocialId(String socialId) { this.socialId = socialId; }
	/** The id of the phone contact the address came from, 0 when none. */
	public long getReference() { return reference; }
	public void setReference(long reference) { this.reference = reference; }

	public void setCountryCode(String countryCode) {
		if (country == null) {
			country = new TNCountry(false);
		}
		country.setCountryCode(countryCode);
	}

	/**
	 * First and last name, with one space between when both are there.
	 */
	public String getName() {
		return join(" ", false, firstName, lastName);
	}

	/**
	 * The name a card is addressed to: title and last name when there is a title, else the first name.
	 */
	public String getGreeting() {
		if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(lastName)) {
			return join(" ", true, title, lastName);
		}
		return TextUtils.isEmpty(firstName) ? getName() : firstName;
	}

	public boolean isSocialAddress() {
		return !TextUtils.isEmpty(socialId);
	}

	/**
	 * A social address that has no postal parts yet: its owner has been asked for them.
	 */
	public boolean isSocialAddressInvited() {
		return isSocialAddress() && isAddressEmpty();
	}

	public boolean isAddressEmpty() {
		return TextUtils.isEmpty(addressLine1) && TextUtils.isEmpty(addressLine2) && TextUtils.isEmpty(addressLine3)
				&& TextUtils.isEmpty(town) && TextUtils.isEmpty(postcode);
	}

	/**
	 * A name, a first line and a town: enough to post to.
	 */
	public boolean isValid() {
		return !TextUtils.isEmpty(getName()) && !TextUtils.isEmpty(addressLine1) && !TextUtils.isEmpty(town);
	}

	public String getField(AddressField field) {
		switch (field) {
			case FirstName: return firstName;
			case LastName: return lastName;
			case Line1: return addressLine1;
			case Line2: return addressLine2;
			case Line3: return addressLine3;
			case Town: return town;
			case StateOrCounty: return countyOrState;
			case PostcodeOrZip: return postcode;
			case Country: return country == null ? null : country.getCountryName();
			default: return null;
		}
	}

	public String toDelimitedString(String delimiter, AddressField... fields) {
		List<String> parts = new ArrayList<>();
		for (AddressField field : fields) {
			String value = getField(field);
			parts.add(value == null ? "" : value);
		}
		return TextUtils.join(delimiter, parts);
	}

	public String toNewlineDelimitedString(AddressField... fields) {
		return toDelimitedString("\n", fields);
	}

	public String toCommaDelimitedString(AddressField... fields) {
		return toDelimitedString(", ", fields);
	}

	public String toCRDelimitedString() {
		return toDelimitedString("\r\n", AddressField.values());
	}

	public String toNewlineDelimitedStringOmittingBlanks() {
		return join("\n", true, getName(), addressLine1, addressLine2, addressLine3, town, countyOrState, postcode,
				getField(AddressField.Country));
	}

	public String toCommaDelimitedStringOmittingBlanksAndPostCode() {
		return join(", ", true, addressLine1, addressLine2, addressLine3, town, countyOrState, getField(AddressField.Country));
	}

	public String toCommaDelimitedStringWithTownAndPostalCode() {
		return join(", ", true, addressLine1, town, postcode);
	}

	/**
	 * A social address shows its owner's name and town only; an invited one, the given text instead.
	 */
	public String toSocialDelimitedStringOmittingBlanks(String invitedText) {
		if (isSocialAddressInvited()) {
			return join("\n", true, getName(), invitedText);
		}
		return join("\n", true, getName(), town);
	}

	/** The older book's e-mail and reference, and the card picture, message and order number of a postcard's address row. */
	protected String email;
	protected int tnReference;
	protected String image_url;
	protected String message;
	protected int server_id;
	protected String socialShareStatus;
	protected String promotionalCardStatus;

	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }

	/** The contact photo shown beside the address; not kept with it. */
	protected transient Bitmap cachedBitmap;

	public Bitmap getCachedBitmap() { return cachedBitmap; }
	public void setCachedBitmap(Bitmap cachedBitmap) { this.cachedBitmap = cachedBitmap; }

	/** The kind of address: the older book keeps it in type. */
	public int getAddressTypeId() { return type; }
	public String getSocialShareStatus() { return socialShareStatus; }
	public void setSocialShareStatus(String socialShareStatus) { this.socialShareStatus = socialShareStatus; }
	public boolean isMeAddress() { return false; }
	public String getPromotionalCardStatus() { return promotionalCardStatus; }
	public boolean isPromotionCardSent(String tag) { return SystemUtils.contains(promotionalCardStatus, tag); }
	public void setPromotionCardSent(String promotionalCardStatus) { this.promotionalCardStatus = promotionalCardStatus; }

	/**
	 * Reads an address row by the given column indexes (-1: no such column); the country comes from
	 * the given list by its code.
	 */
	public void setContentValues(Cursor cursor, int idxTitle, int idxFirstName, int idxLastName, int idxLine1,
			int idxLine2, int idxLine3, int idxPostcode, int idxTown, int idxCountry, int idxState, int idxImageUrl,
			int idxMessage, int idxServer, TNCountries countries, int idxSocialId, int idxSocialShareStatus) {
		title = idxTitle >= 0 ? cursor.getString(idxTitle) : title;
		firstName = idxFirstName >= 0 ? cursor.getString(idxFirstName) : firstName;
		lastName = idxLastName >= 0 ? cursor.getString(idxLastName) : lastName;
		addressLine1 = idxLine1 >= 0 ? cursor.getString(idxLine1) : addressLine1;
		addressLine2 = idxLine2 >= 0 ? cursor.getString(idxLine2) : addressLine2;
		addressLine3 = idxLine3 >= 0 ? cursor.getString(idxLine3) : addressLine3;
		postcode = idxPostcode >= 0 ? cursor.getString(idxPostcode) : postcode;
		town = idxTown >= 0 ? cursor.getString(idxTown) : town;
		countyOrState = idxState >= 0 ? cursor.getString(idxState) : countyOrState;
		image_url = idxImageUrl >= 0 ? cursor.getString(idxImageUrl) : image_url;
		message = idxMessage >= 0 ? cursor.getString(idxMessage) : message;
		server_id = idxServer >= 0 ? cursor.getInt(idxServer) : server_id;
		if (idxCountry >= 0) {
			String code = cursor.getString(idxCountry);
			TNCountry found = countries != null ? countries.getCountry(code) : null;
			if (found != null) {
				country = found;
			} else {
				setCountryCode(code);
			}
		}
		if (idxSocialId >= 0) {
			setSocialId(cursor.getString(idxSocialId));
		}
		if (idxSocialShareStatus >= 0) {
			setSocialShareStatus(cursor.getString(idxSocialShareStatus));
		}
	}

	/** The address columns of a postcard's address row. */
	public ContentValues getContentValuesForPostcard() {
		ContentValues values = new ContentValues();
		values.put("Title", title);
		values.put("FirstName", firstName);
		values.put("LastName", lastName);
		values.put("Line1", addressLine1);
		values.put("Line2", addressLine2);
		values.put("Line3", addressLine3);
		values.put("Town", town);
		values.put("State", countyOrState);
		values.put("Postcode", postcode);
		values.put("CountryCode", country != null ? country.getCountryCode() : null);
		return values;
	}

	/** The same person at the same postal address. */
	public boolean isEqual(TNAddress other) {
		return other != null && TextUtils.equals(title, other.title) && TextUtils.equals(firstName, other.firstName)
				&& TextUtils.equals(lastName, other.lastName) && TextUtils.equals(addressLine1, other.addressLine1)
				&& TextUtils.equals(addressLine2, other.addressLine2) && TextUtils.equals(addressLine3, other.addressLine3)
				&& TextUtils.equals(town, other.town) && TextUtils.equals(countyOrState, other.countyOrState)
				&& TextUtils.equals(postcode, other.postcode) && getCountryId() == other.getCountryId();
	}

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag("", "address");
		text(serializer, "client_id", clientId);
		text(serializer, "uuid", uuid);
		text(serializer, "title", title);
		text(serializer, "first_name", firstName);
		text(serializer, "last_name", lastName);
		text(serializer, "line_1", addressLine1);
		text(serializer, "line_2", addressLine2);
		text(serializer, "line_3", addressLine3);
		text(serializer, "town", town);
		text(serializer, "county_state", countyOrState);
		text(serializer, "postcode", postcode);
		text(serializer, "social_id", socialId);
		if (country != null) {
			country.getXML(serializer);
		}
		serializer.endTag("", "address");
	}

	private static void text(XmlSerializer serializer, String tag, String value) throws IOException {
		serializer.startTag("", tag);
		if (value != null) {
			serializer.text(value);
		}
		serializer.endTag("", tag);
	}

	private static String join(String delimiter, boolean trimEach, String... values) {
		StringBuilder sb = new StringBuilder();
		for (String value : values) {
			if (TextUtils.isEmpty(value) || (trimEach && value.trim().isEmpty())) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(delimiter);
			}
			sb.append(trimEach ? value.trim() : value);
		}
		return sb.toString();
	}
}
