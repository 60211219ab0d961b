/*
 * Callbacks the presenter uses to show the credit count and open the canvas.
 */
package com.jalmevel.android.ui.fragments.postcard.upsell.already_viewed;

public interface AlreadyViewedUpSellView
{
    void setRemainingCredits(int remainingCredits);

    void showCanvasScreen();
}
