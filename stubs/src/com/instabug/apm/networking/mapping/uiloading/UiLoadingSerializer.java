// Stand-in for Instabug APM's UI-loading serializer type (com.instabug.library:instabug-apm, not served): the
// member the tree's UiLoadingMapper implements.
package com.instabug.apm.networking.mapping.uiloading;

import com.instabug.apm.cache.model.LaunchData;

import org.json.JSONException;
import org.json.JSONObject;

public interface UiLoadingSerializer {
    JSONObject toJson(LaunchData launchData) throws JSONException;
}
