/*
 * Receives an over-air version update: a string, an integer and a nullable Boolean.
 */
package com.instabug.library.util.overairversion;

public interface OverAirVersionCallback {

    void onOverAirVersionUpdated(String str, int i, Boolean bool);
}
