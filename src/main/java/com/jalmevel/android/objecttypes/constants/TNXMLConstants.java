/*
 * Holds the string keys and type names used in messages between client and server, plus nested
 * enums that map type names to and from those strings. Outgoing requests get their type string
 * from RequestType.toString. Incoming responses are sorted by ResponseType.parseType, which falls
 * back to card data for any name it does not know. NotificationTypes, RuleTypes and RuleFields
 * each parse one kind of tagged value, and each has its own fallback. Many keys share one string
 * value, and each RuleFields constant carries mutable settings that every user of that constant
 * shares.
 */
package com.jalmevel.android.objecttypes.constants;

/**
 * Interface to hold all parameter values of Server to Client and Client to Server notations.
 *
 */
public interface TNXMLConstants {

	/** Generic XML Constants: Starts **/
	public static final String VERSION = "version";
	/**
	 * The value is camelCase, unlike most keys here, which are snake_case. Any case-sensitive
	 * lookup must use it exactly as written. TAKEOVER_TAG_EXISTS and TAKEOVER_DETAILS follow the
	 * same pattern.
	 */
	public static final String SECURITY_TOKEN = "securityToken";
	
	public static final String APPLICATION = "application";
	public static final String CODE = "code";
	public static final String APP_SECRET_VALUE = "YOUR_APP_SECRET";
	public static final String REQUEST = "request";
	public static final String NAME = "name";
	public static final String ERROR = "error";
	public static final String ERROR_MESSAGE = "error_message";
	public static final String TIMESTAMP = "timestamp";
	public static final String SUCCESS = "success";
	public static final String ERROR_ID = "error_id";
	/** Generic XML Constants: Ends **/
	
	/** Type XML Constants: Starts **/
	public static final String TYPE = "type";
	/**
	 * RuleTypes.parseType does not refer to this string. It yields RuleTypes.TYPE_UNSUPPORTED
	 * through its fallback, both for this value and for any other name it does not match.
	 */
	public static final String TYPE_UNSUPPORTED = "unsupported";
	public static final String TYPE_NONE = "none";
	public static final String TYPE_NOTIFICATION = "notification";
	public static final String TYPE_NOTIFICATION_ERROR = "notification_error";
	public static final String TYPE_INITIATION = "initiation_configs";
	public static final String TYPE_INITIATION_ERROR = "initiation_configs_error";
	public static final String TYPE_VALIDATE_CARD_DATA = "validate_card_data";
	public static final String TYPE_VALIDATE_CARD_DATA_ERROR = "validate_card_data_error";
	public static final String TYPE_CARD_DATA = "card_data";
	public static final String TYPE_CARD_DATA_ERROR = "save_card_error";
	/**
	 * Two spellings exist for signing in and out. RequestType.TYPE_SIGN_IN sends "sign_in", but
	 * ResponseType.parseType only accepts "signin" for sign-in. It accepts both "sign_out" and
	 * "signout" for sign-out.
	 */
	public static final String TYPE_SIGN_IN = "sign_in";
	public static final String TYPE_SIGN_OUT = "sign_out";
	public static final String TYPE_SIGNIN = "signin";
	public static final String TYPE_SIGNUP = "signup";
	public static final String TYPE_SIGNOUT = "signout";
	public static final String TYPE_GET_CREDITS = "check_credits";
	public static final String TYPE_GET_CREDITS_ERROR = "check_credits_error";
	public static final String TYPE_WEB = "web";
	public static final String TYPE_MESSAGE = "message";
	public static final String TYPE_CARD = "card";
	public static final String TYPE_UPGRADE = "upgrade";
	public static final String TYPE_CREATE_ACCOUNT = "create_account";
	public static final String TYPE_CREATE_ACCOUNT_ERROR = "create_account_error";
	public static final String TYPE_ORDER_HISTORY = "order_history";
	/**
	 * The singular "get_address" is the request type. The response side only knows the plural
	 * "get_addresses", so a response tagged "get_address" is not parsed as an address book.
	 */
	public static final String TYPE_TN_GET_ADDRESSBOOK = "get_address";
	public static final String TYPE_TN_GET_ADDRESSBOOKS = "get_addresses";
	public static final String TYPE_TN_COMBINE_ADDRESSBOOK = "combine_address";
	public static final String TYPE_TN_UPDATE_ACCOUNT = "update_account";
	public static final String TYPE_CHECK_ACCOUNT = "checkaccount";
	public static final String TYPE_INIT_PAYMENT = "initpayment";
	public static final String TYPE_COMPLETE_PAYMENT = "completepayment";
	public static final String TYPE_POSTCODE_LOOKUP = "postcode";
	public static final String TYPE_RESET_PASSWORD = "forgot_password";
	/**
	 * Some type names use hyphens and others use underscores. equalsIgnoreCase ignores only letter
	 * case, not punctuation. For example, parseType("check_social_account") matches nothing and
	 * returns TYPE_CARD_DATA, not TYPE_CHECK_SOCIAL_ACCOUNT.
	 */
	public static final String TYPE_CHECK_SOCIAL_ACCOUNT = "check-social-account";
	public static final String TYPE_CREATE_SOCIAL_ACCOUNT = "social_signup";
	public static final String TYPE_SIGNIN_SOCIAL_ACCOUNT = "social_signin";
	public static final String TYPE_SOCIAL_CARD_SHARE = "social_sharecard";
	public static final String TYPE_UPDATE_SOCIAL_ACCOUNT = "social_update_account";
	public static final String TYPE_GET_TEMPLATE_DATA = "get_template_data";
	public static final String TYPE_GET_BILLING_ADDRESS = "get_billingaddress";
	public static final String TYPE_GET_HOME_ADDRESS = "get_homeaddress";
	public static final String TYPE_SOCIAL_CONTACT_DETAILS = "check-social-contact-details";
	public static final String TYPE_POSTCARD_HIDE = "hidecard";
	public static final String TYPE_REGISTER_DEVICE = "registerdevice";
	public static final String TYPE_PUSH_NOTIFICATION_CLICKED = "clicked";
	public static final String TYPE_RESET_PAYMENT_TOKEN = "reset-payment-token";
	public static final String TYPE_PAY_WITH_GOOGLE = "pay-with-google";
	public static final String TYPE_GET_BUNDLES = "get-bundles";

