package com.jalmevel.android.ui.greetingcard.handwriting;

/**
 * Outputs the presenter calls, always on the main thread.
 */
public interface HandwritingIntroView {

    // set price and duration
    void setPriceAndDuration(int price, int duration);

    // switch image
    void switchImage();

}
