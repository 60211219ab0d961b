/*
 * Describes the text, style, identifier and width needed for handwriting rendering.
 */
package com.jalmevel.android.repositories.handwriting;

public interface HandwritingInput {

    String getRawText();

    String getHandwritingStyle();

    String getUuid();

    float getIntrinsicRenderWidth();

}