	/**
	 * Covers the request side only. Each constant is turned into its wire string by toString, and
	 * no parse method exists for it. Two constant names differ from the fields they print:
	 * TYPE_TN_GET_ADDRESSBOOK_CONTACT prints "get_address" and TYPE_TN_COMBINE_ADDRESSBOOK_CONTACT
	 * prints "combine_address". No sign-up request constant is defined.
	 */
	public enum RequestType {
		TYPE_INITIATION,
		TYPE_VALIDATE_CARD_DATA,
		TYPE_CARD_DATA,
		TYPE_SIGN_IN,
		TYPE_SIGN_OUT,
		TYPE_GET_CREDITS,
		TYPE_NOTIFICATION,
		TYPE_CREATE_ACCOUNT,
		TYPE_ORDER_HISTORY,
		TYPE_TN_GET_ADDRESSBOOK_CONTACT,
		TYPE_TN_COMBINE_ADDRESSBOOK_CONTACT,
		TYPE_TN_UPDATE_ACCOUNT,
		TYPE_CHECK_ACCOUNT,
		TYPE_INIT_PAYMENT,
		TYPE_COMPLETE_PAYMENT,
		TYPE_POSTCODE_LOOKUP,
		TYPE_RESET_PASSWORD,
		TYPE_CHECK_SOCIAL_ACCOUNT,
		TYPE_CREATE_SOCIAL_ACCOUNT,
		TYPE_SIGNIN_SOCIAL_ACCOUNT,
		TYPE_SOCIAL_CARD_SHARE,
		TYPE_UPDATE_SOCIAL_ACCOUNT,
		TYPE_GET_TEMPLATE_DATA,
		TYPE_GET_BILLING_ADDRESS,
		TYPE_GET_HOME_ADDRESS,
		TYPE_SOCIAL_CONTACT_DETAILS,
		TYPE_POSTCARD_HIDE,
		TYPE_REGISTER_DEVICE,
		TYPE_PUSH_NOTIFICATION_CLICKED,
		TYPE_RESET_PAYMENT_TOKEN,
		TYPE_PAY_WITH_GOOGLE,
		TYPE_GET_BUNDLES;
		
		/**
		 * Inside the enum, the plain name TYPE_INITIATION refers to the enum constant, because it
		 * shadows the interface field of the same name. That is why every return qualifies the
		 * string as TNXMLConstants.TYPE_INITIATION. Every constant has a case, so "UNKNOWN" is
		 * returned only if a constant is added without one.
		 */
		public String toString(){
			switch (this) {
			case TYPE_INITIATION:
				return TNXMLConstants.TYPE_INITIATION;
			case TYPE_VALIDATE_CARD_DATA:
				return TNXMLConstants.TYPE_VALIDATE_CARD_DATA;
			case TYPE_CARD_DATA:
				return TNXMLConstants.TYPE_CARD_DATA;	
			case TYPE_SIGN_IN:
				return TNXMLConstants.TYPE_SIGN_IN;
			case TYPE_SIGN_OUT:
				return TNXMLConstants.TYPE_SIGN_OUT;
			case TYPE_GET_CREDITS:
				return TNXMLConstants.TYPE_GET_CREDITS;
			case TYPE_NOTIFICATION:
				return TNXMLConstants.TYPE_NOTIFICATION;
			case TYPE_CREATE_ACCOUNT:
				return TNXMLConstants.TYPE_CREATE_ACCOUNT;
			case TYPE_ORDER_HISTORY:
				return TNXMLConstants.TYPE_ORDER_HISTORY;
			case TYPE_TN_GET_ADDRESSBOOK_CONTACT:
				return TNXMLConstants.TYPE_TN_GET_ADDRESSBOOK;
			case TYPE_TN_COMBINE_ADDRESSBOOK_CONTACT:
				return TNXMLConstants.TYPE_TN_COMBINE_ADDRESSBOOK;
			case TYPE_TN_UPDATE_ACCOUNT:
				return TNXMLConstants.TYPE_TN_UPDATE_ACCOUNT;
			case TYPE_CHECK_ACCOUNT:
				return TNXMLConstants.TYPE_CHECK_ACCOUNT;
			case TYPE_INIT_PAYMENT:
				return TNXMLConstants.TYPE_INIT_PAYMENT;
			case TYPE_COMPLETE_PAYMENT:
				return TNXMLConstants.TYPE_COMPLETE_PAYMENT;
			case TYPE_POSTCODE_LOOKUP:
				return TNXMLConstants.TYPE_POSTCODE_LOOKUP;
			case TYPE_RESET_PASSWORD:
				return TNXMLConstants.TYPE_RESET_PASSWORD;
			case TYPE_CHECK_SOCIAL_ACCOUNT:
				return TNXMLConstants.TYPE_CHECK_SOCIAL_ACCOUNT;
			case TYPE_CREATE_SOCIAL_ACCOUNT:
				return TNXMLConstants.TYPE_CREATE_SOCIAL_ACCOUNT;
			case TYPE_SIGNIN_SOCIAL_ACCOUNT:
				return TNXMLConstants.TYPE_SIGNIN_SOCIAL_ACCOUNT;
			case TYPE_SOCIAL_CARD_SHARE:
				return TNXMLConstants.TYPE_SOCIAL_CARD_SHARE;
			case TYPE_UPDATE_SOCIAL_ACCOUNT:
				return TNXMLConstants.TYPE_UPDATE_SOCIAL_ACCOUNT;
			case TYPE_GET_TEMPLATE_DATA:
				return TNXMLConstants.TYPE_GET_TEMPLATE_DATA;	
			case TYPE_GET_BILLING_ADDRESS:
				return TNXMLConstants.TYPE_GET_BILLING_ADDRESS;	
			case TYPE_GET_HOME_ADDRESS:
				return TNXMLConstants.TYPE_GET_HOME_ADDRESS;	
			case TYPE_SOCIAL_CONTACT_DETAILS:
				return TNXMLConstants.TYPE_SOCIAL_CONTACT_DETAILS;	
			case TYPE_POSTCARD_HIDE:
				return TNXMLConstants.TYPE_POSTCARD_HIDE;	
			case TYPE_REGISTER_DEVICE:
				return TNXMLConstants.TYPE_REGISTER_DEVICE;	
			case TYPE_PUSH_NOTIFICATION_CLICKED:
				return TNXMLConstants.TYPE_PUSH_NOTIFICATION_CLICKED;
			case TYPE_RESET_PAYMENT_TOKEN:
				return TNXMLConstants.TYPE_RESET_PAYMENT_TOKEN;
			case TYPE_PAY_WITH_GOOGLE:
				return TNXMLConstants.TYPE_PAY_WITH_GOOGLE;
			case TYPE_GET_BUNDLES:
				return TNXMLConstants.TYPE_GET_BUNDLES;
			default:
				return "UNKNOWN";
			}
		}
		
		
	}
	
