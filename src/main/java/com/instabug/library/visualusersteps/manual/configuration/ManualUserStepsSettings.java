/*
 * Keeps the manual user steps enabled flag in core preferences under
 * key_manual_user_steps_enabled, with a default of false. Every read and write goes through a
 * delegated property.
 */
package com.instabug.library.visualusersteps.manual.configuration;

import com.instabug.library.internal.sharedpreferences.CorePrefPropertyKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ManualUserStepsSettings implements ManualUserStepsConfiguration {

    /**
     * Metadata for the enabled property, handed to the delegate on each access.
     */
    public static final KProperty[] delegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ManualUserStepsSettings.class, "enabled", "getEnabled()Z", 0))};
    public final ReadWriteProperty enabledPref = CorePrefPropertyKt.corePref("key_manual_user_steps_enabled", false);

    public ManualUserStepsSettings() {
    }

    @Override
    public boolean isEnabled() {
        // Unboxes the Boolean the delegate returns. The delegate was created with false as its
        // default.
        return ((Boolean) this.enabledPref.getValue(this, delegates[0])).booleanValue();
    }

    @Override
    public void setEnabled(boolean z) {
        // Boxes the flag before handing it to the delegate for storage.
        this.enabledPref.setValue(this, delegates[0], Boolean.valueOf(z));
    }
}
