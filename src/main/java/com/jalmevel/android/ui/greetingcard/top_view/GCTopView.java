/*
 * Callbacks through which GCTopPresenter drives the greeting-card front screen: card and template
 * display, caption editing, stickers, touches, backgrounds and AR preview.
 */
package com.jalmevel.android.ui.greetingcard.top_view;

import android.graphics.Bitmap;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.views.stickersView.enities.TextStickerData;

public interface GCTopView {
    /**
     * changed receives hasChanged's result, and usingTheme receives that result only when a theme
     * is in use.
     */
    void setDetails(Template template, GreetingCard greetingCard, boolean changed, boolean usingTheme);
    void startEditCaption();
    void finishEditCaption();
    void setTooltipShown(boolean shown);
    void showColourPin(boolean show);
    void checkIfShouldDisableStickerEditor();
    void enableStickerMode(boolean enabled);
    void disableCaptionEditing();
    void disableAllTouches();
    void setBackgrounds(String insideColour, boolean isLandscape);
    void updateTextStickerEditor(TextStickerData textStickerData);
    void startArPreview(String fileName);
    void disableTouches(boolean imageSelection);
    Bitmap getStickerLayerImage(int postcardWidth, int postcardHeight);
    void showTextStickerTooltip();
}
