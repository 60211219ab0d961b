/*
 * The user element of the XML requests is built in one place, elements(). It turns the request
 * fields and the private device fields into ordered (tag, text) pairs and leaves out those that
 * are unset. getXml() writes the pairs as escaped text, and getXML() writes the same pairs through
 * an XmlSerializer, so both forms carry the same tags in the same order. The account fields filled
 * from JSON are only read through getters; credits is the one field both forms share.
 */
package com.jalmevel.android.objecttypes;

import com.google.gson.annotations.SerializedName;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/**
 * The signed-in user as the older requests send it (the user element of every XML request) and as
 * the account JSON replies describe it. The request classes fill the public fields they send; the
 * parsers fill the account fields.
 */
public class TNUser extends TNObject {

	/**
	 * VALUE_PROFILE_STAMP_UNKNOWN (-1) means the profile_stamp element is left out of the request;
	 * 0 and 1 are sent as "0" and "1".
	 */
	public static final int VALUE_PROFILE_STAMP_UNKNOWN = -1;
	public static final int VALUE_PROFILE_STAMP_FALSE = 0;
	public static final int VALUE_PROFILE_STAMP_TRUE = 1;

	/**
	 * VALUE_NEWSLETTER_OPTIN_UNKNOWN (-1) keeps newsletter_opt_in out of the request; any other
	 * value is sent as its number.
	 */
	public static final int VALUE_NEWSLETTER_OPTIN_UNKNOWN = -1;
	public static final int VALUE_NEWSLETTER_OPTIN_FALSE = 0;
	public static final int VALUE_NEWSLETTER_OPTIN_TRUE = 1;

	/**
	 * Sent as the constant's own name, so DEVICE_ID_TYPE_IMEI goes out as the text
	 * "DEVICE_ID_TYPE_IMEI".
	 */
	public enum DeviceIDTypes {
		DEVICE_ID_TYPE_IMEI,
		DEVICE_ID_TYPE_MEID,
		DEVICE_ID_TYPE_ESN
	}

	// account fields (JSON replies)
	@SerializedName("id") public long userId = -1;
	/**
	 * Filled from the JSON reply and never sent; the request's user_email comes from emailAddress
	 * instead.
	 */
	@SerializedName("email") public String email;
	@SerializedName("credits") public int credits;
	@SerializedName("title") public String title;
	@SerializedName("first_name") public String firstName;
	@SerializedName("last_name") public String lastName;
	@SerializedName("uuid") public String UUID;
	@SerializedName("user_status") public String userStatus;
	@SerializedName("date_of_birth") public String dateOfBirth;
	@SerializedName("currency") public String currency;
	@SerializedName("postage_notification") public boolean postageNotification;
	@SerializedName("tn_access_token") public String accessToken;
	/**
	 * Gson only sets keys the reply holds, so without card_price the price stays 1.99.
	 */
	@SerializedName("card_price") public double cardPrice = 1.99;
	@SerializedName("card_price_gc") public double cardPriceGC = 1.99;
	/**
	 * Separate from the private profileStamp that requests send; setProfileStamp does not change
	 * this field.
	 */
	@SerializedName("profile_stamp") public int stampSetting = VALUE_PROFILE_STAMP_UNKNOWN;

	// request fields (XML requests)
	public String emailAddress;
	/**
	 * Each of these strings is sent only when it is not null; an empty string still goes out as an
	 * empty element.
	 */
	public String usernameForLogin;
	public String passwordForLogin;
	public String newPassword;
	public String firstnameForCreateAccount;
	public String surnameForCreateAccount;
	public String userBirthday;
	public String socialId;
	public String token;
	public String securityToken;
	/**
	 * Besides complete_payment, this flag makes credits go out even when it is 0.
	 */
	public boolean completePayment;
	public boolean initiatePayment;
	public boolean resetPassword;
	public boolean changePassword;
	public boolean addTakeOverTag;

	/**
	 * These are written only by the setters and read only by elements().
	 */
	private String deviceID;
	private DeviceIDTypes deviceIDType;
	private String deviceType;
	private String imsi;
	private String mcc;
	private String mnc;
	private String language;
	private String serverAddressBookSyncTime;
	private int newsLetterOptIn = VALUE_NEWSLETTER_OPTIN_UNKNOWN;
	private int profileStamp = VALUE_PROFILE_STAMP_UNKNOWN;

	public long getUserId() {
		return userId;
	}

	public String getEmail() {
		return email;
	}

