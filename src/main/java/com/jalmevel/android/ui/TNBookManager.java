/*
 * Wraps the engine's address book storage for UI code: every read and write goes to TNEngine, and
 * this class only chooses between insert and update and records pending changes. persistAddress
 * writes the address plus a change-log entry (action 1 for insert, 2 for update), which
 * syncAddressbook later sends as a combined request; onGotResponse clears the whole log when that
 * request succeeds. saveAddressToDatabase writes without logging a change. The constructor
 * registers with the engine as a listener, but event ignores every event.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.text.TextUtils;

import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNAddressBookLogsResponse;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;

import java.util.ArrayList;

public class TNBookManager implements TNEngineListener, TNSRequest.ResponseListener {

	
	
	private Context context;
	private TNEngine engine;
	
	public TNBookManager(Context context) {
		// Holds the application context rather than the caller's, so a passed activity is not
		// retained.
		this.context = context.getApplicationContext();
		this.engine = TNEngine.getInstance(context);
		this.engine.registerListener(this);
        
	}
	

    public void persistAddress(TNAddress address)
    {
    	// Unix time in seconds; 1,700,000,000,500 ms becomes 1,700,000,000.
    	long  clientTime = System.currentTimeMillis()/1000;
    	
    	
    	// Inserts when the id is empty or unknown to the engine, otherwise updates; if a change
    	// entry already exists for the id, only its time is refreshed through
    	// updateAddressBookChange, which takes no action value.
    	if (TextUtils.isEmpty(address.getClientId())||!this.checkAddressExists(address.getClientId())) {  //STATUS INSERT
    		
        	long  clientTime2 = System.currentTimeMillis()/1000;
        	this.insertAddressBook(address);
        	if (this.checkAddressBookChange(address.getClientId()))
        		this.updateAddressBookChange(address.getClientId(), clientTime2);
        	else
        		this.insertAddressBookChange(address, clientTime2, 1);
        	
    		
    	} else {            //STATUS UPDATE
 
    		
        	this.updateAddressBook(address.getClientId(), address, clientTime);
        	if (this.checkAddressBookChange(address.getClientId()))
        		this.updateAddressBookChange(address.getClientId(), clientTime);
        	else
        		this.insertAddressBookChange(address, clientTime, 2);
        	
    	}
    	
    	
    }
    
    
    /**
     * Same insert or update choice as persistAddress but writes no change entry, so the sync never
     * picks this write up.
     */
    public void  saveAddressToDatabase(TNAddressBookContact address)
    {
    	
    	String clientId = address.getClientId();
 
    	if (TextUtils.isEmpty(clientId)||!this.checkAddressExists(clientId)) {//STATUS INSERT
    		    		
        	this.insertAddressBook(address);
    	
    	} else {//STATUS UPDATE
    		long clientTime = System.currentTimeMillis()/1000;
    		this.updateAddressBook(address.getClientId(), address, clientTime);
        	
        	
    	}
    	
    }
    
    public void  deleteAddress(TNAddress address)
    {
    	this.engine.deleteAddressBookContact(this.context, address);
    }
    
    
	public void updateAddressBook(String clientId,TNAddress address,long clientTime)
	{
		this.engine.updateAddressBook(clientId, address, clientTime);
	}
	
	public void updateTNAddressBook(String clientId,TNAddress address,long clientTime)
	{
		this.engine.updateTNAddressBook(clientId, address, clientTime);
	}
    
	public void insertAddressBook(TNAddress address)
	{
		this.engine.insertTNAddressBook(address);
	}
	
	public void insertAddressBook(TNAddress address, int priority)
	{
		this.engine.insertTNAddressBook(address);
	}
	
	public void updateAddressBookChange(String clientId, long clientTime)
	{
		this.engine.updateAddressBookChange(clientId, clientTime);
	}
	
	
	public void insertAddressBookChange(TNAddress address, long clientTime, int action)
	{
		this.engine.insertAddressBookChange(address, clientTime, action);
	}
	
	public void insertTNAddressBookChange(TNAddress address, long clientTime, int action)
	{
		this.engine.insertTNAddressBookChange(address, clientTime, action);
	}
	public boolean checkAddressBookChange(String clientId)
	{
		return this.engine.lookAddressBookChange(clientId);
	}
	
	public boolean checkAddressExists(String clientId)
	{
		return this.engine.existingAddressUUID(clientId);
	}
	
	
	/**
	 * Queues a combine request with this object as its response listener; the result arrives in
	 * onGotResponse.
	 */
	public void syncAddressbook()
	{
		this.engine.enqueueTNAddressBookContactCombines(this);
	}
	
	@Override
	public void event(TNEvent event) {
		
	}

    /**
     * Check the result of the TNAddressBookContactCombine response, and if it's successful
     * then clear the log of address book changes
     **/
    @Override
    public void onGotResponse(TNSResponse res) {
    	
    	// The cast expects the payload to be a TNAddressBookLogsResponse.
    	TNAddressBookLogsResponse  tnAddressBookCombineResponse = (TNAddressBookLogsResponse)res.getPayload();
    	
    	if (tnAddressBookCombineResponse.isSuccess())
    	{
    		
    		// Clears the entire change log, as the call takes no id; a failed response leaves
    		// every entry for the next sync.
    		this.engine.deleteAddressBookChange();
    		
    	}
    	
    }
    
    /**
     * The where clause is passed to the engine unchanged.
     */
    public ArrayList<TNAddressBookContact> getAddresses(String whereClause) {
    	return this.engine.getAddressBookData(whereClause);
    }
    
    
    public ArrayList<String> getSocialIds() {
    	return this.engine.getSocialIds();
    }
    
  

}
