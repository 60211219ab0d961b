/*
 * Forwards a click on the up-sell button to the bound view, which opens the canvas up-sell screen.
 */
package com.jalmevel.android.ui.fragments.postcard.upsell.first_view;

import com.jalmevel.android.ui.base.Presenter;

public class FirstViewedUpSellPresenter extends Presenter<FirstViewedUpSellView> {

    public void onShowUpSellBtnClick() {
        view().showCanvasUpSellScreen();
    }
}
