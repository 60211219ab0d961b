/*
 * Render requests expose a string key and one of the type codes below.
 */
package com.jalmevel.android.graphics.rendering.requests;

public interface RenderRequest {

    int PC_MESSAGE = 0;
    int PC_THUMB = 1;
    int PC_FULL = 2;
    int PC_STAMP = 3;

    int GC_FULL = 4;
    int GC_THUMB = 5;

    String getUuid();
    int getType();
}
