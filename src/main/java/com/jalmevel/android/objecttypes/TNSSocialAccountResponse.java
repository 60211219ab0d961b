/*
 * Abstract parser for social-account replies, extended unchanged by the social sign-in and update
 * replies. setXML reads success and, on failure, the text of a first child error element. On
 * success it scans to the end of the document for newsletter opt-in, profile stamp and the stamp
 * blacklist, which it hands to StampManager.parse. The two numbers stay in this object and are
 * read back through its getters.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.jalmevel.android.utils.TNLog;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

abstract public class TNSSocialAccountResponse extends TNSSimpleSuccessOrFailResponse {
	
	private static final long serialVersionUID = -3095965814553652250L;
	/**
	 * Defaults to 0 until a newsletter_opt_in element is read; profileStamp uses -1 for both "not
	 * sent" and empty text.
	 */
	protected int newsLetterOptIn;
	protected int profileStamp = -1;
	
	public void getString(StringBuffer sb) {
		super.getString(sb);
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}
	@Override
	public void setContentValues(Cursor cursor) {
		
	}
	@Override
	public String[] getColumns() {
		return null;
	}
	@Override
	public void getXML(XmlSerializer xmls)
			throws IllegalArgumentException, IllegalStateException, IOException {
		
	}
	public int getNewsLetterOptIn() {
		return newsLetterOptIn;
	}
	public int getProfileStamp() {
		return profileStamp;
	}
	
	@Override
	public void setXML(XmlPullParser xmp) throws XmlPullParserException, IOException {
		
		this.setSuccess(Boolean.parseBoolean(xmp.getAttributeValue(null,"success")));
		
		if (!isSuccess()) {
			xmp.nextTag();
			//is this an Error
			if (xmp.getName().equalsIgnoreCase("error")) {			
		        xmp.next();
		        setErrorText(xmp.getText());
			}			
		}
		else {
			try {
				int state1 = xmp.next();
				while (state1 != XmlPullParser.END_DOCUMENT) {

					if (state1 == XmlPullParser.START_TAG) {
						String tagName = xmp.getName();
												
						if ( "newsletter_opt_in".equalsIgnoreCase(tagName) ) {
							String valueString = xmp.nextText();
							if (TextUtils.isEmpty(valueString)) {
								newsLetterOptIn = TNUser.VALUE_NEWSLETTER_OPTIN_UNKNOWN;
							}
							else {
								// Non-numeric text is logged and leaves the earlier value in
								// place.
								try {
									int value = Integer.parseInt(valueString);
									newsLetterOptIn = value;
								}
								catch (NumberFormatException e) {
									TNLog.e(this, "setXML", e);
								}
							}							
						}
						else if ( "profile_stamp".equalsIgnoreCase(tagName) ) {
							String valueString = xmp.nextText();
							if (TextUtils.isEmpty(valueString)) {
								profileStamp = -1;
							}
							else {
								// This parseInt has no guard, so non-numeric text throws
								// NumberFormatException, which leaves setXML uncaught.
								int value = Integer.parseInt(valueString);
								profileStamp = value;
							}
						}
						else if ( "stamp_blacklisted_countries".equalsIgnoreCase(tagName) ) {
							String s = xmp.nextText();
							StampManager.parse(s);
						}
					}
						
					// Parser and IO errors in this loop are passed on to the caller.
					state1 = xmp.next();
					
				}
			}
			catch (XmlPullParserException e) {
				throw e;
			}
			catch (IOException e) {
				throw e;
			}
		}
	}
}
