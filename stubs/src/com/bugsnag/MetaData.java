// Stand-in for the older Bugsnag notifier's MetaData (com.bugsnag; see com.bugsnag.android.Bugsnag).
package com.bugsnag;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    final Map<String, Map<String, Object>> tabs = new HashMap<>();

    public void addToTab(String tabName, String key, Object value) {
        tabs.computeIfAbsent(tabName, t -> new HashMap<>()).put(key, value);
    }
}
