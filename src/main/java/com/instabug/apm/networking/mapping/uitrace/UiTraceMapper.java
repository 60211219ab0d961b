/*
 * Builds the JSON form of a list of UI traces, one object per CacheModel, in list order. Each
 * object carries short keys for name, duration, frame-drop durations, start time, refresh rate and
 * optional device and screen details. Screen-loading data is nested through the injected
 * UiLoadingSerializer, and web-view traces through the injected WebViewTraceMapper. Optional
 * values are left out rather than written as -1 or null.
 */
package com.instabug.apm.networking.mapping.uitrace;

import com.instabug.apm.cache.model.CacheModel;
import com.instabug.apm.cache.model.LaunchData;
import com.instabug.apm.networking.mapping.uiloading.UiLoadingSerializer;
import com.instabug.apm.webview.webview_trace.WebViewTraceMapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * concrete mapper for a list fo {@link CacheModel}
 */
public class UiTraceMapper implements UiTraceSerializer {

    /**
     * Both collaborators come from the constructor. When uiLoadingMapper is null, toJson leaves
     * out the sl key; webViewTraceMapper is called for every trace.
     */
    public final UiLoadingSerializer uiLoadingMapper;
    public final WebViewTraceMapper webViewTraceMapper;

    public UiTraceMapper(UiLoadingSerializer uiLoadingMapper, WebViewTraceMapper webViewTraceSerializer) {
        this.uiLoadingMapper = uiLoadingMapper;
        this.webViewTraceMapper = webViewTraceSerializer;
    }

    /**
     * Maps each element with toJson and appends the results in the same order; an empty list gives
     * an empty array.
     */
    @Override
    public JSONArray toJsonArray(List<CacheModel> uiTraceList) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (CacheModel cacheModel : uiTraceList) {
            jsonArray.put(toJson(cacheModel));
        }
        return jsonArray;
    }

    public JSONObject toJson(CacheModel data) throws JSONException {
        JSONObject traceJsonObject = new JSONObject();
        traceJsonObject.put("n", data.getName());
        traceJsonObject.put("dmus", data.getDuration());
        long ldd = data.getLargeDropsDuration();
        long sdd = data.getSmallDropsDuration();

        // -1 marks an unmeasured drop duration. Both keys are written only when both values are
        // known, so a trace with ldd 40 and sdd -1 gets neither.
        if (ldd != -1 && sdd != -1) {
            traceJsonObject.put("ldd", ldd);
            traceJsonObject.put("sdd", sdd);
        }
        traceJsonObject.put("ud", data.isUserDefined());
        traceJsonObject.put("st", data.getStartTime());
        traceJsonObject.put("rr", data.getRefreshRate());
        // Same -1 convention for battery level: a level of -1 leaves out bl.
        if (data.getBatteryLevel() != -1) {
            traceJsonObject.put("bl", data.getBatteryLevel());
        }
        if (data.getContainerName() != null) {
            traceJsonObject.put("cn", data.getContainerName());
        }
        if (data.getScreenTitle() != null) {
            traceJsonObject.put("snt", data.getScreenTitle());
        }
        if (data.getOrientation() != null) {
            traceJsonObject.put("o", data.getOrientation());
        }
        if (data.getModuleName() != null) {
            traceJsonObject.put("mn", data.getModuleName());
        }
        if (data.getPowerSaveMode() != null) {
            traceJsonObject.put("pws", data.getPowerSaveMode());
        }
        LaunchData launchData = data.getLaunchData();
        // A launch record is nested under sl only when a serializer exists and it returns a
        // non-null object.
        if (launchData != null && uiLoadingMapper != null) {
            JSONObject jsonObject = uiLoadingMapper.toJson(launchData);
            if (jsonObject != null) {
                traceJsonObject.put("sl", jsonObject);
            }
        }
        List webViewTraces = data.getWebViewTraces();
        // The web-view list is passed on as it is, even when null or empty; only a null array from
        // the mapper leaves out wv.
        JSONArray webViewTracesJsonArray = webViewTraceMapper.toJsonArray(webViewTraces);
        if (webViewTracesJsonArray != null) {
            traceJsonObject.put("wv", webViewTracesJsonArray);
        }

        return traceJsonObject;
    }

}
