/*
 * Collects address book contacts from a server response. setXML scans forward, and for each
 * <address> start tag it creates a TNAddressBookContact, lets that object read its own element
 * from the same parser, and appends it to the list. The overridden output, string and database
 * hooks are empty, so the list is the only result.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSAddressBooks extends TNObject {

	private String						serverSyncTimestamp	= null;
	/**
	 * getTNAddressBooks returns this same list, so callers see its live contents. A second setXML
	 * call appends to the entries already there.
	 */
	private ArrayList<TNAddressBookContact>	tnAddressbookContacts	= new ArrayList<TNAddressBookContact>();

	public String getServerSyncTimestamp() {
		return serverSyncTimestamp;
	}

	public ArrayList<TNAddressBookContact> getTNAddressBooks() {
		return tnAddressbookContacts;
	}

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
	}

	@Override
	public void getString(StringBuffer buf) {
	}

	@Override
	public String[] getColumns() {
		return null;
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void setContentValues(Cursor c) {
	}

	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
		boolean doneflag = false;
		int eventType = parser.next();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (doneflag)
				break;
			if (eventType == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if (name.equalsIgnoreCase("address")) {
					TNAddressBookContact tnAddressBook = new TNAddressBookContact();
					// The contact reads events from the shared parser, so on return the parser
					// sits wherever the contact stopped. The next() below continues from that
					// point.
					tnAddressBook.setXML(parser);
					tnAddressbookContacts.add(tnAddressBook);
				}
			}
			eventType = parser.next();
		}
	}
}
