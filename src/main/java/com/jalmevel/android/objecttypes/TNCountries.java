/*
 * Holds the list of countries, filled from country elements in XML or from cursor rows, with each
 * entry read by its own TNCountry. Both loaders clear the list first, so a reload replaces it
 * rather than appending. Lookups by code, id and position scan the list in order and return the
 * first match, or null or -1 when there is none.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNCountries extends TNObject {
	private static final long serialVersionUID = 2765452760622361141L;

	/*
	 *  === COUNTRY DATA ===
	 */
	private Map<Integer, TNCountry> countriesByIdMap;
	private ArrayList<TNCountry> countries;

	public TNCountries() {
		countriesByIdMap = new TreeMap<Integer, TNCountry>();
		countries = new ArrayList<TNCountry>();
	}


	@Override
	public void getXML(XmlSerializer xmlSerializer) throws IllegalArgumentException, IllegalStateException, IOException {
	}

	@Override
	public void getString(StringBuffer stringBuffer) {
		for (TNCountry country : countries)
			country.getString(stringBuffer);
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void setContentValues(Cursor cur) {
		countries.clear();

		// The cursor is advanced here, and each TNCountry reads the row it is positioned on.
		while (cur.moveToNext()) {
			TNCountry country = new TNCountry();
			country.setContentValues(cur);
			countries.add(country);
		}
	}

	@Override
	public void setXML(XmlPullParser xmlParser) throws XmlPullParserException, IOException {
		int eventCode;
		String name;
		boolean finished = false;

		eventCode = xmlParser.next();
		// Clearing happens before the loop, so a document with no country elements leaves an empty
		// list.
		countries.clear();
		while (eventCode != XmlPullParser.END_DOCUMENT && !finished) {
			if (eventCode == XmlPullParser.START_TAG) {
				name = xmlParser.getName();
				if (name.equalsIgnoreCase("country")) {
					TNCountry country = new TNCountry();
					country.setXML(xmlParser);
					countries.add(country);
				}
			} else if (eventCode == XmlPullParser.END_TAG) {
				name = xmlParser.getName();
				// Parsing stops at the closing countries tag, or at the end of the document if
				// that tag never appears.
				if (name.equalsIgnoreCase("countries")) {
					finished = true;
				}
			}
			eventCode = xmlParser.next();
		}
	}

	/**
	 * Codes match regardless of case, so "gb" finds a country stored as "GB". A null code returns
	 * null without scanning.
	 */
	public TNCountry getCountry(String code) {
		if (code != null) {
			Iterator<TNCountry> iterator = countries.iterator();
			while (iterator.hasNext()) {
				TNCountry country = iterator.next();
				if (code.equalsIgnoreCase(country.getCountryCode()))
					return country;
			}
		}
		return null;
	}

	public TNCountry getCountry(int countryId) {
		for (TNCountry country : countries) {
			if (country.getCountryID() == countryId)
				return country;
		}

		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.jalmevel.android.objecttypes.TNObject#getColumns()
	 */
	@Override
	public String[] getColumns() {
		return new String[] { "ID", "Code", "Name" };
	}

	/**
	 * The given list is stored itself, not copied, so a later setXML or setContentValues clears
	 * the caller's list too.
	 */
	public void setCountries(ArrayList<TNCountry> countries) {
		this.countries = countries;
	}

	public ArrayList<TNCountry> getCountries() {
		return countries;
	}

	/**
	 * Entries match by country id rather than by object, so a different TNCountry instance with
	 * the same id is found. A null argument throws NullPointerException once the list has an
	 * entry.
	 */
	public int indexOf(TNCountry country) {
		if (countries != null) {
			for (int i = 0; i < countries.size(); i++) {
				TNCountry item = countries.get(i);
				if (item.getCountryID() == country.getCountryID())
					return i;
			}
			return -1;
		} else
			return -1;
	}
}
