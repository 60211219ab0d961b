package com.jalmevel.android.engine;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import com.jalmevel.android.engine.db.TNDB;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNAddressBookLogsResponse;
import com.jalmevel.android.objecttypes.TNCountries;
import com.jalmevel.android.objecttypes.TNCountry;
import com.jalmevel.android.objecttypes.TNSCheckAccountResponse;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.utils.TNLog;
import java.util.ArrayList;

/**
 * The static context is shared by every instance and must be set before a sync runs, because the
 * sync time is stored through it.
 */
public class TNEngine extends Thread {

	public static Context context;

	public TNDB db;

	// Update functions

	// UUID
	public void updateUUIDTown(String uuid, String town) {
		// A row is written only when a matching uuid already exists, and a missing contact is
		// never inserted. The cursor is closed in finally even if the update throws. The other
		// update methods below follow this same pattern, keyed by client_id or uuid.
		Cursor cs = this.db.getValue("address_book",null,"uuid="+sqlValue(uuid));
		try{
			if(cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("Town", town);
				this.db.update("address_book", cv, "uuid="+sqlValue(uuid));
			}
		}
		finally{
			cs.close();
		}
	}

	public void updateState(String clientId, String state) {
		// Keyed by client_id; if several rows share the id, all of them are updated.
		Cursor cs = this.db.getValue("address_book",null,"client_id="+sqlValue(clientId));
		try{
			if(cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("State", state);
				this.db.update("address_book", cv, "client_id="+ sqlValue(clientId));
			}
		}
		finally{
			cs.close();
		}
	}

