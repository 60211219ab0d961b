package com.jalmevel.android.engine;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Contacts;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.db.TNDB;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNAddressBookLogsResponse;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNDiscountCode;
import com.jalmevel.android.objecttypes.TNSCheckAccountResponse;
import com.jalmevel.android.objecttypes.TNSCreditResponse;
import com.jalmevel.android.objecttypes.TNSInitResponse;
import com.jalmevel.android.objecttypes.TNSNotificationResponse;
import com.jalmevel.android.objecttypes.TNSOrderHistory;
import com.jalmevel.android.utils.TNLog;

/**
 * Writes event payloads into the local TNDB tables and the device contacts provider, then reports
 * each outcome through broadcastEvent.
 */
public class TNEngine extends Thread
{
	public TNDB db;
	/**
	 * Static, so every engine instance shares one context, and it must be set before any contact
	 * or resolver call.
	 */
	public static Context context;
	/**
	 * Drawn from a shared random generator, so two engines can get the same id.
	 */
	public int id=Jalmevel.generator.nextInt();
		
	// persist TNAddress as a contact
	private void persistContact(TNEvent event)
	{
		TNAddress address = (TNAddress)event.getEventObject();
		
		try
		{
			ContentValues cv = new ContentValues();
			
			cv.put(Contacts.People.NAME, String.format("%s %s",address.getFirstName(),address.getLastName()));
			cv.put(Contacts.People.STARRED, 0);

			Uri newPersonUri=null;
			Uri uri=null;
			
			// Edits an existing postal entry through the old Contacts API only on SDK 4 when the
			// address already has a contact reference; every other case creates a new contact
			// first.
			if(Build.VERSION.SDK_INT==4 && address.getReference()>0)
			{
				Uri userUri = Uri.withAppendedPath(Contacts.People.CONTENT_URI, Long.toString(address.getReference()));
				uri = Uri.withAppendedPath(userUri, Contacts.People.ContactMethods.CONTENT_DIRECTORY);
				
				String where = Contacts.ContactMethods.KIND + "=?";
				String[] params = new String[] {Integer.toString(Contacts.KIND_POSTAL)};
				Cursor contentCur = context.getContentResolver().query(uri, null, where, params, null );
				
				long addressID=0;
				
				// If several postal entries match, the last row's id is used; if none match,
				// addressID stays 0.
				while (contentCur.moveToNext())
					addressID = contentCur.getLong(contentCur.getColumnIndex(Contacts.ContactMethods._ID));
					
	            contentCur.close();
			
				uri = ContentUris.withAppendedId(uri, addressID);
			}
			else
			{
				if (Build.VERSION.SDK_INT>4) // contacts API change, wrap with reflection if we are on newer version of SDK
				{
					try
					{
						// Any Throwable from the availability check becomes a plain Exception, so
						// it ends in the failure broadcast rather than escaping the thread.
						TNAccountManagerWrapper.checkAvailable();
					}
					catch(Throwable t)
					{
						throw new Exception("Contact save exception");
					}

					TNAccountManagerWrapper account_mgr = new TNAccountManagerWrapper(context);
					
					cv=new ContentValues();

					// ContactsContract is reached by reflection so this class still loads on SDK
					// levels where those classes do not exist.
					Class raw_contact = Class.forName("android.provider.ContactsContract$RawContacts");
										
					cv.put( (String)raw_contact.getField("ACCOUNT_TYPE").get(null), account_mgr.getAccountType());
					cv.put( (String)raw_contact.getField("ACCOUNT_NAME").get(null), account_mgr.getAccountName());
					
					newPersonUri = context.getContentResolver().insert( (Uri)raw_contact.getField("CONTENT_URI").get(null), cv);
										
					// obtain contact id
					long contact_id = ContentUris.parseId(newPersonUri);
					cv.clear();
					
					// what follows here is insert of attributes for contact: name, address, membership group, etc...
					
					// generic data table holding the attribute rows of each raw contact
					Class contract=Class.forName("android.provider.ContactsContract$Data");

					// structured name rows of a raw contact
					Class structured_name_table = Class.forName("android.provider.ContactsContract$CommonDataKinds$StructuredName");
					
					// The id parsed from the insert result is a raw contact id, so it goes into
					// RAW_CONTACT_ID.
					cv.put( (String)contract.getField("RAW_CONTACT_ID").get(null), contact_id);
					cv.put( (String)contract.getField("IS_SUPER_PRIMARY").get(null), 1);
					cv.put( (String)contract.getField("MIMETYPE").get(null), (String)structured_name_table.getField("CONTENT_ITEM_TYPE").get(null));
					cv.put( (String)structured_name_table.getField("DISPLAY_NAME").get(null), String.format("%s %s",address.getFirstName(),address.getLastName()));
					
					context.getContentResolver().insert( (Uri)contract.getField("CONTENT_URI").get(null), cv);

					cv.clear();
					
					// find My Contacts Group
					Class raw_content_groups = Class.forName("android.provider.ContactsContract$Groups");
					
					String selection=(String) raw_content_groups.getField("TITLE").get(null) + "=?";
					// Matched exactly against the group TITLE column; if no group has this title,
					// groupID stays null and the membership row is skipped.
					String []args = new String[] {"System Group: My Contacts"}; // title of the system "My Contacts" group
					String groupID=null;
					
					Cursor tmpCursor = context.getContentResolver().query((Uri)raw_content_groups.getField("CONTENT_URI").get(null),new String[]{(String)raw_content_groups.getField("SOURCE_ID").get(null)},selection,args,null);
					
					try
					{
						if(tmpCursor!=null)
						{
							if(tmpCursor.moveToFirst())
							{
								groupID=tmpCursor.getString(0);
							}
						}
					}
					finally
					{
						if(tmpCursor!=null) tmpCursor.close();
					}
					
					TNLog.d(this, "TNEngine::groupID:" + groupID);
					if(groupID!=null)
					{
						Class raw_group_membership = Class.forName("android.provider.ContactsContract$CommonDataKinds$GroupMembership");
						
						cv.put( (String)raw_group_membership.getField("RAW_CONTACT_ID").get(null), contact_id );
						cv.put( (String)raw_group_membership.getField("GROUP_ROW_ID").get(null),groupID);
						cv.put( (String)raw_group_membership.getField("MIMETYPE").get(null),(String)raw_group_membership.getField("CONTENT_ITEM_TYPE").get(null));
						
						context.getContentResolver().insert((Uri)contract.getField("CONTENT_URI").get(null), cv);
					}
				}
				else
				{
					newPersonUri = Contacts.People.createPersonInMyContactsGroup(context.getContentResolver(),cv);
				}
		
				// Only the creation branches can set newPersonUri, so a failed insert stops here
				// before the address row is written.
				if(newPersonUri==null) throw new Exception("Contact save exception");
		
				uri = Uri.withAppendedPath(newPersonUri, Contacts.People.ContactMethods.CONTENT_DIRECTORY);
			}
			
			// cv still holds the name or group-membership columns from above; they must be removed
			// before the postal columns are added.
			cv.clear();
			
			if (Build.VERSION.SDK_INT>4) // contacts API change, wrap with reflection if we are on newer version of SDK
			{
				// Contact attribute table
				Class contract=Class.forName("android.provider.ContactsContract$Data");
				
				// Contact Postal Address Column
				Class postal_address=Class.forName("android.provider.ContactsContract$CommonDataKinds$StructuredPostal");
			
				// The address is stored as one formatted string, built by toCRDelimitedString.
				cv.put((String)postal_address.getField("FORMATTED_ADDRESS").get(null), address.toCRDelimitedString());
				
				// A positive reference means the contact already exists, so its postal row is
				// updated instead of a new one being inserted.
				if(address.getReference()>0)
				{
					// update contact entry
					TNLog.d(this,"TNEngine::update contact 2.1:for ID"+address.getReference());
					
					// The mime type is written into the selection as a literal, while the raw
					// contact id is passed as a bound argument.
					Cursor c = context.getContentResolver().query((Uri)contract.getField("CONTENT_URI").get(null), 
							new String[]{(String)contract.getField("_ID").get(null)},
							contract.getField("MIMETYPE").get(null) + "='" + postal_address.getField("CONTENT_ITEM_TYPE").get(null)+ "' AND " + 
							contract.getField("RAW_CONTACT_ID").get(null) +"=?",
					
							new String[]{ String.valueOf(address.getReference()) }, null);

					long dataID=-1;
					
					TNLog.d(this,"TNEngine::update contact: results:"+c.getCount());
					
					while(c.moveToNext())
					{
						dataID=c.getLong(c.getColumnIndex((String)contract.getField("_ID").get(null)));
						TNLog.d(this,"TNEngine::update contact: dataID:"+dataID);
					}
					
					c.close();
					
					// A dataID of -1 means the contact has no postal row, and in that case nothing
					// is written.
					if(dataID>-1)
						context.getContentResolver().update((Uri) contract.getField("CONTENT_URI").get(null), cv, (String)contract.getField("_ID").get(null)+"="+dataID, null);
				}
				else
				{
					long contact_id = ContentUris.parseId(newPersonUri);

					cv.put((String) contract.getField("MIMETYPE").get(null), (String) postal_address.getField("CONTENT_ITEM_TYPE").get(null));			
					cv.put( (String)postal_address.getField("TYPE").get(null),  (Integer) postal_address.getField("TYPE_HOME").get(null));			
					cv.put((String) contract.getField("RAW_CONTACT_ID").get(null), contact_id);

					context.getContentResolver().insert( (Uri)contract.getField("CONTENT_URI").get(null), cv);
					// Stores the raw contact id, which is the value the update query above matches
					// against RAW_CONTACT_ID.
					address.setReference(contact_id);
				}				
			}
			else
			{
				cv.put(Contacts.ContactMethods.KIND, Contacts.KIND_POSTAL);
				cv.put(Contacts.ContactMethods.DATA, address.toCRDelimitedString());
				cv.put(Contacts.ContactMethods.TYPE, Contacts.ContactMethods.TYPE_HOME);
				
				if(address.getReference()>0)
				{	
					// update contact entry
					context.getContentResolver().update(uri, cv, null, null);
				}
				else
				{
					// add new contact
					context.getContentResolver().insert(uri, cv);
					// On the old API the reference is the person id taken from the new person's
					// URI.
					address.setReference(ContentUris.parseId(newPersonUri));
				}
			}
			
			// free memory
			cv.clear();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			// Event type 108 marks a failed contact save.
			event.setEventType(108);
			broadcastEvent(event);
		}
		
		broadcastEvent(event);
	}
	
