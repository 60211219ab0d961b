/*
 * Builds a JSON snapshot of device connection details. The constructor creates the network section
 * from the app context, while the Bluetooth section stays null unless something assigns the public
 * field. getJSON nests each present section's JSON under its own key and logs the event.
 */
package com.solretix.shared.collector.nativedataobjects;

import android.content.Context;

import com.solretix.shared.utils.CardinalEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionData extends LassoObject {
    public CardinalEvent eventLogger = CardinalEvent.getInstance();
    public BluetoothData bluetoothData;
    public NetworkData networkData;

    public ConnectionData(Context appContext) {
        networkData = new NetworkData(appContext);
    }

    @Override
    public JSONObject getJSON() {
        JSONObject lassoJSON = new JSONObject();
        try {
            // Null sections are skipped, so with neither set the result is an empty object.
            if (bluetoothData != null)
                lassoJSON.putOpt("BluetoothData", bluetoothData.getJSON());
            if(networkData != null)
                lassoJSON.putOpt("NetworkData",networkData.getJSON());
        } catch (JSONException ex) {
            // On a JSON failure the error is logged and the partly filled object is still
            // returned.
            eventLogger.logError("DD07 :", ex.getLocalizedMessage());
        }
        CardinalEvent.getInstance().logEvent("DD07","JSON created");
        return lassoJSON;
    }

    public BluetoothData getBluetoothData() {
        return bluetoothData;
    }

    public NetworkData getNetworkData() {
        return networkData;
    }
}
