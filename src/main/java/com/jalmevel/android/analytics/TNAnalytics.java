/*
 * Static entry points that send screen views, events and purchase items to the Google Analytics
 * tracker held by ApplicationController. Some of these calls are mirrored to Appsee, and the class
 * also opens and closes Appboy sessions and sets the Appboy user. Callers pass the string
 * constants below as categories, actions or labels. Home-screen events also carry the user's
 * country code, id and purchase flag, read from the account manager. Values set on the shared
 * tracker by setUserId, setUserCountry and trackScreen stay there and go out with later hits.
 */
package com.jalmevel.android.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.appboy.Appboy;
import com.appsee.Appsee;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.utils.TNLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TNAnalytics {

    /**
     * Custom dimension indices passed to setCustomDimension; each must match the index of a
     * dimension defined for the analytics property.
     */
    private static final int CUSTOM_DIMENSION_AB_TEST_VARIANT = 1;
    private static final int CUSTOM_DIMENSION_USER_LOCATION = 2;
    private static final int CUSTOM_DIMENSION_USER_ID = 3;
    private static final int CUSTOM_DIMENSION_HAS_PURCHASED = 4;

    public static final String POSTCARD_PREVIEW_SCREEN = "Postcard.Preview";
    public static final String POSTCARD_FRONT_SCREEN = "Postcard.Front";
    public static final String POSTCARD_BACK_SCREEN = "Postcard.Back";

    public static final String INTRO_PAGE1_SCREEN = "Intro.Page1";
    public static final String INTRO_PAGE2_SCREEN = "Intro.Page2";
    public static final String INTRO_PAGE3_SCREEN = "Intro.Page3";

    public static final String PROMPT_CATEGORY = "Prompt.Rate";

    /**
     * Category used by trackPaypalType; the four PAYMENT_PAYPAL values below are the actions it
     * documents.
     */
    public static final String PAYMENT_PAYPAL_CATEGORY = "Paypal payment category";

    public static final String PAYMENT_PAYPAL_INIT_NON_VAULT = "Paypal init checkout(non vault)";

    public static final String PAYMENT_PAYPAL_COMPLETE_NON_VAULT = "Paypal complete checkout (non vault)";

    public static final String PAYMENT_PAYPAL_INIT_VAULT = "Paypal init vault";

    public static final String PAYMENT_PAYPAL_COMPLETE_VAULT = "Paypal complete vault";

    public static final String SIGN_UP_CHANGE_COUNTRY_SCREEN = "SignUp.ChangeCountry";
    public static final String SIGN_UP_CONFIRM_COUNTRY_SCREEN = "SignUp.ConfirmCountry";
    public static final String SIGN_UP_EMAIL_SCREEN = "SignUp.Email";
    public static final String SIGN_UP_PASSWORD_SCREEN = "SignUp.Password";
    public static final String SIGN_UP_ADDRESS_SCREEN = "SignUp.Address";

    public static final String SIGN_IN_SCREEN = "SignIn";
    public static final String SIGN_IN_EMAIL_SCREEN = "SignIn.Email";
    public static final String SIGN_IN_PASSWORD_SCREEN = "SignIn.Password";
    public static final String SIGN_IN_ADDRESS_SCREEN = "SignIn.Address";

    public static final String EXPERIMENT_ASK_FOR_OCCASION_CATEGORY = "Experiment ask for occasion";

    /**
     * Fixed category for trackOrderType; the ORDER_TYPE values are the actions it documents.
     */
    public static final String ORDER_TYPE_CATEGORY = "Order type";

    public static final String ORDER_TYPE_NEW = "new";
    public static final String ORDER_TYPE_COPY_SERVER = "copy from server";
    public static final String ORDER_TYPE_COPY_LOCAL = "copy from local";
    public static final String ORDER_TYPE_SHARE_WITH = "share with";
    public static final String ORDER_TYPE_CONTINUE_DRAFT = "continue draft";

    /**
     * Event name under which trackHomeScreenEvents reports to Appsee.
     */
    public static final String HOME_SCREEN_TOP_CATEGORY = "Home Screen Category";
    public static final String HOME_SCREEN_EVENT_CREDIT_TAB_TAPPED = "[Tab]Credit tapped";
    public static final String HOME_SCREEN_EVENT_PRODUCT_TAB_TAPPED = "[Tab]Product tapped";
    public static final String HOME_SCREEN_EVENT_HISTORY_TAB_TAPPED = "[Tab]History tapped";
    public static final String HOME_SCREEN_EVENT_BANNER_DISPLAYED = "[Banner]Displayed";
    public static final String HOME_SCREEN_EVENT_BANNER_TAPPED = "[Banner]Tapped";
    public static final String HOME_SCREEN_EVENT_PRODUCT_TAPPED_PREFIX = "[Product]";
    public static final String HOME_SCREEN_EVENT_PRODUCT_TAPPED_SUFFIX = " tapped";
    public static final String HOME_SCREEN_EVENT_USER_SCROLL_HOMEPAGE = "[Homepage]User scrolled";
    public static final String HOME_SCREEN_EVENT_DRAWER_ITEM_SELECTED = "[Menu]Select item";
    public static final String HOME_SCREEN_EVENT_OPEN_DRAWER = "[Menu]Open drawer";
    public static final String HOME_SCREEN_EVENT_CLOSE_DRAWER = "[Menu]Close drawer";

    public static final String MULTI_GC_CATEGORY = "Multi_GC";

    public static final String MULTI_GC_ACTION_ADD_MORE_ADDRESSES = "Added more addresses";
    public static final String MULTI_GC_ACTION_NOT_ADD_MORE_ADDRESSES = "Not Added more addresses";

    public static final String MULTI_GC_ACTION_EDIT_NAME_MASTER = "Edit name (Master)";
    public static final String MULTI_GC_ACTION_NOT_EDIT_NAME_MASTER = "Not Edit name (Master)";

    public static final String MULTI_GC_ACTION_EDIT_TXT1_MASTER = "Edit Text 1 (Master)";
    public static final String MULTI_GC_ACTION_NOT_EDIT_TXT1_MASTER = "Not Edit Text 1 (Master)";

    public static final String MULTI_GC_ACTION_EDIT_TXT2_MASTER = "Edit Text 2 (Master)";
    public static final String MULTI_GC_ACTION_NOT_EDIT_TXT2_MASTER = "Not Edit Text 2 (Master)";

    public static final String MULTI_GC_ACTION_EDIT_GREETING_MASTER = "Edit greeting (Master)";
    public static final String MULTI_GC_ACTION_NOT_EDIT_GREETING_MASTER = "Not Edit greeting (Master)";

    public static final String MULTI_GC_ACTION_EDIT_NAME_PREVIEW = "Edit name (Preview)";
    public static final String MULTI_GC_ACTION_NOT_EDIT_NAME_PREVIEW = "Not Edit name (Preview)";

    public static final String MULTI_GC_ACTION_EDIT_TXT1_PREVIEW = "Edit Text 1 (Preview)";
    public static final String MULTI_GC_ACTION_NOT_EDIT_TXT1_PREVIEW = "Not Edit Text 1 (Preview)";

    public static final String MULTI_GC_ACTION_EDIT_TXT2_PREVIEW = "Edit Text 2 (Preview)";
    public static final String MULTI_GC_ACTION_NOT_EDIT_TXT2_PREVIEW = "Not Edit Text 2 (Preview)";

    public static final String MULTI_GC_ACTION_EDIT_GREETING_PREVIEW = "Edit greeting (Preview)";
    public static final String MULTI_GC_ACTION_NOT_EDIT_GREETING_PREVIEW = "Not Edit greeting (Preview)";

    public static final String ACTION_DID_NOT_TAP = "No edit";
    public static final String ACTION_TAP_COLOR_CHANGED = "Edit - colour change";
    public static final String ACTION_TAP_NO_COLOR_CHANGED = "Edit - no change";

    public static final String CATEGORY_EDIT_MSG_COLOR_GC = "Edit GC message colour";

    public static final String ACTION_DONE = "Done";

    public static final String CATEGORY_UP_SELL_CANVAS = "Upsell Canvas";

    public static final String ACTION_SHOW = "Show upsell screen";

    public static final String ACTION_TURN_INTO_CANVAS = "Turn into canvas";

    public static final String ACTION_SKIP = "Skip canvas";

    public static final String LABEL_UP_SELL_FIRST_TIME = "Upsell first time";

    public static final String ACTION_TRY_CANVAS = "Try canvas";

    public static final String LABEL_TRY_CANVAS_SCREEN = "Try canvas screen";

    public static final String LABEL_UP_SELL_ALREADY_VIEWED = "Upsell already viewed";

    public static final String ILLUSTRATION_CATEGORY = "Illustration.Usage";

    public static final String FRAME_ACTION_START = "Home-StartedFrame";

    public static final String CANVAS_ACTION_START = "Home-StartedCanvas";

    public static final String FRAME_ACTION_ADDED_IMAGE = "Photoframe-AddedPhoto";

    public static final String CANVAS_ACTION_ADD_IMAGE = "Canvas-AddedPhoto";

    public static final String FRAME_ACTION_EDITED_MESSAGE = "Photoframe-ConfirmedMessage";

    public static final String FRAME_ACTION_ADDED_ADDRESS = "Photoframe-AddedAddress";

    public static final String CANVAS_ACTION_ADD_ADDRESS = "Canvas-AddedAddress";

    public static final String FRAME_ACTION_STARTED_PAYMENT_SEQUENCE = "Photoframe-Paid";

    public static final String CANVAS_ACTION_PAID = "Canvas-Paid";

    public static final String FRAME_ACTION_COMPLETED_PAYMENT = "Photoframe-CompletedOrder";

    public static final String CANVAS_ACTION_COMPLETED = "Canvas-CompletedOrder";

    public static final int DISPATCH_PERIOD_IN_SECONDS = 10;

    private static final String ANALYTICS_TAG = "TNAnalytics";

    /**
     * Maps the productType codes given to trackPurchase to item names; codes not present fall back
     * to "Unknown". The double-brace initializer builds an anonymous HashMap subclass, and the
     * wrapper makes the map read-only.
     */
    private static final Map<String, String> PRODUCTS_MAP = Collections.unmodifiableMap(new HashMap<String, String>(){{
        put("PC", "Postcards");
        put("GC", "Greeting cards");
        put("Topup", "Bundles");
    }});

    /**
     * Sets the user ID on the analytics tracker.
     * @param userId The user ID.
     * */
    public static void setUserId(String userId) {
        TNLog.d(ANALYTICS_TAG, "User Id: " + userId);
        // "&uid" is the Measurement Protocol user ID parameter; once set on the tracker, it is
        // sent with every later hit from that tracker.
        ApplicationController.getTracker().set("&uid", userId);
    }

    public static void setUserCountry(String country) {
        TNLog.d(ANALYTICS_TAG, "User Country: " + country);
        // Stored on the shared tracker, so the value goes out with later hits rather than with a
        // single one.
        ApplicationController.getTracker().set("&country", country);
    }

    /**
     * AnalyticsTrackerHelper.push passes its slash path here, such as "/Home/Cart".
     */
    public static void trackScreen(String pageUrl) {
        TNLog.d(ANALYTICS_TAG, "SCREEN [" + pageUrl + "]");

        Tracker t = ApplicationController.getTracker();
        // The screen name stays on the tracker after this hit, so later events sent through it
        // also carry this page.
        t.setScreenName(pageUrl);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Sends all four fields exactly as given; sendEvent is the variant that leaves absent fields
     * off.
     */
    public static void trackEvent(String category, String action, String label, long value) {
        TNLog.d(ANALYTICS_TAG, "CATEGORY: [" + category + "], ACTION [" + action + "], value = " + value);
        Tracker t = ApplicationController.getTracker();
        t.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build());
    }

    /**
     * Null strings are left off the hit, and a value of Integer.MIN_VALUE or lower means no value.
     * This is how the shorter overloads omit it, while a value of 0 is still sent.
     */
    public static void sendEvent(String category, String action, String label, long value) {
        TNLog.d(ANALYTICS_TAG, "CATEGORY: [" + category + "], ACTION [" + action + "], value = " + value);

        Tracker t = ApplicationController.getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        if(category != null) {
            builder.setCategory(category);
        }
        if(action != null) {
            builder.setAction(action);
        }
        if(label != null) {
            builder.setLabel(label);
        }
        if(value > Integer.MIN_VALUE) {
            builder.setValue(value);
        }
        t.send(builder.build());
    }

    public static void sendEvent(String category, String action) {
        // Integer.MIN_VALUE is the no-value marker that the four-argument overload checks for.
        sendEvent(category, action, null, Integer.MIN_VALUE);
    }

    public static void sendEvent(String category, String action, String label) {
        sendEvent(category, action, label, Integer.MIN_VALUE);
    }

    /**
     * Method to track purchase
     * @param transactionId
     * @param totalAmt The total amount of the purchase transaction
     * @param currencyCode ISO 4217 code in string notation
     * @param productType Type PC or GC, determines which label be used when tracking
     * @param productPrice price of a single product in the transaction
     */
    public static void trackPurchase(String transactionId, double totalAmt, String currencyCode, String productType, double productPrice){
        // Locale.ENGLISH keeps the decimal separator a dot in the log whatever the device locale.
        TNLog.d(ANALYTICS_TAG, String.format(Locale.ENGLISH
                , "PURCHASE [%s], currency = %s, amount = %.2f, credit price = %.2f"
                , productType, currencyCode, totalAmt, productPrice));

        String productName = PRODUCTS_MAP.get(productType);
        if(TextUtils.isEmpty(productName)) {
            productName = "Unknown";
        }

        Tracker t = ApplicationController.getTracker();
        // Quantity is derived as the rounded ratio of total to unit price: 7.50 at 2.50 gives 3,
        // and 7.40 at 2.50 gives round(2.96) = 3. A zero price reports quantity 0 instead of
        // dividing, which would give Infinity.
        Map<String, String> params = new HitBuilders.ItemBuilder()
                .setTransactionId(transactionId)
                .setCurrencyCode(currencyCode)
                .setPrice(productPrice)
                .setName(productName)
                .setQuantity(productPrice != 0 ? Math.round(totalAmt / productPrice) : 0)
                .build();

        t.send(params);
    }

    /**
     * Proxy method to send frame photo events
     * @param event
     */
    public static void framePhotoTrackEvent(String event) {
        // Empty or null events are logged and dropped. Others go both to Analytics, as a category
        // with the same string as action, and to Appsee.
        if(TextUtils.isEmpty(event)) {
            TNLog.e(ANALYTICS_TAG, "Aborting tracking of empty event");
        } else {
            TNLog.d(ANALYTICS_TAG, "Tracking event (" + event + ")");
            Tracker t = ApplicationController.getTracker();
            t.send(new HitBuilders.EventBuilder()
                    .setCategory(event)
                    .setAction(event)
                    .build());
            Appsee.addEvent(event);
        }
    }

    /**
     *
     * @param orderType Should be one of the string constants in this class, such as ORDER_TYPE_NEW,
     *                  ORDER_TYPE_COPY_SERVER, etc
     * @param productType "PC" or "GC"
     */
    public static void trackOrderType(String orderType, String productType) {
        Tracker t = ApplicationController.getTracker();
        // The category is fixed, so orderType becomes the action and productType the label; the
        // log line comes after the send.
        t.send(new HitBuilders.EventBuilder()
                .setCategory(ORDER_TYPE_CATEGORY)
                .setAction(orderType)
                .setLabel(productType)
                .build());

        TNLog.d(ANALYTICS_TAG, "Tracking orderType (" + orderType + ") for productType ("+productType+")");
    }

    /**
     *
     * @param paypalType PAYMENT_PAYPAL_INIT_NON_VAULT, PAYMENT_PAYPAL_COMPLETE_NON_VAULT,
     *                  PAYMENT_PAYPAL_INIT_VAULT or PAYMENT_PAYPAL_COMPLETE_VAULT
     */
    public static void trackPaypalType(String paypalType) {
        // Null or empty types are ignored without logging; otherwise the same string serves as the
        // analytics action and as the Appsee event name.
        if(!TextUtils.isEmpty(paypalType)) {
            TNLog.d(ANALYTICS_TAG, "Tracking paypal : " + paypalType);
            Tracker t = ApplicationController.getTracker();
            t.send(new HitBuilders.EventBuilder()
                    .setCategory(PAYMENT_PAYPAL_CATEGORY)
                    .setAction(paypalType)
                    .build());
            Appsee.addEvent(paypalType);
        }
    }

    public static void trackHomeScreenEvents(String what, String property) {
        // The same data goes to two places. Appsee gets an event under HOME_SCREEN_TOP_CATEGORY
        // with what mapped to property, plus the user fields. The analytics tracker gets an event
        // with what as category and property as action, carrying country code, user id and
        // purchase flag as custom dimensions.
        if(what != null && !TextUtils.isEmpty(what)) {
            Map<String, Object> params = new HashMap<>();
            params.put(what, property);
            // getMapUserInfo adds its keys to this same map, so a what equal to user_location,
            // user_id or has_purchased would be overwritten.
            params = getMapUserInfo(params);
            Appsee.addEvent(HOME_SCREEN_TOP_CATEGORY, params);
            TNAccountManager accountManager = new TNAccountManager();
            // The two-argument EventBuilder constructor sets category then action, so what is the
            // category here.
            ApplicationController.getTracker().send(new HitBuilders.EventBuilder(what, property)
                    .setCustomDimension(CUSTOM_DIMENSION_USER_LOCATION, CountryDataManager
                            .getCountryCodeById(accountManager
                                    .getUserHomeCountryId()))
                    .setCustomDimension(CUSTOM_DIMENSION_USER_ID, Long.toString(accountManager
                            .getUserId()))
                    .setCustomDimension(CUSTOM_DIMENSION_HAS_PURCHASED, accountManager
                            .getHasPurchased() ? "TRUE":"FALSE")
                    .build());
        } else {
            TNLog.e(ANALYTICS_TAG, "Hey, you called trackHomeScreenEvents with an empty category!");
        }

    }

    /**
     * Mutates and returns the given map, or a new one when null, adding the home country code, the
     * user id as a string and "TRUE" or "FALSE" for the purchase flag.
     */
    private static Map<String, Object> getMapUserInfo(Map<String, Object> map) {
        if(map == null) {
            map = new HashMap<>();
        }

        // This reads the account manager from ApplicationController, whereas trackHomeScreenEvents
        // reads the same three values from its own TNAccountManager for the custom dimensions.
        TNAccountManager accountManager = ApplicationController.getAccountManager();

        //locale
        map.put("user_location", CountryDataManager
                .getCountryCodeById(accountManager
                        .getUserHomeCountryId()));

        //userId
        map.put("user_id", Long.toString(accountManager
                .getUserId()));

        map.put("has_purchased", accountManager.getHasPurchased() ? "TRUE" : "FALSE");

        return map;
    }

    /**
     * Opens an Appboy session for this activity; onStop closes the session for the same activity.
     */
    public static void onStart(Activity activity) {
        Appboy.getInstance(activity).openSession(activity);
    }

    public static void onStop(Activity activity) {
        Appboy.getInstance(activity).closeSession(activity);
    }

    public static void onSignIn(TNUser user) {
        Appboy appboy = Appboy.getInstance(ApplicationController.getAppContext());
        // changeUser runs first so the email and names below are set on the signed-in user rather
        // than on the previous one; the numeric id is sent in its string form.
        appboy.changeUser(String.valueOf(user.getUserId()));
        appboy.getCurrentUser().setEmail(user.getEmail());
        appboy.getCurrentUser().setFirstName(user.getFirstName());
        appboy.getCurrentUser().setLastName(user.getLastName());
    }
}
