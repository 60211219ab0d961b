/*
 * Parses a password-reset reply: a success attribute, an optional error message, and the user's
 * email, ID and uuid. Nothing is serialized or mapped to a database, and getString reports only
 * the success flag.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSResetPassword extends TNObject {

	private boolean success = false;
	private String useremail;
	private String userid;
	private String uuid;
	public String errorText = "";	

	@Override
	public void getXML(XmlSerializer s) throws IllegalArgumentException,
			IllegalStateException, IOException {

	}

	@Override
	public void getString(StringBuffer output) {
		output.append("Success:").append(success).append('\n');
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void setContentValues(Cursor cur) {

	}

	@Override
	public void setXML(XmlPullParser xpp) throws XmlPullParserException,
			IOException {
		// Read from the current start tag before the parser moves on; an absent attribute gives
		// false.
		String s = xpp.getAttributeValue(null, "success");
		success = Boolean.parseBoolean(s);

		// Moves to the first child tag; the message is taken only if that tag is "error", by
		// stepping onto its text event.
		xpp.nextTag();
		if (xpp.getName().equalsIgnoreCase("error")) {
			xpp.next();
			errorText = xpp.getText();
		}
		
		// The scan continues from the parser's current event to the end of the document and picks
		// up user_email, uuid and user_id wherever they appear; if a tag repeats, the later value
		// overwrites the earlier one.
		int eventType = xpp.getEventType();
		String name = null;

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				name = xpp.getName();
				if (name.equalsIgnoreCase("user_email")) {
					useremail = xpp.nextText();
				}
				else if (name.equalsIgnoreCase("uuid")) {
					uuid = xpp.nextText();
				}
				else if (name.equalsIgnoreCase("user_id")) {
					userid = xpp.nextText();
				}
				break;
			case XmlPullParser.END_TAG:
				name = xpp.getName();
				break;
			default:
				break;
			}
			eventType = xpp.next();
		}
	}

	@Override
	public String[] getColumns() {
		return null;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getUUID() {
		return uuid;
	}

	public String getUserID() {
		return userid;
	}

	public String getEmail() {
		return useremail;
	}

}
