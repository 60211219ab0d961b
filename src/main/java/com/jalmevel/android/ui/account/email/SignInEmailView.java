/*
 * Lets the email presenter toggle the screen's next button.
 */
package com.jalmevel.android.ui.account.email;

public interface SignInEmailView {
    void setNextButtonEnabled(boolean enabled);
}