	public void updateUUIDState(String uuid, String state) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("State", state);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updatePostcode(String clientId, String postcode) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("Postcode", postcode);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDPostcode(String uuid, String postcode) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("Postcode", postcode);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateCountryCode(String clientId, String countryCode) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("CountryCode", countryCode);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDCountryCode(String uuid, String countryCode) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("CountryCode", countryCode);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateCreated(String clientId, long created) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("created", created);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDCreated(String uuid, long created) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("created", created);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateDateOfBirth(String clientId, int dob) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("date_of_birth", dob);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDDateOfBirth(String uuid, int dob) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("date_of_birth", dob);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateModified(String clientId, long modified) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("modified", modified);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDModified(String uuid, long modified) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("modified", modified);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateAddressTypeId(String clientId, int addrTypeId) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("address_type_id", addrTypeId);
				this.db.update("address_book", cv, "client_id="+ sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDAddressTypeId(String uuid, int addrTypeId) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("address_type_id", addrTypeId);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateCardsSent(String clientId, int noCards) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("cards_sent", noCards);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDCardsSent(String uuid, int noCards) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("cards_sent", noCards);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateLastCardSent(String clientId, int lastCardSent) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("last_card_sent", lastCardSent);
				this.db.update("address_book", cv, "client_id="+ sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDLastCardSent(String uuid, int lastCardSent) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("last_card_sent", lastCardSent);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateStayInTouch(String clientId, int stayInTouch) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("stay_in_touch", stayInTouch);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDStayInTouch(String uuid, int stayInTouch) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("stay_in_touch", stayInTouch);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	/**
	 * Deletes an address contact by uuid
	 * 
	 * @param UUID uuid of the contact to delete
	 * @return true if a row was deleted
	 * */
	public boolean deleteFriendSync(String UUID) {
		boolean ok = false;

		// An empty or null uuid returns false without touching the database.
		if (TextUtils.isEmpty(UUID)) {
			return ok;
		}

		try {

			if (this.db.delete("address_book", "uuid=" + sqlValue(UUID), null) > 0) {
				ok = true;
			} else {
				ok = false;
			}

		} catch (Exception e) {
			// A failed delete is logged and reported as false, the same as when no row matched.
			TNLog.e(this, "deleteFriendSync - uuid:" + UUID, e);
		}

		return ok;
	}

    public boolean deleteAddressBySocialId(String socialId, String shareStatus) {
        boolean result = false;
        if (TextUtils.isEmpty(socialId)) {
            return result;
        }
        try {

            String where = "";
            // With an empty shareStatus, every row with this socialId is deleted whatever its
            // share status.
            if (!TextUtils.isEmpty(shareStatus)) {
                where = "socialId=" + sqlValue(socialId) + " AND social_share_status=" + sqlValue(shareStatus);
            } else {
                where = "socialId=" + sqlValue(socialId);
            }
            if (TextUtils.isEmpty(where))
                return result;

            if (this.db.delete("address_book", where, null) > 0) {
                result = true;
            } else {
                result = false;
            }

        } catch (Exception e) {
            TNLog.e(this, "deleteAddressBySocialId - socialId: " + socialId, e);
        }

        return result;
    }

    /**
	 * Delete all -> uuid blank contact
	 * 
	 */
	public void deleteBlankUUID() {

		Cursor cs = this.db.getValue("address_book", null, null);
		try {
			while (cs.moveToNext()) {

				// get the uuid
				String UUID = cs.getString(cs.getColumnIndex("uuid"));
				// An empty or whitespace-only uuid marks the row for removal. The delete goes by
				// client_id, so every row with that client_id is removed, including any that have
				// a uuid.
				if (TextUtils.isEmpty(UUID.trim())) {
					String clientId = cs.getString(cs.getColumnIndex("client_id"));
					this.db.delete("address_book", "client_id=" + sqlValue(clientId), null);
				}
			}

		} finally {
			cs.close();
		}

	}

	/**
	 * Get the address book contacts of the given type
	 * 
	 * @param source
	 *            type of contacts to load
	 * @return the matching contacts, sorted by name
	 */
	public ArrayList<TNAddressBookContact> getAddressBookData(String source) {

		ArrayList<TNAddressBookContact> addressBookContacts = new ArrayList<>();
		addressBookContacts.clear();
		String conditions = null;

		if (TextUtils.equals(source, "Friends")) {
			conditions = "address_type_id='4'";
		} else if (TextUtils.equals(source, "Social")) {
			conditions = "address_type_id='7' OR address_type_id='8'";
		} else if (TextUtils.equals(source, "ME")) {
			conditions = "address_type_id='1'";
		} else if (TextUtils.equals(source, "FriendsAndSocial")) {
			conditions = "address_type_id='4' OR address_type_id='7' OR address_type_id='8'";
		} else if (TextUtils.equals(source, "MeFriendsAndSocial")) {
			conditions = "address_type_id='4' OR address_type_id='7' OR address_type_id='1' OR address_type_id='8'";
		} else if (TextUtils.equals(source, "SocialInviteOnly")) {
			conditions = "address_type_id='7'";
		}
		// An unrecognised or null source leaves conditions null, so all address book rows are
		// returned.
		Cursor cs = this.db.getValue("address_book", null, conditions, "sort_name ASC");

		TNCountries tnCountries = new TNCountries();
		// The country table is read once, before the contact loop, so each contact needs no extra
		// query.
		Cursor csCountry = this.db.getValue("countries_list", tnCountries.getColumns(), "");
		try {
			tnCountries.setContentValues(csCountry);
		} finally {
			csCountry.close();
		}

		try {

			while (cs.moveToNext()) {
				TNAddressBookContact addressBookContact = new TNAddressBookContact();

				addressBookContact.setFirstName(cs.getString(cs.getColumnIndex("first_name")));
				addressBookContact.setLastName(cs.getString(cs.getColumnIndex("last_name")));

				addressBookContact.setLine1(cs.getString(cs.getColumnIndex("Line1")));
				addressBookContact.setLine2(cs.getString(cs.getColumnIndex("Line2")));
				addressBookContact.setLine3(cs.getString(cs.getColumnIndex("Line3")));

				addressBookContact.setTown(cs.getString(cs.getColumnIndex("Town")));
				addressBookContact.setState(cs.getString(cs.getColumnIndex("State")));
				addressBookContact.setPostcode(cs.getString(cs.getColumnIndex("Postcode")));
				addressBookContact.setDateOfBirth(cs.getInt(cs.getColumnIndex("date_of_birth")));

				addressBookContact.setUUID(cs.getString(cs.getColumnIndex("uuid")));
				addressBookContact.setClientId(cs.getString(cs.getColumnIndex("client_id")));
				addressBookContact.setAddressTypeId(cs.getInt(cs.getColumnIndex("address_type_id")));

				addressBookContact.setCardsSent(cs.getInt(cs.getColumnIndex("cards_sent")));
				addressBookContact.setLastCardSentTimestamp(cs.getInt(cs.getColumnIndex("last_card_sent")));
				addressBookContact.setStayInTouch(cs.getInt(cs.getColumnIndex("stay_in_touch")));

				addressBookContact.setSocialId(cs.getString(cs.getColumnIndex("socialId")));
				addressBookContact.setSocialShareStatus(cs.getString(cs.getColumnIndex("social_share_status")));
				addressBookContact.setPromotionCardSent(cs.getString(cs.getColumnIndex("promo_card_status")));

				// Set the Country
				String countryCode = cs.getString(cs.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> tnCountryList = tnCountries.getCountries();
				// The first country whose code matches, ignoring case, is used. With no match or a
				// null code the contact's country stays unset.
				for (TNCountry tnCountry : tnCountryList) {
					if (tnCountry.getCountryCode().equalsIgnoreCase(countryCode)) {
						addressBookContact.setCountry(tnCountry);
						break;
					}
				}

				addressBookContacts.add(addressBookContact);
			}

		} finally {
			cs.close();
		}

		return addressBookContacts;

	}

	/**
	 * This only logs; the response is not used.
	 */
	private void synchroniseCheckAccount(TNSCheckAccountResponse item0) {
		TNLog.d(this, "TNEngine::synchroniseCheckAccount");
	}

	// Synchronise the local address book with the server address book log
	private void synchroniseTNAddressBookLogs(TNAddressBookLogsResponse item0) {

		TNLog.d(this, "TNEngine::synchroniseTNAddressBookLogs");
		boolean bOk = false;
		ArrayList<TNAddressBookContact> invalidSocialContacts = null;

		Cursor cs = this.db.getValue("address_book", null, null);
		try {

			try {

				// if the database is empty then insert
				if (cs.getCount()==0) {

					for(TNAddressBookContact contact : item0.getTNAddressBookList()) {
						// skip contacts already deleted on the server
						if(!contact.getStatus().equalsIgnoreCase("DELETED")) {
							this.db.insert(contact.getContentValues(), "address_book");
						}
					}
				} else {

					// Check availability of uuid or client_id in the table address_book
					for(TNAddressBookContact contact : item0.getTNAddressBookList()) {

						// Delete record with status "DELETED"
						if (contact.getStatus().equalsIgnoreCase("DELETED")) {

							// Main delete action
							this.db.delete("address_book", "uuid=" + sqlValue(contact.getUUID()), null);

							// Delete from address change log
							clearLocalAddressChangeLog(contact);
						}

						// Update record with status "new" or "updated"
						else if (contact.getStatus().equalsIgnoreCase("NEW")
								|| contact.getStatus().equalsIgnoreCase("UPDATED")) {

							// default false
							boolean clearChangeLog = false;

							// update by uuid if it already exists
							if (existingAddressUUID(contact.getUUID())) {

								// Matching goes by uuid first, then client_id, then social id, and
								// the first match wins. A contact that matches none of these is
								// inserted as a new row.
								db.update("address_book", removeSocialStatusIfNeeded(contact,contact.getContentValues()), "uuid=" + sqlValue(contact.getUUID()));

							} else {

								// Check the client id
								if (existingClientId(contact.getClientId())) {

									db.update("address_book", removeSocialStatusIfNeeded(contact, contact.getContentValues()), "client_id="+ sqlValue(contact.getClientId()));

								} else {

									// check with social id
									if (contact.isSocialAddress() && existingSocialId(contact.getSocialId())) {

										// Insert latest addressBook change log
										insertAddressBookChange(contact, (System.currentTimeMillis() / 1000L), 3);
										clearChangeLog = true;

									} else {

										// do insertion
										long rowId = this.db.insert(contact.getContentValues(), "address_book");

										if (rowId > 0) {
											bOk = true;
										}
									}
								}
							}

							// Delete from address change log
							if (clearChangeLog) {
								clearLocalAddressChangeLog(contact);
							}

							/*
							 * Special Case: Social contacts unshared their
							 * addresses (delete from address book)
							 */
							if ((contact.isSocialAddress() && contact.isSocialAddressDeletedShare())) {

								if (invalidSocialContacts == null)
									invalidSocialContacts = new ArrayList<TNAddressBookContact>();

								invalidSocialContacts.add(contact);

							}
						}
					}

				}

			} catch (Exception e) {
				// Any exception, including a null status, ends the loop here. Contacts not yet
				// processed are skipped, and the cleanup steps below still run.
				TNLog.e(this, "synchroniseTNAddressBookLogs", e);
			}

		} finally {
			cs.close();
		}

		// delete all records in the address_book_change table
		this.db.delete("address_book_change", null, null);

		// Store current Time to sync
		UserPrefs.setServerAddressBookSyncTime(context, item0.getAddressBookSyncTimestamp());

		// delete all invalid social contacts
		if (invalidSocialContacts != null && invalidSocialContacts.size() > 0) {
			// This runs only after the cursor is closed and the change table is cleared. The list
			// holds every NEW or UPDATED social contact that reports a deleted share, even if it
			// was just inserted or updated above.
			deleteAllInvalidSocialContacts(invalidSocialContacts);
		}

	}

	private void clearLocalAddressChangeLog(TNAddressBookContact contact) {
		// delete contact from the changed address book
		this.db.delete("address_book_change", "client_id=" + sqlValue(contact.getClientId()), null);
	}

	/**
	 * The value is passed through String.valueOf before escaping, so a null id becomes the quoted
	 * text 'null' and matches only rows holding that literal text, never SQL NULL. sqlEscapeString
	 * quotes the value and doubles embedded quotes, e.g. O'Neil becomes 'O''Neil'.
	 */
	private static String sqlValue(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
}
