/*
 * Holds one fixed uuid string as a public constant, LOGO_UUID.
 */
package com.jalmevel.android.database.data;

public class DefaultStampsData {
	public static final String LOGO_UUID = "636c1b18-a486-4719-bb20-5f03f187bd59";
}
