/*
 * Holds four preset handwriting style rows as static ContentValues, built once in static
 * initializers and returned in sort order by getDefaultStylesData. Each row sets uuid, display
 * name, is_downloaded and is_magic flags and a sort_order spaced by ten. The typed style alone has
 * no style_id and has is_magic 0. DEFAULT_STYLE matches the typed row's uuid.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultHandwritingStylesData {

	    public static final String DEFAULT_STYLE = "STYLE_TYPE";


	    private static ContentValues typed = new ContentValues();

	    static {
	        typed.put("uuid", "STYLE_TYPE");
	        typed.put("name", "Typed");
	        typed.put("is_downloaded", 1);
	        typed.put("is_magic", 0);

	        typed.put("sort_order", 10);
	    }

	    private static ContentValues banker = new ContentValues();

	    static {
	        banker.put("uuid", "STYLE_BANKER");
	        banker.put("name", "Scholar");
	        banker.put("is_downloaded", 1);
	        banker.put("style_id", "5WGWVXYR00WR");
	        banker.put("is_magic", 1);

	        banker.put("sort_order", 20);
	    }

	    private static ContentValues allen = new ContentValues();

	    static {
	        allen.put("uuid", "STYLE_ALLEN");
	        allen.put("name", "Allen");
	        allen.put("is_downloaded", 1);
	        allen.put("style_id", "5WGWVW8800VV");
	        allen.put("is_magic", 1);

	        allen.put("sort_order", 30);
	    }

	    private static ContentValues hale = new ContentValues();

	    static {
	        hale.put("uuid", "STYLE_HALE");
	        hale.put("name", "Hale");
	        hale.put("is_downloaded", 1);
	        hale.put("style_id", "5WGWVYXR00X9");
	        hale.put("is_magic", 1);

	        hale.put("sort_order", 40);
	    }

	    /**
	     * Builds a new list on each call but adds the same static ContentValues objects, so edits
	     * to an entry carry into later calls.
	     */
	    public static List<ContentValues> getDefaultStylesData() {
	        List<ContentValues> values = new ArrayList<ContentValues>();

	        values.add(typed);

	        values.add(banker);

	        values.add(allen);

	        values.add(hale);
	        return values;
	    }
}
