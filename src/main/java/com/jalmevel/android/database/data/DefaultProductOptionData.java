/*
 * Returns one shared list of product option rows, created empty at class load; every caller
 * receives that same list object.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultProductOptionData
{
	private static List<ContentValues> values;

	static
	{
		values = new ArrayList<>();
	}

	public static List<ContentValues> getDefaultData()
	{
		return values;
	}

}
