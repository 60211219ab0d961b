/*
 * Post-render action whose doAction ignores the path and returns false.
 */
package com.jalmevel.android.graphics.rendering.post_render;

public class PostcardMessagePostRenderAction implements PostRenderAction {
    @Override
    public boolean doAction(String path) {
        return false;
    }
}
