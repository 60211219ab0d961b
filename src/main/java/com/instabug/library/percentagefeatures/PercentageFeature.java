/*
 * Holds a backend value and an SDK value for one percentage-gated feature and converts them to and
 * from JSON under the keys be_value and sdk_value. The feature counts as enabled when the backend
 * value is nonzero and the SDK value does not exceed it.
 */
package com.instabug.library.percentagefeatures;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class PercentageFeature {

    public double beValue = 0;

    public double sdkValue = 0;

    public void fromJson(String json) {

        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                setBeValue(jsonObject.optDouble("be_value", 0));
                setSdkValue(jsonObject.optDouble("sdk_value", 0));
            } catch (JSONException e) {
                // Unparseable JSON, like null input below, resets both values to zero, which
                // isEnabled reports as disabled.
                setBeValue(0);
                setSdkValue(0);
            }
        } else {
            setBeValue(0);
            setSdkValue(0);
        }

    }


    public double getBeValue() {
        return beValue;
    }

    public double getSdkValue() {
        return sdkValue;
    }

    public boolean isEnabled() {
        // Example: beValue 0.3 with sdkValue 0.25 gives true, and sdkValue 0.4 gives false; a
        // beValue of 0 gives false whatever the SDK value.
        return beValue != 0 && sdkValue <= beValue;
    }

    public void setBeValue(double beValue) {
        this.beValue = beValue;
    }

    public void setSdkValue(double sdkValue) {
        this.sdkValue = sdkValue;
    }


    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("be_value", beValue);
            jsonObject.put("sdk_value", sdkValue);
            return JSONObjectInstrumentation.toString(jsonObject);
        } catch (JSONException e) {
            return "";
        }
    }
}
