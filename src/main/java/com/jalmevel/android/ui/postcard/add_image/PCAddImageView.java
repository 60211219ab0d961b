/*
 * Callbacks the presenter uses to drive the postcard editor screen. They render the template and
 * postcard, switch caption and sticker editing states, show tooltips and feed text sticker data,
 * all called on the main thread.
 */
package com.jalmevel.android.ui.postcard.add_image;

import android.graphics.Bitmap;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.views.stickersView.enities.TextStickerData;

public interface PCAddImageView {

    void setDetails(Template template, Postcard postcard, boolean hasChanged, boolean first);

    void setCaptionEditDone();

    void startEditCaption();

    void blockTouches();

    void enableStickerMode(boolean enable);

    void setTooltipShown(boolean isTooltipShown);

    void checkIfShouldDisableStickerEditor();

    Bitmap getStickerLayerImage(int canvasWidth, int canvasHeight);

    void showTextStickerTooltip();

    void updateTextStickerEditor(TextStickerData textStickerData);
}
