// Stand-in for Bugsnag's MetaData (see com.bugsnag.android.Bugsnag): tabs of extra values for a report.
package com.bugsnag.android;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    final Map<String, Map<String, Object>> tabs = new HashMap<>();

    public void addToTab(String tabName, String key, Object value) {
        tabs.computeIfAbsent(tabName, t -> new HashMap<>()).put(key, value);
    }
}
