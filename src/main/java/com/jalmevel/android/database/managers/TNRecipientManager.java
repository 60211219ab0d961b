/*
 * Reads and writes recipient and address rows in a local SQLite database held by the shared
 * TNSQLiteOpenHelper. Each data method first calls openDB, which stores the writable database in
 * the db field, so no call order is needed beyond closeDB releasing it until the next call.
 * Address rows are turned into TNAddress objects by loadAddressFromCursor, and recipient rows are
 * copied field by field in three places. Writes first resolve a local _id, from the object itself
 * or by looking up remote id, uuid or clientId, and then replace, update or insert.
 * getRecipientById and getHomeAddress chain into the address queries to fill a recipient's
 * addresses.
 */
package com.jalmevel.android.database.managers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalmevel.android.database.TNSQLiteOpenHelper;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.utils.TNLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class TNRecipientManager {

    public final static String TAG = "Jalmevel.db";

    /**
     * Null until openDB runs; every data method calls openDB first, so getDb returns null only
     * before the first such call.
     */
    private SQLiteDatabase db;

    private TNSQLiteOpenHelper dbHelper;

    /**
     * Only keeps the helper singleton; no database is opened until a data method runs.
     */
    public TNRecipientManager() {
        dbHelper = TNSQLiteOpenHelper.getInstance();
    }

    public void openDB() {
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Closes through the helper, while the db field keeps its old reference; the next data method
     * calls openDB again, which asks the helper for a writable database anew.
     */
    public void closeDB() {
        dbHelper.close();
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * @param recipientIds comma separated recipient ids
     * @return A hashmap, where key = recipientId, and value = array of his addresses
     */
    public HashMap<Long, ArrayList<TNAddress>> getAddressesByRecipient(String recipientIds) {
        // Groups the matching addresses by owner: each row is added to the list of its
        // recipientId, creating the list on that recipient's first row.
        openDB();

        HashMap<Long, ArrayList<TNAddress>> aUsersAddresses = new HashMap<Long, ArrayList<TNAddress>>();

        // recipientIds is pasted into the SQL text as is, so it must already be a comma-separated
        // list of numbers such as "4,7". Rows of Type 5 are left out, but unlike
        // getAddressesByRecipients no status is filtered here.
        String selectTNCard = "SELECT * FROM Addresses WHERE recipientId IN ("+recipientIds+") AND Type != 5";
        TNLog.d(TAG, selectTNCard);

        Cursor c = db.rawQuery(selectTNCard, null);

        while (c.moveToNext()) {

            TNAddress address = new TNAddress();
            // Rows that fail to load are skipped without a trace in the result.
            if (loadAddressFromCursor(address, c)) {
                ArrayList<TNAddress> addresses;
                // Worked example: rows for recipients 4, 7, 4 give {4: [first, third], 7:
                // [second]}, keeping cursor order inside each list.
                if (aUsersAddresses.containsKey(address.recipientId)) {
                    addresses = aUsersAddresses.get(address.recipientId);
                } else {
                    aUsersAddresses.put(address.recipientId, new ArrayList<TNAddress>());
                    addresses = aUsersAddresses.get(address.recipientId);
                }

                if (addresses != null) {
                    addresses.add(address);
                }
            }
        }
        c.close();
        return aUsersAddresses;
    }

    /**
     * Copies each Addresses column into the given object and returns true only if every read
     * succeeded. Any exception is caught and printed, and the object may then be partly filled,
     * which is why callers drop it on false.
     */
    private boolean loadAddressFromCursor(TNAddress address, Cursor c) {
        boolean correctLoaded = false;
        try {
            address._id = c.getLong(c.getColumnIndex("_id"));
            address.uuid = c.getString(c.getColumnIndex("UUID"));
            address.type = c.getInt(c.getColumnIndex("Type"));
            address.title = c.getString(c.getColumnIndex("PersonTitle"));
            address.firstName = c.getString(c.getColumnIndex("FirstName"));
            address.lastName = c.getString(c.getColumnIndex("LastName"));
            address.addressLine1 = c.getString(c.getColumnIndex("Line1"));
            address.addressLine2 = c.getString(c.getColumnIndex("Line2"));
            address.addressLine3 = c.getString(c.getColumnIndex("Line3"));
            address.postcode = c.getString(c.getColumnIndex("Postcode"));
            address.town = c.getString(c.getColumnIndex("Town"));
            address.countyOrState = c.getString(c.getColumnIndex("CountyOrState"));
            // Country is stored as an integer and goes through setCountryId rather than a plain
            // field.
            address.setCountryId(c.getInt(c.getColumnIndex("Country")));
            address.recipientId = (c.getLong(c.getColumnIndex("recipientId")));
            address.clientId = c.getString(c.getColumnIndex("ClientId"));
            address.status = c.getInt(c.getColumnIndex("status"));
            address.created = c.getLong(c.getColumnIndex("created"));
            // The realUUID column fills realAddressUUID, separate from the row's own UUID.
            address.realAddressUUID = c.getString(c.getColumnIndex("realUUID"));
            address.modified = c.getLong(c.getColumnIndex("modified"));
            correctLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return correctLoaded;
    }

    /**
     * The addresses with the given uuids, as a draft keeps them (TNDraftManager.arrayToString).
     * @return the addresses found, in no set order; empty for no uuids
     */
    public ArrayList<TNAddress> getAddressesByUUIDs(String uuids) {
        // The uuid string is split by TNDraftManager.stringToArray; a null array means no uuids
        // and gives an empty list without querying.
        openDB();
        ArrayList<TNAddress> addresses = new ArrayList<TNAddress>();
        String[] uuidArray = TNDraftManager.stringToArray(uuids);
        if (uuidArray == null) {
            return addresses;
        }
        // One bound placeholder per uuid, so three uuids give "?,?,?" and the values go in as
        // query arguments rather than SQL text.
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < uuidArray.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        // Neither status nor Type is filtered here, so any stored row with a listed uuid is
        // returned.
        Cursor c = db.rawQuery("SELECT * FROM Addresses WHERE uuid IN (" + placeholders + ")", uuidArray);
        while (c.moveToNext()) {
            TNAddress address = new TNAddress();
            if (loadAddressFromCursor(address, c)) {
                addresses.add(address);
            }
        }
        c.close();
        return addresses;
    }

    /**
     * Run SQL request to obtain the non-deleted addresses of the given recipients
     * @param recipientIds comma separated recipient ids
     * @return ArrayList of addresses
     */
    public ArrayList<TNAddress> getAddressesByRecipients(String recipientIds) {
        openDB();
        ArrayList<TNAddress> users = new ArrayList<TNAddress>();
        // Leaves out status 3 rows, the value getRecipientById treats as deleted, and sorts by
        // recipientId so each recipient's addresses come out next to each other. Type 5 rows are
        // included here.
        String selectTNCard = "SELECT * FROM Addresses WHERE recipientId IN ("+recipientIds+")  AND status <> " + 3 + " ORDER BY recipientId ASC";
        TNLog.d(TAG, selectTNCard);

        Cursor c = db.rawQuery(selectTNCard, null);

        while (c.moveToNext()) {
            TNAddress address = new TNAddress();

            if (loadAddressFromCursor(address, c)) {
                users.add(address);
            }
        }
        c.close();
        return users;
    }
    /**
     * Run SQL request to obtain the non-deleted addresses of the given recipients, ordered by first name
     * @param recipientIds comma separated recipient ids
     * @return ArrayList of addresses
     */
    public ArrayList<TNAddress> getAddressesByRecipientsNoOrder(String recipientIds) {
        openDB();
        ArrayList<TNAddress> users = new ArrayList<TNAddress>();
        // Same status filter as getAddressesByRecipients, but also drops Type 5 rows and sorts by
        // FirstName instead of recipientId.
        String selectTNCard = "SELECT * FROM Addresses WHERE recipientId IN ("+recipientIds+") "
                        + "AND status <> " + 3
                        + " AND Type != 5"
                        + " ORDER BY FirstName"
                        + " ASC";
        TNLog.d(TAG, selectTNCard);

        Cursor c = db.rawQuery(selectTNCard, null);

        while (c.moveToNext()) {
            TNAddress address = new TNAddress();
            if (loadAddressFromCursor(address, c)) {
                users.add(address);
            }
        }
        c.close();
        return users;
    }

    public ArrayList<TNRecipient> getAllRecipients() {
        openDB();
        ArrayList<TNRecipient> users = new ArrayList<TNRecipient>();
        // Only recipients whose status is not 3 are returned, sorted by firstName; their addresses
        // field is not filled here.
        String select = "SELECT * FROM Recipient WHERE status <> " + 3 + " ORDER BY firstName ASC";
        TNLog.d(TAG, select);
        Cursor c = db.rawQuery(select, null);
        while (c.moveToNext()) {
            TNRecipient user = new TNRecipient();

            // This column-to-field mapping is repeated in getRecipientById and
            // getRecipientsToSync, so a change to the Recipient columns must be made in all three.
            user._id = c.getInt(c.getColumnIndex("_id"));
            user.cardsSent = c.getInt(c.getColumnIndex("cardsSent"));
            user.recipientId = c.getString(c.getColumnIndex("recipientId"));
            user.created = c.getLong(c.getColumnIndex("created"));
            user.dateOfBirth = c.getString(c.getColumnIndex("dateOfBirth"));
            user.firstName = c.getString(c.getColumnIndex("firstName"));
            user.groups = c.getString(c.getColumnIndex("groups"));
            // isGroup is kept as an integer column; only 1 reads as true, any other value as
            // false.
            user.isGroup = (c.getInt(c.getColumnIndex("isGroup")) == 1);
            user.lastCardSent = c.getString(c.getColumnIndex("lastCardSent"));
            user.lastName = c.getString(c.getColumnIndex("lastName"));
            user.modified = c.getLong(c.getColumnIndex("modified"));
            user.title = c.getString(c.getColumnIndex("title"));
            user.uuid = c.getString(c.getColumnIndex("uuid"));
            user.nickname = c.getString(c.getColumnIndex("nickname"));
            user.status = c.getInt(c.getColumnIndex("status"));

            users.add(user);
        }
        c.close();

        return users;
    }

    public int getRecipientCount() {
        openDB();

        // Counts the recipients whose status is not 3; the result stays 0 if the cursor has no
        // row.
        String select = "SELECT COUNT(*) FROM Recipient WHERE status <> " + 3;
        TNLog.d(TAG, select);

        Cursor c = db.rawQuery(select, null);
        int r = 0;
        if (c.moveToFirst()) {
            r = c.getInt(0);
        }
        c.close();

        return r;
    }

    /**
     * Treats the string as the local _id, not the recipientId column. Null or empty returns null
     * at once; non-numeric text such as "abc" makes Long.parseLong throw NumberFormatException,
     * which is not caught here.
     */
    public TNRecipient getRecipientById(String recipientId) {
        TNRecipient user = null;
        if (TextUtils.isEmpty(recipientId)){
            return null;
        }else {

            user =  getRecipientById(Long.parseLong(recipientId));

        }
        return user;
    }

    public TNRecipient getRecipientById(long _id) {
        openDB();
        TNRecipient user = new TNRecipient();
        // Matches on the local _id only; the status filter is applied after reading.
        String select = "SELECT * FROM Recipient WHERE _id = " + _id;
        TNLog.d(TAG, select);
        Cursor c = db.rawQuery(select, null);
        // When no row matches, user keeps whatever defaults TNRecipient gives it and still goes
        // through the status check and the address load below.
        if (c.moveToNext()) {
            user._id = c.getInt(c.getColumnIndex("_id"));
            user.cardsSent = c.getInt(c.getColumnIndex("cardsSent"));
            user.recipientId = c.getString(c.getColumnIndex("recipientId"));
            user.created = c.getLong(c.getColumnIndex("created"));
            user.dateOfBirth = c.getString(c.getColumnIndex("dateOfBirth"));
            user.firstName = c.getString(c.getColumnIndex("firstName"));
            user.groups = c.getString(c.getColumnIndex("groups"));
            user.isGroup = (c.getInt(c.getColumnIndex("isGroup")) == 1);
            user.lastCardSent = c.getString(c.getColumnIndex("lastCardSent"));
            user.lastName = c.getString(c.getColumnIndex("lastName"));
            user.modified = c.getLong(c.getColumnIndex("modified"));
            user.title = c.getString(c.getColumnIndex("title"));
            user.uuid = c.getString(c.getColumnIndex("uuid"));
            user.nickname = c.getString(c.getColumnIndex("nickname"));
            user.status = c.getInt(c.getColumnIndex("status"));
        }
        c.close();

        // deleted recipient
        if (user.status == 3) {
            return null;
        }

        // Addresses come from getAddressesByRecipients with this single id, so status 3 addresses
        // are left out and Type 5 ones are kept.
        user.addresses = getAddressesByRecipients(String.valueOf(user._id));
        return user;
    }

    /**
     * Returns recipients modified after the given timestamp that own at least one address with
     * status 1, 2 or 3; their addresses lists are left empty.
     */
    public ArrayList<TNRecipient> getRecipientsToSync(long timestampOfLastUpdate) {
        openDB();
        ArrayList<TNRecipient> results = new ArrayList<TNRecipient>();
        // Correlated subquery: for each recipient row r it counts the addresses whose recipientId
        // equals r._id and whose status is 1, 2 or 3.
        String subSelectWhenProvide = String.format(
                Locale.ENGLISH,
                "SELECT COUNT(*) " +
                        "FROM %s a " +
                        "WHERE a.%s = r.%s " +
                        "AND a.%s in (%d, %d, %d)",
                "Addresses",
                "recipientId",
                "_id",
                "status",
                1,
                2,
                3
                );
        // The timestamp is compared as a number, so only rows with modified strictly greater are
        // picked; recipient status itself is not filtered.
        String selectTNCard = "SELECT * " +
                "FROM " + "Recipient" + " r " +
                " WHERE r."+"modified"+" > "+timestampOfLastUpdate +
                " AND (" + subSelectWhenProvide+ ") > 0" ;

        TNLog.d(TAG, selectTNCard);

        Cursor c = db.rawQuery(selectTNCard, null);

        while (c.moveToNext()) {
            TNRecipient user = new TNRecipient();

            user._id = c.getInt(c.getColumnIndex("_id"));
            user.cardsSent = c.getInt(c.getColumnIndex("cardsSent"));
            user.recipientId = c.getString(c.getColumnIndex("recipientId"));
            user.created = c.getLong(c.getColumnIndex("created"));
            user.dateOfBirth = c.getString(c.getColumnIndex("dateOfBirth"));
            user.firstName = c.getString(c.getColumnIndex("firstName"));
            user.groups = c.getString(c.getColumnIndex("groups"));
            user.isGroup = (c.getInt(c.getColumnIndex("isGroup")) == 1);
            user.lastCardSent = c.getString(c.getColumnIndex("lastCardSent"));
            user.lastName = c.getString(c.getColumnIndex("lastName"));
            user.modified = c.getLong(c.getColumnIndex("modified"));
            user.title = c.getString(c.getColumnIndex("title"));
            user.uuid = c.getString(c.getColumnIndex("uuid"));
            user.nickname = c.getString(c.getColumnIndex("nickname"));
            user.status = c.getInt(c.getColumnIndex("status"));

            // Set to an empty list rather than loaded, so callers must fetch addresses separately.
            user.addresses = new ArrayList<TNAddress>();

            results.add(user);
        }
        c.close();
        return results;
    }

    /**
     * Resolves a local _id by the recipientId column first and, only if that gives nothing, by
     * uuid. Example: recipientId "R1" matching the row with _id 12 returns 12 without the uuid
     * query; if neither value is given or matched, -1 comes back.
     */
    public long getRecipientLocalId(String uuid, String recipientId) {
        openDB();

        long _id = -1;

        //Check if the object does not already exist
        if (!TextUtils.isEmpty(recipientId)) {
            String sql = String.format(Locale.ENGLISH,
                    "SELECT %s FROM %s WHERE %s = ?",
                                    "_id", "Recipient",
                                    "recipientId");

            Cursor c = db.rawQuery(sql, new String[]{recipientId});

            if (c.moveToFirst()) {
                _id = c.getLong(0);
            }
            c.close();
            // A hit on recipientId returns at once, so a uuid that points at another row is never
            // consulted.
            if (_id != -1L) return _id;
        }

        if (!TextUtils.isEmpty(uuid)) {
            //Check if the object does not already exist
            String sql = String.format(Locale.ENGLISH,
                    "SELECT %s FROM %s WHERE %s = ?",
                    "_id",
                    "Recipient",
                    "uuid");

            Cursor c = db.rawQuery(sql, new String[]{uuid});

            if (c.moveToFirst()) {
                _id = c.getLong(0);
            }
            c.close();
        }  // If neither exists -1 is returned

        return _id;
    }

    /**
     * Creates or overwrites a Recipient row and returns the same object with _id set to what the
     * write returned.
     */
    public TNRecipient updateOrCreateRecipient(TNRecipient recipient) {
        openDB();
        ContentValues cv = new ContentValues();

        // A positive _id is trusted as the row to overwrite; otherwise the row is looked up by
        // recipientId, then uuid.
        if (recipient._id > 0) {
            cv.put("_id", recipient._id);
        } else {
            long valueId = getRecipientLocalId(recipient.uuid, recipient.recipientId);
            if (valueId > -1L){
                recipient._id = valueId;
                cv.put("_id", recipient._id); // make the recipient local _id match the one in the table to complete the replace operation.
            }

        }

        cv.put("cardsSent", recipient.cardsSent);
        cv.put("recipientId", recipient.recipientId);
        cv.put("created", recipient.created);
        cv.put("dateOfBirth", recipient.dateOfBirth);
        cv.put("firstName", recipient.firstName);
        cv.put("groups", recipient.groups);
        cv.put("isGroup", recipient.isGroup ? 1 : 0);
        cv.put("lastCardSent", recipient.lastCardSent);
        cv.put("lastName", recipient.lastName);
        cv.put("modified", recipient.modified);
        cv.put("title", recipient.title);
        cv.put("uuid", recipient.uuid);
        cv.put("nickname", recipient.nickname);
        cv.put("status", recipient.status);
        // db.replace inserts with conflict replacement: when cv holds an existing _id the old row
        // is replaced by this one, and without _id a new row gets a fresh id. On failure replace
        // returns -1, which then becomes recipient._id.
        recipient._id = db.replace("Recipient", null, cv);
        TNLog.e("MULTI ADDRESS BUG", "--Recipient Id : " + recipient._id);
        return recipient;
    }


    /**
     * Like getRecipientLocalId but for Addresses, and in the other order: UUID first, then
     * ClientId, returning -1 when neither finds a row.
     */
    public long getAddressLocalId(String uuid, String clientId) {
        openDB();

        long _id = -1;

        //Check if the object does not already exist
        if (!TextUtils.isEmpty(uuid)) {
            String sql = String.format(Locale.ENGLISH,
                    "SELECT %s FROM %s WHERE %s = ?",
                    "_id", "Addresses",
                    "UUID");

            Cursor c = db.rawQuery(sql, new String[]{uuid});

            if (c.moveToFirst()) {
                _id = c.getLong(0);
            }
            c.close();
            TNLog.e("ADDRESSES", "[FETCH ID] With uuid(" + uuid + "), id = " + _id);
            if (_id != -1L) return _id;
        }

        if (!TextUtils.isEmpty(clientId)) {
            //Check if the object does not already exist
            String sql = String.format(Locale.ENGLISH,
                    "SELECT %s FROM %s WHERE %s = ?",
                    "_id",
                    "Addresses",
                    "ClientId");

            Cursor c = db.rawQuery(sql, new String[]{clientId});

            if (c.moveToFirst()) {
                _id = c.getLong(0);
            }
            c.close();
            TNLog.e("ADDRESSES", "[FETCH ID] With clientId(" + clientId + "), id = " + _id);
        } else {
            TNLog.e("ADDRESSES", "[FETCH ID] not found");
        } // If neither exists -1 is returned

        return _id;

    }

    /**
     * Writes an address and returns whether the update or insert took effect. A non-zero _id is
     * used as is; otherwise the row is looked up by uuid, then clientId.
     */
    public boolean updateOrCreateAddress(TNAddress address) {
        openDB();
        boolean queriesOK = true;
        ContentValues cv = new ContentValues();

        TNLog.e("ADDRESSES", "[BEFORE] Address id(" + address._id + "), clientId(" + address.clientId + ")");

        long _id = -1;
        // _id is 0 while the caller has no local id yet.
        if (address._id != 0) {
            _id = address._id;
            cv.put("_id", address._id);
        } else {
            // The found _id is copied back into the address so the caller sees the row it was
            // matched to.
            _id = getAddressLocalId(address.uuid, address.clientId);
            if (_id > -1L){
                address._id = _id;
                cv.put("_id", address._id); // make the address local _id match the one in the table to complete the update operation.
            }
            TNLog.e("ADDRESSES", "[LOCAL] Address id(" + address._id + "), clientId(" + address.clientId + ")");

        }
        cv.put("UUID", address.uuid);
        cv.put("Type", address.type);
        cv.put("PersonTitle", address.title);
        cv.put("FirstName", address.firstName);
        cv.put("LastName", address.lastName);
        cv.put("Line1", address.addressLine1);
        cv.put("Line2", address.addressLine2);
        cv.put("Line3", address.addressLine3);
        cv.put("Postcode", address.postcode);
        cv.put("Town", address.town);
        cv.put("CountyOrState", address.countyOrState);
        cv.put("Country", address.getCountryId());
        cv.put("recipientId", address.recipientId);

        // An empty clientId is replaced with a random UUID string and written back to the address.
        // This happens after the lookup, so the new value is never used to find an existing row.
        if (TextUtils.isEmpty(address.clientId)) {
            address.clientId = UUID.randomUUID().toString();
        }

        cv.put("ClientId", address.clientId);
        cv.put("status", address.status);
        cv.put("realUUID", address.realAddressUUID);
        cv.put("created", address.created);
        cv.put("modified", address.modified);

        // Any _id of 0 or more updates that row in place; if no row has it, nothing is inserted
        // and false is returned.
        if (_id > -1L){
            String _idSelection = "_id" + " = " + _id;
            int rowsUpdated = db.update("Addresses", cv, _idSelection , null);
            TNLog.d(TAG, _idSelection + "result of the update : " + rowsUpdated);
            queriesOK = rowsUpdated > 0;
        } else {
            // Only when no _id was resolved is a new row inserted; insert returns -1 on failure,
            // which is reported as false.
            long rowsUpdated = db.insert("Addresses", null, cv);
            if (rowsUpdated == -1) {
                TNLog.d(TAG, "Error inserting address in db");
                queriesOK = false;
            }
        }

        return queriesOK;
    }
    /**
     * Same steps as updateOrCreateAddress, except the recipientId column is never written: an
     * update keeps the row's current owner, and an insert leaves the column to its default.
     */
    public boolean updateOrCreateAddressWithoutRecipientId(TNAddress address) {
        openDB();
        boolean queriesOK = true;
        ContentValues cv = new ContentValues();

        TNLog.e("ADDRESSES", "[BEFORE] Address id(" + address._id + "), clientId(" + address.clientId + ")");

        long _id = -1;
        if (address._id != 0) {
            _id = address._id;
            cv.put("_id", address._id);
        } else {
            _id = getAddressLocalId(address.uuid, address.clientId);
            if (_id > -1L){
                address._id = _id;
                cv.put("_id", address._id); // make the address local _id match the one in the table to complete the update operation.
            }
            TNLog.e("ADDRESSES", "[LOCAL] Address id(" + address._id + "), clientId(" + address.clientId + ")");

        }
        cv.put("UUID", address.uuid);
        cv.put("Type", address.type);
        cv.put("PersonTitle", address.title);
        cv.put("FirstName", address.firstName);
        cv.put("LastName", address.lastName);
        cv.put("Line1", address.addressLine1);
        cv.put("Line2", address.addressLine2);
        cv.put("Line3", address.addressLine3);
        cv.put("Postcode", address.postcode);
        cv.put("Town", address.town);
        cv.put("CountyOrState", address.countyOrState);
        cv.put("Country", address.getCountryId());

        if (TextUtils.isEmpty(address.clientId)) {
            address.clientId = UUID.randomUUID().toString();
        }

        cv.put("ClientId", address.clientId);
        cv.put("status", address.status);
        cv.put("realUUID", address.realAddressUUID);
        cv.put("created", address.created);
        cv.put("modified", address.modified);

        if (_id > -1L){
            String _idSelection = "_id" + " = " + _id;
            int rowsUpdated = db.update("Addresses", cv, _idSelection , null);
            TNLog.d(TAG, _idSelection + "result of the update : " + rowsUpdated);
            queriesOK = rowsUpdated > 0;
        } else {
            long rowsUpdated = db.insert("Addresses", null, cv);
            if (rowsUpdated == -1) {
                TNLog.d(TAG, "Error inserting address in db");
                queriesOK = false;
            }
        }

        return queriesOK;
    }
    /* Get the recipient that owns the home address */
    public TNRecipient getUserHomeAddress() {
        openDB();
        TNRecipient user = null;
        String selectTNCard = "SELECT " + "recipientId"
                + " FROM " + "Addresses"
                + " WHERE " + "Type" + " = " + 1;
        TNLog.d(TAG, selectTNCard);

        Cursor c = db.rawQuery(selectTNCard, null);
        if (c.moveToNext()) {
            // The owner id is read as an int and turned into text only to reach the String
            // overload, which parses it back to a number.
            String recipientId = String.valueOf(c.getInt(0));
            c.close();
            user = getRecipientById(recipientId);
        } else {
            TNLog.e(TAG, "Home address is not found!");
            c.close();
        }
        return user;
    }

    /* Get the billing address */
    public TNAddress getUserBillingAddress() {
        // Returns the first Type 2 address row, with no status filter; null if there is none or it
        // fails to load.
        openDB();

        TNAddress address = null;
        TNAddress address1 = new TNAddress();
        String selectTNCard = "SELECT * FROM " + "Addresses" + " WHERE " + "Type" + " = " + 2;
        TNLog.d(TAG, selectTNCard);

        Cursor c = db.rawQuery(selectTNCard, null);

        if (c.moveToNext()) {
            if (loadAddressFromCursor(address1, c)) {
                address = address1;
            }
            c.close();
        } else {
            TNLog.e(TAG, "Billing address is not found!");
            c.close();
        }
        return address;
    }

    /**
     * True when at least one address of Type 1 or 2 exists, whatever its status or owner.
     */
    public boolean userHasBillingOrHomeAddress() {
        boolean rc = false;
        openDB();

        String selectTNCard = "SELECT " + "recipientId"
                + " FROM " + "Addresses"
                + " WHERE " + "Type" + " IN (" + 1 + "," + 2 +")";
        TNLog.d(TAG, selectTNCard);

        Cursor c = db.rawQuery(selectTNCard, null);
        if (c.moveToNext()) {
            rc = true;
            c.close();
        } else {
            c.close();
        }
        return rc;
    }

    /**
     * Like getUserHomeAddress, but the returned recipient's addresses list is replaced by the
     * single Type 1 address found.
     */
    public TNRecipient getHomeAddress() {
        openDB();
        TNRecipient r = null;

        TNAddress a = null;
        String select = "SELECT * FROM " + "Addresses" + " WHERE " + "Type" + " = " + 1;
        Cursor c = db.rawQuery(select, null);
        if (c.moveToNext()) {
            a = new TNAddress();

            // A row that fails to load counts as no home address, so null is returned.
            if (!loadAddressFromCursor(a, c)) {
                a = null;
            }

        }

        c.close();

        if (a != null) {
            // Looked up by local _id through the long overload, which also loads all addresses;
            // that list is then overwritten below.
            r = getRecipientById(a.recipientId);
            if (r != null) {
                // Only the Type 1 address is kept, so callers do not see the recipient's other
                // addresses here.
                r.addresses = new ArrayList<TNAddress>();
                r.addresses.add(a);
            }
        }

        return r;
    }

    public boolean deleteRecipientByUuid(String recipientUuid) {
        openDB();
        // Removes the row outright rather than marking status 3, and leaves its Addresses rows in
        // place. A null uuid passes String.valueOf as the text "null", so it matches only a row
        // whose uuid is that text.
        int rows = db.delete("Recipient", "uuid" + " = ?", new String[]{String.valueOf(recipientUuid)});
        return rows > 0;
    }

    public boolean deleteRecipientById(String recipientRemoteId) {
        openDB();
        // Matches the remote recipientId column, not the local _id, with the same null-to-"null"
        // behaviour as above.
        int rows = db.delete("Recipient", "recipientId" + " = ?", new String[]{String.valueOf(recipientRemoteId)});
        return rows > 0;
    }

    public boolean deleteAddressById(String addressClientId) {
        openDB();
        // Deletes by ClientId, not by _id or UUID, and returns true only if at least one row went.
        int rows = db.delete("Addresses", "ClientId" + " = ?", new String[]{String.valueOf(addressClientId)});
        return rows > 0;

    }

    /**
     * Runs the same selection as getRecipientsToSync, but reads only each matching _id and writes
     * it to the debug log; nothing is returned or changed.
     */
    public void getModifiedRecipients(long timestamp) {
        openDB();
        String subSelectWhenProvide = String.format(
                Locale.ENGLISH,
                "SELECT COUNT(*) " +
                        "FROM %s a " +
                        "WHERE a.%s = r.%s " +
                        "AND a.%s in (%d, %d, %d)",
                "Addresses",
                "recipientId",
                "_id",
                "status",
                1,
                2,
                3
        );
        String selectTNCard = "SELECT " + "_id" +
                " FROM " + "Recipient" + " r" +
                " WHERE r." + "modified" + " > " + timestamp +
                " AND (" + subSelectWhenProvide + ") > 0";

        Cursor c = db.rawQuery(selectTNCard, null);
        while (c.moveToNext()) {
            TNLog.d("AG",""+c.getInt(0));
        }
        c.close();
    }
}
