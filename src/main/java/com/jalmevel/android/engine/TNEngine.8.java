package com.jalmevel.android.engine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.bugsnag.android.Bugsnag;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.db.TNDB;
import com.jalmevel.android.engine.network.TNSRequestPushNotificationClicked;
import com.jalmevel.android.engine.network.TNSRequestRegisterDevice;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNBundle;
import com.jalmevel.android.objecttypes.TNCountries;
import com.jalmevel.android.objecttypes.TNCountry;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.utils.IntentUtils;
import com.jalmevel.android.utils.PostboxUtils;
import com.jalmevel.android.utils.TNLog;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Worker thread that owns two event queues, each bounded at 500 entries, plus the address book,
 * postbox, country and bundle database helpers.
 */
public class TNEngine extends Thread
{

	private static TNEngine		engine				= null;

	public TNDB	db;

	private static TNCountries countries;

	private static boolean	loggingOut	= false;

	private ArrayBlockingQueue<Object>		queue;

	private ArrayBlockingQueue<Object>		localEventQueue;

	public static Context context; // the os context


	{
		queue = new ArrayBlockingQueue<Object>(500);
		localEventQueue = new ArrayBlockingQueue<Object>(500);
	}

	public void updateTNAddressBook(String clientId, TNAddress address, long timestamp)
	{
		// The client id is quoted as an SQL literal before it goes into the where clause.
		String where = "client_id=" + DatabaseUtils.sqlEscapeString(clientId);
		String first_name = address.getFirstName();
		String last_name = address.getLastName();
		ContentValues data = new ContentValues();
		data.put("title", address.getTitle());

		// For example "Ann" and "Lee" give "ANN LEE". With no first name only the last name is
		// used, so it must not be null here.
		if (!TextUtils.isEmpty(first_name)) {
			data.put("sort_name", String.format("%s %s", first_name, last_name).toUpperCase());
		} else {
			data.put("sort_name", last_name.toUpperCase());
		}
		data.put("first_name", first_name);
		data.put("last_name", last_name);
		data.put("Line1", address.getLine1());
		data.put("Line2", address.getLine2());
		data.put("Line3", address.getLine3());
		data.put("Postcode", address.getPostcode());
		data.put("Town", address.getTown());
		data.put("CountryCode", address.getCountry().getCountryCode());
		data.put("State", address.getState());
		data.put("date_of_birth", address.getDateOfBirth());
		data.put("stay_in_touch", address.getStayInTouch());
		data.put("modified", timestamp);
		// An empty social id is not written, so the stored value stays as it was.
		if (!TextUtils.isEmpty(address.getSocialId())) {
			final String socialId = address.getSocialId();
			data.put("socialId", socialId);
		}
		db.update("address_book", data, where);
	}

	/**
	 * The address type argument is ignored.
	 */
	public void insertTNAddressBook(TNAddress address, int addressTypeDeprecated) {
		insertTNAddressBook(address);
	}


	public void insertTNAddressBook(TNAddress address) {
		TNAddressBookContact addressBook = null;
		if (address instanceof TNAddressBookContact) {
			addressBook = (TNAddressBookContact) address;
		} else {
			addressBook = new TNAddressBookContact(address);
		}
		// Action 1 marks a pending insert, which addDeleteActionForAddress relies on.
		addressBook.setAction(1);
		db.insert(addressBook.getContentValues(), "address_book");

	}

	public void insertAddressBookChange(TNAddress address, long timestamp, int action) {

		ContentValues addressBookAction = new ContentValues();

		addressBookAction.put("action", action);
		addressBookAction.put("uuid", address.getUUID());
		addressBookAction.put("client_id", address.getClientId());
		addressBookAction.put("timestamp", timestamp);

		db.insert(addressBookAction, "address_book_change");
	}

	public void insertTNAddressBookChange(TNAddress address, long timestamp, int action) {


		ContentValues addressBookAction = new ContentValues();

		addressBookAction.put("action", action);
		addressBookAction.put("uuid", address.getUUID());
		addressBookAction.put("client_id", address.getClientId());
		addressBookAction.put("timestamp", timestamp);

		db.insert(addressBookAction, "address_book_change");

	}

	public int getStayInTouch(String clientId) {
		Cursor address = db.getValue("address_book", null,
				"client_id=" + DatabaseUtils.sqlEscapeString(clientId));
		// Returns 0 when no row matches the client id.
		int stayInTouch = 0;
		try {
			if (address.moveToFirst()) {
				stayInTouch = address.getInt(address.getColumnIndex("stay_in_touch"));
			}
		} finally {
			address.close();
		}
		return stayInTouch;
	}

