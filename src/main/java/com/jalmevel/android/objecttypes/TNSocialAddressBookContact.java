/*
 * Address book contact from a social source, tagged with one of four object types. setXML parses
 * the address from the next event using the inherited parseAddress, then swaps in the app's own
 * country instance when the country code matches one. isValidSocialAddress applies a rule for each
 * type and rejects the UNKNOWN type or any other value.
 */
package com.jalmevel.android.objecttypes;

import android.text.TextUtils;

import com.jalmevel.android.engine.TNEngine;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TNSocialAddressBookContact extends TNAddressBookContact {

	private static final long serialVersionUID = -8402526163053757569L;
	
	private int socialContactObjectType;

	public static final int SOCIAL_CONTACT_OBJECT_TYPE_UNKNOWN = 0;
	public static final int SOCIAL_CONTACT_OBJECT_TYPE_SHARED = 1;
	public static final int SOCIAL_CONTACT_OBJECT_TYPE_MANUAL = 2;
	public static final int SOCIAL_CONTACT_OBJECT_TYPE_INVITE = 3;

	
	/**
	 * The default type is UNKNOWN, which isValidSocialAddress always rejects.
	 */
	public TNSocialAddressBookContact() {
		this(SOCIAL_CONTACT_OBJECT_TYPE_UNKNOWN);
	}
	
	public TNSocialAddressBookContact(int socialContactObjectType) {
		super();
		this.socialContactObjectType = socialContactObjectType;
		// Every instance gets address_type_id 7 whatever its object type.
		this.address_type_id = 7;
	}
	
	@Override
	public void setXML(XmlPullParser xmp) throws XmlPullParserException, IOException {
		int state = xmp.next();
		parseAddress(xmp, state);
		
		// if the country code matches a known country,
		// use that country instance so it is from the apps list
		TNCountry country = TNEngine.findCountryByCountryCode(getCountry().getCountryCode());
		if (country != null) {
			setCountry(country);
		}
	}
	
	public boolean isValidSocialAddress() {
		boolean validAddress = true;
		
		if (this.socialContactObjectType == SOCIAL_CONTACT_OBJECT_TYPE_SHARED || 
				this.socialContactObjectType == SOCIAL_CONTACT_OBJECT_TYPE_MANUAL) {
			
			// One non-empty name is enough, so first name "Ann" with an empty last name passes
			// this check.
			if (TextUtils.isEmpty(getFirstName()) && TextUtils.isEmpty(getLastName())) {
				validAddress = false;
			}
			else if (!isSocialAddress()) {
				validAddress = false;
			}
			else if ((this.socialContactObjectType == SOCIAL_CONTACT_OBJECT_TYPE_SHARED) && 
					!TextUtils.equals(getSocialShareStatus(), "SHARED")) {
				validAddress = false;
			}
			else {
				validAddress = true;
			}
		}
		else if (this.socialContactObjectType == SOCIAL_CONTACT_OBJECT_TYPE_INVITE) {
			
			if (TextUtils.isEmpty(getFirstName()) && TextUtils.isEmpty(getLastName())) {
				validAddress = false;
			}
			else if (!TextUtils.equals(getSocialShareStatus(), "INVITED")) {
				validAddress = false;
			}
			else {
				validAddress = true;
			}
		}
		else {
			validAddress = false;
		}
		
		return validAddress;
	}
}
