/*
 * Pairs a template path with its position value, which ShapeTemplates sets to the left edge over
 * 28.
 */
package com.instabug.chat.annotation.recognition;

import android.graphics.Path;

public class TemplatePath {

    public final Path path = new Path();
    public float position;

}
