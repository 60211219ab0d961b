/*
 * Every read and write goes through db(), which calls open(). Callers therefore never open the
 * database first, and the next call after close() reopens the file and reruns the create
 * statements. The methods that take a where clause turn an empty string into null, so it means
 * every row. beginTransaction, setTransactionSuccessful and endTransaction only forward to the
 * handle. emptyAndInsert and refreshCountriesTable open their own transactions, which join an
 * outer one when a caller has already begun it. lastInsertedId belongs to the instance, and only
 * insert() sets it.
 */
package com.jalmevel.android.engine.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.engine.db.constants.TNDBTableNames;
import com.jalmevel.android.objecttypes.Country;

/**
 * The older engine's database: the tables of the first schema (postcards, address book, credits,
 * countries...) in the app's database file. TNSQLiteOpenHelper owns that file's version and drops
 * these tables when it upgrades a very old one; this class only creates them where they are missing
 * and reads and writes them through its own connection.
 */
public class TNDB {

	/**
	 * These run in this order on each open. IF NOT EXISTS leaves tables that are already there as
	 * they are, so a column added to one of these statements never reaches an existing table.
	 */
	private static final String[] CREATE_TABLES = {
			"CREATE TABLE IF NOT EXISTS postcards (id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER, client_id TEXT, "
					+ "description TEXT, card_xml TEXT, card_image TEXT, card_message TEXT, card_server_image TEXT, "
					+ "card_message_image_path TEXT, card_signature_image_path TEXT, date_submitted INTEGER, date_sent INTEGER, "
					+ "status INTEGER, stamp_status INTEGER, card_social_share_state INTEGER, template_uuid TEXT, "
					+ "card_is_free INTEGER, addresses_count INTEGER, created_by_this_phone INTEGER, "
					+ "custom_1 TEXT, custom_2 TEXT, custom_3 TEXT)",
			"CREATE TABLE IF NOT EXISTS postcard_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, postcard_id INTEGER, "
					+ "server_id INTEGER, status INTEGER, stamp_status INTEGER, social_id TEXT, social_share_status TEXT, "
					+ "timestamp INTEGER, thumbnail_url TEXT, inside_image_url TEXT, template_uuid TEXT, product_type TEXT, "
					+ "card_server_image TEXT, card_message TEXT, Title TEXT, FirstName TEXT, LastName TEXT, Line1 TEXT, "
					+ "Line2 TEXT, Line3 TEXT, State TEXT, Postcode TEXT, Town TEXT, CountryCode TEXT, "
					+ "custom_1 TEXT, custom_2 TEXT, custom_3 TEXT)",
			"CREATE TABLE IF NOT EXISTS address_book (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, client_id TEXT, "
					+ "title TEXT, first_name TEXT, last_name TEXT, FirstName TEXT, LastName TEXT, sort_name TEXT, "
					+ "Line1 TEXT, Line2 TEXT, Line3 TEXT, Town TEXT, State TEXT, Postcode TEXT, CountryCode TEXT, "
					+ "timestamp INTEGER, action INTEGER, created TEXT, modified TEXT, address_type_id INTEGER, "
					+ "date_of_birth TEXT, cards_sent INTEGER, last_card_sent TEXT, stay_in_touch INTEGER, socialId TEXT, "
					+ "socialIdType TEXT, social_share_status TEXT, promo_card_status INTEGER)",
			"CREATE TABLE IF NOT EXISTS address_book_change (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, "
					+ "client_id TEXT, timestamp INTEGER, action INTEGER)",
			"CREATE TABLE IF NOT EXISTS recipient_address (id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Title TEXT, "
					+ "FirstName TEXT, LastName TEXT, Line1 TEXT, Line2 TEXT, Line3 TEXT, Town TEXT, State TEXT, "
					+ "Postcode TEXT, CountryCode TEXT, address_type_id INTEGER, card_message TEXT, card_server_image TEXT)",
			"CREATE TABLE IF NOT EXISTS save_card_data (SelectedImageUri TEXT, ImageName TEXT, InsideImageName TEXT, "
					+ "Message TEXT, Latitude REAL, Longitude REAL, Caption TEXT, TransactionID TEXT)",
			"CREATE TABLE IF NOT EXISTS credits (Credits INTEGER, CreditAmount REAL, CostPerCard REAL, CurrencyCode TEXT, "
					+ "CurrencySymbol TEXT, FreeCardPending INTEGER, IsLoggedIn INTEGER, PendingQty INTEGER, "
					+ "PendingPreviousQty INTEGER, PendingTimestamp INTEGER, FirstName TEXT, LastName TEXT, Email TEXT, "
					+ "Birthday TEXT, TokenExists INTEGER, BillingAddressExists INTEGER, CardNumber TEXT)",
			"CREATE TABLE IF NOT EXISTS discount_codes (DiscountCodes TEXT)",
			"CREATE TABLE IF NOT EXISTS notifications (Subject TEXT, Message TEXT, Type TEXT, URL TEXT, IconURL TEXT)",
			"CREATE TABLE IF NOT EXISTS countries_list (ID INTEGER, Code TEXT, Name TEXT)",
			"CREATE TABLE IF NOT EXISTS campaigns (campaign_id TEXT, campaign_code TEXT, campaign_name TEXT, "
					+ "campaign_message TEXT, campaign_email TEXT, campaign_status TEXT, campaign_start_date TEXT, "
					+ "campaign_end_date TEXT, campaign_credits_left INTEGER, campaign_credits_given INTEGER, "
					+ "campaign_credits_used INTEGER, campaign_pdf_template_prefix TEXT)",
			"CREATE TABLE IF NOT EXISTS facebook_friends (_id INTEGER PRIMARY KEY AUTOINCREMENT, facebook_friend_social_id TEXT, "
					+ "facebook_friend_first_name TEXT, facebook_friend_last_name TEXT, facebook_friend_timestamp INTEGER)",
			"CREATE TABLE IF NOT EXISTS facebook_groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, facebook_group_social_id TEXT, "
					+ "facebook_group_name TEXT, facebook_group_type TEXT, facebook_group_timestamp INTEGER)",
			"CREATE TABLE IF NOT EXISTS facebook_groups_to_friends (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "facebook_grtofr_group_social_id TEXT, facebook_grtofr_friend_social_id TEXT, facebook_grtofr_timestamp INTEGER)",
			"CREATE TABLE IF NOT EXISTS bundles (_id INTEGER PRIMARY KEY AUTOINCREMENT, bundle_type INTEGER, "
					+ "num_credits INTEGER, total_price REAL)"
	};

	private final Context context;
	private SQLiteDatabase db;
	/**
	 * Stays -1 until the first insert(), and becomes -1 again after an insert that fails.
	 */
	private long lastInsertedId = -1;

	public TNDB(Context context) {
		// The application context is kept when there is one, so this object does not hold on to a
		// screen's context; the given context is only the fallback.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public TNDB open() {
		// Reopens a handle that was closed elsewhere, not only a missing one.
		if (db == null || !db.isOpen()) {
			db = context.openOrCreateDatabase(TNDBTableNames.DATABASE_NAME, Context.MODE_PRIVATE, null);
			for (String create : CREATE_TABLES) {
				db.execSQL(create);
			}
		}
		return this;
	}

	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
		// Cleared even when the handle was already closed, so the next db() opens afresh.
		db = null;
	}

	private SQLiteDatabase db() {
		return open().db;
	}

	public Cursor getValue(String table, String[] columns, String where) {
		// The cast picks the String[] overload; a bare null would fit both four-argument overloads
		// and would not compile.
		return getValue(table, columns, where, (String[]) null);
	}

	public Cursor getValue(String table, String[] columns, String where, String[] whereArgs) {
		return db().query(table, columns, emptyToNull(where), whereArgs, null, null, null);
	}

	public Cursor getValue(String table, String[] columns, String where, String orderBy) {
		// orderBy becomes the ORDER BY clause. This form binds no arguments, so its where clause
		// must be literal SQL.
		return db().query(table, columns, emptyToNull(where), null, null, null, orderBy);
	}

	public Cursor getRawQuery(String sql) {
		return db().rawQuery(sql, null);
	}

	public long getRows(String table) {
		return DatabaseUtils.queryNumEntries(db(), table);
	}

	public boolean exists(String table, String where, String[] whereArgs) {
		// True when one or more rows match; an empty where asks whether the table has any rows at
		// all.
		return DatabaseUtils.queryNumEntries(db(), table, emptyToNull(where), whereArgs) > 0;
	}

	/** @return the row id of the new row, or -1 when it could not be written */
	public long insert(ContentValues values, String table) {
		// SQLiteDatabase.insert reports a failed write as -1 rather than throwing.
		lastInsertedId = db().insert(table, null, values);
		return lastInsertedId;
	}

	public int getLastInsertedId() {
		// Narrowed to int, so row ids above 2147483647 wrap: 2147483648 becomes -2147483648. -1
		// stays -1.
		return (int) lastInsertedId;
	}

	public int update(String table, ContentValues values, String where) {
		// No arguments are bound, and an empty where updates every row.
		return db().update(table, values, emptyToNull(where), null);
	}

	public int delete(String table, String where, String[] whereArgs) {
		return db().delete(table, emptyToNull(where), whereArgs);
	}

	/** @return the number of rows removed */
	public int emptyTable(String table) {
		// The where "1" is true for every row, so all rows are removed and their count is
		// returned.
		return db().delete(table, "1", null);
	}

	/** Leaves the table holding the one given row. */
	public void emptyAndInsert(String table, ContentValues values) {
		SQLiteDatabase d = db();
		d.beginTransaction();
		try {
			emptyTable(table);
			// insert reports a failure as -1 without throwing. The transaction is then still
			// marked successful, and the table is left empty.
			insert(values, table);
			d.setTransactionSuccessful();
		} finally {
			d.endTransaction();
		}
	}

	public void beginTransaction() {
		db().beginTransaction();
	}

	public void setTransactionSuccessful() {
		db().setTransactionSuccessful();
	}

	public void endTransaction() {
		db().endTransaction();
	}

	/** Marks the open transaction successful and ends it. */
	public void commit() {
		// A transaction must already be open through beginTransaction; otherwise the platform
		// throws IllegalStateException.
		setTransactionSuccessful();
		endTransaction();
	}

	/** Refills countries_list from the bundled country list. */
	public void refreshCountriesTable() {
		// Only the call's side effect is wanted; its return value is dropped before the static
		// getCountries() below is read.
		CountryDataManager.getInstance(context);
		SQLiteDatabase d = db();
		d.beginTransaction();
		try {
			emptyTable(TNDBTableNames.DATABASE_TABLE_COUNTRIES_LIST);
			for (Country country : CountryDataManager.getCountries()) {
				ContentValues values = new ContentValues();
				values.put("ID", country.getId());
				values.put("Code", country.getCountryCode());
				values.put("Name", country.getCountryName());
				// Inserts through d directly rather than through insert(), so a refresh leaves
				// lastInsertedId as it was.
				d.insert(TNDBTableNames.DATABASE_TABLE_COUNTRIES_LIST, null, values);
			}
			// An exception anywhere above skips this line, so endTransaction also rolls back the
			// emptying and the old rows stay.
			d.setTransactionSuccessful();
		} finally {
			d.endTransaction();
		}
	}

	private static String emptyToNull(String where) {
		// Null and empty both become null, the form the platform methods take for no WHERE clause.
		return where == null || where.length() == 0 ? null : where;
	}
}
