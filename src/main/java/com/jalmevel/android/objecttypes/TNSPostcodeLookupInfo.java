/*
 * Holds the result of a postcode lookup as a success flag and a list of TNPostcode entries, filled
 * either from an XML stream or from a database cursor. setXML reads the success attribute from the
 * parser's current start tag. It then walks forward, hands each "address" start tag to a new
 * TNPostcode to parse, and stops on the closing "addresses" tag. Both fill paths clear the list
 * first, so a second parse replaces the entries instead of appending to them. getString writes
 * each postcode's text in list order.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Wrapper class that contains an ArrayList of TNPostcode objects and a success
 * boolean.
 */
public class TNSPostcodeLookupInfo extends TNObject {

	private static final long serialVersionUID = 6650261146472217015L;

	private boolean success;

	public ArrayList<TNPostcode> postcodes;

	public TNSPostcodeLookupInfo() {
		super();

		// Created empty here, so a fresh instance can be iterated before any fill method runs.
		postcodes = new ArrayList<TNPostcode>();
	}

	@Override
	public void getXML(XmlSerializer s) throws IllegalArgumentException,
			IllegalStateException, IOException {

	}

	@Override
	public void setXML(XmlPullParser xpp) throws XmlPullParserException,
			IOException {
		String tagName;
		// The parser must be positioned on the wrapping start tag when this is called; a missing
		// attribute yields null, which parseBoolean turns into false.
		success = Boolean.parseBoolean(xpp.getAttributeValue(null, "success"));
		int eventType = xpp.next();
		boolean bFinished = false;
		postcodes.clear();
		while (eventType != XmlPullParser.END_DOCUMENT && !bFinished) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				tagName = xpp.getName();
				if (tagName.equalsIgnoreCase("address")) {
					TNPostcode postcode = new TNPostcode();
					// TNPostcode.setXML reads events from the same parser, so the loop carries on
					// from wherever that call leaves it.
					postcode.setXML(xpp);
					postcodes.add(postcode);
				}
				break;
			case XmlPullParser.END_TAG:
				tagName = xpp.getName();
				if (tagName.equalsIgnoreCase("addresses")) {
					bFinished = true;
					// stop on the closing tag without advancing the parser
					continue;
				}
				break;
			default:
				break;
			}
			eventType = xpp.next();
		}
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void setContentValues(Cursor cur) {
		postcodes.clear();
		// Reads every row from the cursor's current position onward, one TNPostcode per row; an
		// empty cursor leaves the list empty.
		while (cur.moveToNext()) {
			TNPostcode postcode = new TNPostcode();
			postcode.setContentValues(cur);
			postcodes.add(postcode);
		}
	}

	@Override
	public String[] getColumns() {
		return null;
	}

	@Override
	public void getString(StringBuffer output) {
		Iterator<TNPostcode> iPostcodes = postcodes.iterator();
		while (iPostcodes.hasNext()) {
			iPostcodes.next().getString(output);
		}
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
