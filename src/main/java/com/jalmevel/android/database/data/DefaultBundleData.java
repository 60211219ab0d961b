/*
 * Builds one fixed row of bundle column values once at class load and returns it in a new
 * single-item list on each call; every list holds that same ContentValues object.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultBundleData
{
	private static ContentValues bundle1;

	static
	{
		bundle1 = new ContentValues();
		bundle1.put("bundle_id", "");
		bundle1.put("offered_credits", -1);
		bundle1.put("price", -1);
	}

	public static List<ContentValues> getDefaultBundleData()
	{
		List<ContentValues> productOptionList = new ArrayList<>();
		productOptionList.add(bundle1);

		return productOptionList;
	}

}
