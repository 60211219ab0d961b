/*
 * Converts a list of cached web view trace models into a JSON array, one object per model with
 * short keys for URL, start time, duration, full-screen flag and optional vitals. map just
 * delegates to toJsonArray, which calls the static toJson for each element. Null or empty input
 * gives null rather than an empty array, and any thrown error is reported as a non-fatal and also
 * gives null.
 */
package com.instabug.apm.webview.webview_trace;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.map.Mapper;

import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewTraceMapper implements Mapper<List<? extends WebViewCacheModel>, JSONArray> {
    @Override // com.instabug.library.map.Mapper
    public JSONArray map(List<? extends WebViewCacheModel> list) {
        return toJsonArray(list);
    }

    public JSONArray toJsonArray(List<? extends WebViewCacheModel> list) {
        JSONArray result;
        try {
            if (list != null && !list.isEmpty()) {
                JSONArray jSONArray = new JSONArray();
                for (WebViewCacheModel webViewCacheModel : list) {
                    // A null element is put as a null entry instead of being skipped, so the array
                    // keeps one entry per list element, e.g. [a, null] becomes [toJson(a), null].
                    jSONArray.put(webViewCacheModel != null ? toJson(webViewCacheModel) : null);
                }
                result = jSONArray;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            // Any failure is reported and mapped to a null result
            IBGDiagnostics.reportNonFatal(th, "Error occurred while syncing WebViewTraces");
            result = null;
        }
        return result;
    }

    public static JSONObject toJson(WebViewCacheModel model) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("u", model.getUrl());
        jSONObject.put("st", model.getStartTimeStampMicro());
        jSONObject.put("dmus", model.getDurationMicro());
        jSONObject.put("fsc", model.isFullScreen());
        String vitalsJson = model.getVitalsJson();
        if (vitalsJson != null) {
            // A blank vitals string is treated like a missing one, so "vtl" is only written for
            // non-blank text. That text must parse as a JSON object; otherwise the JSONException
            // reaches toJsonArray's catch and the whole result becomes null.
            if (StringsKt.isBlank(vitalsJson)) {
                vitalsJson = null;
            }
            if (vitalsJson != null) {
                jSONObject.put("vtl", new JSONObject(vitalsJson));
            }
        }
        return jSONObject;
    }
}
