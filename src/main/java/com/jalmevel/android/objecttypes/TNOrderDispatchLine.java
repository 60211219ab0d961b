/*
 * Models a single dispatch line record: status, image URLs, message text with optional custom
 * fields, recipient name and postal address, plus row ids that link it to a database. setXML fills
 * the fields from a dispatch_line XML element. getContentValues turns them into column values for
 * a row, and setContentValues reads a row back from a Cursor. Both database methods translate
 * custom-message keys through TNPostboxEntry.CUSTOM_FIELDS_TO_COLUMNS_MAP. XML parsing never sets
 * orderDatabaseID, so callers supply it through setOrderDatabaseID before getContentValues if they
 * want the postcard_id column.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.jalmevel.android.utils.TNLog;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNOrderDispatchLine extends TNObject  {	
	private static final long serialVersionUID = -3089888177485546589L;
	
	/**
	 * Codes held in status. The values 0 through 13 form a contiguous run and 99 stands apart, so
	 * any range check has to handle 99 on its own.
	 */
	public static final int ORDER_DL_STATUS_UNKNOWN				= 0;
	public static final int ORDER_DL_STATUS_PENDING				= 1;
	public static final int ORDER_DL_STATUS_TRANSFERRED			= 2;
	public static final int ORDER_DL_STATUS_READY				= 3;	
	public static final int ORDER_DL_STATUS_RENDERED			= 4;	
	public static final int ORDER_DL_STATUS_ARCHIVED			= 5;	
	public static final int ORDER_DL_STATUS_REJECTED			= 6;
	public static final int ORDER_DL_STATUS_FAULTY				= 7;
	public static final int ORDER_DL_STATUS_OFFER_ABUSE			= 8;
	public static final int ORDER_DL_STATUS_INCORRECT_ADDRESS	= 9;
	public static final int ORDER_DL_STATUS_VETTING				= 10;
	public static final int ORDER_DL_STATUS_SCHEDULED			= 11;
	public static final int ORDER_DL_STATUS_ON_HOLD				= 12;
	public static final int ORDER_DL_STATUS_CONTACT_US			= 13;
	
	public static final int ORDER_DL_STATUS_WAITING_FOR_ADDRESS	= 99;

	
	/**
	 * Row id of the owning order. It is written as postcard_id only when non-zero, and it is set
	 * from outside or read from a Cursor.
	 */
	private int orderDatabaseID;

	private String productType;
	private String thumbImageUrl;
	private String imageUrl;
	private String insideImageUrl;
	private String message;
	/**
	 * Custom message fields, keyed by the XML tag they came from. The TreeMap keeps keys sorted,
	 * so getContentValues visits them in key order, and a repeated tag overwrites the earlier
	 * value.
	 */
	private Map<String,String> customMessages = new TreeMap<String,String>();
	
	private String postcode ;
	private String town ;
	
	private long dateLastModified;
	private int status;
	private String name;
	private int serverID;
	private int databaseID;
	private String socialAddressShareStatus ;
	private String first_name;
	private String last_name;
	private String title;
	private int countryID;
	private String line1;
	private String line2;
	private String line3;
	private String state;
	private String templateUUID;
	
	/**
	 * Expects the parser on the dispatch_line start tag, whose "id" and "last_modified" attributes
	 * must hold numbers; a missing attribute makes parseInt or valueOf throw
	 * NumberFormatException. Known child tags are matched case-insensitively anywhere inside the
	 * element. Unknown tags are stepped over one event at a time, so their children are still
	 * visited.
	 */
	@Override	
	public void setXML(XmlPullParser parser)
			throws XmlPullParserException, IOException {
		serverID = Integer.parseInt(parser.getAttributeValue(null, "id"));
		dateLastModified = Long.valueOf(parser.getAttributeValue(null, "last_modified"));
		String tagText;
		boolean done = false;
		int eventType = parser.next();
		while (eventType != XmlPullParser.END_DOCUMENT && !done) {
			if (eventType == XmlPullParser.START_TAG) {
				tagText = parser.getName();
				if (tagText.equalsIgnoreCase("id"))
					status = Integer.valueOf(parser.nextText());
				else if (tagText.equalsIgnoreCase("image"))
					imageUrl = parser.nextText();
				else if (tagText.equalsIgnoreCase("thumb_image"))
					thumbImageUrl = parser.nextText();
				else if (tagText.equalsIgnoreCase("inside_image"))
					insideImageUrl = parser.nextText();
				else if (tagText.equalsIgnoreCase("message")){
					
					// Whitespace-only text is skipped so that pretty-printed XML works. The first
					// meaningful event decides whether the message is plain text, empty, or a set
					// of nested custom fields.
					eventType = parser.next();
					while( eventType == XmlPullParser.TEXT && TextUtils.isEmpty(parser.getText().trim()))
					{
						eventType = parser.next();
					}
					if( eventType == XmlPullParser.TEXT )
					{
						// Kept exactly as read, leading and trailing spaces included; the trim
						// above is only used for the blank test.
						message = parser.getText();
					}
					else if( eventType == XmlPullParser.END_TAG && 
							parser.getName().equalsIgnoreCase("message") )
					{
						// An element with nothing but whitespace, such as <message>  </message>,
						// yields "" instead of keeping the old value.
						message = "";
					}
					else if( eventType == XmlPullParser.START_TAG )
					{
						// The message holds nested custom fields, stored by tag name
						customMessages.clear();
						// tagText remembers the latest nested start tag, and each text event is
						// stored under it. For example, <message><custom_1>Hi</custom_1></message>
						// leaves the map as {custom_1=Hi}, replacing anything stored before the
						// clear.
						tagText = "";
						// The loop ends only on the message end tag, and it leaves the parser
						// there so the outer loop's next() steps past the whole element.
						while( true )
						{
							if( eventType == XmlPullParser.END_TAG && 
									 parser.getName().equalsIgnoreCase("message"))
							{
								break;
							}							
							while( eventType == XmlPullParser.TEXT && TextUtils.isEmpty(parser.getText().trim()))
							{
								eventType = parser.next();
							}
							if( eventType == XmlPullParser.START_TAG )
							{
								tagText = parser.getName();
							}
							else if( eventType == XmlPullParser.END_TAG )
							{
								if( parser.getName().equalsIgnoreCase("message"))
								{
									// Skipping the next() below makes the loop top see this same
									// end tag and break, instead of reading past the message
									// element.
									continue;
								}
								else
								{		
									// A closing tag that doesn't match the last opening tag is
									// only logged. Parsing continues and values already stored
									// stay in the map.
									if( !parser.getName().equals(tagText))
									{
										TNLog.e(this, "Improperly nested tags in custom message section, ignoring");
									}
								}
							}
							else if( eventType == XmlPullParser.TEXT )
							{
								// Blank text never reaches this point, so a nested tag with no
								// text, such as <custom_2></custom_2>, adds no entry.
								customMessages.put(tagText, parser.getText());
							}
							eventType = parser.next();							
						}
					}
				}
				else if (tagText.equalsIgnoreCase("title"))
					title = parser.nextText();
				else if (tagText.equalsIgnoreCase("first_name"))
					first_name= parser.nextText();
				else if (tagText.equalsIgnoreCase("last_name"))
					last_name= parser.nextText();
				else if (tagText.equalsIgnoreCase("country_id"))
				{
					// An empty country_id leaves countryID unchanged, zero by default, instead of
					// failing in parseInt.
					String countryId = parser.nextText();
					if( !TextUtils.isEmpty(countryId) )
					{
						countryID = Integer.parseInt(countryId);
					}
				}
				else if (tagText.equalsIgnoreCase("line_1"))
					line1= parser.nextText();
				else if (tagText.equalsIgnoreCase("line_2"))
					line2= parser.nextText();
				else if (tagText.equalsIgnoreCase("line_3"))
					line3= parser.nextText();
				else if (tagText.equalsIgnoreCase("town"))
					town = parser.nextText();
				else if (tagText.equalsIgnoreCase("county_state"))
					state = parser.nextText();
				else if (tagText.equalsIgnoreCase("postcode"))
					postcode= parser.nextText();
				else if (tagText.equalsIgnoreCase("product_type"))
					productType= parser.nextText();
				
				else if (tagText.equalsIgnoreCase("address_share_status"))
					socialAddressShareStatus= parser.nextText();
				else if (tagText.equalsIgnoreCase("template_uuid"))
					templateUUID= parser.nextText();
			} else if (eventType == XmlPullParser.END_TAG && parser.getName().equalsIgnoreCase("dispatch_line"))
				done = true;			

			// Once done, the parser is not advanced, so it stays on the dispatch_line end tag for
			// the caller.
			if (!done) eventType = parser.next();
		}		
	}

	@Override
	public void getXML(XmlSerializer serializer)
			throws IllegalArgumentException, IllegalStateException, IOException {

	}

	/**
	 * The two row ids are added only when non-zero, so a line without known ids yields no "_id" or
	 * "postcard_id" key. Fields joined with "" are stored as text, which turns a null field into
	 * the string "null"; an unset countryID is written as "0".
	 */
	@Override
	public ContentValues getContentValues() {
		final ContentValues result = new ContentValues();
		if (this.databaseID != 0)
			result.put("_id", this.databaseID);
		if (this.orderDatabaseID != 0)
			result.put("postcard_id", this.orderDatabaseID);
		result.put("server_id", this.serverID);
		result.put("timestamp", this.dateLastModified);
		result.put("status", this.status);
		result.put("thumbnail_url", this.thumbImageUrl);
		result.put("inside_image_url", this.insideImageUrl);
		result.put("product_type", this.productType);
		result.put("social_share_status", this.socialAddressShareStatus + "");
		result.put("template_uuid", this.templateUUID);
		// The address and message columns are included only when at least one of these fields is
		// set; otherwise those keys are absent from the result entirely.
		if(imageUrl != null || message != null || title != null ||
		first_name != null || last_name != null || countryID !=0||
		line1 != null || line2 != null || line3 != null || state != null ||
		town != null || postcode != null)
		{	
			result.put("card_server_image", this.imageUrl);
			result.put("card_message", this.message);
			result.put("Title", this.title + "");
			result.put("FirstName", this.first_name + "");
			result.put("LastName", this.last_name + "");
			result.put("Line1", this.line1 + "");
			result.put("Line2", this.line2 + "");
			result.put("Line3", this.line3 + "");
			result.put("State", this.state + "");
			result.put("Postcode", this.postcode + "");
			result.put("Town", this.town + "");
			result.put("State", this.state + "");
			result.put("CountryCode", this.countryID + "");
		}
		// Custom keys are turned into column names through the shared map, and keys with no
		// mapping are dropped. The loop at the end of setContentValues does the reverse.
		for( Map.Entry<String,String> entry : this.customMessages.entrySet())
		{
			final String keyName = entry.getKey();
			final String contentValue = entry.getValue();
			
			if( TNPostboxEntry.CUSTOM_FIELDS_TO_COLUMNS_MAP.containsKey(keyName))
			{
				result.put(TNPostboxEntry.CUSTOM_FIELDS_TO_COLUMNS_MAP.get(keyName), contentValue);
			}
		}
		return result;
	}

	/**
	 * Appends the three ids one per line, e.g. "ID:5\nOrderDatabaseID:2\nServerID:871\n".
	 */
	@Override
	public void getString(StringBuffer str) {
		str.append("ID:").append(this.databaseID).append('\n');
		str.append("OrderDatabaseID:").append(this.orderDatabaseID).append('\n');
		str.append("ServerID:").append(this.serverID).append('\n');
	}

	/**
	 * name is filled only by setContentValues from the "Name" column; setXML never sets it.
	 */
	@Override
	public String toString() {
		return this.name;
	}

	public boolean isValid() {
		return true;
	}

	/**
	 * Each column is fetched as a string, and a null value leaves its field as it was. Numeric
	 * columns go through parseInt or parseLong and throw NumberFormatException on non-numeric
	 * text. Status, image URL, message, title and the first and last names are not read here.
	 */
	@Override
	public void setContentValues(final Cursor cursor) {
		String testValue;
		testValue = cursor.getString(cursor.getColumnIndex(
				"_id"));
		if (testValue != null)
			this.databaseID = Integer.parseInt(testValue);
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"postcard_id"));
		if (testValue != null)
			this.orderDatabaseID = Integer.parseInt(testValue);
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"server_id"));
		if (testValue != null)
			this.serverID = Integer.parseInt(testValue);		
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"thumbnail_url"));
		if (testValue != null) {
			this.thumbImageUrl = testValue;
		}

		testValue = cursor.getString(cursor.getColumnIndex(
				"timestamp"));
		if ( testValue != null) {		
			this.dateLastModified= Long.parseLong(testValue) ;
		}
		testValue = cursor.getString(cursor.getColumnIndex(
				"Name"));
		if ( testValue != null) {		
			this.name = testValue ;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"CountryCode"));
		if ( testValue != null ) {		
			this.countryID = Integer.parseInt( testValue ) ;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"Line1"));
		if ( testValue != null ) {		
			this.line1 = testValue ;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"Line2"));
		if (testValue != null) {
			this.line2 = testValue;
		}

		testValue = cursor.getString(cursor.getColumnIndex(
				"Line3"));
		if (testValue != null) {
			this.line3 = testValue;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"State"));
		if (testValue != null) {
			this.state = testValue;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"Town"));
		if (testValue != null) {
			this.town = testValue;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"Postcode"));
		if (testValue != null) {
			this.postcode = testValue;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"social_share_status"));
		if (testValue != null) {
			this.socialAddressShareStatus = testValue;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"inside_image_url"));
		if (testValue != null) {
			this.insideImageUrl = testValue;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"product_type"));
		if (testValue != null) {
			this.productType = testValue;
		}
		
		testValue = cursor.getString(cursor.getColumnIndex(
				"template_uuid"));
		if (testValue != null) {
			this.templateUUID = testValue;
		}		
		// Reads each mapped column and stores every non-null value under its custom message key.
		// The map is not cleared first, so existing entries stay unless a column overwrites them.
		for( Map.Entry<String,String> columnEntry : TNPostboxEntry.CUSTOM_FIELDS_TO_COLUMNS_MAP.entrySet() )
		{
			final String columnName = columnEntry.getValue() ;
			final String keyName = columnEntry.getKey() ;
			testValue = cursor.getString(cursor.getColumnIndex(columnName));
			if( testValue != null )
			{
				this.customMessages.put(keyName, testValue);
			}
		}
		
	}

	@Override
	public String[] getColumns() {
		return null;
	}

	public int getServerID() {
		return this.serverID;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(final int newStatus) {
		this.status = newStatus;
	}
	
	public String getName() {
		return this.name; 
	}
	
	public String getFirstName() {
		return this.first_name; 
	}
	
	public String getLastName() {
		return this.last_name; 
	}

	public void setOrderDatabaseID(final int orderDatabaseID) {
		this.orderDatabaseID = orderDatabaseID;		
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public String getImageURL() {
		return this.imageUrl;
	}
	
	public String getThumbImageURL() {
		return this.thumbImageUrl;
	}

	public long getDateLastModified() {
		return dateLastModified;
	}

	public String getTemplateUUID() {
		return templateUUID;
	}


}
