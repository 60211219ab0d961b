/*
 * Callback run with a rendered result, reporting whether it acted.
 */
package com.jalmevel.android.graphics.rendering.post_render;

public interface PostRenderAction {
    public boolean doAction(String value);
}
