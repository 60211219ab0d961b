/*
 * Persists a single boolean switch through a core preference delegate stored under
 * "network_diagnostics_callback" with a default of true; the getter and setter both pass the one
 * property descriptor in delegatedProperties to that same delegate.
 */
package com.instabug.library.networkDiagnostics.configuration;

import androidx.core.os.ParcelCompat$$ExternalSyntheticOutline0;

import com.instabug.library.internal.sharedpreferences.CorePrefPropertyKt;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class NetworkDiagnosticsPrefs implements NetworkDiagnosticsConfig {
    public static final KProperty[] delegatedProperties = {
            ParcelCompat$$ExternalSyntheticOutline0.m(
                    NetworkDiagnosticsPrefs.class,
                    "networkDiagnosticsEnabled",
                    "getNetworkDiagnosticsEnabled()Z",
                    0
            )};
    public final ReadWriteProperty enabledPref = CorePrefPropertyKt.corePref("network_diagnostics_callback", true);

    @Override
    @SuppressWarnings("unchecked")
    public boolean isNetworkDiagnosticsEnabled() {
        // The delegate returns an untyped value, so the cast unboxes it to boolean.
        return (boolean) enabledPref.getValue(this, delegatedProperties[0]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setNetworkDiagnosticsEnabled(boolean value) {
        enabledPref.setValue(this, delegatedProperties[0], value);
    }
}
