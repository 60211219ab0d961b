/*
 * Operations the password presenter calls on its screen.
 */
package com.jalmevel.android.ui.account.password;

public interface SignPasswordView {

    void setNextEnabled(boolean isEnabled);
    void setSignInUi();
    void setSignUpUi();
    void setPasswordEmpty();
}