	public int getCredits() {
		return credits;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public double getCardPrice() {
		return cardPrice;
	}

	public double getCardPriceGC() {
		return cardPriceGC;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setDeviceIDType(DeviceIDTypes deviceIDType) {
		this.deviceIDType = deviceIDType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public void setMnc(String mnc) {
		this.mnc = mnc;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * Both setUUID and setUuid write the one UUID field that is sent as the uuid tag.
	 */
	public void setUUID(String uuid) {
		this.UUID = uuid;
	}

	public void setUuid(String uuid) {
		this.UUID = uuid;
	}

	public void setServerAddressBookSyncTime(String serverAddressBookSyncTime) {
		this.serverAddressBookSyncTime = serverAddressBookSyncTime;
	}

	public int getNewsLetterOptIn() {
		return newsLetterOptIn;
	}

	public void setNewsLetterOptIn(int newsLetterOptIn) {
		this.newsLetterOptIn = newsLetterOptIn;
	}

	public int getProfileStamp() {
		return profileStamp;
	}

	public void setProfileStamp(int profileStamp) {
		this.profileStamp = profileStamp;
	}

	/** The user element as text, for requests built as a string. */
	public String getXml() {
		// Text is escaped here by hand because the string is built directly, not through a
		// serializer.
		StringBuilder xml = new StringBuilder("<user>");
		for (String[] element : elements()) {
			xml.append('<').append(element[0]).append('>').append(escape(element[1])).append("</").append(element[0]).append('>');
		}
		return xml.append("</user>").toString();
	}

	@Override
	public void getXML(XmlSerializer s) throws IllegalArgumentException, IllegalStateException, IOException {
		s.startTag("", "user");
		for (String[] element : elements()) {
			s.startTag("", element[0]);
			// XmlSerializer.text escapes special characters itself, so escape() is not applied
			// here.
			s.text(element[1]);
			s.endTag("", element[0]);
		}
		s.endTag("", "user");
	}

	/** The set fields as (tag, text) pairs, in the order they are sent. */
	private java.util.List<String[]> elements() {
		// The order in which pairs are added is the order the tags appear in the request.
		java.util.List<String[]> list = new java.util.ArrayList<>();
		add(list, "device_id", deviceID);
		add(list, "device_id_type", deviceIDType == null ? null : deviceIDType.name());
		add(list, "device_type", deviceType);
		add(list, "imsi", imsi);
		add(list, "mcc", mcc);
		add(list, "mnc", mnc);
		add(list, "language", language);
		add(list, "uuid", UUID);
		add(list, "address_book_timestamp", serverAddressBookSyncTime);
		add(list, "user_email", emailAddress);
		add(list, "username", usernameForLogin);
		add(list, "password", passwordForLogin);
		add(list, "new_password", newPassword);
		add(list, "user_first_name", firstnameForCreateAccount);
		add(list, "user_last_name", surnameForCreateAccount);
		add(list, "date_of_birth", userBirthday);
		add(list, "social_id", socialId);
		add(list, "token", token);
		add(list, "security_token", securityToken);
		// For example, credits 0 with completePayment false sends no credits tag, while credits 0
		// with completePayment true sends "<credits>0</credits>".
		if (credits != 0 || completePayment) {
			add(list, "credits", String.valueOf(credits));
		}
		if (newsLetterOptIn != VALUE_NEWSLETTER_OPTIN_UNKNOWN) {
			add(list, "newsletter_opt_in", String.valueOf(newsLetterOptIn));
		}
		if (profileStamp != VALUE_PROFILE_STAMP_UNKNOWN) {
			add(list, "profile_stamp", String.valueOf(profileStamp));
		}
		// A true flag is sent as "1", and a false flag is left out rather than sent as "0".
		if (completePayment) add(list, "complete_payment", "1");
		if (initiatePayment) add(list, "initiate_payment", "1");
		if (resetPassword) add(list, "reset_password", "1");
		if (changePassword) add(list, "change_password", "1");
		if (addTakeOverTag) add(list, "takeover", "1");
		return list;
	}

	private static void add(java.util.List<String[]> list, String tag, String value) {
		// Only null is skipped, so callers clear a field by setting it to null.
		if (value != null) {
			list.add(new String[]{tag, value});
		}
	}

	private static String escape(String text) {
		// "&" must be replaced first, or the "&" of "&lt;" would become "&amp;lt;"; for example
		// "a<b&c" becomes "a&lt;b&amp;c".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
