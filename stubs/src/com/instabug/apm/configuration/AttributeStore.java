// Stand-in for Instabug APM's attribute store type (com.instabug.library:instabug-apm, not served): the
// members the tree's AttributeStoreImpl implements.
package com.instabug.apm.configuration;

public interface AttributeStore {
    void putAttribute(String key, Object value);

    Object getAttribute(String key, Object fallback);
}
