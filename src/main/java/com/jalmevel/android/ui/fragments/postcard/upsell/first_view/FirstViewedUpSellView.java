/*
 * Callback the up-sell presenter uses to open the canvas up-sell screen.
 */
package com.jalmevel.android.ui.fragments.postcard.upsell.first_view;

public interface FirstViewedUpSellView {

    void showCanvasUpSellScreen();
}
