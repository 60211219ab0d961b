// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The device's network state
// at the time it is made (the active network's type and whether it is connected), kept here; the SDK
// that would send it cannot be reached.
package com.solretix.shared.collector.nativedataobjects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkData extends LassoObject {
    private String networkType;
    private boolean connected;

    public NetworkData(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null) {
            networkType = info.getTypeName();
            connected = info.isConnected();
        }
    }

    @Override
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("NetworkType", networkType);
            json.put("IsConnected", connected);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