	public int getDayOfBirth(String clientId) {
		Cursor address = db.getValue("address_book", null,
				"client_id=" + DatabaseUtils.sqlEscapeString(clientId));
		// Returns 0 when no row matches the client id.
		int dob = 0;
		try {
			if (address.moveToFirst()) {
				dob = address.getInt(address.getColumnIndex("date_of_birth"));
			}
		} finally {
			address.close();
		}
		return dob;
	}

	public void updateAddressBook(ContentValues values, String where) {
		int result = db.update("address_book", values, where);

		TNLog.d(this, "TNEngine::updateAddressBook() - " + String.valueOf(result));

	}

	public void persistCredit(TNCredits credit) {

		db.emptyAndInsert("credits", credit.getContentValues());
	}

	public synchronized void purgeRequests(TNXMLConstants.RequestType type){
		TNSRequest req = new TNSRequest();
		req.setType(type);
		// remove drops one matching element per call, so the loop repeats until none is left.
		while (queue.remove(req)) {
			TNLog.e(this,"TNEngine::purgeRequests(): Removed "+ type + " request from the queue.");
		}
	}

	public synchronized boolean containsRequest(TNXMLConstants.RequestType type){
		TNSRequest req = new TNSRequest();
		req.setType(type);
		return queue.contains(req);
	}

	/*
	 * Reads the list of countries from the database
	 */
	public TNCountries readCountriesFromDatabase() {
		// On any error the trace is printed and a set that may be empty or partly filled is
		// returned.
		TNCountries countries = new TNCountries();
		Cursor cursor = null;
		try {
			cursor = db.getValue("countries_list", countries.getColumns(),
					"");
			countries.setContentValues(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) { cursor.close(); }
		}
		return countries;
	}

	public void readCountries() {
		// The existing list is cleared in place so holders of the same object see the reload,
		// which event 7 fills through readObject.
		if (countries != null) {
			countries.getCountries().clear();
		} else {
			countries = new TNCountries();
		}
		queueEvent(new TNEvent(countries, 7));

	}


	public static TNCountries getCountries() {
		return countries;
	}



	/**
	 * Matches ignoring case and returns null when nothing matches. Countries must have been read
	 * first, otherwise getCountries() is still null.
	 */
	public static TNCountry findCountryByCountryCode(String countryCode) {
		TNCountry addressCountry = null;
		for (TNCountry country : getCountries().getCountries()) {
			if (country.getCountryCode().equalsIgnoreCase(countryCode)) {
				addressCountry = country;
				break;
			}
		}
		return addressCountry;
	}

	public static boolean isLoggingOut() { return loggingOut; }

	@Deprecated
	private static boolean existsInDb(final TNDB db, final String table, final String where, final String[] args) {

		boolean exists = false;

		// Returns false when there is no database or no cursor.
		if (db == null) {
			return exists;
		}

		final Cursor cursor = db.getValue(table, null, where, args);

		if (cursor != null) {
			exists = cursor.moveToFirst();
			cursor.close();
		}

		return exists;
	}

	/**
	 * The change record is written before the row is deleted; this method and the helper each open
	 * and close their own TNDB instead of using the field.
	 */
	public void deleteAddressBookContact(Context context, TNAddress address) {
		TNDB db = new TNDB(context);
		try {
			db.open();
			String localId = address.getClientId();
			addDeleteActionForAddress(context, address);
			String whereClause = "client_id=" + DatabaseUtils.sqlEscapeString(localId);
			db.delete("address_book", whereClause, null);
		} finally {
			db.close();
		}
	}

	private void addDeleteActionForAddress(Context context, TNAddress address) {
		TNDB db = new TNDB(context);
		db.open();
		try {
			String[] columns = new String[] { "uuid", "client_id", "timestamp", "action" };
			Cursor c = db.getValue("address_book_change", columns, "client_id=" + DatabaseUtils.sqlEscapeString(address.getClientId()));
			if (c != null && c.moveToFirst()) {
				int action = c.getInt(c.getColumnIndex("action"));
				// a pending insert is dropped instead of being turned into a delete
				if (action == 1) {
					String whereClause = "client_id=" + DatabaseUtils.sqlEscapeString(address.getClientId());
					db.delete("address_book_change", whereClause, null);
				} else {
					ContentValues values = new ContentValues();
					values.put("action", 3);
					String where = "client_id=" + DatabaseUtils.sqlEscapeString(address.getClientId());
					db.update("address_book_change", values, where);
				}
			} else {
				// With no pending change, a new delete is recorded with a timestamp in seconds,
				// for example 1700000000123 ms becomes 1700000000.
				insertAddressBookChange(address.getClientId(), address, System.currentTimeMillis() / 1000, 3);
			}
			c.close();
		} finally {
			db.close();
		}
	}