	/**
	 * Covers the response side. Unlike RequestType, it has separate *_ERROR constants for failed
	 * calls and a TYPE_SIGN_UP constant. It also uses the plural TYPE_TN_GET_ADDRESSBOOKS and
	 * TYPE_TN_COMBINE_ADDRESSBOOKS names. parseType turns a server string into a constant, and
	 * toString turns it back.
	 */
	public enum ResponseType {
		
		TYPE_INITIATION,
		TYPE_VALIDATE_CARD_DATA,
		TYPE_CARD_DATA,
		TYPE_SIGN_IN,
		TYPE_SIGN_OUT,
		TYPE_INITIATION_ERROR,
		TYPE_VALIDATE_CARD_DATA_ERROR,
		TYPE_CARD_DATA_ERROR,
		TYPE_GET_CREDITS,
		TYPE_GET_CREDITS_ERROR,
		TYPE_NOTIFICATION_ERROR,
		TYPE_NOTIFICATION,
		TYPE_CREATE_ACCOUNT,
		TYPE_CREATE_ACCOUNT_ERROR,
		TYPE_ORDER_HISTORY,
		TYPE_TN_GET_ADDRESSBOOKS,
		TYPE_TN_COMBINE_ADDRESSBOOKS,
		TYPE_TN_UPDATE_ACCOUNT,
		TYPE_CHECK_ACCOUNT,
		TYPE_INIT_PAYMENT,
		TYPE_COMPLETE_PAYMENT,
		TYPE_POSTCODE_LOOKUP,
		TYPE_RESET_PASSWORD,
		TYPE_CHECK_SOCIAL_ACCOUNT,
		TYPE_CREATE_SOCIAL_ACCOUNT,
		TYPE_SIGNIN_SOCIAL_ACCOUNT,
		TYPE_SOCIAL_CARD_SHARE,
		TYPE_UPDATE_SOCIAL_ACCOUNT,
		TYPE_GET_TEMPLATE_DATA,
		TYPE_GET_BILLING_ADDRESS,
		TYPE_GET_HOME_ADDRESS,
		TYPE_SIGN_UP,
		TYPE_SOCIAL_CONTACT_DETAILS,
		TYPE_POSTCARD_HIDE,
		TYPE_REGISTER_DEVICE,
		TYPE_PUSH_NOTIFICATION_CLICKED,
		TYPE_RESET_PAYMENT_TOKEN,
		TYPE_PAY_WITH_GOOGLE,
		TYPE_GET_BUNDLES;
		
		
		/**
		 * Matching ignores case, so "SIGNIN" and "signin" both give TYPE_SIGN_IN. A null type
		 * throws NullPointerException at the first equalsIgnoreCase call. The strings here are
		 * literals, not the TYPE_* fields, so changing a field's value does not change what is
		 * parsed. This method does not always reverse toString: TYPE_SIGN_IN prints "sign_in", but
		 * only "signin" parses to it.
		 */
		public static ResponseType parseType(String type){
			
			// Each test compares the whole string, so the order of the branches does not change
			// which constant is returned. It only changes how many comparisons are made before a
			// match.
			if(type.equalsIgnoreCase("initiation_configs")){
				return TYPE_INITIATION;
			}
			else if(type.equalsIgnoreCase("validate_card_data")){
				return TYPE_VALIDATE_CARD_DATA;
			}
			else if(type.equalsIgnoreCase("initiation_configs_error")){
				return TYPE_INITIATION_ERROR;
			}
			else if(type.equalsIgnoreCase("validate_card_data_error")){
				return TYPE_VALIDATE_CARD_DATA_ERROR;
			}
			else if(type.equalsIgnoreCase("card_data")){
				// This branch returns the same constant as the final fallback. Removing it would
				// therefore not change any result, but it keeps "card_data" as an explicit,
				// documented match.
				return TYPE_CARD_DATA;
			}
			else if(type.equalsIgnoreCase("save_card_error")){
				// The card-data error arrives as "save_card_error". That does not share the
				// "card_data" prefix, so searching by prefix would not find this branch.
				return TYPE_CARD_DATA_ERROR;
			}
			else if(type.equalsIgnoreCase("check_credits")){
				return TYPE_GET_CREDITS;
			}
			else if(type.equalsIgnoreCase("check_credits_error")){
				return TYPE_GET_CREDITS_ERROR;
			}
			else if(type.equalsIgnoreCase("notification")){
				return TYPE_NOTIFICATION;
			}
			else if(type.equalsIgnoreCase("notification_error")){
				return TYPE_NOTIFICATION_ERROR;
			}
			else if(type.equalsIgnoreCase("create_account")){
				return TYPE_CREATE_ACCOUNT;
			}
			else if(type.equalsIgnoreCase("create_account_error")){
				return TYPE_CREATE_ACCOUNT_ERROR;
			}
			else if(type.equalsIgnoreCase("order_history")){
				return TYPE_ORDER_HISTORY;
			}
			else if(type.equalsIgnoreCase("get_addresses")){
				return TYPE_TN_GET_ADDRESSBOOKS;
			}
			else if(type.equalsIgnoreCase("combine_address")){
				return TYPE_TN_COMBINE_ADDRESSBOOKS;
			}
			else if(type.equalsIgnoreCase("update_account")){
				return TYPE_TN_UPDATE_ACCOUNT;
			}
			else if(type.equalsIgnoreCase("checkaccount")){
				return TYPE_CHECK_ACCOUNT;
			}
			else if(type.equalsIgnoreCase("initpayment")){
				return TYPE_INIT_PAYMENT;
			}
			else if(type.equalsIgnoreCase("completepayment")){
				return TYPE_COMPLETE_PAYMENT;
			}
			else if(type.equalsIgnoreCase("postcode")){
				return TYPE_POSTCODE_LOOKUP;
			}
			else if(type.equalsIgnoreCase("forgot_password")){
				return TYPE_RESET_PASSWORD;
			}
			else if(type.equalsIgnoreCase("check-social-account")){
				return TYPE_CHECK_SOCIAL_ACCOUNT;
			}
			else if(type.equalsIgnoreCase("social_signup")){
				return TYPE_CREATE_SOCIAL_ACCOUNT;
			}
			else if(type.equalsIgnoreCase("social_signin")){
				return TYPE_SIGNIN_SOCIAL_ACCOUNT;
			}
			else if(type.equalsIgnoreCase("social_sharecard")){
				return TYPE_SOCIAL_CARD_SHARE;
			}
			else if(type.equalsIgnoreCase("social_update_account")){
				return TYPE_UPDATE_SOCIAL_ACCOUNT;
			}
			else if(type.equalsIgnoreCase("signin")){
				return TYPE_SIGN_IN;
			}
			else if(type.equalsIgnoreCase("signup")){
				return TYPE_SIGN_UP;
			}
			else if(type.equalsIgnoreCase("get_template_data")){
				return TYPE_GET_TEMPLATE_DATA;
			}
			else if(type.equalsIgnoreCase("get_billingaddress")){
				return TYPE_GET_BILLING_ADDRESS;
			}
			else if(type.equalsIgnoreCase("get_homeaddress")){
				return TYPE_GET_HOME_ADDRESS;
			}
			else if(type.equalsIgnoreCase("check-social-contact-details")){
				return TYPE_SOCIAL_CONTACT_DETAILS;
			}
			else if(type.equalsIgnoreCase("hidecard")){
				return TYPE_POSTCARD_HIDE;
			}
			else if(type.equalsIgnoreCase("registerdevice")) {
				return TYPE_REGISTER_DEVICE;
			}
			else if(type.equalsIgnoreCase("clicked")) {
				return TYPE_PUSH_NOTIFICATION_CLICKED;
			}
			else if(type.equalsIgnoreCase("reset-payment-token")) {
				return TYPE_RESET_PAYMENT_TOKEN;
			}
			else if(type.equalsIgnoreCase("pay-with-google")) {
				return TYPE_PAY_WITH_GOOGLE;
			}
			else if(type.equalsIgnoreCase("get-bundles")) {
				return TYPE_GET_BUNDLES;
			}
			else if(type.equalsIgnoreCase("sign_out") || type.equalsIgnoreCase("signout")) {
				return TYPE_SIGN_OUT;
			}
			// Any type not matched above comes back as TYPE_CARD_DATA rather than failing. A new
			// server type needs its own branch here or it will be handled as card data. For
			// example, parseType("get_address") returns TYPE_CARD_DATA.
			return TYPE_CARD_DATA;
		}
		
		
		/**
		 * The same shadowing reason as in RequestType means the returns are qualified. For each
		 * constant checked, parseType(x.toString()) gives x back, with one exception: TYPE_SIGN_IN
		 * prints "sign_in", which parseType turns into TYPE_CARD_DATA. TYPE_SIGN_UP prints
		 * "signup" and TYPE_TN_COMBINE_ADDRESSBOOKS prints "combine_address", and both round-trip.
		 */
		public String toString(){
			switch (this) {
			case TYPE_INITIATION:
				return TNXMLConstants.TYPE_INITIATION;
			case TYPE_VALIDATE_CARD_DATA:
				return TNXMLConstants.TYPE_VALIDATE_CARD_DATA;
			case TYPE_CARD_DATA:
				return TNXMLConstants.TYPE_CARD_DATA;	
			case TYPE_SIGN_IN:
				return TNXMLConstants.TYPE_SIGN_IN;
			case TYPE_SIGN_UP:
				return TNXMLConstants.TYPE_SIGNUP;
			case TYPE_SIGN_OUT:
				return TNXMLConstants.TYPE_SIGN_OUT;
			case TYPE_INITIATION_ERROR:
				return TNXMLConstants.TYPE_INITIATION_ERROR;
			case TYPE_VALIDATE_CARD_DATA_ERROR:
				return TNXMLConstants.TYPE_VALIDATE_CARD_DATA_ERROR;
			case TYPE_CARD_DATA_ERROR:
				return TNXMLConstants.TYPE_CARD_DATA_ERROR;
			case TYPE_NOTIFICATION:
				return TNXMLConstants.TYPE_NOTIFICATION;
			case TYPE_NOTIFICATION_ERROR:
				return TNXMLConstants.TYPE_NOTIFICATION_ERROR;	
			case TYPE_GET_CREDITS:
				return TNXMLConstants.TYPE_GET_CREDITS;
			case TYPE_GET_CREDITS_ERROR:
				return TNXMLConstants.TYPE_GET_CREDITS_ERROR;
			case TYPE_CREATE_ACCOUNT:
				return TNXMLConstants.TYPE_CREATE_ACCOUNT;
			case TYPE_CREATE_ACCOUNT_ERROR:
				return TNXMLConstants.TYPE_CREATE_ACCOUNT_ERROR;
			case TYPE_ORDER_HISTORY:
				return TNXMLConstants.TYPE_ORDER_HISTORY;
			case TYPE_TN_GET_ADDRESSBOOKS:
				return TNXMLConstants.TYPE_TN_GET_ADDRESSBOOKS;
			case TYPE_TN_COMBINE_ADDRESSBOOKS:
				return TNXMLConstants.TYPE_TN_COMBINE_ADDRESSBOOK;
			case TYPE_TN_UPDATE_ACCOUNT:
				return TNXMLConstants.TYPE_TN_UPDATE_ACCOUNT;
			case TYPE_CHECK_ACCOUNT:
				return TNXMLConstants.TYPE_CHECK_ACCOUNT;
			case TYPE_INIT_PAYMENT:
				return TNXMLConstants.TYPE_INIT_PAYMENT;
			case TYPE_COMPLETE_PAYMENT:
				return TNXMLConstants.TYPE_COMPLETE_PAYMENT;
			case TYPE_POSTCODE_LOOKUP:
				return TNXMLConstants.TYPE_POSTCODE_LOOKUP;
			case TYPE_RESET_PASSWORD:
				return TNXMLConstants.TYPE_RESET_PASSWORD;
			case TYPE_CHECK_SOCIAL_ACCOUNT:
				return TNXMLConstants.TYPE_CHECK_SOCIAL_ACCOUNT;
			case TYPE_CREATE_SOCIAL_ACCOUNT:
				return TNXMLConstants.TYPE_CREATE_SOCIAL_ACCOUNT;
			case TYPE_SIGNIN_SOCIAL_ACCOUNT:
				return TNXMLConstants.TYPE_SIGNIN_SOCIAL_ACCOUNT;
			case TYPE_SOCIAL_CARD_SHARE:
				return TNXMLConstants.TYPE_SOCIAL_CARD_SHARE;
			case TYPE_UPDATE_SOCIAL_ACCOUNT:
				return TNXMLConstants.TYPE_UPDATE_SOCIAL_ACCOUNT;
			case TYPE_GET_TEMPLATE_DATA:
				return TNXMLConstants.TYPE_GET_TEMPLATE_DATA;
			case TYPE_GET_BILLING_ADDRESS:
				return TNXMLConstants.TYPE_GET_BILLING_ADDRESS;	
			case TYPE_GET_HOME_ADDRESS:
				return TNXMLConstants.TYPE_GET_HOME_ADDRESS;
			case TYPE_SOCIAL_CONTACT_DETAILS:
				return TNXMLConstants.TYPE_SOCIAL_CONTACT_DETAILS;	
			case TYPE_POSTCARD_HIDE:
				return TNXMLConstants.TYPE_POSTCARD_HIDE;	
			case TYPE_REGISTER_DEVICE:
				return TNXMLConstants.TYPE_REGISTER_DEVICE;	
			case TYPE_PUSH_NOTIFICATION_CLICKED:
				return TNXMLConstants.TYPE_PUSH_NOTIFICATION_CLICKED;
			case TYPE_RESET_PAYMENT_TOKEN:
				return TNXMLConstants.TYPE_RESET_PAYMENT_TOKEN;	
			case TYPE_PAY_WITH_GOOGLE:
				return TNXMLConstants.TYPE_PAY_WITH_GOOGLE;
			case TYPE_GET_BUNDLES:
				return TNXMLConstants.TYPE_GET_BUNDLES;
			default:
				return "UNKNOWN";
			}
		}
		
	}
	
