/*
 * Sends screen views, events and purchased-item hits through the shared tracker from
 * Jalmevel.getTracker(). It also holds the screen-name constants. Screens mixes bare segment names
 * with full paths that already start with "/". PRODUCTS_MAP turns a product type code into the
 * display name sent with purchase hits.
 */
package com.jalmevel.android.engine.statsconstants;

import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jalmevel.android.Jalmevel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TNAnalytics {
	
	/**
	 * Several names share a value: MAIN, POSTCARD and GREETING_CARD are all "card", and the two
	 * "facebook" and two "billing_address" names match. Since AnalyticsTrackerHelper.push refuses
	 * a segment already on the stack, two equal values cannot be stacked together.
	 */
	public static class Screens {
		
		// Main
		public static final String MAIN = "card";

		// Postcard
		public static final String POSTCARD = "card";
		
		// Postcard flow
		public static final String PC = "pc";
		
		public static final String PC_SELECT_PHOTO = "/card/pc/select_photo";
		/**
		 * Evaluates to "/card/pc/select_photo/gallery"; the camera and facebook variants follow
		 * the same pattern.
		 */
		public static final String PC_SELECT_PHOTO_GALLERY  = PC_SELECT_PHOTO + "/gallery";
		public static final String PC_SELECT_PHOTO_CAMERA = PC_SELECT_PHOTO + "/camera";
		public static final String PC_SELECT_PHOTO_FACEBOOK = PC_SELECT_PHOTO + "/facebook";
		
		public static final String CARD_PREVIEW = "preview";
		public static final String CARD_FRONT = "card_front";
		public static final String CARD_MESSAGE = "message";
		
		public static final String CARD_ADDRESSES = "add_addresses";
		public static final String CARD_ADDRESSES_NATIVE = "add_contact";
		public static final String CARD_ADDRESSES_NATIVE_MULTI = "add_contact_multiedit";
		public static final String CARD_ADDRESSES_FACEBOOK = "facebook";
		public static final String CARD_ADDRESSES_NEW = "new";
		public static final String CARD_ADDRESSES_EDIT = "edit";
	
		public static final String BILLING_ADDRESS = "billing_address";
		
		public static final String PAYMENT = "payment";
		public static final String PAYMENT_ENTER_CARD_DETAILS = "credit_card";
		public static final String PAYMENT_PAYPAL = "paypal";
		public static final String PAYMENT_TOKENISED_CARD = "tokenised_card";
		public static final String PAYMENT_CREDITS = "credits";
		public static final String PAYMENT_WALLET_CONFIRMATION = "wallet_confirmation";
		public static final String PAYMENT_WALLET_BUY = "wallet_buy";
		
		public static final String ORDERED = "ordered";
		public static final String PENDING = "pending";
		
		// Greeting card flow
		public static final String GC = "gc";
		public static final String OFFER_IMAGE = "offer_image";
		
		// Credit pack
		public static final String PACK = "pack";
		
		// Greeting card flow
		public static final String FCE = "fce";
		
		// FCE flow
		public static final String FCE_SELECT_PHOTO = "/card/fce/select_photo";
		/**
		 * Evaluates to "/card/fce/select_photo/camera".
		 */
		public static final String FCE_SELECT_PHOTO_CAMERA = FCE_SELECT_PHOTO + "/camera";
		public static final String FCE_SELECT_PHOTO_GALLERY = FCE_SELECT_PHOTO + "/gallery";
		public static final String FCE_SELECT_PHOTO_FACEBOOK = FCE_SELECT_PHOTO + "/facebook";
		
		// FCE flow
		public static final String GREETING_CARD = "card";
		
		// Payment
		public static final String PAYMENT_CREDIT_PACK = "/payment/credit_pack";
		
		// Order conf
		public static final String ORDER_CONFIRMATION = "order_confirmation";
		
		// Signin
		public static final String SIGN_IN = "sign_in";
		public static final String SIGN_IN_PASSWORD = "password";
		public static final String SIGN_IN_FACEBOOK = "facebook";
		public static final String SIGN_IN_ADDRESS = "billing_address";
		public static final String SIGN_IN_EMAIL_NEW = "email_new";
		public static final String SIGN_IN_EMAIL_EXISTING = "email_existing";
		
		public static final String ACCOUNT = "account";
		public static final String ACCOUNT_USER = "user";
		public static final String ACCOUNT_CONTACTS = "/account/addresses";
		/**
		 * Evaluates to "/account/addresses/view"; the edit variant ends in "/edit".
		 */
		public static final String ACCOUNT_CONTACTS_VIEW = ACCOUNT_CONTACTS + "/view";
		public static final String ACCOUNT_CONTACTS_EDIT = ACCOUNT_CONTACTS + "/edit";
		public static final String ACCOUNT_HELP_LIST = "help_list";
		public static final String ACCOUNT_SETTINGS = "settings";
		public static final String ACCOUNT_LOGOUT = "logout";
		
		public static final String POSTBOX = "postbox";
	}
	
	/**
	 * Keys are upper-case and HashMap lookups are case-sensitive, so "pc" finds nothing. The
	 * unmodifiable wrapper fixes the contents after static initialisation.
	 */
	private static final Map<String, String> PRODUCTS_MAP;
	
	static {
		Map<String,String> tempMap = new HashMap<>();
		tempMap.put("PC", "Postcards");
		tempMap.put("FCE", "Greeting cards");
		tempMap.put("BUNDLE", "Topup");
		PRODUCTS_MAP = Collections.unmodifiableMap(tempMap);
	}

	// How often to dispatch in seconds?
	public static final int DISPATCH_PERIOD_IN_SECONDS = 300;

	// VAT rate
	private static final double VAT = 0.20;
	private static final long MICROS = 1000000;
	private static final String ANALYTICS_TAG = "CardAppAnalytics";

	/**
	 * setScreenName stays on the shared tracker, so later hits sent through it also carry this
	 * screen name.
	 */
	public static void trackScreen(String newPage) {

		Tracker t = Jalmevel.getTracker();
		t.setScreenName(newPage);
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * value becomes the event's numeric value; category, action and label are passed through
	 * unchanged.
	 */
	public static void trackEvent(String category, String action, String label,
			long value) {

		Tracker t = Jalmevel.getTracker();
		t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
				.setLabel(label).setValue(value).build());
	}

	public static void onPurchaseCompleted(String orderId, double cartAmount,
			String productType, double price) {

		// Below API level 11 (HONEYCOMB) the method sends nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			
			// A type that is null or not in the map gets the fallback name. E.g. "BUNDLE" gives
			// "Topup", while "pc" misses and gets "Unkwnown".
			String productName = PRODUCTS_MAP.get(productType);
			if(TextUtils.isEmpty(productName)) {
				productName = "Unkwnown";
			}
			
			Tracker t = Jalmevel.getTracker();
			// One item hit is built with quantity fixed at 1, the given price, and the currency
			// code from Jalmevel.credits.
			Map<String, String> params = new HitBuilders
					.ItemBuilder()
					.setTransactionId(orderId)
					.setCurrencyCode(Jalmevel.credits.getCurrencyCode())
					.setPrice(price)
					.setName(productName)
					.setQuantity(1)
					.build();
			t.send(params);			
		}
	}

}
