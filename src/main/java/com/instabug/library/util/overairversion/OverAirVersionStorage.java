/*
 * Stores the over-air type code in core preferences under ib_over_air_type with a default of 0.
 * Java code reaches it through a Kotlin delegated property. It also offers a blank check for
 * strings that accepts null.
 */
package com.instabug.library.util.overairversion;

import com.instabug.library.internal.sharedpreferences.CorePrefPropertyKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class OverAirVersionStorage {

    /**
     * Property metadata passed to the delegate on every get and set. Index 0 describes storedType.
     */
    public static final KProperty[] delegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(OverAirVersionStorage.class, "storedType", "getStoredType()I", 0))};
    public static final OverAirVersionStorage INSTANCE = new OverAirVersionStorage();
    public static final ReadWriteProperty storedTypePref = CorePrefPropertyKt.corePref("ib_over_air_type", Integer.valueOf(0));


    public final boolean isNotBlank(String value) {
        // Returns false for null, empty or whitespace-only input and true for anything else.
        return !((value == null) || StringsKt.isBlank(value));
    }

    public final int getStoredType() {
        // The default 0 is the code that OverAirVersionFactory maps to CodePushOverAirVersion.
        return ((Number) storedTypePref.getValue(this, delegates[0])).intValue();
    }

    public final void setStoredType(int i) {
        storedTypePref.setValue(this, delegates[0], Integer.valueOf(i));
    }
}
