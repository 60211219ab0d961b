/*
 * Static helpers shared across activities: reading an image URI from an incoming intent,
 * classifying the screen, choosing which activity class to open, and routing intents that launch
 * the app. They also read device and account details, load fonts from assets and pick
 * delivery-time strings by country code and product type. handleIntent is the main entry point and
 * calls getImageUriFromIntent, getPostcardCreationActivityClass and getPostboxActivityClass.
 * getDeliveryTimeStringResId depends on isEUCountry and on the static product type held in
 * TNActivity. The only mutable state here is the public static isDialogKey flag.
 */
package com.jalmevel.android.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.ui.AccountActivity;
import com.jalmevel.android.ui.HolidayPostcard;
import com.jalmevel.android.ui.Main;
import com.jalmevel.android.ui.PostboxListActivity;
import com.jalmevel.android.ui.PostboxTabletActivity;
import com.jalmevel.android.ui.PostcardActivity;
import com.jalmevel.android.ui.PostcardUnifiedActivity;
import com.jalmevel.android.ui.TNActivity;

import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public final class IntentUtils {

    /**
     * Requires one or more letters, digits, plus, underscore, dot or hyphen before the @, then
     * domain characters, a dot, and at least two trailing letters, since each of the last two
     * groups needs one or more.
     */
    public static final String EMAIL_ADDRESS_REGEX = "^(["
        + "a-zA-Z0-9\\+_.-])+@([a-zA-Z0-9_.-])+\\.([a-zA-Z])"
        + "+([a-zA-Z])+";

    public static final int billingAddressValue = 3;
    public static final String bundleObjectKey = "object";
    public static boolean isDialogKey = false;

    /**
     * Utility method for obtaining URI to an image from an Intent
     *
     * @param returnIntent Intent that identifies a request for a picture
     * @param currentUri currently set URI that can be returned if we cannot find
     * a better one, can be null
     * @return processed or set URI
     */
    public static Uri getImageUriFromIntent(Intent returnIntent, Uri currentUri)
    {
        // Precedence is EXTRA_OUTPUT, then EXTRA_STREAM, then getData. getData is consulted only
        // when the intent carries an extras bundle; with no intent or no extras, currentUri comes
        // back unchanged.
        if (returnIntent != null && returnIntent.getExtras() != null)
        {
            Bundle b = returnIntent.getExtras();
            if (b.containsKey(MediaStore.EXTRA_OUTPUT)) {
                currentUri = (Uri)b.get(MediaStore.EXTRA_OUTPUT);
            } else if (b.containsKey( Intent.EXTRA_STREAM )) {
                Uri uri = null;
                try {
                    uri = (Uri)b.get(Intent.EXTRA_STREAM );
                } catch (ClassCastException e) {
                    // The stream may be given as a string instead of a Uri
                    e.printStackTrace();
                    // If the value is neither a Uri nor a String, this second cast throws
                    // ClassCastException out of the method; handleIntent catches that.
                    String path = (String)b.get(Intent.EXTRA_STREAM );
                    uri = Uri.parse(path);
                }            
                currentUri = uri;
            } else {
                // Maybe it is in the data...
                Uri returnedUri = returnIntent.getData();
                if (returnedUri != null)
                    currentUri = returnedUri;
            }
        }
        return currentUri;
    }

    public static boolean isTablet(Context context)
    {
        Configuration configuration = context.getResources().getConfiguration();
        // True when the SDK is at least HONEYCOMB and the XLARGE screen-size bits are set, or when
        // the SDK is at least HONEYCOMB_MR2 and the smallest width is 600dp or more.
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                && ((configuration.screenLayout
                & Configuration.SCREENLAYOUT_SIZE_XLARGE)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE)
                || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
                &&(configuration.smallestScreenWidthDp >= 600)));
    }

    public static boolean isOldTablet(Context ctx) {
        // A tablet by the rule above, running an SDK below ICE_CREAM_SANDWICH.
        return isTablet(ctx.getApplicationContext())
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isPortraight(Context context)
    {
        Configuration configuration = context.getResources().getConfiguration();
            // Only exactly ORIENTATION_PORTRAIT yields true; landscape or undefined yields false.
            return (configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Returns the current orientation of the given context's configuration.
     */
    public static int getOrientation(Context context)
    {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation;
    }    

    public static Class<? extends Activity> getPostcardCreationActivityClass(
        Context context)
    {
        // Product 0 never selects the holiday activity.
        return getPostcardCreationActivityClass(context, 0);
    }

    public static Class<? extends Activity> getPostcardCreationActivityClass(
        Context context,
        int product)
    {
        // Product 1 always returns HolidayPostcard. Any other value is decided by a boolean
        // resource, which can vary with resource qualifiers: true gives the unified activity,
        // false the classic one.
        boolean showHolidayPostcard = product == 1;
        if (showHolidayPostcard)
            return HolidayPostcard.class;

        Resources resources = context.getResources();
        boolean Postcards_Layout_Unified = resources.getBoolean(
            R.bool.Postcards_Layout_Unified);
        return Postcards_Layout_Unified
            ? PostcardUnifiedActivity.class
            : PostcardActivity.class;
    }

    public static Class<? extends Activity> getPostboxActivityClass(
        Context context)
    {
        // Tablets, by isTablet, get the tablet postbox; all other devices get the list version.
        return IntentUtils.isTablet(context)
            ? PostboxTabletActivity.class
            : PostboxListActivity.class;
    }

    /**
     * Routing order: first any notification is cancelled. Then a target extra, if present, decides
     * everything. Otherwise ACTION_SEND forwards an image to postcard creation. Otherwise a push
     * UUID is broadcast and a tn-scheme URI picks a home tile or opens an activity.
     */
    public static void handleIntent(
        final Activity activity,
        final Intent intent,
        final TNCard postcard)
    {
        if(intent.hasCategory("message_category")){
            NotificationManager notificationManager = 
                (NotificationManager) activity.getSystemService(
                    Activity.NOTIFICATION_SERVICE);
            // With no extra, notification id 0 is cancelled.
            int notificationID = intent.getIntExtra("notification_extra", 0);
            notificationManager.cancel(notificationID);
        }

        if (intent.hasExtra("target_activity_extra")){
            // Unknown target values start nothing, and because of the else below, the send and
            // deep-link handling is skipped even then.
            int target = intent.getIntExtra("target_activity_extra", 0);
            Intent intent2;
            switch (target) {
            case 3002: // credits
                intent2 = new Intent(activity, AccountActivity.class);
                activity.startActivity(intent2);
                break;
            case 3003: // postbox
                intent2 = new Intent(
                    activity,
                    IntentUtils.getPostboxActivityClass(activity));
                activity.startActivity(intent2);
                break;
            }
        }

        else if (TextUtils.equals(intent.getAction(), Intent.ACTION_SEND)) {
            Intent intent2 = new Intent(
                activity,
                IntentUtils.getPostcardCreationActivityClass(activity));
            intent2.setAction(Intent.ACTION_SEND);
            Uri uri = null;
            try {
                // A ClassCastException from a non-Uri, non-String stream extra is swallowed here,
                // leaving uri null.
                uri = IntentUtils.getImageUriFromIntent(intent, null);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            // The passed postcard is modified in place only when a URI is found. With a null URI
            // the forwarded intent gets null data but is still started.
            if (uri != null) {
                postcard.setImageURI(uri.toString());
            }

            intent2.setData(uri);
            intent2.putExtra("com.jalmevel.IS_SEND_ACTION", true);
            intent2.putExtra("com.jalmevel.POSTCARD_EXTRA", postcard);
            // The result returns to the calling activity's onActivityResult with request code 24.
            activity.startActivityForResult(intent2, 24);
        } else {
            if (intent.hasExtra("push_uuid")) {
                String uuid = intent.getStringExtra("push_uuid");

                // Broadcast before the data URI is checked, so it fires even when the URI turns
                // out to be missing or in another scheme.
                Intent broadcastIntent = new Intent("com.jalmevel.android.CLICKED");
                broadcastIntent.putExtra("push_uuid", uuid);
                activity.sendBroadcast(broadcastIntent);
            } else {
                TNLog.i("NO UUID EXTRA");
            }

            Uri uri = intent.getData();
            if (uri == null) {
                TNLog.i("TN SCHEME => DATA: NULL");
                return;
            }

            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                TNLog.i("TN SCHEME => EMPTY");
                return;
            }

            // The comparison ignores case. Each early return here leaves Main.mCurrentHomePageTile
            // unchanged.
            if (!scheme.equalsIgnoreCase("tn")) {
                TNLog.i("TN SCHEME => " + scheme);
                return;
            }

            List<String> params = uri.getPathSegments();
            if (params != null && params.size() > 0) {
                // Only the first path segment matters and is lowercased, so a first segment of
                // "Credits" matches the credits case. If the host holds the word and the path is
                // empty, the segment list is empty and the tile falls back to 0.
                String tile = params.get(0).toLowerCase();
                Intent intent2;
                switch (tile) {
                case "video":
                    Main.mCurrentHomePageTile = 2;
                    break;

                case "postcards":
                case "postcard":
                    Main.mCurrentHomePageTile = 1;
                    break;

                case "greetingcards":
                case "greetingcard":
                    Main.mCurrentHomePageTile = 0;
                    break;

                case "postbox":
                    // The postbox, account and credits cases open an activity and leave the home
                    // tile as it was.
                    intent2 = new Intent(
                        activity,
                        IntentUtils.getPostboxActivityClass(activity));
                    activity.startActivity(intent2);
                    break;

                case "account":
                    intent2 = new Intent(activity, AccountActivity.class);
                     // REORDER_TO_FRONT brings an existing AccountActivity instance forward
                     // instead of stacking a new one.
                     intent2.setFlags(
                         Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(intent2);
                    break;

                case "credits":
                case "credit":
                    intent2 = new Intent(activity, AccountActivity.class);
                    intent2.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // The only difference from the account case is this extra.
                    intent2.putExtra("show_credits", true);
                    activity.startActivity(intent2);
                    break;

                default:
                    // An unrecognised segment resets the tile to 0, the same as the greeting-card
                    // cases.
                    Main.mCurrentHomePageTile = 0;
                    break;
                }

            } else {
                Main.mCurrentHomePageTile = 0;
            }

            // Logs the tile value after routing, including an unchanged value when an activity
            // case ran.
            TNLog.i("TILE: " + Main.mCurrentHomePageTile);
        }
    }

    public static String getModel() {
        // Produces "manufacturer model (product) release", with single spaces between the parts.
        StringBuffer info = new StringBuffer();
        info.append("" + android.os.Build.MANUFACTURER + " ");// Manufacturer
        info.append("" + android.os.Build.MODEL + " ");// model name
        info.append("(" + android.os.Build.PRODUCT + ") ");// product name
        info.append("" + android.os.Build.VERSION.RELEASE); // os
        return info.toString();
    }

    public static String getDeviceID(Context context) {
        String device_id = null;
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            device_id = tm.getDeviceId();
        }

        // Covers both a missing telephony service and an empty id, so callers never get null or an
        // empty string.
        if (TextUtils.isEmpty(device_id)) {
            device_id = "N/A";
        }

        return device_id;
    }

    /**
     * Converts a value in DP to pixels on the current device.
     */
    @Deprecated
    public static int toPixels(Context context, float valueDP) {
        Resources r = context.getResources();
        // The cast truncates toward zero: 10.5dp at density 1.5 gives 15.75, returned as 15.
        return (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            valueDP,
            r.getDisplayMetrics());
    }


    public static String getDefaultEmail(Context context) {
        Pattern emailPattern = Pattern.compile(EMAIL_ADDRESS_REGEX);
        // Returns the first account, in AccountManager order, whose name matches the whole
        // pattern, or null if none does. The pattern is compiled on every call.
        Account[] accounts = AccountManager.get(context).getAccounts();

        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                return account.name;
            }
        }

        return null;
    }

    public static String getDefaultGoogleEmail(Context context) {
        // The first account of type com.google wins; without one, this falls back to
        // getDefaultEmail and so can still return null.
        Account[] accounts = AccountManager.get(context).getAccountsByType(
                "com.google");
        if (accounts != null && accounts.length > 0) {
            return accounts[0].name;
        }

        return getDefaultEmail(context);
    }

    /**
     * Generates a random UUID.
     *
     * @return generated UUID
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }


    /**
     * Given a string representing the path of a font in the assets directory,
     * return a Typeface object if we find one, or null if we don't.
     */
    public static Typeface getTypeface(Context context, String typefaceName) {
        Typeface ret = null;
        // Any exception, such as a missing asset path, is logged and gives null.
        try {
            ret = Typeface.createFromAsset(context.getAssets(), typefaceName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Given a textview and the font path of the desired font, set the font
     * style.
     */
    public static void fontStyle(Context context, TextView textView, String fontStyle) {
        Typeface tempFont = getTypeface(context, fontStyle);
        // Does nothing if the font cannot be loaded or the view is null.
        if (tempFont != null) {
            if (textView != null) {
                textView.setTypeface(tempFont);
            }
        }
    }

    public static boolean isEUCountry(int country) {
        // EU Countries
        int[] eu_countries = new int[] {
                2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13,
                14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27,
                28, 29, 30, 31, 32, 33, 34, 35,
                52, 57, 89, 100, 107, 110, 124,
                135, 141, 147, 154, 162, 163, 203,
                220, 229, 230, 237
            };

        boolean found = false;
        // Linear search over a fixed array of country codes, rebuilt on every call.
        for (int _eu_country : eu_countries) {
            if (_eu_country == country) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Return string resource Id with varied delivery times for each
     * country and product type.
     *
     * @param countryCode
     * @return the resource Id corresponding to the delivery time text
     */
    public static int getDeliveryTimeStringResId(int countryCode) {

        // mCurrentProductType must not be null, because equals is called on it. "PC" selects
        // postcard strings; any other value selects greeting-card strings.
        if (TNActivity.mCurrentProductType.equals("PC")) {
            // Codes 1, 5 and 37 are checked before the EU list and none of them are in it. Code 51
            // has its own postcard string but, with no such case below, falls to the ROW string
            // for greeting cards.
            if (countryCode == 1) {
                return R.string.Addresses_Delivery_Times_Postcards_UK;
            } else if (countryCode == 5) {
                return R.string.Addresses_Delivery_Times_Postcards_DE;
            } else if (countryCode == 37) {
                return R.string.Addresses_Delivery_Times_Postcards_US;
            } else if (isEUCountry(countryCode)) {
                return R.string.Addresses_Delivery_Times_Postcards_EU;
            } else if (countryCode == 51) {
                return R.string.Addresses_Delivery_Times_Postcards_AU;
            } else {
                return R.string.Addresses_Delivery_Times_Postcards_ROW;
            }
        } else {
            if (countryCode == 1) {
                return R.string.Addresses_Delivery_Times_GreetingCards_UK;
            } else if (countryCode == 5) {
                return R.string.Addresses_Delivery_Times_GreetingCards_DE;
            } else if (countryCode == 37) {
                return R.string.Addresses_Delivery_Times_GreetingCards_US;
            } else if (isEUCountry(countryCode)) {
                return R.string.Addresses_Delivery_Times_GreetingCards_EU;
            } else {
                return R.string.Addresses_Delivery_Times_GreetingCards_ROW;
            }
        }
    }
}