	private void persistObject(TNEvent event)
	{
		Object obj = event.getEventObject();
		
		try
		{
			if(obj instanceof TNSInitResponse)			
			{				
				// Only the init response clears and refills credits inside a transaction; the
				// other branches write without one.
				db.beginTransaction();
								
				TNSInitResponse response = (TNSInitResponse) obj;
				
				// Emptying the table before inserting keeps it at a single row, the latest
				// response.
				db.emptyTable("credits");
				db.insert(response.getCredits().getContentValues(), "credits");
				
				db.commit();
			}
			else if(obj instanceof TNCard)
			{
				db.emptyTable("save_card_data");	
				db.insert(((TNCard) obj).getContentValues(), "save_card_data");
			}		
			else if(obj instanceof TNAddress)
			{
				db.insert(((TNAddress) obj).getContentValues(), "recipient_address");
			}
			else if(obj instanceof TNDiscountCode)
			{		
				db.emptyTable("discount_codes");
				db.insert(((TNDiscountCode) obj).getContentValues(), "discount_codes");
			}
			else if(obj instanceof TNSCreditResponse)
			{				
				db.emptyTable("credits");
				db.insert(((TNSCreditResponse) obj).getCredits().getContentValues(), "credits");				
			}
			else if(obj instanceof TNSNotificationResponse)
			{				
				db.emptyTable("notifications");
				db.insert(((TNSNotificationResponse) obj).getNotification().getContentValues(), "notifications");				
			}
			else if(obj instanceof TNSOrderHistory)
			{
				synchroniseOrderHistory((TNSOrderHistory) obj);
			}
			else if (obj instanceof TNAddressBookLogsResponse)
			{
				synchroniseTNAddressBookLogs((TNAddressBookLogsResponse) obj);
			}
			else if (obj instanceof TNSCheckAccountResponse)
			{
				synchroniseCheckAccount((TNSCheckAccountResponse) obj);
			}
			
			// Object types with no branch above are still broadcast, unchanged.
			broadcastEvent(event);			
		}
		catch(Exception e)
		{					
			TNLog.e(this,"persistObject",e);			
			// Event type 101 marks a failed persist. Any exception from the branches ends here,
			// including a partial write made before the failure.
			event.setEventType(101);
			broadcastEvent(event);
		}
	}
	
