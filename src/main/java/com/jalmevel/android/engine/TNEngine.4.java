package com.jalmevel.android.engine;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import com.jalmevel.android.engine.db.TNDB;
import com.jalmevel.android.engine.network.TNNetworkManager;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.objecttypes.TNOrder;
import com.jalmevel.android.objecttypes.TNOrderDispatchLine;
import com.jalmevel.android.objecttypes.TNPostboxEntry;
import com.jalmevel.android.objecttypes.TNSOrderHistory;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.objecttypes.TNSSimpleSuccessOrFailResponse;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.utils.OnOperationTimedOutListener;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

public class TNEngine extends Thread {
    
    private CopyOnWriteArrayList<TNEngineListener> listeners;
    /**
     * Static, so it is shared by all engine instances. It is also read from Runnables on the main
     * thread.
     */
    private static boolean loggingOut = false;
	
	public static Context context;
	TNEvent mostRecentTnsCardResponseEvent;
	
	public TNDB db;
	public TNNetworkManager net;	
	
	/**
	 * Holds social data from dispatch lines that are deleted during sync, keyed by recipient name,
	 * so it can be put back on the server's lines.
	 */
	private static class PostcardSyncDataHolder {
	    public String firstName;
        public String lastName;
        public String socialId;
        public String socialShareStatus;
        
        public PostcardSyncDataHolder(String firstName, String lastName, String socialId, String socialShareStatus) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.socialId = socialId;
            this.socialShareStatus = socialShareStatus;
        }
        
