/*
 * Pairs an EditText with a Rect in two final public fields, stored as given without copying or
 * null checks.
 */
package com.jalmevel.android.views.imageManipulation;

import android.graphics.Rect;
import android.widget.EditText;

public class CaptionViewport {

    public final EditText editText;
    public final Rect rect;

    public CaptionViewport(EditText editText, Rect rect) {
        this.editText = editText;
        this.rect = rect;
    }
}
