package com.instabug.survey.ui.survey.welcomepage;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;

/**
 * Welcome page presenter
 */
public final class WelcomePagePresenter extends BasePresenter {

    public WelcomePagePresenter(BaseContract.View view) {
        super(view);
    }

    /**
     * Check for the view reference and apply the footer color
     */
    public final void showWelcome() {
        WelcomePageView welcomeView;
        // The reference or its view may already be gone; then the footer is left unchanged. Only
        // the footer is styled here.
        if (view != null) {
            welcomeView = (WelcomePageView) view.get();
            if (welcomeView != null) {
                welcomeView.applyFooterColor();
            }
        }
    }
}