	/*
	* Calculates cost of next unsent order in postbox
	*/
	public int getNextUnsentOrderCost() {
		// Unsent means status below 2, and the oldest submission is taken first. Cost is credits
		// per product type times recipient rows, for example 3 recipients at 2 credits gives 6. An
		// empty product type counts 1 credit per recipient.
		Cursor cr = db.getRawQuery("SELECT p.id, COUNT(a.postcard_id), a.product_type FROM postcards p, postcard_addresses a " +
				" WHERE p.id = a.postcard_id AND p.status < 2 GROUP BY p.id ORDER BY p.date_submitted ASC");
		int cost = 0;
		try {
			if (cr.moveToNext()) {
				int numberOfPostcards = cr.getInt(1);
				String productType = cr.getString(2);
				if (TextUtils.isEmpty(productType)) {
					cost = 1 * numberOfPostcards;
				}
				else
				{
					cost = Jalmevel.credits.getProductTypeCreditsCost(productType) * numberOfPostcards;
				}
			}
		} finally {
			cr.close();
		}
		return cost;
	}

	/* Calculates cost of all orders in postbox */
	public int getAllUnsentOrdersCost() {
		// Sums every unsent recipient row grouped by product type, for example 2 rows at 1 credit
		// plus 1 row at 3 credits gives 5.
		Cursor cr = db.getRawQuery("SELECT product_type, COUNT(postcard_id) FROM postcard_addresses " +
				" WHERE status < 2 GROUP BY product_type ORDER BY product_type ASC");
		int cost = 0;
		try {
			while(cr.moveToNext()) {
				String productType = cr.getString(0);
				int addressesCount = cr.getInt(1);
				TNLog.i(String.format("TYPE: %s, CNT: %d", productType, addressesCount));
				cost += Jalmevel.credits.getProductTypeCreditsCost(productType) * addressesCount;
			}
		} finally {
			cr.close();
		}
		return cost;
	}

	public int getNumberOfUnsentPostcardsInPostbox() {
		int number = 0;
		// Counts unsent recipient rows of product type PC only.
		Cursor result = db.getRawQuery("SELECT COUNT(postcard_id) FROM postcard_addresses WHERE status < 2 AND product_type = 'PC'");
		if (result.moveToFirst()) { number = result.getInt(0);}
		result.close();

		return number;
	}

	public int getNumberOfUnsentGreetingCardsInPostbox() {
		int number = 0;
		// Counts unsent recipient rows of types FCE, GC and PACK together.
		Cursor result = db.getRawQuery("SELECT COUNT(postcard_id) FROM postcard_addresses WHERE status < 2 AND product_type in ('FCE', 'GC', 'PACK')");
		if (result.moveToFirst()) { number = result.getInt(0);}
		result.close();

		return number;
	}

	public ArrayList<String> getSocialIds() {
		ArrayList<String> socialIds = new ArrayList<String>();
		// length() > 0 excludes both null and empty social ids.
		String selection = String.format("length(%s) > 0", "socialId");
		Cursor c = db.getValue("address_book", new String[]{"socialId"}, selection, "sort_name ASC");
		try {
			while (c.moveToNext()) {


				socialIds.add(c.getString(c.getColumnIndex("socialId")));
			}

		} finally {
			c.close();
		}

		return socialIds;
	}



	public ArrayList<TNAddress> getCardAddresses(int postcardId) {
		Cursor cursor = db.getValue("postcard_addresses", PostboxUtils.ADDRESS_COLUMNS,
				"postcard_id = " + postcardId, "timestamp DESC");
		ArrayList<TNAddress> addresses = new ArrayList<TNAddress>();
		try{
			while(cursor.moveToNext()) {
				TNAddressBookContact contact = new TNAddressBookContact();
				// Indexes 0 to 12 are positional and must follow the order of
				// PostboxUtils.ADDRESS_COLUMNS; the social columns are looked up by name.
				contact.setContentValues(cursor, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
					getCountries(), cursor.getColumnIndex("social_id"), cursor.getColumnIndex("social_share_status"));
				// INVITED maps to type 7 and SHARED to 8; any other status keeps the type the
				// contact already had.
				if (TextUtils.equals(contact.getSocialShareStatus(), "INVITED")) {
					contact.setAddressTypeId(7);
				} else if (TextUtils.equals(contact.getSocialShareStatus(), "SHARED")) {
					contact.setAddressTypeId(8);
				}
                addresses.add(contact);
            }	
		} finally {
			cursor.close();
		}		
		return addresses;
	}

	public ArrayList<TNAddress> getCardAddressById(int id) {
		Cursor cursor = db.getValue("postcard_addresses", PostboxUtils.ADDRESS_COLUMNS,
				"_id = " + id, "timestamp DESC");
		ArrayList<TNAddress> addresses = new ArrayList<TNAddress>();
		try{
			while(cursor.moveToNext()) {
				TNAddressBookContact contact = new TNAddressBookContact();
				contact.setContentValues(cursor, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
						getCountries(), cursor.getColumnIndex("social_id"), cursor.getColumnIndex("social_share_status"));
				if (TextUtils.equals(contact.getSocialShareStatus(), "INVITED")) {
					contact.setAddressTypeId(7);
				} else if (TextUtils.equals(contact.getSocialShareStatus(), "SHARED")) {
					contact.setAddressTypeId(8);
				}
				addresses.add(contact);
			}
		} finally {
			cursor.close();
		}
		return addresses;
	}

