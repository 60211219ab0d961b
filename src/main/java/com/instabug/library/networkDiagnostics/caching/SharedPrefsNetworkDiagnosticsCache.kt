/*
 * Persists one network diagnostics wrapper as a serialized string under a single key in the
 * private "instabug" preferences, and reads it back or removes it. The context is requested only
 * once, at construction; if it is null then, save and clear do nothing and load returns a wrapper
 * of two fresh stats.
 */
package com.instabug.library.networkDiagnostics.caching

import android.content.Context
import android.content.SharedPreferences
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsSerializer
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper
import com.instabug.library.networkDiagnostics.model.RequestStats

internal class SharedPrefsNetworkDiagnosticsCache(private val contextGetter: () -> Context?) :
    NetworkDiagnosticsCache {

    private val preferences: SharedPreferences? =
        contextGetter()?.getSharedPreferences("instabug", Context.MODE_PRIVATE)
    /**
     * One editor is created here and reused by every save and clear; commit writes synchronously
     * on the calling thread.
     */
    private val editor: SharedPreferences.Editor? = preferences?.edit()

    override fun save(networkDiagnosticsWrapper: NetworkDiagnosticsWrapper) {
        editor?.putString(
            "network_diagnostics_wrapper",
            NetworkDiagnosticsSerializer.serialize(networkDiagnosticsWrapper)
        )?.commit()
    }

    override fun load(): NetworkDiagnosticsWrapper {
        // A missing key yields the empty default, which is still passed to deserialize; the fresh
        // wrapper is used only when preferences is null or the let gives null.
        return preferences?.getString(
            "network_diagnostics_wrapper",
            ""
        )?.let { NetworkDiagnosticsSerializer.deserialize(it) }
            ?: NetworkDiagnosticsWrapper(RequestStats(), RequestStats())
    }

    override fun clear() {
        editor?.remove("network_diagnostics_wrapper")?.commit()
    }

}
