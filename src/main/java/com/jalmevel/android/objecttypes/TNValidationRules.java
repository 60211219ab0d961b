/*
 * Placeholder object type with no state: every TNObject method here either does nothing or returns
 * null.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNValidationRules extends TNObject {
	private static final long serialVersionUID = 653492375492494896L;

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void getString(StringBuffer buf) {
		
	}

	@Override
	public void getXML(XmlSerializer serializer)
			throws IllegalArgumentException, IllegalStateException, IOException {
		// not needed
	}
	
	/**
	 * Consumes no events, so the parser is left exactly where the caller positioned it.
	 */
	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
	}
	
	@Override
	public void setContentValues(Cursor cursor) {
		//not implemented
	}

	@Override
	public String[] getColumns() {
		return null;
	}
}
