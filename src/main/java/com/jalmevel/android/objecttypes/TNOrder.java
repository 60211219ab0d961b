/*
 * Models an order read from an XML order element, with its dispatch lines, status, share state and
 * free flag. setXML fills ids, the submission date and child data; getContentValues writes them as
 * a database row, adding fixed placeholder columns; setContentValues reads that row back, skipping
 * null columns. getColumns returns null and getXML writes nothing.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.jalmevel.android.utils.FacebookUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNOrder extends TNObject {

	private static final long serialVersionUID = 5795839607284748918L;
	
	private Integer databaseID;
	private int serverID;
	private String clientID;
	private String description;
	private Integer addressesCount;
	private String message;
	private String imageUrl;
	private long dateSubmitted;
	private long dateLastModified;
	private String shareState;

	/**
	 * getDispatchLines hands out this same list, so callers see it cleared and refilled by each
	 * setXML call.
	 */
	private ArrayList<TNOrderDispatchLine> dispatchLines = new ArrayList<TNOrderDispatchLine>();
	/**
	 * Defaults to 3 until an id tag in the XML or the status column sets it.
	 */
	private Integer status = 3;
	/**
	 * Kept as 0 or 1 by setXML, from whether takeover_code has text.
	 */
	private int isFree = 0;


	public ArrayList<TNOrderDispatchLine> getDispatchLines() {
		return dispatchLines;
	}
	
	/**
	 * Dispatch lines are kept when their status is at most 13 or exactly 99; for example 12 and 99
	 * are kept and 14 is dropped.
	 */
	private static final int MAX_CARD_EXPECTED_STATUS = 13;
	private static final int MAX_CARD_EXPECTED_STATUS_EXCEPTION = 99;


	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException,
			IOException {

		// A missing or empty id attribute gives serverID 0; a non-numeric id throws
		// NumberFormatException.
		String id = parser.getAttributeValue(null, "id");
		if (id != null && !TextUtils.isEmpty(id)) {
			serverID = Integer.parseInt(id);
		} else {
			serverID = 0;
		}
		clientID = parser.getAttributeValue(null, "client_id");
		// Long.valueOf throws NumberFormatException when the created attribute is missing, so
		// every order element needs it.
		dateSubmitted = Long.valueOf(parser.getAttributeValue(null, "created"));
		boolean stop = false;
		int eventType = parser.next();
		// Cleared before parsing, so parsing again replaces the lines instead of appending to
		// them.
		dispatchLines.clear();
		while (eventType != XmlPullParser.END_DOCUMENT && !stop) {
			if (eventType == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if (name.equalsIgnoreCase("dispatch_line")) {
					TNOrderDispatchLine  dispatchLine = new TNOrderDispatchLine();
					// The child parses from the current position, and this loop resumes from
					// wherever it leaves the parser.
					dispatchLine.setXML(parser);
					if (dispatchLine.getStatus() <= MAX_CARD_EXPECTED_STATUS  ||
							dispatchLine.getStatus() == MAX_CARD_EXPECTED_STATUS_EXCEPTION){
						dispatchLines.add(dispatchLine);						
					}
				}
				else if (name.equalsIgnoreCase("id")) {
					// An id child tag sets status, not serverID; the text is not trimmed, so
					// whitespace around the number throws NumberFormatException.
					status = Integer.valueOf(parser.nextText());
				} else if (name.equalsIgnoreCase("share_status")){

					String getString = parser.nextText();
					// Boolean.valueOf is true only for "true" in any case, so any other text, such
					// as "1", gives an empty share state.
					if (!TextUtils.isEmpty(getString) && Boolean.valueOf(getString)){
						shareState = FacebookUtil.setSocialShareDone(null,"facebook");
					} else {
						shareState = "";
					}

				} else if (name.equalsIgnoreCase("takeover_code")){
					String string = parser.nextText();
					// Any non-empty takeover_code marks the order free; if the tag is absent,
					// isFree keeps its previous value.
					if (TextUtils.isEmpty(string))
					{
						isFree = 0;
					} else {
						isFree = 1;
					}
				}
			} else if (eventType == XmlPullParser.END_TAG) {
				// The trailing next() still runs after the closing order tag, leaving the parser
				// one event past it.
				if (parser.getName().equalsIgnoreCase("order")) {
					stop = true;
				}
			}
			eventType = parser.next();
		}
	}

	@Override
	public ContentValues getContentValues() {
		ContentValues contentValues = new ContentValues();
		// Nullable fields are added only when set, so they stay out of the row; serverID,
		// dateSubmitted and the fields below are always written.
		if (databaseID != null) {
			contentValues.put("id", databaseID);
		}
		contentValues.put("server_id", serverID);
		if (clientID != null) {
			contentValues.put("client_id", clientID);
		}
		if (status != null) {
			contentValues.put("status", status);
		}
		if (addressesCount != null) {
			contentValues.put("addresses_count",
					addressesCount);
		}
		if (description != null) {
			contentValues.put("description", description);
		}
		contentValues.put("date_submitted", dateSubmitted);
		if (message != null) {
			contentValues.put("card_message", message);
		}
		if (imageUrl != null) {
			contentValues.put("card_server_image",
					imageUrl);
		}
		// Both card columns always get the literal text "void".
		contentValues.put("card_xml", "void");
		contentValues.put("card_image", "void");

		// shareState and isFree are written, and setContentValues reads them back.
		contentValues.put("card_social_share_state", shareState);
		contentValues.put("card_is_free", isFree);

		return contentValues;
	}
	

	@Override
	public void getString(StringBuffer buf) {
		buf.append("ID:").append(databaseID).append('\n');
		buf.append("ClientID:").append(clientID).append('\n');
		buf.append("ServerID:").append(serverID).append('\n');
		buf.append("Message:").append(message).append('\n');
		buf.append("ImageUrl:").append(imageUrl).append('\n');
	}

	/**
	 * Returns description, which is null until setDescription or a cursor sets it.
	 */
	@Override
	public String toString() {
		return description;
	}

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException,IllegalStateException, IOException {
	}

	/**
	 * Returns true whatever the order's state.
	 */
	public boolean isValid() {
		return true;
	}

	@Override
	public void setContentValues(Cursor cursor) {
		String testValue;
		// Each column is read as a string and parsed; a null column leaves its field unchanged,
		// and a non-numeric id, status or flag throws NumberFormatException.
		testValue = cursor.getString(cursor.getColumnIndex("id"));
		if (testValue != null) {
			this.databaseID = Integer.parseInt(testValue);
		}
		testValue = cursor.getString(cursor.getColumnIndex("server_id"));
		if (testValue != null) {
			this.serverID = Integer.parseInt(testValue);
		}
		testValue = cursor.getString(cursor
				.getColumnIndex("client_id"));
		if (testValue != null) {
			this.clientID = testValue;
		}
		testValue = cursor.getString(cursor.getColumnIndex("status"));
		if (testValue != null) {
			this.status = Integer.parseInt(testValue);
		}
		testValue = cursor.getString(cursor
				.getColumnIndex("description"));
		if (testValue != null) {
			this.description = testValue;
		}
		testValue = cursor.getString(cursor
				.getColumnIndex("server_id"));
		if (testValue != null) {
			this.serverID = Integer.parseInt(testValue);
		}
		testValue = cursor.getString(cursor
				.getColumnIndex("date_submitted"));
		if (testValue != null) {
			this.dateSubmitted = Long.parseLong(testValue); 
		}
		testValue = cursor.getString(cursor
				.getColumnIndex("card_message"));
		if (testValue != null) {
			this.message = testValue;
		}
		testValue = cursor.getString(cursor
				.getColumnIndex("card_server_image"));
		if (testValue != null) {
			this.imageUrl = testValue;
		}
		testValue = cursor.getString(cursor
				.getColumnIndex("card_social_share_state"));
		if (testValue != null) {
			this.shareState = testValue;
		}
		testValue = cursor.getString(cursor
				.getColumnIndex("card_is_free"));
		if (testValue != null) {
			this.isFree = Integer.parseInt(testValue);
		}
	}

	@Override
	public String[] getColumns() {
		return null;
	}

	public int getServerID() {
		return serverID;
	}

	public String getClientID() {
		return clientID;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Once set, the boxed value is no longer null, so getContentValues starts writing
	 * addresses_count.
	 */
	public void setAddressesCount(int addressesCount) {
		this.addressesCount = addressesCount;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setImage(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setDateLastModified(long dateLastModified) {
		this.dateLastModified = dateLastModified;
	}

	public String getShareStatus() {
		return shareState;
	}

	public void setShareStatus(String aShareStatus){
		shareState = aShareStatus;
	}

	public int getIsFree(){
		return isFree;
	}

	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}
}
