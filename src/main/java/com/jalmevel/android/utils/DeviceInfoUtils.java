/*
 * Maps the device's system locale and hardware to values other code uses: a currency code chosen
 * from the locale's country, a manufacturer-plus-model string, the per-app memory budget in bytes,
 * locale country and language tags, and the network operator name and country. Every method is
 * static and reads system state afresh on each call, with nothing cached. Only the currency lookup
 * joins with app data, asking CountryDataManager for an id and testing it against EUCountryIds.
 */
package com.jalmevel.android.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.jalmevel.android.database.managers.CountryDataManager;

import java.util.Locale;

public class DeviceInfoUtils {

    /**
     * Ids in the numbering returned by CountryDataManager.getCountryIdByCode; isEUCountry scans
     * this list linearly and stops at the first match.
     */
    private static final int[] EUCountryIds = {13, 3, 28, 22, 89, 14, 17, 30, 12, 6, 35, 10, 20, 2, 31, 32, 33, 154, 4, 15, 9, 27, 16, 21, 8, 18, 7, 124, 19, 5};

    public static String getCurrencyByLocaleCountry() {
        final Locale deviceLocale = Resources.getSystem().getConfiguration().locale;
        final String deviceLocaleCountry = deviceLocale.getCountry();

        int countryId = CountryDataManager.getCountryIdByCode(deviceLocaleCountry);

        // The three fixed countries are tested by ISO code before the id, so an id in EUCountryIds
        // yields EUR only when the code is none of GB, AU or CA; anything else, an empty country
        // included, falls to USD.
        if (deviceLocaleCountry.equalsIgnoreCase("GB")) {
            return "GBP";
        } else if (deviceLocaleCountry.equalsIgnoreCase("AU")) {
            return "AUD";
        } else if (deviceLocaleCountry.equalsIgnoreCase("CA")) {
            return "CAD";
        } else {
            if (isEUCountry(countryId)) {
                return "EUR";
            } else {
                return "USD";
            }
        }
    }

    public static boolean isEUCountry(int countryId) {
        for (int i : EUCountryIds) {
            if (countryId == i) {
                return true;
            }
        }

        return false;
    }

    //might wanna keep model number seperate
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static long getMemoryClass(Context ctx)
    {
        if(ctx != null)
        {
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            if(am != null)
            {
                final long bytesPerMegabyte = 1024 * 1024;
                // The memory class is in megabytes, so 256 becomes 268435456 bytes; the product is
                // a long because the factor is a long.
                return bytesPerMegabyte * am.getMemoryClass();
            }
        }
        // Without a context or an ActivityManager the budget falls back to 16 MB, which is
        // 16777216 bytes.
        return 16 * 1024 * 1024;
    }

    public static String getDeviceLocale() {
        return getCurrentLocale().getCountry();
    }

    public static String getDeviceLanguage() {
        // A locale with language en and country GB gives "en-GB"; a locale with no country gives
        // "en-".
        return getCurrentLocale().getLanguage() + "-" + getDeviceLocale();
    }

    public static String getDeviceNetworkOperator(Context context) {
        // Stays empty when no context is given.
        String operator = "";
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = telephonyManager.getNetworkOperatorName();
        }
        return operator;
    }

    public static String getDeviceNetworkCountry(Context context) {
        String operator = "";
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = telephonyManager.getNetworkCountryIso();
        }
        return operator;
    }

    public static Locale getCurrentLocale(){
        Locale locale;
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else{
            //noinspection deprecation
            locale = Resources.getSystem().getConfiguration().locale;
        }
        return locale;
    }
}
