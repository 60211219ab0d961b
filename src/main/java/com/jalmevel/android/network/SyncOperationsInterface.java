/*
 * Callback pair for a sync result: a plain success signal or the Volley error.
 */
package com.jalmevel.android.network;

import com.android.volley.VolleyError;

public interface SyncOperationsInterface {
    void onResponse();
    void onError(VolleyError error);
}
