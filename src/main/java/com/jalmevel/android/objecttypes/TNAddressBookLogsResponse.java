/*
 * Parses the server's reply to the address-book request. It reads the success flag from the
 * current element, then goes through the reactions. Inside a get_address reaction it stores
 * <last_updated> as the new sync timestamp and turns each <address> into a TNAddressBookContact.
 * It stops at </reactions>.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNAddressBookLogsResponse extends TNObject {

	private ArrayList<TNAddressBookContactChangedLogs> tnAddressBookContactLogs = new ArrayList<TNAddressBookContactChangedLogs>();
	private ArrayList<TNAddressBookContact> tnAddressBookContacts = new ArrayList<TNAddressBookContact>();
	private String addressBookSyncTimeStamp = null;
	private boolean success = false;
	
	@Override
	public void setXML(XmlPullParser xpp) throws XmlPullParserException,
			IOException {
		boolean parsing = true;
		// Read before advancing, so the parser must be on the root start tag when this is called.
		// A missing or non-"true" value gives false.
		success = Boolean.parseBoolean(xpp.getAttributeValue(null, "success"));
		int eventType = xpp.next();
		
		while(eventType != XmlPullParser.END_DOCUMENT && parsing){
			if(eventType == XmlPullParser.START_TAG){
				if(xpp.getName().equalsIgnoreCase("reaction")){
					// Only get_address reactions are read. Other reaction types are walked past by
					// the outer loop.
					if(xpp.getAttributeValue(null, "type").equalsIgnoreCase("get_address")){
						
						eventType = xpp.next();
						boolean parsingAddresses = true;
						while(eventType != XmlPullParser.END_DOCUMENT && parsingAddresses){

							if(eventType == XmlPullParser.START_TAG){
								String tag = xpp.getName();
								if(tag.equalsIgnoreCase("last_updated")){
									addressBookSyncTimeStamp = xpp.nextText();
								}
								if(tag.equalsIgnoreCase("address")){
									TNAddressBookContact tnA = new TNAddressBookContact();
									// Each address element is handed to
									// TNAddressBookContact.setXML and then added in document
									// order.
									tnA.setXML(xpp);
									tnAddressBookContacts.add(tnA);
								}
							}
							else if(eventType == XmlPullParser.END_TAG){
								String tag = xpp.getName();
								// The inner loop ends at </addresses>, and control then returns to
								// the outer loop looking for </reactions>.
								if (tag.equalsIgnoreCase("addresses")) {
									parsingAddresses = false;
								}
							}

							eventType = xpp.next();
						}
					}
				}				
			}
			else if(eventType == XmlPullParser.END_TAG){
				String tag = xpp.getName();
				if (tag.equalsIgnoreCase("reactions")) {
					parsing = false;
				}
			}

			eventType = xpp.next();
		}
	}

	public String[] getColumns() {
		return null;
	}

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		
	}

	@Override
	public void getString(StringBuffer sb) {
		
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void setContentValues(Cursor cur) {
		
	}

	public String getAddressBookSyncTimestamp() {
		return addressBookSyncTimeStamp;
	}

	public boolean isSuccess() {
		return success;
	}

	/**
	 * This list is created empty and is never filled by this class's parsing.
	 */
	public ArrayList<TNAddressBookContactChangedLogs> getTNAddressBooks() {
		return tnAddressBookContactLogs;
	}

    public ArrayList<TNAddressBookContact> getTNAddressBookList() {
        return tnAddressBookContacts;
    }

}
