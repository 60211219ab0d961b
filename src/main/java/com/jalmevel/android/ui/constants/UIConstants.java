/*
 * Shared UI constants: intent extra keys, dialog ids, activity request codes, menu item ids, size
 * and length limits, product type codes, country codes and a list of European ISO country codes.
 * Every field is implicitly public, static and final because it is declared in an interface, so
 * classes read them by name or by implementing the interface.
 */
package com.jalmevel.android.ui.constants;

public interface UIConstants
{
	 boolean ENABLE_SQUARE_IMAGE_SUPPORT = true;

	// statics

	public String EMAIL_ADDRESS_EXTRA = "com.jalmevel.EMAIL_ADDRESS_EXTRA";
	public String PASSWORD_EXTRA = "com.jalmevel.PASSWORD_EXTRA";


	public String POSTCARD_EXTRA = "com.jalmevel.POSTCARD_EXTRA";
	public String CREDITS_REQUIRED_EXTRA = "com.jalmevel.CREDITS_REQUIRED_EXTRA";
	public String CREDIT_PAYMENT_METHOD_EXTRA = "com.jalmevel.CREDIT_PAYMENT_METHOD_EXTRA";
	public String CREDIT_QTY_REQUIRED_EXTRA = "com.jalmevel.CREDIT_QTY_REQUIRED_EXTRA";
    public String CREDIT_AMOUNT_REQUIRED_EXTRA = "com.jalmevel.CREDIT_AMOUNT_REQUIRED_EXTRA";
    public String CREDIT_CURRENCY_CODE_REQUIRED_EXTRA = "com.jalmevel.CREDIT_CURRENCY_CODE_REQUIRED_EXTRA";
	public String POSTCARD_SELECTED_ADDRESS_UUID_EXTRA =  "com.jalmevel.POSTCARD_SELECTED_ADDRESS_UUID_EXTRA";
	public String POSTCARD_SELECTED_ADDRESS_SOCIALID_EXTRA =  "com.jalmevel.POSTCARD_SELECTED_ADDRESS_SOCIALID_EXTRA";
	public String FROM_ACTIVITY_EXTRA = "com.jalmevel.FROM_ACTIVITY_EXTRA";
	public String DISCOUNT_CODE_EXTRA = "com.jalmevel.DISCOUNT_CODE_EXTRA";
	public String IS_SEND_ACTION = "com.jalmevel.IS_SEND_ACTION";
	/**
	 * The key text ends in WAS_PAYED_TRANSACTION rather than the field name, so sender and reader
	 * must both use this constant instead of building the string.
	 */
	public String WAS_PAID_TRANSACTION_EXTRA = "com.jalmevel.WAS_PAYED_TRANSACTION";
    public String CREATE_ANOTHER_CARD_EXTRA = "com.jalmevel.CREATE_ANOTHER_CARD_EXTRA";
    // Dialog ids

	public int DIALOG_SHOW_ABOUT = 1000;
	/**
	 * Dialog ids run from 1000 to 1009 without gaps; a new dialog needs a value not already taken
	 * here.
	 */
	public int DIALOG_SHOW_HELP = 1001;
	public int DIALOG_LOGOUT = 1002;
	public int DIALOG_LOGOUT_PROGRESS = 1003;
	public int DIALOG_CHECKACCOUNT_PROGRESS = 1004;
	public int DIALOG_SHOW_NO_TERMS_AND_CONDITIONS = 1005;
	public int DIALOG_PLEASE_WAIT = 1006;
	public int DIALOG_SHOW_ADDRESS_PICKER = 1007;
	public int DIALOG_FB_BATCH_INVITE = 1008;
	public int DIALOG_SHOW_MULTI_ADDRESS_EDITOR = 1009;

    // Request IDS
    public int DISCOUNT_CODE_REQUEST = 1;
    /**
     * Request codes are 1 and 22 to 25, each distinct, so a returned result can be told apart by
     * its code.
     */
    public int PAYMENT_BROWSER_REQUEST = 22;
    public int SETUP_LOCATION = 23;
    public int CREATE_CARD_ON_SEND_ACTION_REQUEST = 24;
    public int ADD_HANDWRITTEN_SIGNATURE_REQUEST = 25;


	// Menu stuff

	public int MENU_ABOUT = 0;
	/**
	 * Menu ids run from 0 to 6, with MENU_ABOUT above taking 0.
	 */
	public int MENU_HELP = 1;
	public int MENU_EXIT = 2;
	public int MENU_LOGIN = 3;
	public int MENU_LOGOUT = 4;
	public int MENU_FEEDBACK = 5;
	public int MENU_REMOVE = 6;

	/**
	 * Long multiplication gives 30 * 1024 = 30720 bytes.
	 */
	public long MINIMUM_IMAGE_FILE_SIZE = 30l * 1024l;
	public int MINIMUM_AVAILABLE_SPACE = 1024 * 1024; // 1MB


	public String COMPLETED = "COMPLETED";

	public String  GCM_PROJECT_ID = "YOUR_GCM_PROJECT_ID";

	// Postcard Types
	public String PRODUCT_TYPE_POSTCARD = "PC";
	public String PRODUCT_TYPE_GREETING_CARD = "FCE";
	public String PRODUCT_TYPE_GREETING_CARD_PACK = "PACK";
	public String PRODUCT_TYPE_GREETING_CARD_REMARKABLE = "GC";
	public String PRODUCT_TYPE_BUNDLES_ONLY = "BUNDLE";

    public int LAUNCH_POSTCARD_ID = 0;
    public int LAUNCH_GREETING_CARD_ID = 1;
    public int CARD_NUMBER_MAX_LENGTH = 19;
    public int CVV_MAX_LENGTH = 4;

    //android constants
    public String COM_GOOGLE_ANDROID_YOUTUBE = "com.google.android.youtube";
	/**
	 * UK maps to GB, the ISO 3166 code for the United Kingdom, not to "UK".
	 */
	public String UK = "GB";
    public String US = "US";
    public String AU = "AU";

    public int COUNTRY_CODE_UK = 1;
    public int COUNTRY_CODE_US = 37;
    public int COUNTRY_CODE_AUSTRALIA = 51;
    public int COUNTRY_CODE_IE = 20;

	// Webview SDK Codes
	public int WEBVIEW_SDK_CODE = 17;

    public int POSTCODE_MAX_LENGTH = 8;

	// ISO codes of the European countries
    public String [] europeanCountryCodes = {
		"IT","BE","NL","DE","FR","CH","ES","PT","HU","UA","FI","AT","CZ","PL",
		"SK","DK","SE","NO","IE","SI","HR","RS","BA","ME","AL","RO","BG","RU",
		"EE","LV","LT","LU","MK","GR","AD","AM","AZ","BY","CY","FO","GE","GI",
		"GL","GG","IS","IM","JE","KZ","KG","LI","MT","MD","MC","SM","TJ","TR",
		"TM","UZ"
	};

}
