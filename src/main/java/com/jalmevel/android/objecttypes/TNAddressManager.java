/*
 * Holds the Context given at construction and a static map from strings to integers shared by
 * every instance.
 */
package com.jalmevel.android.objecttypes;

import android.content.Context;

import java.util.HashMap;

/**
 * TNAddressManager.
 */
public class TNAddressManager {
	private Context context;
	public static HashMap<String, Integer> mapQueue = new HashMap<String, Integer>();

	public TNAddressManager(Context context) {
		this.context = context;
	}
}
