package com.jalmevel.android.engine;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.bugsnag.android.Bugsnag;
import com.jalmevel.android.engine.db.TNDB;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCountries;
import com.jalmevel.android.objecttypes.TNCountry;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.utils.TNLog;
import java.util.ArrayList;

/**
 * Reads and writes the credits, address_book and address_book_change tables through db. Each
 * cursor is closed in a finally block, so a failed read does not leak it.
 */
public class TNEngine extends Thread
{
	/**
	 * Must be assigned before any method is called, since every method dereferences it.
	 */
	public TNDB db;
	
	public TNCredits getCreditInformation()
	{
		TNCredits credits = null;
		Cursor data = db.getValue("credits", null, null);
		try
		{
			if (data.getCount() > 0)
			{
				credits = new TNCredits();
				// If filling throws, the error goes to Bugsnag and is swallowed, and the object
				// created so far is still returned. Null means the credits table had no rows.
				credits.setContentValues(data);
			}
		}
		catch (Exception e)
		{
			Bugsnag.notify(e);
		}
		finally
		{
			data.close();
		}
		return credits;
	}
	
	public void setCreditQty(int creditQty, String email)
	{
		ContentValues values = new ContentValues();
		values.put("Credits", creditQty);
		// Sets the count on every credits row with this email.
		String where = "Email"+"="+quoted(email);
		db.update("credits", values, where);
	}
	
