package com.jalmevel.android.engine;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncAdapterType;
import android.provider.ContactsContract;

import java.util.ArrayList;

/**
 * Finds the device accounts whose type has a contacts sync adapter that supports uploading.
 */
public class TNAccountManager {
	
	ArrayList<String> contactAccountTypes = new ArrayList<String>();//a list of account types that can store contacts
	ArrayList<Account> contactAccounts = new ArrayList<Account>();//a list of accounts of valid types that have been set up on the phone
	
	public TNAccountManager(Context c) {
		AccountManager manager = AccountManager.get(c);
		
		Account[] accounts = manager.getAccounts();//get the list of all accounts from the device.
		
		// Only adapters for the contacts authority that can upload qualify. The same type may be
		// added more than once.
		SyncAdapterType[] types= ContentResolver.getSyncAdapterTypes();
		
		//work out which account types can store contacts
		for (SyncAdapterType tmpToken:types) {
		    String tmpAuth=tmpToken.authority;
		    if (ContactsContract.AUTHORITY.equals(tmpAuth) && tmpToken.supportsUploading()) {
		        String tmpToken1=tmpToken.accountType;
		        contactAccountTypes.add(tmpToken1);
		    }
		}
		
		//select accounts from the list that can store contacts
		for (Account tmpAccount1 : accounts) {
		    if (contactAccountTypes.contains(tmpAccount1.type)){
		    	contactAccounts.add(tmpAccount1);
		    }
		}
		
	}

	/**
	 * Returns null when no account qualifies.
	 */
	public String getAccountType() {
		return contactAccounts.size()>0 ? contactAccounts.get(0).type : null;
	}
	
	public String getAccountName() {
		return contactAccounts.size()>0 ? contactAccounts.get(0).name : null;
	}
}
