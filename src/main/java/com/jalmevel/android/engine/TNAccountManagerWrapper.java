package com.jalmevel.android.engine;

import android.content.Context;

/**
 * Delegates to TNAccountManager. The class load below makes the wrapper's own initialisation fail
 * if TNAccountManager cannot be loaded.
 */
public class TNAccountManagerWrapper {
	private TNAccountManager mInstance;
	
	static {
		try {
			// A load failure is rethrown unchecked, so the first use of this class fails.
			Class.forName("com.jalmevel.android.engine.TNAccountManager");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	
	public static void checkAvailable() {
		// no action necessary at runtime - loading the wrapped class during static init is enough
		// to make class initialisation fail if the wrapped class cannot be loaded
	}
	
	public TNAccountManagerWrapper(Context c) {
		mInstance = new TNAccountManager(c);
	}
	
	public String getAccountType() {
		return mInstance.getAccountType();
	}
	
	public String getAccountName() {
		return mInstance.getAccountName();
	}
}