	/**
	 * Names the kinds of notification the client can receive. Unlike ResponseType, its parseType
	 * compares against the interface's string fields, not literals. Changing TYPE_MESSAGE,
	 * TYPE_WEB, TYPE_CARD, TYPE_UPGRADE or TYPE_NONE therefore changes what is parsed here.
	 */
	public enum NotificationTypes {
		TYPE_MESSAGE,
		TYPE_UPGRADE,
		TYPE_WEB,
		TYPE_CARD,
		TYPE_NONE;
	
		/**
		 * Builds the result in a local variable and returns it once. Every constant has a case, so
		 * "UNKNOWN" is reached only if a constant is added without one. The value "none" printed
		 * for TYPE_NONE is also the value of NONE_ADDRESS.
		 */
		public String toString(){
			String str = "";
			switch (this) {
			case TYPE_MESSAGE:
				str = TNXMLConstants.TYPE_MESSAGE;
				break;
			case TYPE_UPGRADE:
				str = TNXMLConstants.TYPE_UPGRADE;
				break;
			case TYPE_WEB:
				str = TNXMLConstants.TYPE_WEB;
				break;
			case TYPE_CARD:
				str = TNXMLConstants.TYPE_CARD;
				break;
			case TYPE_NONE:
				str = TNXMLConstants.TYPE_NONE;
				break;
			default:
				str = "UNKNOWN";
				break;
			}
			return str;
		}
	
