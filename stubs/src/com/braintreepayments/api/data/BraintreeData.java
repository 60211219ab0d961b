// Stand-in for the older Braintree data collector's BraintreeData (braintree-data 1.x, not served), the
// fraud-prevention device data sent with a payment. Braintree's Kount collector cannot be reached, so
// the device data is the JSON of a fresh device session id for this instance, with no fraud merchant id.
package com.braintreepayments.api.data;

import android.app.Activity;

import java.util.UUID;

public class BraintreeData {
    private final BraintreeEnvironment environment;
    private final String deviceSessionId = UUID.randomUUID().toString().replace("-", "");

    public BraintreeData(Activity activity, BraintreeEnvironment environment) {
        this.environment = environment;
    }

    public String collectDeviceData() {
        return "{\"device_session_id\":\"" + deviceSessionId + "\"}";
    }
}
