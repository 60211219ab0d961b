/*
 * Contract for objects that expose a string uuid through getUuid.
 */
package com.jalmevel.android.objecttypes;

public interface HasUuid {

    public String getUuid();
}
