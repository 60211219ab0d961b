/*
 * Parses a sign-in reply from an XML pull parser onto the engine's user and into local fields, and
 * brings the locally stored billing address in line with the server's. setXML first reads the
 * root's success attribute. On failure it reads one following error element and maps its code
 * through TNEngine.SERVER_ERRORS, falling back to the element's own text. On success it walks each
 * remaining event to the end of the document, sending recognised elements to the user,
 * StampManager, TNCredits or a billing address built inside billing_address. When billing_address
 * closes, the billing_address_exists flag decides whether the local address is inserted, updated
 * or deleted.
 */
package com.jalmevel.android.objecttypes;

import android.text.TextUtils;

import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.utils.TNLog;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSSignInResponse extends TNSSimpleSuccessOrFailResponse {
	
	private static final long serialVersionUID = -1613985797864996260L;
	/**
	 * Null until setXML has handled a successful reply, so getNewsLetterOptIn and getProfileStamp
	 * throw NullPointerException if called before that.
	 */
	public TNUser user=null;
	/**
	 * Stays GBP until a currency element replaces it with its trimmed text.
	 */
	private String currencyCode="GBP";
	private String userStatus="";
	/**
	 * True only when the trimmed new_version_available text equals "true" ignoring case, so "TRUE"
	 * counts and "yes" does not.
	 */
	protected boolean newVersionAvailable = false;
	private boolean tokenExists;
	/**
	 * Set by Boolean.valueOf on untrimmed text, so " true " gives false; billing_address_exists
	 * must come before the billing_address close tag to affect the sync there.
	 */
	private boolean billingAddressExists;
	
	public TNSSignInResponse() { 
		super();
		tokenExists = false;
		billingAddressExists = false;
	}
	
	public void getString(StringBuffer sb) {
		super.getString(sb);
	}

	@Override
	public void getXML(XmlSerializer serializer)
			throws IllegalArgumentException, IllegalStateException, IOException {}
	
	public int getNewsLetterOptIn() {
		return user.getNewsLetterOptIn();
	}
	
	public int getProfileStamp() {
		return user.getProfileStamp();
	}
	
	@Override
	public void setXML(XmlPullParser xmp) throws XmlPullParserException, IOException {
		
		// Boolean.parseBoolean gives false for a missing attribute or any value other than "true",
		// so such replies take the failure branch.
		setSuccess(Boolean.parseBoolean(xmp.getAttributeValue(null,"success")));
		
		//if signin failed then we need to get failure response details
		if (!isSuccess()) {

			// nextTag skips whitespace and must land on a start or end tag, otherwise it throws
			// XmlPullParserException.
			xmp.nextTag();
			//is this an Error
			if (xmp.getName().equalsIgnoreCase("error")) {
				
				// error response carries a code - need to look up error text
				String errorCode = xmp.getAttributeValue(null, "code");
				// Steps onto the error element's text so getText below returns the server's
				// message.
				xmp.next();
				if (!TextUtils.isEmpty(errorCode)) {
					// A code with an entry in SERVER_ERRORS shows the local text; a code without
					// one falls back to the message sent by the server.
					String serverError = TNEngine.SERVER_ERRORS.get(errorCode);
					if (TextUtils.isEmpty(serverError)) {
						// failed to find error text - fall back to the server text
						serverError = xmp.getText();
					}
					setErrorText(serverError);
				}
				else {
					// No error code was present - publish error text from server
					setErrorText(xmp.getText());
				} 
            }
		}
		else {
        //signin succeeded so get all user details

            TNAddressBookContact billingAddress = null;
			try {
				
				// Every user field parsed below is written onto the object the engine returns
				// here.
				user = TNEngine.getInstance(TNEngine.getContext()).getUser();
				// Only START_TAG and END_TAG events are acted on; each branch reads its own text
				// with nextText, which leaves the parser on that element's end tag before the
				// next() at the bottom of the loop.
				int state1 = xmp.next();
				while (state1 != XmlPullParser.END_DOCUMENT) {

					if (state1 == XmlPullParser.START_TAG) {
						String tagName = xmp.getName();
						
						if ( "newsletter_opt_in".equalsIgnoreCase(tagName) ) {
							// delivered in format <element>1</element>
							String valueString = xmp.nextText();
							// Empty text marks opt-in unknown; non-numeric text is logged and
							// leaves the user's previous value in place.
							if (TextUtils.isEmpty(valueString)) {
								user.setNewsLetterOptIn(TNUser.VALUE_NEWSLETTER_OPTIN_UNKNOWN);
							}
							else {
								try {
									int value = Integer.parseInt(valueString);
									user.setNewsLetterOptIn(value);
								}
								catch (Exception e) {
									TNLog.e(this, "setXML", e);
								}
							}
						}
						else if ( "profile_stamp".equalsIgnoreCase(tagName) ) {
							// delivered in format <element>2</element>
							String valueString = xmp.nextText();
							if (TextUtils.isEmpty(valueString)) {
								user.setProfileStamp(TNUser.VALUE_PROFILE_STAMP_UNKNOWN);
							}
							else {
								// This parseInt has no guard, so non-numeric text throws
								// NumberFormatException, which the catch blocks below do not
								// handle and which leaves setXML.
								int value = Integer.parseInt(valueString);
								user.setProfileStamp(value);
							}
						}
						else if ( "stamp_blacklisted_countries".equalsIgnoreCase(tagName) ) {
							String s = xmp.nextText();
							StampManager.parse(s);
						}
						else if ( tagName.equalsIgnoreCase("credits") ) {
							String temp = xmp.nextText();
							// Text is trimmed before parsing, so " 15 " gives 15 credits and empty
							// text gives 0.
							if (!TextUtils.isEmpty(temp))
	                			user.credits=Integer.parseInt(temp.trim());
							else
								user.credits=0;
						}
						else if (tagName.equalsIgnoreCase("currency")) {
							currencyCode=xmp.nextText().trim();
						}	
						else if (tagName.equalsIgnoreCase("card_price")) {
							TNCredits.setCostPerCard(xmp.nextText().trim());
						}
						else if (tagName.equalsIgnoreCase("user_status")) {
							userStatus=xmp.nextText().trim();
						}
						else if (tagName.equalsIgnoreCase("date_of_birth")) {
							// date_of_birth is only read while no billing_address has been opened;
							// afterwards its text passes through the loop unread.
							if ( billingAddress == null ){
								String temp = xmp.nextText().trim();
								if (!TextUtils.isEmpty(temp))
									user.userBirthday = temp;
								else
									user.userBirthday = "0";
							}
		                 }
						else if (tagName.equalsIgnoreCase("user_first_name")) {
							user.firstnameForCreateAccount = xmp.nextText();
						}
						else if (tagName.equalsIgnoreCase("user_last_name")) {
							user.surnameForCreateAccount = xmp.nextText();
						}
						else if (tagName.equalsIgnoreCase("user_email")) {
							user.emailAddress = xmp.nextText();
						}
						else if (tagName.equalsIgnoreCase("user_id") || tagName.equalsIgnoreCase("user_title")) {
							// value not used - skip it
							xmp.nextText();
						}
						else if (tagName.equalsIgnoreCase("new_version_available")) {
							newVersionAvailable = (xmp.nextText().trim().compareToIgnoreCase("true") == 0);
						}
						else if (tagName.equalsIgnoreCase("uuid")) {
							String uuid = xmp.nextText();
							user.setUuid(uuid);
							// An empty uuid is still set on the user but is not saved to
							// preferences.
							if (!TextUtils.isEmpty(uuid)) {
								// save to prefs
								UserPrefs.setServerUUID(TNEngine.context,uuid);
							}
						}
						else if (tagName.equalsIgnoreCase("token_exists")) {
							tokenExists = Boolean.valueOf(xmp.nextText());
						}
						else if (tagName.equalsIgnoreCase("billing_address_exists")) {
							billingAddressExists = Boolean.valueOf(xmp.nextText());

						}
						else if (tagName.equalsIgnoreCase("billing_address")) {
							// A new contact is started at each billing_address start tag, and the
							// address elements that follow fill it in.
							billingAddress = new TNAddressBookContact();
						}
						else if ( tagName.equalsIgnoreCase("addr_uuid")) {
							// The address elements dereference billingAddress, so one arriving
							// before any billing_address start tag throws NullPointerException.
							billingAddress.setUUID(xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("card_number")) {

						}

						else if ( tagName.equalsIgnoreCase("title")) {
							billingAddress.setTitle (xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("first_name")) {
							billingAddress.setFirstName (xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("last_name")) {
							billingAddress.setLastName (xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("line_1")) {
							billingAddress.setLine1 (xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("line_2")) {
							billingAddress.setLine2 (xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("line_3")) {
							billingAddress.setLine3 (xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("town")) {
							billingAddress.setTown (xmp.nextText());	
						}	
						else if ( tagName.equalsIgnoreCase("county_state")) {
							billingAddress.setState (xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("postcode")) {
							billingAddress.setPostcode (xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("country")) {
							String country_id = xmp.nextText();	
							// Empty country text leaves the id unchanged; non-numeric text throws
							// NumberFormatException.
							if (country_id!=null&&!TextUtils.isEmpty(country_id))
								billingAddress.getCountry().setId(Integer.valueOf(country_id));	
						}
						else if ( tagName.equalsIgnoreCase("country_code")) {
							billingAddress.getCountry().setCountryCode (xmp.nextText());	
						}
						else if ( tagName.equalsIgnoreCase("address_type_id")) {
							billingAddress.setAddressTypeId(Integer.valueOf(xmp.nextText())); // "2" - billing address
						}						
					}
					else if ( state1 == XmlPullParser.END_TAG) {
						String tagName = xmp.getName();
						// The closing response tag is skipped, and the loop keeps going until the
						// end of the document.
						if (!tagName.equalsIgnoreCase("response")) {
							if ( tagName.equalsIgnoreCase("billing_address")) {
								// The sync has four outcomes: with server address and none local,
								// insert; with both, update the local client_id row; with no
								// server address but a local one, delete that client_id's
								// address_type_id 2 rows; with neither, nothing happens.
								TNAddressBookContact existingAddress = TNEngine.getInstance(TNEngine.context).getBillingAddress();

									// Sync up local billing address with server
									if ( billingAddressExists ) {
										if ( existingAddress == null ){
											// Address not found locally - Add new address to address book
											TNEngine.getInstance(TNEngine.context).insertTNAddressBook(billingAddress, 3);
										}
										else {
											// Existing billing address found locally, update with server values
											TNEngine.getInstance(TNEngine.context).updateAddressBook(billingAddress.getContentValues(), "client_id = '" + existingAddress.getClientId() + "'");

										}
									}
									else if ( !billingAddressExists && existingAddress != null ) {
										// Delete local address if it doesn't exist at the server
										TNEngine.getInstance(TNEngine.context).deleteAddressBookContacts("client_id = '" + existingAddress.getClientId() + "'" + " AND address_type_id = 2");
									}


							}
						}
					}
						
					// Parser and IO errors below mark the reply failed and are rethrown, though
					// fields read before the error are kept.
					state1 = xmp.next();
					
				}
			}
			catch (XmlPullParserException e) {
				TNLog.e(this, "setXML", e);
				setSuccess(false);
				throw e;
			}
			catch (IOException e) {
				TNLog.e(this, "setXML", e);
				setSuccess(false);
				throw e;
			}
		}
	}
}
