/*
 * Turns one LaunchData record into a compact JSON object. The end time goes under dmus, the start
 * time under st, the launch type under t when present, and the attribute map under stgs. It keeps
 * no state, so one instance can serve any number of calls.
 */
package com.instabug.apm.networking.mapping.uiloading;

import com.instabug.apm.cache.model.LaunchData;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * concrete mapper for {@link LaunchData}
 */
public class UiLoadingMapper implements UiLoadingSerializer {

    @Override
    public JSONObject toJson(LaunchData launchData) throws JSONException {
        // A null record yields a null result instead of an empty object; UiTraceMapper checks for
        // that and then leaves out its sl key.
        if (launchData == null) {
            return null;
        }
        String launchType = launchData.getLaunchType();
        Map<String, String> spansMap = launchData.getAttributes();
        JSONObject mappedLaunchObject = new JSONObject();
        mappedLaunchObject.put("dmus", launchData.getEndTime());
        mappedLaunchObject.put("st", launchData.getStartTime());
        if (launchType != null) {
            mappedLaunchObject.put("t", launchType);
        }
        if (spansMap != null) {
            JSONObject mappedSpansMap = new JSONObject();
            // Each attribute value is wrapped in its own one-element array, so attributes {a=x,
            // b=y} become {"a":["x"],"b":["y"]}.
            for (Map.Entry<String, String> entry : spansMap.entrySet()) {
                JSONArray spanArray = new JSONArray();
                spanArray.put(entry.getValue());
                mappedSpansMap.put(entry.getKey(), spanArray);
            }
            mappedLaunchObject.put("stgs", mappedSpansMap);
        }
        return mappedLaunchObject;
    }
}