	/**
	 * Returns the first address_book row with address_type_id 1, or null when there is none.
	 */
	public TNAddressBookContact getMeAddress()
	{
		TNAddressBookContact address = null;
		// get the countries list
		TNCountries tnCountries =  new TNCountries();
		// The whole countries list is loaded on each call so the stored CountryCode can be turned
		// into a TNCountry.
		Cursor cursorCountries = db.getValue("countries_list", tnCountries.getColumns(), "");
		try{
			tnCountries.setContentValues(cursorCountries);
		}
		finally{
			cursorCountries.close();
		}
		
		Cursor cursor = db.getValue("address_book", null, "address_type_id"+"=?", new String[]{"1"});
		try
		{
			if (cursor.moveToFirst() && cursor.getCount() > 0)
			{
				address = new TNAddressBookContact();
				// Every column read here must exist in address_book, since getColumnIndex returns
				// -1 for a missing column and reading index -1 fails.
				address.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
				address.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
				address.setLine1(cursor.getString(cursor.getColumnIndex("Line1")));
				address.setLine2(cursor.getString(cursor.getColumnIndex("Line2")));
				address.setLine3(cursor.getString(cursor.getColumnIndex("Line3")));
				address.setTown(cursor.getString(cursor.getColumnIndex("Town")));
				address.setState(cursor.getString(cursor.getColumnIndex("State")));
				address.setPostcode(cursor.getString(cursor.getColumnIndex("Postcode")));
				address.setClientId(cursor.getString(cursor.getColumnIndex("client_id")));
				address.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));
				address.setDateOfBirth(cursor.getInt(cursor.getColumnIndex("date_of_birth")));
				address.setStayInTouch(cursor.getInt(cursor.getColumnIndex("stay_in_touch")));
				address.setLastCardSentTimestamp(cursor.getInt(cursor.getColumnIndex("last_card_sent")));
				address.setCardsSent(cursor.getInt(cursor.getColumnIndex("cards_sent")));

				String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> countries = tnCountries.getCountries();
				for (TNCountry tnCountry : countries) {
					// Matching ignores case. A null or unknown code leaves the country unset
					// rather than failing.
					if(tnCountry.getCountryCode().equalsIgnoreCase(countryCode)){
						address.setCountry(tnCountry);						
						break;
					}
				}
				
			}
		}
		finally
		{
			cursor.close();
		}
		return address;	}
	
	public TNAddressBookContact getBillingAddress()
	{
		TNAddressBookContact address = null;
		// get the countries list
		TNCountries tnCountries =  new TNCountries();
		Cursor cursorCountries = db.getValue("countries_list", tnCountries.getColumns(), "");
		try{
			tnCountries.setContentValues(cursorCountries);
		}
		finally{
			cursorCountries.close();
		}
		
		Cursor cursor = db.getValue("address_book", null, "address_type_id"+"='"+"2"+"'");
		try
		{
			if (cursor.moveToFirst() && cursor.getCount() > 0)
			{
				address = new TNAddressBookContact();
				address.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
				address.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
				address.setLine1(cursor.getString(cursor.getColumnIndex("Line1")));
				address.setLine2(cursor.getString(cursor.getColumnIndex("Line2")));
				address.setLine3(cursor.getString(cursor.getColumnIndex("Line3")));
				address.setTown(cursor.getString(cursor.getColumnIndex("Town")));
				address.setState(cursor.getString(cursor.getColumnIndex("State")));
				address.setPostcode(cursor.getString(cursor.getColumnIndex("Postcode")));
				address.setClientId(cursor.getString(cursor.getColumnIndex("client_id")));
				address.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));
				address.setDateOfBirth(cursor.getInt(cursor.getColumnIndex("date_of_birth")));
				address.setStayInTouch(cursor.getInt(cursor.getColumnIndex("stay_in_touch")));
				address.setLastCardSentTimestamp(cursor.getInt(cursor.getColumnIndex("last_card_sent")));
				address.setCardsSent(cursor.getInt(cursor.getColumnIndex("cards_sent")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));

				String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> countries = tnCountries.getCountries();
				for (TNCountry tnCountry : countries) {
					if(tnCountry.getCountryCode().equalsIgnoreCase(countryCode)){
						address.setCountry(tnCountry);						
						break;
					}
				}
				
			}
		}
		finally
		{
			cursor.close();
		}
		// With no billing row (address_type_id 2), the "me" address stands in, so this returns
		// null only when neither row exists.
		if(address==null){
			address = getMeAddress();
		}
		return address;
	}
	
	/**
	 * Looks the contact up by client id, returning null when there is no row. Unlike the me and
	 * billing reads, this also fills the social id, share status and promotion fields.
	 */
	public TNAddressBookContact getAddress(String clientId)
	{
		TNAddressBookContact address = null;
		// get the countries list
		TNCountries tnCountries =  new TNCountries();
		Cursor cursorCountries = db.getValue("countries_list", tnCountries.getColumns(), "");
		try{
			tnCountries.setContentValues(cursorCountries);
		}
		finally{
			cursorCountries.close();
		}
		
		Cursor cursor = db.getValue("address_book", null, "client_id"+"=?", new String[]{String.valueOf(clientId)});
		try
		{
			if (cursor.moveToFirst() && cursor.getCount() > 0)
			{
				address = new TNAddressBookContact();
				address.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
				address.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
				address.setLine1(cursor.getString(cursor.getColumnIndex("Line1")));
				address.setLine2(cursor.getString(cursor.getColumnIndex("Line2")));
				address.setLine3(cursor.getString(cursor.getColumnIndex("Line3")));
				address.setTown(cursor.getString(cursor.getColumnIndex("Town")));
				address.setState(cursor.getString(cursor.getColumnIndex("State")));
				address.setPostcode(cursor.getString(cursor.getColumnIndex("Postcode")));
				address.setDateOfBirth(cursor.getInt(cursor.getColumnIndex("date_of_birth")));
				address.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
				address.setClientId(cursor.getString(cursor.getColumnIndex("client_id")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));
				address.setCardsSent(cursor.getInt(cursor.getColumnIndex("cards_sent")));
				address.setLastCardSentTimestamp(cursor.getInt(cursor.getColumnIndex("last_card_sent")));
				address.setStayInTouch(cursor.getInt(cursor.getColumnIndex("stay_in_touch")));
				address.setSocialId(cursor.getString(cursor.getColumnIndex("socialId")));
				address.setSocialShareStatus(cursor.getString(cursor.getColumnIndex("social_share_status")));
				address.setPromotionCardSent(cursor.getString(cursor.getColumnIndex("promo_card_status")));
				String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> countries = tnCountries.getCountries();
				for (TNCountry tnCountry : countries) {
					if(tnCountry.getCountryCode().equalsIgnoreCase(countryCode)){
						address.setCountry(tnCountry);		
						TNLog.d(this, "TNEngine::saveCountryCode - "+address.getCountry().getCountryCode());
						TNLog.d(this, "TNEngine::saveCountryName - "+address.getCountry().getCountryName());
						break;
					}
				}
			}
		}
		finally
		{
			cursor.close();
		}
		return address;
	}
	
	/**
	 * Same as getAddress, but keyed by uuid; only the first matching row is used.
	 */
	public TNAddressBookContact getAddressWithUUID(String uuId)
	{
		TNAddressBookContact address = null;
		// get the countries list
		TNCountries tnCountries =  new TNCountries();
		Cursor cursorCountries = db.getValue("countries_list", tnCountries.getColumns(), "");
		try{
			tnCountries.setContentValues(cursorCountries);
		}
		finally{
			cursorCountries.close();
		}
		
		Cursor cursor = db.getValue("address_book", null, "uuid"+"=?", new String[]{String.valueOf(uuId)});
		try
		{
			if (cursor.moveToFirst() && cursor.getCount() > 0)
			{
				address = new TNAddressBookContact();
				address.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
				address.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
				address.setLine1(cursor.getString(cursor.getColumnIndex("Line1")));
				address.setLine2(cursor.getString(cursor.getColumnIndex("Line2")));
				address.setLine3(cursor.getString(cursor.getColumnIndex("Line3")));
				address.setTown(cursor.getString(cursor.getColumnIndex("Town")));
				address.setState(cursor.getString(cursor.getColumnIndex("State")));
				address.setPostcode(cursor.getString(cursor.getColumnIndex("Postcode")));
				address.setDateOfBirth(cursor.getInt(cursor.getColumnIndex("date_of_birth")));
				address.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
				address.setClientId(cursor.getString(cursor.getColumnIndex("client_id")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));
				address.setCardsSent(cursor.getInt(cursor.getColumnIndex("cards_sent")));
				address.setLastCardSentTimestamp(cursor.getInt(cursor.getColumnIndex("last_card_sent")));
				address.setStayInTouch(cursor.getInt(cursor.getColumnIndex("stay_in_touch")));
				address.setSocialId(cursor.getString(cursor.getColumnIndex("socialId")));
				address.setSocialShareStatus(cursor.getString(cursor.getColumnIndex("social_share_status")));
				address.setPromotionCardSent(cursor.getString(cursor.getColumnIndex("promo_card_status")));
				String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> countries = tnCountries.getCountries();
				for (TNCountry tnCountry : countries) {
					if(tnCountry.getCountryCode().equalsIgnoreCase(countryCode)){
						address.setCountry(tnCountry);		
						TNLog.d(this, "TNEngine::saveCountryCode - "+address.getCountry().getCountryCode());
						TNLog.d(this, "TNEngine::saveCountryName - "+address.getCountry().getCountryName());
						break;
					}
				}
			}
		}
		finally
		{
			cursor.close();
		}
		return address;
	}
	
	/**
	 * Checks whether the address book change table has any rows
	 * @return - true if there is at least one row
	 */
	public boolean getAddressBookChangeCount(){
		
		boolean count = false;
		Cursor cursor = db.getValue("address_book_change", null, null);
		try{
			count = cursor.getCount() > 0;
		}
		finally{
			cursor.close();
		}
		return count;
	}
	
	/**
	 * Checks the address book for a row with the given client id
	 * 
	 * @return true if no such row exists
	 */
	public boolean emptyUUID(String clientId) {
		boolean value = true;
		//Query Address Book
		Cursor cursor = db.getValue("address_book", null, "client_id" + "=?", new String[]{String.valueOf(clientId)});
		try {
			//no row means a new contact.
			value = cursor.getCount() > 0 ? false : true;
		} finally {
			cursor.close();
		}
		return value;
	}

	/**
	 * Updates the stored contact for the given client id.
	 * 
	 * @param address
	 * @param clientId
	 * @param time
	 */
	public void updateTNAddressBookContact(TNAddressBookContact address, String clientId, long time) {
		
		// The whole row is overwritten from the contact: title is blanked and created and modified
		// both get the same time. The contact must have a country, since its code is read
		// unconditionally.
		String where = "client_id" + "=" + quoted(clientId);

		ContentValues values = new ContentValues();
		values.put("title", "");
		values.put("timestamp", time);
		values.put("first_name", address.getFirstName());
		values.put("last_name", address.getLastName());
		values.put("Line1", address.getLine1());
		values.put("Line2", address.getLine2());
		values.put("Line3", address.getLine3());
		values.put("Town", address.getTown());
		values.put("State", address.getState());
		values.put("Postcode", address.getPostcode());
		values.put("CountryCode", address.getCountry().getCountryCode());
		values.put("created", time);
		values.put("modified", time);
		values.put("date_of_birth", address.getDateOfBirth());
		values.put("stay_in_touch", address.getStayInTouch());

		db.update("address_book", values, where);
	}
	
	/**
	 * True only when a row exists for this client id and its uuid is null or empty; with no row at
	 * all the answer is false.
	 */
	public boolean isNewOrder(String clientId){
		boolean value = false;
		//Query Address Book
		Cursor cursor = db.getValue("address_book", new String[]{"uuid"}, "client_id" + "=?", new String[]{String.valueOf(clientId)});

		try {

			if(cursor.moveToFirst()){
				String UUID = cursor.getString(cursor.getColumnIndex("uuid"));
				if(TextUtils.isEmpty(UUID)){
					//If its empty then its new.
					value = true;
				}
			}
		} finally {
			cursor.close();
		}
		return value;
	}

	/**
	 * Updates date of birth and stay in touch of an existing contact
	 * @param clientId
	 */
	public void updateDOBSIT(String clientId, int DOB, int stay_in_touch) {
		
		//Query Address Book
		Cursor cursor = db.getValue("address_book", null, "client_id" + "=?", new String[]{String.valueOf(clientId)});
	
		try {
			// The update runs only when a row for this client id already exists; otherwise nothing
			// is written.
			if(cursor.moveToFirst()){
				ContentValues values = new ContentValues();
				values.put("stay_in_touch", stay_in_touch);
				values.put("date_of_birth", DOB);
				db.update("address_book", values, "client_id" + "=" + quoted(clientId));
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Returns 2 when the passed contact already has a UUID and 1 otherwise, so the caller can
	 * choose what to save; 0 is never returned. The result depends on the passed object, not on
	 * the stored row.
	 */
	public int updateTNAddressBookBirthday(String clientId,
			TNAddressBookContact address, int birthday) {
		//value used to tell the order flow if they need to save or if a valid UUID
		//was found.
		int value = 0;
		String where = "client_id" + "=" + quoted(clientId);
		ContentValues values = new ContentValues();
		values.put("date_of_birth", birthday);
		db.update("address_book", values, where);
		//update the one locally
		
		value = !TextUtils.isEmpty(address.getUUID()) ? 2 : 1;
		
		return value;
	}
	
	/**
	 * Only touches existing change rows for this client id; it never creates one.
	 */
	public void updateAddressBookChange(String clientId, long timestamp) {
		
		String where = "client_id" + "=" + quoted(clientId);
		ContentValues values = new ContentValues();
		values.put("timestamp", timestamp);
		db.update("address_book_change", values, where);

	}

	/**
	 * Same return rule as updateTNAddressBookBirthday: 2 with a UUID on the passed contact, 1
	 * without.
	 */
	public int updateTNAddressBookSIT(String clientId,
			TNAddressBookContact address, int sit) {
		//value used to tell the order flow if they need to save or if a valid UUID
		//was found.
		int value = 0;
		String where = "client_id" + "=" + quoted(clientId);
		ContentValues values = new ContentValues();
		values.put("stay_in_touch", sit);
		db.update("address_book", values, where);
		//update the one locally
		
		value = !TextUtils.isEmpty(address.getUUID()) ? 2 : 1;
		
		return value;
	}


	/**
	 * Looks up the changed address and gives use a boolean.
	 * @param clientId
	 */
	public boolean lookAddressBookChange(String clientId) {
		boolean value = false;
		
		TNLog.d(this, "lookAddressBookChange::clientId --> "+clientId);
		
		//Query Address book for this specific record.
		Cursor cursor = db.getValue("address_book_change", null, "client_id" + "=?", new String[]{String.valueOf(clientId)});
		try {
			value = cursor.getCount() > 0 ? true : false;
		} finally {
			cursor.close();
		}
		return value;
	}

	/**
	 * The stored client_id and uuid both come from the address object, not from the clientId
	 * argument.
	 */
	public void insertAddressBookChange(String clientId, TNAddress address,
			long timestamp, int action) {
		
		//set the values to save.
		ContentValues values = new ContentValues();
		values.put("uuid", address.getUUID());
		values.put("client_id", address.getClientId());
		values.put("timestamp", timestamp);
		//set the action value
		values.put("action", action);
		
		//Insert data into the address book change table
		db.insert(values, "address_book_change");
	}
	
	/**
	 * Grabs the action needed.
	 * @param clientId
	 */
	public int getAddressBookChangeAction(String clientId) {
		int value = 0;
		
		Cursor cursor = db.getValue("address_book_change", new String[]{"action"}, "client_id" + "=?", new String[]{String.valueOf(clientId)});
		try {
			// Returns the action of the first change row for this client id, or 0 when there is
			// none.
			if(cursor.moveToFirst()){
				value = cursor.getInt(cursor.getColumnIndex("action"));
			}
		} finally {
			cursor.close();
		}
		return value;
	}

	/**
	 * Need to pass the clientId to be used as a lookup
	 * 
	 * @param address
	 */
	public void updateAddressBook(String clientId, TNAddress address, long ts) {
		
		String where = "client_id" + "=" + quoted(clientId);

		String first_name = address.getFirstName();
		String last_name = address.getLastName();
		
		ContentValues values = new ContentValues();
		values.put("title", address.getTitle());
		
		// The sort key is the upper-cased "first last", so Ann and Lee give "ANN LEE". With an
		// empty first name only the last name is used, and then the last name must not be null.
		if (!TextUtils.isEmpty(first_name)) {
			values.put("sort_name", String.format("%s %s", first_name, last_name).toUpperCase());
		} else {
			values.put("sort_name", last_name.toUpperCase());
		}
		
		values.put("first_name", first_name);
		values.put("last_name", last_name);
		values.put("Line1", address.getLine1());
		values.put("Line2", address.getLine2());
		values.put("Line3", address.getLine3());
		values.put("Postcode", address.getPostcode());
		values.put("Town", address.getTown());
		// A contact without a country is stored with an empty code rather than null.
		values.put("CountryCode", (address.getCountry() != null ? address.getCountry().getCountryCode() : ""));
		values.put("State", address.getState());
		values.put("date_of_birth", address.getDateOfBirth());
		values.put("stay_in_touch", address.getStayInTouch());
		values.put("modified", ts);
		// The social id is written only when present, so an update without one keeps the stored
		// value.
		if(!TextUtils.isEmpty(address.getSocialId())){
			values.put("socialId", address.getSocialId());
		}

		int recs = db.update("address_book", values, where);
		TNLog.d(this, "Engine::updateAddressBook() - Records updated: " + String.valueOf(recs));
	}

	/**
	 * Escapes for inlining into a WHERE clause: the value is wrapped in single quotes and embedded
	 * quotes are doubled, so O'Brien becomes 'O''Brien'. A null value first becomes the text
	 * "null", so it matches the literal string 'null' and never SQL NULL.
	 */
	private static String quoted(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