        /**
         * Matching is exact and case-sensitive. An empty name on either side never matches.
         */
        public boolean fitsRecipient(String firstName, String lastName){
            return !TextUtils.isEmpty(this.firstName) &&
                    !TextUtils.isEmpty(this.lastName) &&
                    !TextUtils.isEmpty(firstName) &&
                    !TextUtils.isEmpty(lastName) &&
                    TextUtils.equals(this.firstName, firstName) &&
                    TextUtils.equals(this.lastName, lastName);
        }
	}
	
	    
    /**
     * Every non-null contact passed in is removed locally and reported to the server. The caller
     * decides which contacts are invalid.
     */
    private void deleteAllInvalidSocialContacts(ArrayList<TNAddressBookContact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            return;
        }
        for (int i = 0; i < contacts.size(); i++) {
            TNAddressBookContact contact = contacts.get(i);
            if (contact != null) {
                TNLog.d(this, "deleteAllInvalidSocialContacts: uuid: "
                        + contact.getUUID());
                removeAddressBookContact(contact);
            }
        }
    }

    private void removeAddressBookContact(TNAddressBookContact contact) {
        try {
            if (contact == null || TextUtils.isEmpty(contact.getUUID())) {
                return;
            }
         // Remove from local db    
            deleteFriendSync(contact.getUUID());
            
            // Inform server
            insertAddressBookChange(contact, System.currentTimeMillis() / 1000,
                    3);
        } catch (Exception e) {
            TNLog.e(this, "removeAddressBookContactByUUID", e);
        }
    }    
    
    /**
     * For social addresses with no raw share status, the column is dropped, so an update leaves
     * the stored value as it is instead of overwriting it.
     */
    private ContentValues removeSocialStatusIfNeeded(TNAddressBookContact addressBook, ContentValues contentValues) {
        if(addressBook.isSocialAddress() && TextUtils.isEmpty(addressBook.getSocialShareStatusRaw())) {
            contentValues.remove("social_share_status");
        }
        return contentValues;
    }
    
    public void deleteAddressBookChange() {
        db.delete("address_book_change", null, null);
    }  	  
	
	
	private void synchroniseOrderHistory(TNSOrderHistory orderHistory) {
	    
	    TNLog.d(this, "TNEngine::synchroniseOrderHistory");
        
	    for (TNOrder order : orderHistory.getOrders()) {
	                
	        Cursor orderLocalMatch = null;
            Cursor dispatchLineWithoutCacheCursor = null;
	        
	        int orderDatabaseID = 0;
	        
	        ArrayList<PostcardSyncDataHolder> holderData = null;
	        
	        // try to match orders returned from server with already locally existing orders,
	        // by server id or, when present, by client id
	        try {
	            // Only the first matching row is used. The client id is escaped with
	            // sqlEscapeString, while the server id is concatenated as is.
	            orderLocalMatch = db.getValue("postcards", new String[]{"id", "server_id"}, "server_id" + "=" + order.getServerID() + (order.getClientID() != null ? (" OR " + "client_id" + "=" + DatabaseUtils.sqlEscapeString(order.getClientID())) : ""));
                if (orderLocalMatch.moveToFirst()) {
                    
                    // remember database id for order
                    orderDatabaseID = orderLocalMatch.getInt(0);
                    
                    // if the order has dispatch lines without a server id,
                    // delete the dispatch lines associated with it, keeping any available social data;
                    // the dispatch lines from the server are added below instead
                    dispatchLineWithoutCacheCursor = db.getValue("postcard_addresses", new String[]{"_id", "FirstName", "LastName", "social_id", "social_share_status"}, "postcard_id" + "=" + orderDatabaseID + " AND (" + "server_id" + " IS NULL OR " + "server_id" + " = 0)");
                    
                    if(dispatchLineWithoutCacheCursor.moveToFirst()){
                        // Social data is read before the delete because the rows are gone
                        // afterwards. The cursor already sits on the first row, and gathering
                        // reads from there.
                        holderData = gatherSocialData(dispatchLineWithoutCacheCursor);
                        // This deletes every dispatch line of the order, including ones that
                        // already have a server id, once any line lacks one. All of them are then
                        // inserted again from the server lines below.
                        db.delete("postcard_addresses", "postcard_id" + "= ?" , new String[] {String.valueOf(orderDatabaseID)});
                        
                        // Set once per sync so the caller can tell that local row ids of dispatch
                        // lines changed.
                        if (!orderHistory.hasCausedDbIdModifications()) {
                            orderHistory.setHasCausedDbIdModifications(true);
                        }
                        
                        TNLog.d(this, "TNEngine::synchroniseOrderHistory::order " + orderLocalMatch.getInt(1) + " synchronised for the first time => repace local addresses with server ones");
                    }
                }
            } finally {
                if (orderLocalMatch != null && !orderLocalMatch.isClosed()) {
                    orderLocalMatch.close();
                }
                if (dispatchLineWithoutCacheCursor != null && !dispatchLineWithoutCacheCursor.isClosed()) {
                    dispatchLineWithoutCacheCursor.close();
                }
            }
            
            // update local order and dispatch lines
            // depending if we found match in local database or not, decide to update or to create the order, and it's associated dispatch lines
            if (orderDatabaseID != 0) {
                // order exists in local database, update it
                db.update("postcards", order.getContentValues(), "id" + "=" + orderDatabaseID);
            } else {
                // order does not exist in local database, create new
                int addressesCount = order.getDispatchLines().size();
                // The count and the first-line description, message, image and date are set only
                // when the order is created locally.
                order.setAddressesCount(addressesCount);
                
                // build order description based on first dispatch lines particulars
                if ( addressesCount > 0 ) {
                    order.setDescription(String.format("%s %s", order.getDispatchLines().get(0).getFirstName(), order.getDispatchLines().get(0).getLastName()));
                    order.setMessage(order.getDispatchLines().get(0).getMessage());
                    order.setImage(order.getDispatchLines().get(0).getImageURL());
                    order.setDateLastModified(order.getDispatchLines().get(0).getDateLastModified());
                }
                
                db.insert(order.getContentValues(), "postcards");
                // remember new order id
                orderDatabaseID = db.getLastInsertedId();
            }
            
            // update local dispatch lines
            for (TNOrderDispatchLine dispatchLine : order.getDispatchLines()) {
                // Dispatch lines are matched only by server id, across all orders, not just this
                // one.
                Cursor dispatchLineMatch = db.getValue("postcard_addresses", new String[]{"_id"}, "server_id" + "=" + dispatchLine.getServerID());
                
                boolean dispatchLineExists = dispatchLineMatch.moveToFirst();
                
                // Must be set before getContentValues so the updated or inserted row points at
                // this order.
                dispatchLine.setOrderDatabaseID(orderDatabaseID);
                if (dispatchLineExists) {
                    db.update("postcard_addresses", dispatchLine.getContentValues(), "_id" + "=" + dispatchLineMatch.getInt(0));
                }
                else {
                    // Social data is restored only on insert. holderData is null when the order is
                    // new or had no lines without a server id.
                    db.insert(restoreSocialDataIfNeeded(dispatchLine.getContentValues(), holderData), "postcard_addresses");
                }
                
                dispatchLineMatch.close();
            }
            
            // update order status based on it's child dispatch statuses
            Cursor values = db.getValue("postcard_addresses", new String[]{"status"}, "postcard_id" + "=" + orderDatabaseID);
            if (values.moveToFirst()) {
                boolean some_failed = false;
                boolean some_pending = false;
                boolean all_rejected = false;
                boolean all_waiting_for_address = false;
                
                int rejectedCount = 0;
                int waitingCount = 0;
                int beingPrintedCount = 0;
                
                int allCount = values.getCount();
                
                // A do-while is fine here because moveToFirst succeeded, so there is at least one
                // row and allCount is never 0.
                do {
                    int stat = values.getInt(0);
                    // Cases 6 and 10 fall through on purpose. A 6 counts as rejected and also sets
                    // some_failed. A 10 counts as being printed and also sets some_pending. A 99
                    // only counts as waiting and sets no flag. Any code not listed is treated as
                    // pending.
                    switch (stat) {
                        case 6:
                            rejectedCount++;
                        case 0:
                        case 7:
                        case 8:
                        case 9:
                        case 12:
                        case 13:
                            some_failed = true;
                        break;
                        
                        case 10:
                            beingPrintedCount++;
                        case 1:
                        case 2:
                        case 3:
                        case 11:
                            some_pending = true;
                        break;
                        
                        case 99:
                            waitingCount++;
                        break;
                        
                        default:
                            some_pending = true;
                        break;
                    }
                    values.moveToNext();
                    
                } while (!values.isAfterLast());
                
                // all dispatch lines of the order were rejected
                if (rejectedCount == allCount) {
                    all_rejected = true;
                }
                
                // all dispatch lines of the order were waiting for addresses
                if (waitingCount == allCount) {
                    all_waiting_for_address = true;
                }
                
                ContentValues th = new ContentValues();
                int postcardStatus;
                // The order of these checks sets precedence. With 3 lines at 6, 6, 99, neither
                // count reaches 3, but some_failed is set, so the result is 7. With lines at 10,
                // 10, 10 the result is 4. With 10, 1, 1 the result is 5. With 1, 99, 99 the result
                // is 3.
                if (all_rejected) {
                    postcardStatus = 6;
                } else if (all_waiting_for_address) {
                    postcardStatus = 99;
                } else if (some_failed) {
                    postcardStatus = 7;
                } else if (some_pending && beingPrintedCount == 0) {
                    postcardStatus = 3;
                } else if (some_pending && beingPrintedCount == allCount) {
                    postcardStatus = 4;
                } else {
                    postcardStatus = 5;
                }
                
                th.put("status", postcardStatus);
                db.update("postcards", th, "id" + "=" + orderDatabaseID);
            }
                  
            if (!values.isClosed()) {
                values.close();
            }
	    }
	    
	    // The sync time advances only after every order was processed. If an exception escapes the
	    // loop, it is not stored and the same range is requested again.
	    if (orderHistory.getServerSyncTimestamp() != null) {
	        TNLog.d(this, "TNEngine::synchroniseOrderHistory::synchronised order history with server from " + (UserPrefs.serverOrderHistorySyncTime != null ? UserPrefs.serverOrderHistorySyncTime : "the dawn of time") + " until " + orderHistory.getServerSyncTimestamp());
	        UserPrefs.setServerOrderHistorySyncTime(context, orderHistory.getServerSyncTimestamp());
	    }
	}

    /**
     * Reads from the cursor's current row to the end. A row is kept only when name, surname,
     * social id and share status are all non-empty. Returns null, not an empty list, when nothing
     * qualifies. On an exception, the rows collected so far are returned.
     */
    private ArrayList<PostcardSyncDataHolder> gatherSocialData(Cursor dispatchLineWithoutCacheCursor) {
        ArrayList<PostcardSyncDataHolder> result = null;
        try {
            if(dispatchLineWithoutCacheCursor != null){
                while(!dispatchLineWithoutCacheCursor.isAfterLast()){
                    
                    String firstName = dispatchLineWithoutCacheCursor.getString(dispatchLineWithoutCacheCursor.getColumnIndexOrThrow("FirstName"));
                    String lastName = dispatchLineWithoutCacheCursor.getString(dispatchLineWithoutCacheCursor.getColumnIndexOrThrow("LastName"));
                    String socialId = dispatchLineWithoutCacheCursor.getString(dispatchLineWithoutCacheCursor.getColumnIndexOrThrow("social_id"));
                    String socialShareStatus = dispatchLineWithoutCacheCursor.getString(dispatchLineWithoutCacheCursor.getColumnIndexOrThrow("social_share_status"));
                    
                    if(!TextUtils.isEmpty(socialId) && 
                            !TextUtils.isEmpty(socialShareStatus) &&
                            !TextUtils.isEmpty(firstName) &&
                            !TextUtils.isEmpty(lastName)){
                        if(result == null){
                            result = new ArrayList<PostcardSyncDataHolder>();
                        }
                        result.add(new PostcardSyncDataHolder(firstName, lastName, socialId, socialShareStatus));
                    }
                    
                    dispatchLineWithoutCacheCursor.moveToNext();
                }
            }
        } catch (Exception e) {
            TNLog.e(this, "TNEngine::synchroniseOrderHistory::gatherSocialData", e);
        }
        return result;
    }
    
    /**
     * Data is restored only when exactly one holder matches the first and last name. Two matches
     * are ambiguous, so nothing is restored, and the loop stops at the second match. The matched
     * holder is removed from holderData so a later line with the same name cannot reuse it.
     */
    private ContentValues restoreSocialDataIfNeeded(ContentValues contentValues, ArrayList<PostcardSyncDataHolder> holderData){
        if(holderData == null || holderData.size() == 0){
            return contentValues;
        }
        
        int countMatches = 0;
        int indexOfSingleMatch = -1;
        
        for (int i = 0 ; i < holderData.size(); i++){
            String firstName = contentValues.getAsString("FirstName");
            String lastName = contentValues.getAsString("LastName");
            if(holderData.get(i).fitsRecipient(firstName, lastName)){
                indexOfSingleMatch = i;
                countMatches++;
            }
            if( countMatches > 1){
                break;
            }
        }
        
        if(countMatches == 1 && indexOfSingleMatch != -1){
            contentValues.put("social_id", holderData.get(indexOfSingleMatch).socialId);
            
            // A share status already sent by the server is kept. social_id is always taken from
            // the holder.
            if(TextUtils.isEmpty(contentValues.getAsString("social_share_status"))) {
                contentValues.put("social_share_status", holderData.get(indexOfSingleMatch).socialShareStatus);
            }
            TNLog.d(this, "TNEngine::synchroniseOrderHistory::restored social id (" + holderData.get(indexOfSingleMatch).socialId  + ") and share status (" + holderData.get(indexOfSingleMatch).socialShareStatus + ") to contact ..");
            holderData.remove(indexOfSingleMatch);
        }
        return contentValues;
    }
	
    public TNUser getUser() {
		TNUser user = new TNUser();
		user.setDeviceID(getDeviceID());
		user.setDeviceIDType(TNUser.DeviceIDTypes.DEVICE_ID_TYPE_IMEI);
		user.setDeviceType(getDeviceType());
		user.setImsi(getSubscriberID());
		String mcc = getSIMMCC();
        // When the SIM gives no MCC, the current country code is used instead.
        if (TextUtils.isEmpty(mcc)) {
            mcc = getCurrentCountryCode();
        }
        user.setMcc(mcc);
		user.setMnc(getSIMMNC());
		user.setLanguage(getCurrentLanguage());
		
		// The email comes from prefs first, then from credit information, and is an empty string
		// if neither has one.
		if (UserPrefs.getEmailAddress() != null) {
			user.setEmailAddress(UserPrefs.getEmailAddress());
		} else {
			TNCredits credits = getCreditInformation();
			String userEmailAddress = null;
			
			if (credits != null) {
				userEmailAddress = credits.getUserEmail();
			}
			
			if (userEmailAddress != null) {
				user.setEmailAddress(userEmailAddress);
			} else {
				user.setEmailAddress("");
			}
		}
		
		if (UserPrefs.getServerUUID() != null) {
			user.setUUID(UserPrefs.getServerUUID());
		} else {
			user.setUUID("");
		}
		
		if (UserPrefs.getServerAddressBookSyncTime() != null) {
			user.setServerAddressBookSyncTime(UserPrefs.getServerAddressBookSyncTime());
		} else {
			// "0" is sent when no address book sync time is stored.
			user.setServerAddressBookSyncTime("0");
		}
		
		return user;
 	}
	
	/**
	 * The listener's timeout is reset before the post and checked on delivery. A timed-out
	 * request, or any request other than sign-out while logging out, gets a null response. If
	 * doPost throws, the listener is never called and only a 102 event is broadcast.
	 */
	private void postRequest(final TNEvent event) {
		TNSResponse response = null;
		final TNSRequest request = (TNSRequest) event.getEventObject();
		final OnOperationTimedOutListener timedOutListener;
		
		// set user object if not present in request
		if (request.getUser() == null) {
			TNUser user = getUser();
			request.setUser(user);
		}
		
		TNLog.d(this, "TNEngine:postRequest()");
        final TNSRequest.ResponseListener listener = request.getResponseListener();
		
		if (listener != null && listener instanceof OnOperationTimedOutListener) {
			timedOutListener = (OnOperationTimedOutListener)listener;
			timedOutListener.resetTimeOut();
		} else {
			timedOutListener = null;
		}
		
		try {
			response = net.doPost(request, event.getEventType(), context);
		} catch (Exception e) {
			e.printStackTrace();
			broadcastEvent(new TNEvent(event.getEventObject(), 102));
			return;
		}
		
		if(listener != null) {
		    // Activity and Fragment listeners are called on the main thread. All others are called
		    // on this engine thread.
		    if (listener instanceof Activity || listener instanceof Fragment) {
		        // response is not final, so a final copy is needed for the Runnable.
		        final TNSResponse copyResponse = response;
		        RunOn.mainThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        
                        boolean shouldSkipResponseData = false;

                        if (timedOutListener != null && timedOutListener.hasTimedOut()) {
                            shouldSkipResponseData = true;
                        }
                        
                        if (TNEngine.loggingOut && request.getType() != TNXMLConstants.RequestType.TYPE_SIGN_OUT) {
                            TNLog.e(this, "[0] Skipping response data for req = " + request.getType());
                            listener.onGotResponse(null);
                        } else {
                            listener.onGotResponse(shouldSkipResponseData ? null : copyResponse);
                        }
                    }
                });
            }
		    else {
		        boolean shouldSkipResponseData = false;
                
                if (timedOutListener != null && timedOutListener.hasTimedOut()) {
                    shouldSkipResponseData = true;
                }
                
		        if (loggingOut && request.getType() != TNXMLConstants.RequestType.TYPE_SIGN_OUT) {
		            TNLog.e(this, "[0] Skipping response data for req = " + request.getType());
		            listener.onGotResponse(null);
                } else {
                    listener.onGotResponse(shouldSkipResponseData ? null : response);
                }
		    }
		}
        
		// Null and error responses broadcast 102 even while logging out. Other responses are
		// broadcast only when not logging out, or for sign-out itself.
		if (response == null || response.getType() == TNXMLConstants.ResponseType.TYPE_INITIATION_ERROR || response.getType() == TNXMLConstants.ResponseType.TYPE_CARD_DATA_ERROR || response.getType() == TNXMLConstants.ResponseType.TYPE_NOTIFICATION_ERROR || response.getType() == TNXMLConstants.ResponseType.TYPE_GET_CREDITS_ERROR || response.getType() == TNXMLConstants.ResponseType.TYPE_VALIDATE_CARD_DATA_ERROR) {
			broadcastEvent(new TNEvent(response != null ? response.getPayload() : null, 102));
		} else if (!loggingOut || request.getType() == TNXMLConstants.RequestType.TYPE_SIGN_OUT) {
			broadcastEvent(new TNEvent(response.getPayload(), 5));
		}
	}

	
	private void init() {
		TNLog.d(this, "TNEngine:init()");
	}
	
	public void registerListener(TNEngineListener listener) {
		// addIfAbsent keeps a listener from being registered twice.
		listeners.addIfAbsent(listener);
	}	
	public void unRegisterListener(TNEngineListener listener) {
		listeners.remove(listener);
	}
	public void unRegisterAllListeners() {
		listeners.clear();
	}
	
	public TNEvent getMostRecentTnsCardResponseEvent() {
		return mostRecentTnsCardResponseEvent;
	}
	public void resetMostRecentTnsCardResponseEvent() {
		mostRecentTnsCardResponseEvent = null;
	}
	
	
	/**
	 * Listeners are called synchronously on the calling thread. An exception from one stops the
	 * rest from being notified.
	 */
	public void broadcastEvent(TNEvent evt) {
		
		if (evt.getEventType()==5) {
			try {
				// Remembers the latest type-5 event whose payload is a
				// TNSSimpleSuccessOrFailResponse, until resetMostRecentTnsCardResponseEvent clears
				// it.
				if (evt.getEventObject() instanceof TNSSimpleSuccessOrFailResponse) {							        					    
					TNLog.w(this, "TNEngine::broadcastEvent::TNS_RESPONSE and instanceof TNSCardResponse => remember mostRecentSendCardEvent");
					mostRecentTnsCardResponseEvent=evt;
				}
			} catch (Exception ex) {
				TNLog.e(this, "TNEngine::broadcastEvent:Error in test for event.getEventObject(): "+ex.getMessage());
			}
		}
		
		Vector<TNEngineListener> alreadyNotified = new Vector<TNEngineListener>();
		// Iteration runs over a snapshot of the copy-on-write list. Listeners added during a
		// broadcast miss this event. alreadyNotified skips any listener equal to one already
		// called.
		for (TNEngineListener list : listeners) {
			if(!alreadyNotified.contains(list)) {
				list.event(evt);
			}
			alreadyNotified.add(list);
		}
	}

	
	private void commitCardToPostbox(TNEvent evt) {
		TNLog.d(this, "TNEngine::commitCardToPostbox::start");
		TNCard.Wrapper cardWrapper = (TNCard.Wrapper)evt.getEventObject();		
		TNPostboxEntry qcard = new TNPostboxEntry(cardWrapper);
		int resultCode = qcard.insertOrUpdate(getContext().getApplicationContext(), db);
		
		TNLog.d(this, "TNEngine::commitCardToPostbox::resultCode="+resultCode);
		
		// The same event object is sent back with its type replaced by the insert or update result
		// code.
		evt.setEventType(resultCode);
		broadcastEvent(evt);
	}
	
	private void deleteDrafts(TNEvent evt) {
	    String clientId = (String)evt.getEventObject();
	    TNLog.d(this, "TNEngine::commitCardToPostbox::deleteDrafts for " + clientId);
	    
	    db.beginTransaction();
	    // The transaction commits only when deleteDrafts returns true. Otherwise endTransaction
	    // rolls it back.
	    if(TNPostboxEntry.deleteDrafts(db,clientId)) {
	        db.setTransactionSuccessful();
	    }
	    db.endTransaction();
	}
	


}
