/*
 * Records only whether a card request succeeded, taken from the success attribute of the element
 * the parser is on. setXML reads no further events, so the parser position is left unchanged.
 * setSuccess lets other code set the flag directly.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSCardResponse extends TNObject {

	private boolean	success		= false;

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void getString(StringBuffer buf) {
		buf.append("Success:").append(success).append('\n');
	}

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {		
	}

	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
		// A missing attribute gives null, which parseBoolean turns into false.
		success = Boolean.parseBoolean(parser.getAttributeValue(null, "success"));
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	@Override
	public void setContentValues(Cursor c) {
	}

	@Override
	public String[] getColumns() {
		return null;
	}

}
