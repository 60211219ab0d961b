// Stands in for the Instabug SDK internal com.instabug.library.internal.storage.cache.Cacheable
// (com.instabug.library:instabug-core, not served): called members only. A model that writes itself
// to a JSON string and reads itself back from one.
package com.instabug.library.internal.storage.cache;

import org.json.JSONException;

public interface Cacheable {
    String toJson() throws JSONException;

    void fromJson(String jsonString) throws JSONException;
}