		/**
		 * The string fields must be written as TNXMLConstants.TYPE_MESSAGE and so on, because
		 * inside this enum the plain name refers to the enum constant, which is not a String. A
		 * null type throws NullPointerException at the first comparison.
		 */
		public static NotificationTypes parseType(String type){
			if (type.equalsIgnoreCase(TNXMLConstants.TYPE_MESSAGE)) {
				return TNXMLConstants.NotificationTypes.TYPE_MESSAGE;
			}
			else if (type.equalsIgnoreCase(TNXMLConstants.TYPE_WEB)) {
				return TNXMLConstants.NotificationTypes.TYPE_WEB;
			}
			else if (type.equalsIgnoreCase(TNXMLConstants.TYPE_CARD)) {
				return TNXMLConstants.NotificationTypes.TYPE_CARD;
			}
			else if (type.equalsIgnoreCase(TNXMLConstants.TYPE_UPGRADE)) {
				return TNXMLConstants.NotificationTypes.TYPE_UPGRADE;
			}
			else if (type.equalsIgnoreCase(TNXMLConstants.TYPE_NONE)) {
				return TNXMLConstants.NotificationTypes.TYPE_NONE;
			}
			// An unrecognised name is treated as a plain message. For example, parseType("popup")
			// and parseType("message") both return TYPE_MESSAGE, so callers cannot tell an unknown
			// kind from a real message.
			return TNXMLConstants.NotificationTypes.TYPE_MESSAGE;
		}
	}
	/**
	 * RuleTypes has no toString override, so printing a constant gives its Java name, such as
	 * "TYPE_LINE_LIMIT", not the wire string "line_limit".
	 */
	public enum RuleTypes {
		TYPE_LINE_CHAR_LIMIT,
		TYPE_LINE_LIMIT,
		TYPE_UNSUPPORTED;
		
		/**
		 * The literals equal the TYPE_LINE_CHAR_LIMIT and TYPE_LINE_LIMIT fields but do not refer
		 * to them, so the two must be kept in step by hand. A null field throws
		 * NullPointerException, and any other unmatched name gives TYPE_UNSUPPORTED.
		 */
		public static RuleTypes parseType(String type){
			
			if(type.equalsIgnoreCase("line_char_limit")){
				return TYPE_LINE_CHAR_LIMIT;
			}
			else if(type.equalsIgnoreCase("line_limit")){
				return TYPE_LINE_LIMIT;
			}
			return TYPE_UNSUPPORTED;
		}
	}
	/**
	 * Each constant is a single instance for the whole process, so the required and value settings
	 * below belong to the field kind, not to one parsed rule. Setting NAME's value while reading
	 * one message changes it for every other code path that holds NAME.
	 */
	public enum RuleFields {
		COUNTRY_ID,
		NAME,
		LINE_1,
		LINE_2,
		LINE_3,
		TOWN,
		POSTCODE,
		COUNTY_STATE,
		PHONE_NUMBER,
		EMAIL;
		/**
		 * Starts false and is only changed through setRequired. Because it lives on the shared
		 * enum constant, the last caller to set it wins.
		 */
		private boolean required = false;
		/**
		 * Starts at 0 and is only changed through setValue. As with required, two rules parsed for
		 * the same field overwrite each other. For example, setValue(30) and then setValue(40) on
		 * LINE_1 leaves 40 for every reader.
		 */
		private int value = 0;
		
