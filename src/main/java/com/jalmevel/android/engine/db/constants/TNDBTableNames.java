/*
 * Names the database file and its tables as string constants; each table constant sits beside a
 * group of column keys in TNDBKeys, such as address_book_change with the action codes.
 */
package com.jalmevel.android.engine.db.constants;

/**
 * Interface fields are implicitly public, static and final.
 */
public interface TNDBTableNames {

	/**
	 * Inlined at compile time, so a renamed file reaches only recompiled classes.
	 */
	public static final String DATABASE_NAME = "Jalmevel.db";

	public static final String DATABASE_TABLE_POSTCARDS = "postcards";
	public static final String DATABASE_TABLE_POSTCARD_ADDRESSES = "postcard_addresses";

	// TN Address Book Table
	public static final String DATABASE_TABLE_JALMEVEL_ADDRESSBOOK        = "address_book";
	/**
	 * Rows in this table carry the action key with the ADD, EDIT or DELETE codes.
	 */
	public static final String DATABASE_TABLE_JALMEVEL_ADDRESSBOOK_CHANGE = "address_book_change";

	public static final String DATABASE_TABLE_ADDRESSES = "recipient_address";
	public static final String DATABASE_TABLE_SAVE_CARD_DATA       = "save_card_data";
	public static final String DATABASE_TABLE_CREDITS = "credits";
	public static final String DATABASE_TABLE_BUNDLES = "bundles";
	public static final String DATABASE_TABLE_NOTIFICATIONS = "notifications";
	public static final String DATABASE_TABLE_FACEBOOK_FRIENDS  = "facebook_friends";
	public static final String DATABASE_TABLE_FACEBOOK_GROUPS   = "facebook_groups";
	public static final String DATABASE_TABLE_FACEBOOK_GRTOFR   = "facebook_groups_to_friends";
	public static final String DATABASE_TABLE_COUNTRIES_LIST    = "countries_list";
	public static final String DATABASE_TABLE_CAMPAIGNS = "campaigns";
    public static final String DATABASE_TABLE_DISCOUNT_CODES = "discount_codes";


}