	public void clearAddressBookData()
	{
		db.delete("address_book", null, null);
	}
	
	// Updates an existing record, or inserts a new one when allowed.
	public void updateFriendSync(String clientId, String UUID, ContentValues conVal, boolean synced)
	{
		// Matching is tried in order: UUID first, then clientId. A new row is inserted only when
		// neither matches and synced is true.
		if(existingAddressUUID(UUID))
		{
			// Quotes are doubled for the SQL literal, so O'Neil becomes 'O''Neil'. String.valueOf
			// turns a null into the text "null", so a null id matches rows whose value is the
			// literal string null.
			db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		}
		else if(existingClientId(clientId))
		{
			db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		}
		else if(synced)
		{
			// New rows inserted through this path are given action 0.
			conVal.put("action", 0);
			db.insert(conVal, "address_book");
		}
	}
	
	// Checks if the clientId exists in the database.
	public boolean existingClientId(String clientId)
	{
		boolean result = false;
		
		// The cursor is not null-checked here, unlike in existingSocialId.
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if(cursor.getCount() > 0) result=true;
		}
		catch(Exception e)
		{
			TNLog.e(this,"existingClientId",e);
		}
		finally
		{
			cursor.close();
		}
					
		return result;
	}
		
	// Checks if the socialId exists in the database.
	public boolean existingSocialId(String socialId)
	{
		boolean result = false;
				
		Cursor cursor = db.getValue("address_book", null, "socialId='"+String.valueOf(socialId).replace("'", "''")+"'");
		
		try
		{
			if(cursor!=null)
			{
				if(cursor.getCount() > 0) result=true;
			}
		}
		catch(Exception e)
		{
			TNLog.e(this,"existingSocialId",e);
		}
		finally
		{
			if(cursor!=null) cursor.close();
		}
		
		return result;
	}

	
	// Checks if the UUID exists in the database.
	public boolean existingAddressUUID(String UUID)
	{
		boolean result = false;
		
		// Bound arguments need no quote escaping. The UUID is compared against both the uuid and
		// client_id columns, so a client id passed here also counts as a match.
		Cursor cursor = db.getValue("address_book", null, "uuid= ? OR client_id= ?", 
				new String[]{UUID, UUID});
		
		try
		{
			if(cursor.getCount() > 0) result=true;
		}
		catch(Exception e)
		{
			TNLog.e(this,"existingAddressUUID",e);
		}
		finally
		{
			cursor.close();
		}
					
		return result;
	}
	
	// check if UUID or CLientID exists in database
	public boolean existingData(String UUID, String clientId)
	{
		boolean result = false;

		// There is no catch here, so a query failure propagates to the caller.
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"' OR uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if(cursor.getCount() > 0) result=true;
		}
		finally
		{
			cursor.close();
		}
		
		return result;
	}
	
	public void insertTNAddressBookData(String UUID, String clientId)
	{
		TNAddressBookContact addressBook = new TNAddressBookContact();
		addressBook.setUUID(UUID);
		addressBook.setClientId(clientId);
		
		db.insert(addressBook.getContentValues(), "address_book");
	}

	/**
	 * Only the UUID is set; client_id keeps whatever default TNAddressBookContact gives it.
	 */
	public void insertTNAddressBookUUID(String UUID)
	{
		TNAddressBookContact addressBook = new TNAddressBookContact();
		addressBook.setUUID(UUID);
		
		db.insert(addressBook.getContentValues(), "address_book");
	}
	
	public void insertClientId(String clientId, String UUID)
	{
		TNAddressBookContact friendsAddressBook = new TNAddressBookContact();
		friendsAddressBook.setUUID(UUID);
		friendsAddressBook.setClientId(clientId);
		
		db.insert(friendsAddressBook.getContentValues(), "address_book");
	}	
	
	public void updateUUID(String clientId, String UUID)
	{
		// This update and the similar ones below write only when at least one row matches. Every
		// matching row gets the new value.
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("uuid", UUID);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}
	
	
	public void updateClientId(String UUID, String clientId)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("client_id", clientId);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}
	
	public void updateTitle(String clientId, String title)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("title", title);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}
	
	
	public void updateUUIDTitle(String UUID, String title)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("title", title);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateFirstName(String clientId, String firstName)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("first_name", firstName);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDFirstName(String UUID, String firstName)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("first_name", firstName);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateLastName(String clientId, String lastName)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("last_name", lastName);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDLastName(String UUID, String lastName)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("last_name", lastName);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateFullName(String clientId, String fullName)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				// The full name is stored in the sort_name column.
				conVal.put("sort_name", fullName);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDFullName(String UUID, String fullName)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("sort_name", fullName);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateLine1(String clientId, String line1)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				// Column names Line1, Line2, Line3 and Town are capitalised and must be spelled
				// exactly this way.
				conVal.put("Line1", line1);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDLine1(String UUID, String line1)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line1", line1);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateLine2(String clientId, String line2)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line2", line2);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDLine2(String UUID, String line2)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line2", line2);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateLine3(String clientId, String line3)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line3", line3);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDLine3(String UUID, String line3)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line3", line3);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateTown(String clientId, String town)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Town", town);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}	
	
}