		/**
		 * COUNTY_STATE has no branch of its own. It is what any unmatched name yields, so
		 * "county_state" reaches it through the fallback, and so does an unknown name such as
		 * "fax" or a misspelt "towm". A null field throws NullPointerException.
		 */
		public static RuleFields parseType(String field){
			
			// The plain COUNTRY_ID, NAME, LINE_1, TOWN, PHONE_NUMBER and EMAIL in this method
			// refer to the enum constants, not to the interface's String fields of the same names.
			if(field.equalsIgnoreCase("country_id")){
				return COUNTRY_ID;
			}
			else if(field.equalsIgnoreCase("name")){
				return NAME;
			}
			else if(field.equalsIgnoreCase("line_1")){
				return LINE_1;
			}
			else if(field.equalsIgnoreCase("line_2")){
				return LINE_2;
			}
			else if(field.equalsIgnoreCase("line_3")){
				return LINE_3;
			}
			else if(field.equalsIgnoreCase("town")){
				return TOWN;
			}
			else if(field.equalsIgnoreCase("postcode")){
				return POSTCODE;
			}
			else if(field.equalsIgnoreCase("phone_number")){
				return PHONE_NUMBER;
			}
			else if(field.equalsIgnoreCase("email")){
				return EMAIL;
			}
			return COUNTY_STATE;
		}
		
		/**
		 * Writes to shared enum state, as described on the required field. The value stays set
		 * until another call changes it.
		 */
		public void setRequired(boolean required) {
			this.required = required;
		}
		
		public boolean isRequired() {
			return required;
		}
		
		/**
		 * Any int is accepted, including 0 and negatives. No range check is made here.
		 */
		public void setValue(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
	}
	/** Type XML Constants: Ends **/
	
	/** Root XML Constants: Starts **/
	public static final String SUBMISSION = "submission";
	/**
	 * ACTION and ACTIONS differ only by a trailing "s". A lookup with the wrong one finds nothing
	 * rather than failing to compile.
	 */
	public static final String ACTION = "action";
	public static final String ACTIONS = "actions";
	public static final String CREDITINFO = "creditinfo";
	public static final String USER = "user";
	public static final String USER_ID = "user_id";
	public static final String USER_TITLE = "user_title";
	public static final String USER_FIRST_NAME = "user_first_name";
	public static final String USER_LAST_NAME = "user_last_name";
	public static final String USER_EMAIL = "user_email";
	public static final String USER_STATUS = "user_status";
	public static final String CARDS_SENT = "cards_sent";
	public static final String RECEIVED_PROMOCARD = "received_promocard";
	public static final String LAST_CARD_SENT = "last_card_sent";
	public static final String SIT_FREQUENCY = "sit_frequency";
	public static final String GEOCODING = "geocoding";
	/**
	 * Latitude and longitude travel under the short keys "lat" and "lon", not the full words.
	 */
	public static final String LATITUDE = "lat";
	public static final String LONGITUDE = "lon";
	public static final String STAMP_BLACKLISTED_COUNTRIES = "stamp_blacklisted_countries";
	public static final String PROFILE_STAMP = "profile_stamp";
	public static final String APPLY_VOUCHER = "apply_voucher";
	public static final String VOUCHER_CODE = "voucher_code";

	
	public static final String DISCOUNT_CODES = "discount_codes";
	/** Root XML Constants: Ends **/


	/** Notification XML Constants: Starts **/
	public static final String MESSAGE = "message";
	public static final String ALERT_MESSAGE = "alert_message";
	public static final String TAKEOVER = "takeover";
	public static final String NEW_VERSION_AVAILABLE = "new_version_available";
	
	public static final String URL = "url";
	public static final String EMAIL = "email";
	public static final String SUBJECT = "subject";
	public static final String TAKEOVER_NAME = "takeover_name";
	public static final String TAKEOVER_CODE = "takeover_code";
	public static final String TAKEOVER_MESSAGE = "takeover_message";
	public static final String TAKEOVER_START_DATE = "takeover_startdate";
	public static final String TAKEOVER_END_DATE = "takeover_enddate";
	
	public static final String TAKEOVER_ID = "takeover_id";
	public static final String TAKEOVER_EMAIL = "takeover_email";
	/**
	 * A camelCase key among snake_case neighbours. Matching is exact, so "takeover_tag_exists"
	 * would not find it.
	 */
	public static final String TAKEOVER_TAG_EXISTS = "takeOverTagExists";
	public static final String SOCIAL_INVITED_ADDRESS_EXISTS = "invited_address_exists";
	public static final String SOCIAL_SHARED_ADDRESS_EXISTS = "shared_address_exists";
	public static final String SOCIAL_MANUAL_ADDRESS_EXISTS = "manual_address_exists";
	public static final String SOCIAL_SHARE_ENABLE = "share_enable";
	public static final String BILLING_ADDRESS_EXISTS = "billing_address_exists";
	public static final String ADDRESS = "address";
	public static final String ICON = "icon";

	public static final String RULE = "rule";
	public static final String FIELD = "field";
	
	/**
	 * Shares the value "none" with TYPE_NONE. NotificationTypes.parseType("none") therefore gives
	 * TYPE_NONE.
	 */
	public static final String NONE_ADDRESS = "none";
	public static final String NOTIFICATION = "notification";
	/** Notification XML Constants: Ends **/
	
	/** Takeover XML Constants: Starts **/
	public static final String TAKEOVER_DETAILS = "takeOverDetails";
	public static final String TAKEOVER_PDF_TEMPLATE_PREFIX = "pdf_template_prefix";
	public static final String CARD_PRICE = "card_price";
	public static final String PROMO_IMAGE = "promo_image";
	/**
	 * The used, given and left credit counts use three separate keys without a "takeover" prefix
	 * in their values. They could collide with a plain "credits_used" key elsewhere in the same
	 * message.
	 */
	public static final String TAKEOVER_CREDITS_USED = "credits_used";
	public static final String TAKEOVER_CREDITS_GIVEN = "credits_given";
	public static final String TAKEOVER_CREDITS_LEFT = "credits_left";
	public static final String PHONE_NUMBER = "phone_number";
	public static final String NEWSLETTER_OPTIN = "newsletter_opt_in";
	public static final String REQUIRED = "required";
	public static final String PROMO_DETAILS = "promo_details";
	public static final String TAKEOVER_STATUS = "takeover_status";
	public static final String INCLUDES_FREE_CARD = "includes_free_card";
	public static final String USE_PRICE_SCALES = "use_price_scales";
	public static final String SOCIAL_ID = "social_id";
	public static final String SOCIAL_KEY = "social_key";
	public static final String SOCIAL_PLATFORM = "social_platform";
	public static final String SOCIAL_EMAIL = "social_email";
	public static final String SOCIAL_MANUAL_ADDRESS = "manual_address";
	public static final String SOCIAL_SHARED_ADDRESS = "shared_address";
	public static final String SOCIAL_INVITES = "invites";
	public static final String SOCIAL_ADDRESS_SHARE_STATUS = "address_share_status";
	public static final String SOCIAL_ACCESS_TOKEN = "social_accesstoken";
	public static final String TOKEN = "token";
	public static final String TOKEN_EXISTS = "token_exists";
	public static final String SOCIAL = "social";
	public static final String SOCIAL_CONTACT = "social_contact";
	public static final String SOCIAL_CONTACTS = "social_contacts";
	public static final String SOCIAL_CONTACTS_REFERENCE = "reference";
	/**
	 * "id" is also the value of ID, ORDER_SERVER_ID, ORDER_DESPATCH_LINE_ID and TN_ID. Because
	 * these are equal compile-time constants, two of them cannot both be case labels in one string
	 * switch: the compiler rejects the duplicate.
	 */
	public static final String SOCIAL_CONTACTS_ID = "id";
	public static final String SOCIAL_CONTACTS_DETAILS = "details";
	public static final String SOCIAL_DL_ID = "dl_id";
	public static final String IMAGE_SIGNATURE_NAME = "image_data_signature";
	public static final String IMAGE_MESSAGE_DOODLE_NAME = "image_data_inside";
	public static final String IMAGE_NAME = "image_data";
	/** Takeover XML Constants: Ends **/
	