	public void enqueueRegisterDeviceRequest(String deviceToken, TNSRequest.ResponseListener listener) {
		TNSRequestRegisterDevice req = new TNSRequestRegisterDevice();
		req.setResponseListener(listener);
		req.setParams(deviceToken, IntentUtils.isTablet(context) ? "tablet" : "phone");
		// Queued on the static engine instance, not on this one.
		engine.queueEvent(new TNEvent(req, 40));
	}

	public void enqueuePushNotificationClickedRequest(String deviceToken, String uuid,
			TNSRequest.ResponseListener listener) {
		TNSRequestPushNotificationClicked req = new TNSRequestPushNotificationClicked();
		req.setResponseListener(listener);
		req.setParams(deviceToken, uuid);
		engine.queueEvent(new TNEvent(req, 41));
	}

	public void enqueueGetBundles(TNSRequest.ResponseListener callback) {
		TNSRequest req = new TNSRequest();
		req.setType(TNXMLConstants.RequestType.TYPE_GET_BUNDLES);
		req.setResponseListener(callback);
		engine.queueEvent(new TNEvent(req, 44));
	}

	public ArrayList<TNBundle> getBundles() {
		ArrayList<TNBundle> bundles = new ArrayList<TNBundle>();
		Cursor cursor = null;
		try {
			cursor = db.getValue("bundles", null, null);
			while (cursor.moveToNext()) {
				// Columns are read by position: 2, then 3 as a double, then 1.
				TNBundle bundle = new TNBundle(cursor.getInt(2), cursor.getDouble(3), cursor.getInt(1));
				bundles.add(bundle);
			}
		} catch (Exception e) {
			Bugsnag.notify(e);
		} finally {
			if (cursor != null) { cursor.close(); }
		}
		return bundles;
	}

	public void putBundles(ArrayList<TNBundle> bundles) {
		try {
			// The table is emptied before inserting, and any exception ends the loop silently,
			// keeping the rows inserted so far.
			db.emptyTable("bundles");
			for (TNBundle bundle : bundles) {
				db.insert(bundle.getContentValues(), "bundles");
			}
		} catch (Exception e) {
		}
	}



	private static class PostcardSyncDataHolder {
		public String firstName = null;
		public String lastName = null;
		public String socialId = null;
		public String socialShareStatus = null;

		public PostcardSyncDataHolder(String firstName, String lastName, String socialId, String socialShareStatus) {
			this.firstName = firstName;
			this.lastName = lastName;
			this.socialId = socialId;
			this.socialShareStatus = socialShareStatus;
		}

		/**
		 * True only when all four names are non-empty and both pairs match exactly, case included.
		 */
		public boolean fitsRecipient(final String firstName, final String lastName) {
			return !TextUtils.isEmpty(this.firstName) && !TextUtils.isEmpty(this.lastName) &&
					!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) &&
					TextUtils.equals(this.firstName, firstName) && TextUtils.equals(this.lastName, lastName);
		}
	}

	class LocalEventRunnable implements Runnable {
		@Override
		public void run() {
			while (true) {
				try {
					// take blocks until an event arrives.
					Object eventObject = localEventQueue.take();
					// A TNQueueEnd stops this loop and discards any events still queued behind it.
					if (eventObject instanceof TNQueueEnd) {
						localEventQueue.clear();
						return;
					}
					TNEvent tnEvent = (TNEvent) eventObject;
					TNLog.d(TNEngine.class,
							"TNEngine.localEventThread:run():Got event type:"
									+ tnEvent.getEventType());
					switch (tnEvent.getEventType()) {
						case 0:
							init();
							break;
						case 17:
							commitCardToPostbox(tnEvent);
							break;

						case 13:
							validateImage(tnEvent);
							break;

						case 11:
							deleteImage(tnEvent);
							break;

						case 7:
							readObject(tnEvent);
							break;

						case 1:
							persistObject(tnEvent);
							break;

						case 9:
							emptyTable(tnEvent);
							break;

						case 39:
							deleteDrafts(tnEvent);
							break;

						case 8:
							persistContact(tnEvent);
							break;

					}
				} catch (Exception ex) {
					TNLog.e(this, "TNEngine::LocalEventRunnable::Error: ", ex);
				}
			}
		}
	}

	public interface LogoutListener {
		void onLogoutComplete(boolean result);
	}
}
