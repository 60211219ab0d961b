/*
 * Holds the fixed strings and numbers the network layer builds requests from: the pieces of a
 * multipart/form-data body, the server base addresses, the endpoint paths, a timeout value and
 * request parameter names. Nothing here is computed; each value is a literal or a string constant.
 */
package com.jalmevel.android.engine.network.constants;

public interface TNNetConstants {

	/**
	 * CONTENT_TYPE ends with "boundary=", so BOUNDARY is meant to follow it in the header. Under
	 * multipart rules each part then opens with TWO_HYPHENS plus BOUNDARY, and every line ends
	 * with LINE_END (CRLF). Changing BOUNDARY therefore changes both the header and the part
	 * separators.
	 */
	String BOUNDARY = "*****HarperMultiPartBoundary",
			LINE_END = "\r\n",
			TWO_HYPHENS = "--",
			CONTENT_DISPOSITION_XML = "Content-Disposition: form-data; name=xml_request",
			CONTENT_DISPOSITION_FILE = "Content-Disposition: form-data;name=\"image_data\"",
			CONTENT_DISPOSITION_FILENAME = ";filename=\"",
			CONTENT_TYPE_JPG = "Content-Type: image/jpeg",
			CONTENT_TYPE = "multipart/form-data;boundary=",
			CONTENT_TYPE_KEY = "Content-Type";

	String BASE_SERVER_URL = "https://api-v3.cardmaker.example/";

	/**
	 * Every path here starts with "/" and SE_BASE_SERVER_URL has no trailing slash, so joining the
	 * two gives exactly one separator, e.g. SE_BASE_SERVER_URL + INIT_CONFIG.
	 */
	String
			SE_BASE_SERVER_URL = "https://seandroid.cardmaker.example",
			INIT_CONFIG = "/mobile_api/init_configs.xml",
			GET_TEMPLATE_DATA = "/account/index/gettemplatedata",
			GET_BUNDLES = "/account/index/get-bundles",
			GET_BILLING_ADDRESS = "/address/index/getbillingaddress",
			GET_HOME_ADDRESS = "/address/index/gethomeaddress",
			GET_ADDRESSES = "/address/index/get",
			SAVE_CARD = "/card/process/save",
			ORDER_HISTORY = "/order/index/history",
			CREATE_SOCIAL_ACCOUNT = "/card/social/signup",
			SIGNIN_SOCIAL_ACCOUNT = "/card/social/signin",
			SOCIAL_CARD_SHARE = "/card/social/sharecard",
			UPDATE_SOCIAL_ACCOUNT = "/card/social/update-account",
			CHECK_SOCIAL_ACCOUNT = "/card/social/check-social-account",
			SOCIAL_CONTACT_DETAILS = "/card/social/check-social-contact-details",
			POST_ADDRESSES = "/address/index/combine",
			VALIDATE_CARD = "/mobile_api/validate_card_data.xml",
			CHECK_ACCOUNT = "/account/index/checkaccount",
			NOTIFICATION = "/mobile_api/notifications.xml",
			RESET_PASSWORD = "/account/index/forgotpassword",
			GET_CREDITS = "/account/index/checkCredit",
			REGISTER_DEVICE = "/push/index/registerdevice",
			PUSH_NOTIFICATION_CLICKED = "/push/index/clicked";

	/**
	 * PAYMENT and SE_PAYMENT are full URLs with their own hosts, unlike the relative paths around
	 * them.
	 */
	String
			INIT_PAYMENT = "/account/index/initpayment",
			RESET_PAYMENT_TOKEN = "/account/index/reset-payment-token",
			COMPLETE_PAYMENT = "/account/index/completepayment",
			PAY_WITH_GOOGFLE = "/account/index/pay-with-google",
			POSTCODE_LOOKUP = "/address/index/lookup",
			POSTBOX_HIDE_CARD = "/order/index/hidecard",
			PAYMENT = "https://crm.cardmaker.example/payments/index/credits",
			SE_PAYMENT = "https://seandroid.cardmaker.example/paymentsPrepay/mobile_topup_amount/",
			PAYPAL_SUCCESS = "/payments/success",
			PAYPAL_ERROR = "/payments/error";

	int TIME_OUT = 60000;
	/**
	 * DEVICE_ID_PARAM and REF_ID_PARAM end with an underscore, unlike IMEI_PARAM and MODE_PARAM.
	 */
	String DEVICE_ID_PARAM = "device_",
			IMEI_PARAM = "imei",
			REF_ID_PARAM = "ref_id_",
			MODE_PARAM = "mode";

}