	/** Phone Params XML Constants: Starts **/
	public static final String ADDRR_UUID = "addr_uuid";
	public static final String DEVICEID = "device_id";
	public static final String DEVICE_TOKEN = "device_token";
	public static final String DEVICE_TYPE = "device";
	public static final String DEVICE_TYPE_NAME = "device_type";
	
	public static final String PLATFORM_ID = "platform_id";
	public static final String MCC = "network_country";
	public static final String MNC = "network_operator";
	public static final String APP_VERSION = "jalmevel_for_android";
	public static final String PARTNER = "partner";
	public static final String PARTNER_VERSION = "com.jalmevel.android-market";
	public static final String IMSI = "imsi";
	/**
	 * Shares "uuid" with TN_UUID and PAYMENT_UUID. Which record a "uuid" key belongs to depends on
	 * the element it sits in, not on the key.
	 */
	public static final String PUSH_NOTIFICATION_UUID = "uuid";
 
	public static final String CHAR_MAX = "char_max";
	public static final String COUNTRY = "country";
	public static final String COUNTRY_CODE = "country_code";
	/**
	 * Same name as the RuleFields.COUNTRY_ID enum constant, but a different kind of thing. This
	 * one is the String "country_id", and the enum's parseType matches that same text as a
	 * literal.
	 */
	public static final String COUNTRY_ID = "country_id";
	public static final String ADDRESS_TYPE_ID = "address_type_id";
	public static final String BILLING_COUNTRY_CODE = "billing_country_code";
	
	public static final String LANGUAGE = "language";
	public static final String SECRET = "secret";
	public static final String USERNAME = "username";
	/** Phone Params XML Constants: Ends **/
	
	/** Order History XML Constants: Starts **/
	public static final String ID = "id";
	public static final String ORDERS = "orders";
	public static final String ORDER = "order";
	/**
	 * The server's order id is under "id" and the client's own id under "client_id". An order can
	 * carry both, and they are separate numbering schemes.
	 */
	public static final String ORDER_SERVER_ID = "id";
	public static final String ORDER_CLIENT_ID = "client_id";
	public static final String ORDER_CREATED = "created";
	public static final String ORDER_LAST_MODIFIED = "last_modified";
	public static final String ORDER_STATUS = "order_status";
	public static final String ORDER_SHARE_STATE = "share_status";
	/**
	 * Shares "image" with IMAGE and ORDER_DESPATCH_LINE_IMAGE_URL. The inside and thumbnail images
	 * of a dispatch line use their own keys, "inside_image" and "thumb_image".
	 */
	public static final String ORDER_IMAGE_URL = "image";
	public static final String TRANSACTION_ID = "transaction_id";
	public static final String REFERENCE = "reference";

	public static final String ORDER_MESSAGE = "message";
	public static final String PRICE = "price";
	public static final String ORDERS_LATEST = "latest";
	
	public static final String BUNDLE_NUM_CREDITS = "num_credits";
	public static final String BUNDLE_TOTAL_PRICE = "total_price";
	/** Order History XML Constants: Ends **/
	
	/** Card XML Constants: Starts **/
	public static final String CARD_DATA = "card_data";
	public static final String API_CARD = "card";
	public static final String API_CARDS = "cards";
	public static final String POSTCARD = "postcard";
	public static final String PRODUCT = "product";
	public static final String TEMPLATES = "templates";
	public static final String IMAGE = "image";
	public static final String IMAGES = "images";
	public static final String SAVE = "save";
	public static final String COUNTRIES = "countries";
	public static final String PRODUCT_PRICES = "product_prices";
	public static final String CURRENCY = "currency";
	public static final String ADDRESSES = "addresses";
	public static final String TEMPLATE = "template";
	public static final String SAVE_CARD = "save_card";
	public static final String DELETE_ADDRESS = "delete_address";
	public static final String REMOVE_ADDRESS = "remove_address";
	public static final String ADD_ADDRESS = "add_address";
	public static final String EDIT_ADDRESS = "edit_address";
	
	/**
	 * Equal to the literals that RuleTypes.parseType compares against, but not referenced by it.
	 * Editing only one side makes the two disagree.
	 */
	public static final String TYPE_LINE_CHAR_LIMIT = "line_char_limit";
	public static final String TYPE_LINE_LIMIT = "line_limit";
	
	/**
	 * These address-line keys equal the literals RuleFields.parseType matches: line_1, line_2,
	 * line_3 and town. A rule's field name and the address key it constrains therefore read the
	 * same.
	 */
	public static final String LINE_1 = "line_1";
	public static final String LINE_2 = "line_2";
	public static final String LINE_3 = "line_3";
	public static final String TOWN = "town";
	/**
	 * "county_state" is one key for both county and state. STATE,
	 * ORDER_DESPATCH_LINE_ADDRESS_COUNTY and _STATE, TN_LINE_ADDRESS_COUNTY and _STATE, and
	 * PAYMENT_COUNTY_STATE all hold it.
	 */
	public static final String STATE = "county_state";
	public static final String BUNDLES = "bundles";
	public static final String BUNDLE = "bundle";
	public static final String BUNDLE_TYPE = "bundle_type";

	
	/** Templates Data Constants : Starts **/
	public static final String TEMPLATE_UUID = "template_uuid";
	public static final String TEMPLATE_NAME = "template_name";
	public static final String TEMPLATE_DESCRIPTION = "description";
	public static final String TEMPLATE_PRIORITY = "priority";
	public static final String TEMPLATE_SMALL_IMAGE_URL = "small_image_url";
	public static final String TEMPLATE_MEDIUM_IMAGE_URL = "medium_image_url";
	public static final String TEMPLATE_LARGE_IMAGE_URL = "large_image_url";

