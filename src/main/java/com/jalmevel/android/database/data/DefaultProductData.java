package com.jalmevel.android.database.data;

/**
 * Product group codes kept as two-letter string constants; compare them with equals.
 */
public class DefaultProductData {
	public static final String PC_GROUP = "PC";
	public static final String GC_GROUP = "GC";
	public static final String CV_GROUP = "CV";
	public static final String PF_GROUP = "PF";
}
