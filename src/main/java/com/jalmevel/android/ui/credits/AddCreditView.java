/*
 * Callbacks through which AddCreditPresenter pushes bundle details, credit balance, sign-in and
 * payment-button state to its screen.
 */
package com.jalmevel.android.ui.credits;

public interface AddCreditView {

    void setContentUi(AddCreditViewModel data);

    void setCurrentCreditsUi(int currentCredits);

    void setSignInView(boolean visible);

    void setFormatter(int formatterId);

    void setAndroidPayVisible(boolean visible);
}