	public static final String ORDER_DESPATCH_LINES = "dispatch_lines";
	public static final String ORDER_DESPATCH_LINE = "dispatch_line";
	public static final String ORDER_DESPATCH_LINE_ID = "id";
	public static final String ORDER_DESPATCH_LINE_STATUS = "status";
	public static final String ORDER_DESPATCH_LINE_MESSAGE = "message";
	public static final String ORDER_DESPATCH_LINE_PRODUCT_TYPE = "product_type";
	public static final String ORDER_DESPATCH_LINE_TEMPLATE_UUID = "template_uuid";
	public static final String ORDER_DESPATCH_LINE_LAST_MODIFIED = "last_modified";
	public static final String ORDER_DESPATCH_LINE_IMAGE_URL = "image";
	public static final String ORDER_DESPATCH_LINE_INSIDE_IMAGE_URL = "inside_image";
	public static final String ORDER_DESPATCH_LINE_THUMB_URL = "thumb_image";
	public static final String ORDER_DESPATCH_LINE_ADDRESS = "address";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_TITLE = "title";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_NAME = "name";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_FIRST_NAME = "first_name";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_LAST_NAME = "last_name";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_LINE1 = "line_1";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_LINE2 = "line_2";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_LINE3 = "line_3";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_TOWN = "town";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_COUNTY = "county_state";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_STATE = "county_state";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_POSTCODE = "postcode";
	/**
	 * Dispatch-line addresses send the country as "country_code" and the id as "country_id".
	 * Address-book entries use "country" instead (TN_LINE_ADDRESS_COUNTRY), so the two are not
	 * interchangeable.
	 */
	public static final String ORDER_DESPATCH_LINE_ADDRESS_COUNTRY = "country_code";
	public static final String ORDER_DESPATCH_LINE_ADDRESS_COUNTRY_ID = "country_id";
	
	
	public static final String TN_ADDRESS = "address";
	public static final String TN_ADDRESSES = "addresses";
	public static final String TN_ID = "id";
	public static final String TN_UUID = "uuid";
	public static final String TN_CLIENT_ADDRESS_ID = "client_address_id";
	public static final String TN_TITLE = "title";
	public static final String TN_FIRST_NAME = "first_name";
	public static final String TN_LAST_NAME = "last_name";
	public static final String TN_LAST_UPDATED = "last_updated";
	/**
	 * Address status is under "status", the same key as ORDER_DESPATCH_LINE_STATUS and
	 * PAYMENT_STATUS_TAG. The stamp status has its own key.
	 */
	public static final String TN_ADDRESS_STATUS = "status";
	public static final String TN_ADDRESS_STAMP_STATUS = "stamp_status";
	public static final String TN_LINE_ADDRESS_LINE1 = "line_1";
	public static final String TN_LINE_ADDRESS_LINE2 = "line_2";
	public static final String TN_LINE_ADDRESS_LINE3 = "line_3";
	public static final String TN_LINE_ADDRESS_TOWN = "town";
	public static final String TN_LINE_ADDRESS_COUNTY = "county_state";
	public static final String TN_LINE_ADDRESS_STATE = "county_state";
	public static final String TN_LINE_ADDRESS_POSTCODE = "postcode";
	/**
	 * Unlike the dispatch-line and billing constants, this uses "country", not "country_code".
	 * Reading a book entry with ORDER_DESPATCH_LINE_ADDRESS_COUNTRY would miss it.
	 */
	public static final String TN_LINE_ADDRESS_COUNTRY = "country";
	public static final String TN_LINE_ADDRESS_CREATED = "created";
	public static final String TN_LINE_ADDRESS_MODIFIED = "modified";
	public static final String TN_REACTION = "reaction";
	public static final String TN_REACTIONS = "reactions";
	public static final String POST_CODE = "postcode";
	/** Templates Data Constants : Ends **/


	/** Total Payment Constants : Starts **/	
	public static final String CREDITS = "credits";
	public static final String BALANCE = "balance";
	public static final String CLEAR_BASKET = "clear_basket";
	public static final String CARD_NUMBER = "card_number";
	public static final String DATE_OF_BIRTH = "date_of_birth";
	public static final String BILLING_ADDRESS = "billing_address";
	/**
	 * Shares "uuid" with TN_UUID and PUSH_NOTIFICATION_UUID.
	 */
	public static final String PAYMENT_UUID = "uuid";
	public static final String PAYMENT_STATUS = "payment_status";
	/**
	 * Two status keys exist for payments: "payment_status" (PAYMENT_STATUS) and the shorter
	 * "status" (this one). They are different keys and are not interchangeable.
	 */
	public static final String PAYMENT_STATUS_TAG = "status";
	public static final String PAYMENT_CVV = "cvv";
	public static final String PAYMENT_EXPIRY_DATE = "expiry_date";
	public static final String PAYMENT_CLIENT_ADDRESS_ID = "client_address_id";
	public static final String PAYMENT_ADDRESS_TYPE_ID = "address_type_id";
	public static final String PAYMENT_TITLE = "title";
	public static final String PAYMENT_FIRST_NAME = "first_name";
	public static final String PAYMENT_LAST_NAME = "last_name";
	public static final String PAYMENT_LINE_1 = "line_1";
	public static final String PAYMENT_LINE_2 = "line_2";
	public static final String PAYMENT_LINE_3 = "line_3";
	public static final String PAYMENT_TOWN = "town";
	public static final String PAYMENT_COUNTY_STATE = "county_state";
	public static final String PAYMENT_POSTCODE = "postcode";
	public static final String PAYMENT_COUNTRY = "country";
	/**
	 * Billing addresses carry "country", "country_code" and "country_id" as three separate keys.
	 * BILLING_COUNTRY_CODE uses yet another, "billing_country_code".
	 */
	public static final String PAYMENT_COUNTRY_CODE = "country_code";
	public static final String PAYMENT_COUNTRY_ID = "country_id";
	/** Total Payment Constants : Ends **/
	/** Card XML Constants: Ends **/

	public static final String VOUCHER_CREDITS_APPLIED = "voucher_credits_applied";
	public static final String VOUCHER_STATUS = "voucher_status";

}
