/*
 * Forwards the main screen's toolbar actions to its view, opening search or closing the screen,
 * and does nothing when the view reference is null.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;

public class FeaturesMainPresenter extends BasePresenter implements BaseContract.Presenter {

    /**
     * Read once from the base presenter's reference; may be null, so each action checks it.
     */
    public final FeaturesMainView view;

    public FeaturesMainPresenter(FeaturesMainView view) {
        super(view);
        this.view = (FeaturesMainView) super.view.get();
    }

    public void onSearchRequested() {
        if (view != null) {
            view.openSearch();
        }
    }

    public void onCloseRequested() {
        if (view != null) {
            view.finish();
        }
    }


}
