/*
 * Contract for rendering from RenderOptions, returning the result's location as a Uri.
 */
package com.jalmevel.android.graphics.rendering;

import android.net.Uri;

public interface Renderer {
    Uri render(RenderOptions renderOptions);
}
