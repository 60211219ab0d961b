package com.jalmevel.android.database.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Product group codes kept as two-letter string constants; compare them with equals.
 */
public class DefaultProductData {
	public static final String PC_GROUP = "PC";
	public static final String GC_GROUP = "GC";
	public static final String CV_GROUP = "CV";
	public static final String PF_GROUP = "PF";

	/**
	 * Uuids of the products bundled with the app, which ProductsTable's bundled-products delete
	 * matches. Like DefaultProductOptionData, this build bundles none, so the list is empty.
	 */
	private static final List<String> DEFAULT_UUIDS = new ArrayList<>();

	public static List<String> getDefaultUuids() {
		return DEFAULT_UUIDS;
	}
}
