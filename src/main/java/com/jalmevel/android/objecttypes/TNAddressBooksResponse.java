/*
 * Collects the contacts in an XML address book response. The success attribute is read from the
 * element the parser is on when setXML is called. Each later address start tag is handed to a new
 * TNAddressBookContact, which reads its own element. Contacts accumulate in document order and are
 * exposed through getTNAddressBooks(). The serialization and database methods here are empty or
 * return null.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Response holding the address book contacts parsed from XML.
 */
public class TNAddressBooksResponse extends TNObject {

	/**
	 * The getter returns this list itself, so changes made by callers are seen here.
	 */
	private ArrayList<TNAddressBookContact> tnAddressbookContacts;
	private boolean success;

	public TNAddressBooksResponse() {
		tnAddressbookContacts = new ArrayList<TNAddressBookContact>();
		success = false;
	}

	public ArrayList<TNAddressBookContact> getTNAddressBooks() {
		return tnAddressbookContacts;
	}


	@Override
	public void getXML(XmlSerializer xmlSerializer) throws IllegalArgumentException, IllegalStateException, IOException {
	}

	@Override
	public void getString(StringBuffer stringBuffer) {

	}

	/*
	 * (non-Javadoc)
	 * @see com.jalmevel.android.objecttypes.TNObject#getContentValues()
	 */
	@Override
	public ContentValues getContentValues() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.jalmevel.android.objecttypes.TNObject#setContentValues(android.database.Cursor)
	 */
	@Override
	public void setContentValues(Cursor cursor) {

	}

	/*
	 * (non-Javadoc)
	 * @see com.jalmevel.android.objecttypes.TNObject#setXML(org.xmlpull.v1.XmlPullParser)
	 */
	@Override
	public void setXML(XmlPullParser xmlParser) throws XmlPullParserException, IOException {
		int eventCode;
		String name;
		boolean finished = false;
		// The attribute is read before advancing, so the parser must be on the root start tag. A
		// missing attribute, or any value other than "true" in any case, gives false.
		success = Boolean.parseBoolean(xmlParser.getAttributeValue(null, "success"));
		eventCode = xmlParser.next();

		// finished is never set in this loop, so it reads to the end of the document.
		while (eventCode != XmlPullParser.END_DOCUMENT && !finished) {
			if (eventCode == XmlPullParser.START_TAG) {
				name = xmlParser.getName();
				if (name.equalsIgnoreCase("address")) {
					TNAddressBookContact tnAddressBook = new TNAddressBookContact();
					tnAddressBook.setXML(xmlParser);
					tnAddressbookContacts.add(tnAddressBook);
				}
			}
			eventCode = xmlParser.next();
		}
	}

	@Override
	public String[] getColumns() {
		return null;
	}
    
    /*
     * === SUCCESS ===
     */

	public boolean isSuccess() {
		return success;
	}
}
