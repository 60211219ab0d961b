/*
 * Keeps attributes in an ArrayMap and returns a stored value only when the fallback is an instance
 * of that value's class.
 */
package com.instabug.apm.configuration;

import androidx.collection.ArrayMap;

public class AttributeStoreImpl implements AttributeStore {
    public final ArrayMap attributes = new ArrayMap();

    @Override
    public void putAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    @Override
    public Object getAttribute(String key, Object fallback) {
        Object value = attributes.get(key);
        // A null fallback therefore always returns null.
        if (value != null && value.getClass().isInstance(fallback)) {
            return value;
        }
        return fallback;
    }
}
