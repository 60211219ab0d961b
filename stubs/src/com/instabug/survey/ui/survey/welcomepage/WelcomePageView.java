// Stand-in for the Instabug SDK internal com.instabug.survey.ui.survey.welcomepage.WelcomePageView
// (com.instabug.library:instabug-survey, not served): called members only. The survey welcome page
// as its presenter sees it.
package com.instabug.survey.ui.survey.welcomepage;

import com.instabug.library.core.ui.BaseContract;

public interface WelcomePageView extends BaseContract.View {
    void applyFooterColor();
}
