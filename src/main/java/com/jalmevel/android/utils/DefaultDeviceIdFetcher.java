/*
 * Picks a device id from a chain of fallbacks. The emulator model gets a fixed value, then the
 * telephony device id is tried, then the Wi-Fi MAC address with non-alphanumeric characters
 * stripped, and finally an empty string. For example, "00:1A:2B:3C:4D:5E" becomes "001A2B3C4D5E".
 * getPlatformId returns the trimmed ANDROID_ID, or "" when it is null or empty.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DefaultDeviceIdFetcher implements DeviceIdFetcher {

    /**
     * Returned whenever no source yields an id.
     */
    public static final String NO_ID_EMPTY_STRING = "";

    @Override
    public String getDeviceId(Context context) {
        String deviceId = "";

        // the emulator gets a fixed id
        if( android.os.Build.MODEL.equals("google_sdk")){
            return "1234567891121456";
        }

        TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyMgr != null) {
            deviceId = telephonyMgr.getDeviceId();
            // Any non-null telephony id wins, so the Wi-Fi lookup runs only when it is null.
            if (deviceId != null) return deviceId;
        }
        WifiManager wMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wMgr == null) {
            deviceId = NO_ID_EMPTY_STRING;
        } else {
            WifiInfo netInfo = wMgr.getConnectionInfo();
            if (netInfo == null) {
                deviceId = NO_ID_EMPTY_STRING;
            } else {
                if(netInfo.getMacAddress() != null) {
                    // filter out non alphanumeric characters
                    String mac = netInfo.getMacAddress();
                    StringBuilder filteredMac = new StringBuilder(mac.length());
                    for (char c : mac.toCharArray()) {
                        if (Character.isLetterOrDigit(c)) {
                            filteredMac.append(c);
                        }
                    }
                    deviceId = filteredMac.toString();
                }else{
                    deviceId = NO_ID_EMPTY_STRING;
                }
            }
        }
        return deviceId;
    }

    @Override
    public String getPlatformId(Context context) {
        //Android id
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty id gives "", and anything else is trimmed.
        return androidID != null && !TextUtils.isEmpty(androidID) ? androidID.trim() : "";
    }

}
